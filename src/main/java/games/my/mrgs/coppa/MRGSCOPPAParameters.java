package games.my.mrgs.coppa;

import androidx.annotation.NonNull;

/**
 * Names of the asset files the COPPA dialog shows. An empty name means the bundled page.
 */
public abstract class MRGSCOPPAParameters {

    public abstract void setBirthdayFile(@NonNull String fileName);

    public abstract void setEmailFile(@NonNull String fileName);

    public abstract void setCheckFile(@NonNull String fileName);

    public abstract void setRestrictFile(@NonNull String fileName);

    public abstract String getBirthdayFile();

    public abstract String getEmailFile();

    public abstract String getCheckFile();

    public abstract String getRestrictFile();
}
