// Stand-in for the Facebook SDK's error report data (package placeholder): parses nothing, so no report is written.
package errorreport;

public final class ErrorReport {
    public final String filename;
    public final String message;
    public final Long timestamp;

    public ErrorReport(String message) {
        this.filename = null;
        this.message = null;
        this.timestamp = null;
    }
}
