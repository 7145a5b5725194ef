package model;

/**
 * State of one parent email: approved, and still waiting for an answer (active).
 */
public final class EmailStatus {

    public final String email;
    public final boolean accepted;
    public final boolean active;

    public EmailStatus(String email, boolean accepted, boolean active) {
        this.email = email;
        this.accepted = accepted;
        this.active = active;
    }
}
