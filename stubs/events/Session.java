// Stand-in for a datatransport transport context (package placeholder): type shell.
package events;

public final class Session { }
