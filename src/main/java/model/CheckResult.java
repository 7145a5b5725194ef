package model;

/**
 * The server's answer to a sent parent email: the id of the check it started.
 */
public final class CheckResult {

    public final String checkId;
    public final String email;

    public CheckResult(String checkId, String email) {
        this.checkId = checkId;
        this.email = email;
    }
}
