// Stand-in for Vungle's job callback (package placeholder): type shell.
package jobcallbacks;

public interface JobCallback { }
