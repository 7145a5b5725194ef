// Stand-in for Vungle's job info (package placeholder): type shell.
package jobinfo;

public class JobInfo { }
