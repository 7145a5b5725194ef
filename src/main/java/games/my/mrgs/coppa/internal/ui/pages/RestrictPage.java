/*
 * Shows the restriction screen with its three placeholders, and sends the user back to
 * BirthdayPage on any URL that Patterns.WEB_URL does not match.
 */
package games.my.mrgs.coppa.internal.ui.pages;

import navigation.PageNavigator;

import android.util.Patterns;

import androidx.annotation.NonNull;

import games.my.mrgs.coppa.internal.data.Localization;

import java.util.Arrays;
import java.util.List;

public final class RestrictPage extends WebPage {

    public RestrictPage(@NonNull String name, @NonNull Localization localization) {
        super(name, "coppa/mrgscoppa_restrict.html", localization);
    }

    @NonNull
    @Override
    public List<PlaceHolder> getPlaceholders() {
        return Arrays.asList(
                PlaceHolder.RESTRICT_TITLE,
                PlaceHolder.RESTRICT_BODY,
                PlaceHolder.RESTRICT_BTN_BACK
        );
    }

    @Override
    public void onNavigate(@NonNull PageNavigator navigator, @NonNull String url) {
        // Every non-web URL leads back, whatever its content; web URLs are ignored.
        if (!Patterns.WEB_URL.matcher(url).matches()) {
            WebPage nextPage = (WebPage) navigator.pages.get(BirthdayPage.class);
            navigator.showPage(nextPage);
        }
    }
}
