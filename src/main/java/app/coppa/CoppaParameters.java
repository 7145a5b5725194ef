package app.coppa;

import androidx.annotation.NonNull;

import games.my.mrgs.coppa.MRGSCOPPAParameters;

/**
 * The page file names set by the game; AgreementCallback reads the fields.
 */
public final class CoppaParameters extends MRGSCOPPAParameters {

    public String birthdayPage;
    public String emailPage;
    public String checkPage;
    public String restrictPage;
    /**
     * Restrict mode: a user who is not over age sees the restrict page. Nothing sets it, so it is off.
     */
    public boolean extraPage;

    @Override
    public void setBirthdayFile(@NonNull String fileName) {
        birthdayPage = fileName;
    }

    @Override
    public void setEmailFile(@NonNull String fileName) {
        emailPage = fileName;
    }

    @Override
    public void setCheckFile(@NonNull String fileName) {
        checkPage = fileName;
    }

    @Override
    public void setRestrictFile(@NonNull String fileName) {
        restrictPage = fileName;
    }

    @Override
    public String getBirthdayFile() {
        return birthdayPage;
    }

    @Override
    public String getEmailFile() {
        return emailPage;
    }

    @Override
    public String getCheckFile() {
        return checkPage;
    }

    @Override
    public String getRestrictFile() {
        return restrictPage;
    }
}
