// Stand-in for androidx.webkit (package placeholder): JavaScriptReplyProxy, type shell.
package webkit;

public abstract class JavaScriptReplyProxy { }
