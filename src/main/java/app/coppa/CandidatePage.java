package app.coppa;

/**
 * One parent email sent for approval, with the id the server gave its check.
 */
public final class CandidatePage {

    public final String checkId;
    public final String email;
    /**
     * Seconds since the epoch.
     */
    public long timestamp;

    public CandidatePage(String checkId, String email) {
        this.checkId = checkId;
        this.email = email;
        this.timestamp = System.currentTimeMillis() / 1000L;
    }
}
