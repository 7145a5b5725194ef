// Stand-in for Vungle's job runner (package placeholder): type shell.
package jobs;

public class JobRunner { }
