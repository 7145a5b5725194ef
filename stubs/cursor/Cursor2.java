// Stand-in for a datatransport cursor type (package placeholder): type shell.
package cursor;

public final class Cursor2 { }
