// Stand-in for androidx.webkit (package placeholder): WebMessageCompat, a message's text.
package webkit;

public class WebMessageCompat {
    private final String data;

    public WebMessageCompat(String data) { this.data = data; }

    public String getData() { return data; }
}
