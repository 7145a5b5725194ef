/*
 * Base for one integration check: it must supply a message, and may add details and a warning,
 * which default to empty.
 */
package app.integration;

import androidx.annotation.NonNull;

public abstract class IntegrationCheck {
    @NonNull
    public abstract String getCheckMessage();

    @NonNull
    public String getDetails() {
        return "";
    }

    @NonNull
    public String getWarning() {
        return "";
    }
}
