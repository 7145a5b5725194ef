/*
 * Base for the COPPA dialog's HTML pages. Each page holds a name, the asset path of its HTML and a
 * Localization. readAsset loads the HTML, and localizeHtml fills in the tokens a subclass lists in
 * getPlaceholders. onNavigate, left to subclasses, reacts to a URL emitted by the page using a
 * PageNavigator. PlaceHolder ties each token in the HTML to one Localization text.
 */
package games.my.mrgs.coppa.internal.ui.pages;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import games.my.mrgs.coppa.internal.data.Localization;
import games.my.mrgs.utils.StreamUtils;
import navigation.PageNavigator;

import java.io.InputStream;
import java.util.List;

public abstract class WebPage {

    /**
     * The page name, used in the log message when an asset cannot be read.
     */
    @NonNull
    public final String name;

    /**
     * Path of the page's HTML inside the app assets, such as coppa/mrgscoppa_email.html for
     * EmailPage.
     */
    @NonNull
    public final String assetPath;

    /**
     * Source of every text that localizeHtml inserts.
     */
    @NonNull
    public final Localization localization;

    public WebPage(@NonNull String name, @NonNull String assetPath, @NonNull Localization localization) {
        this.name = name;
        this.assetPath = assetPath;
        this.localization = localization;
    }

    /**
     * Subclasses decide what a URL emitted by the page means. Each page shown here ignores URLs
     * matched by Patterns.WEB_URL.
     */
    public abstract void onNavigate(@NonNull PageNavigator navigator, @NonNull String url);

    /**
     * Only the tokens listed here are replaced by localizeHtml; a token that is in the HTML but
     * missing from this list stays as it is.
     */
    @NonNull
    public abstract List<PlaceHolder> getPlaceholders();

    /**
     * Defaults to no next page. CheckPage returns EmailPage and EmailPage returns BirthdayPage.
     */
    public Class<?> getNextPageClass() {
        return null;
    }

    /**
     * Returns the asset text, or null if opening or reading fails for any reason. The failure is
     * logged with the page name rather than the path.
     */
    @Nullable
    public final String readAsset(@NonNull Context context, @NonNull String path) {
        try {
            InputStream inputStream = context.getAssets().open(path);
            return StreamUtils.readString(inputStream);
        } catch (Exception ex) {
            Log.e("MRGSCoppaDialog", "Could not open COPPA file: " + name, ex);
        }
        return null;
    }

    @NonNull
    public String localizeHtml(@NonNull Context context, @NonNull String html) {
        // Tokens are handled in list order, and only those present in the HTML are touched.
        for (PlaceHolder placeHolder : getPlaceholders()) {
            if (html.contains(placeHolder.placeholder)) {
                // $ is a special char, so using String.replace instead
                String localized = "";
                // Every PlaceHolder constant has a case here, so the default throws only for a
                // constant added without a matching case.
                switch (placeHolder) {
                    case BIRTHDAY_TITLE:
                        localized = localization.birthdayTitle;
                        break;
                    case BIRTHDAY_BODY:
                        localized = localization.birthdayBody;
                        break;
                    case BIRTHDAY_BTN_POSITIVE:
                        localized = localization.birthdayBtnPositive;
                        break;
                    case BIRTHDAY_BTN_NEGATIVE:
                        localized = localization.birthdayBtnNegative;
                        break;
                    case EMAIL_TITLE:
                        localized = localization.emailTitle;
                        break;
                    case EMAIL_BODY:
                        localized = localization.emailBody;
                        break;
                    case EMAIL_INPUT_HINT:
                        localized = localization.emailInputHint;
                        break;
                    case EMAIL_BTN_SUBMIT:
                        localized = localization.emailBtnSubmit;
                        break;
                    case EMAIL_BTN_BACK:
                        localized = localization.emailBtnBack;
                        break;
                    case CHECK_TITLE:
                        localized = localization.checkTitle;
                        break;
                    case CHECK_BODY:
                        localized = localization.checkBody;
                        break;
                    case CHECK_CHANGE_EMAIL:
                        localized = localization.checkChangeEmail;
                        break;
                    case CHECK_SEND_EMAIL_AGAIN:
                        localized = localization.checkSendEmailAgain;
                        break;
                    case CHECK_BTN:
                        localized = localization.checkBtn;
                        break;
                    case RESTRICT_TITLE:
                        localized = localization.restrictTitle;
                        break;
                    case RESTRICT_BODY:
                        localized = localization.restrictBody;
                        break;
                    case RESTRICT_BTN_BACK:
                        localized = localization.restrictBtnBack;
                        break;
                    default:
                        throw new IllegalStateException("Unknown placeholder: " + placeHolder.placeholder);
                }
                // turn line separators into HTML line breaks
                localized = localized.replaceAll(System.lineSeparator(), "<br>");
                // Every occurrence is replaced, so a token that appears twice in the HTML gets the
                // same text both times.
                html = html.replace(placeHolder.placeholder, localized);
            }
        }
        return html;
    }

    /**
     * Each constant holds the literal token, wrapped in dollar signs, that the page HTML contains.
     * Replacement follows the order of getPlaceholders, not the order of this enum.
     */
    public enum PlaceHolder {

        BIRTHDAY_TITLE("$COPPA_BIRTHDAY_TITLE$"),
        BIRTHDAY_BODY("$COPPA_BIRTHDAY_BODY$"),
        BIRTHDAY_BTN_POSITIVE("$COPPA_BIRTHDAY_BTN_POSITIVE$"),
        BIRTHDAY_BTN_NEGATIVE("$COPPA_BIRTHDAY_BTN_NEGATIVE$"),
        CHECK_TITLE("$COPPA_CHECK_TITLE$"),
        CHECK_BODY("$COPPA_CHECK_BODY$"),
        CHECK_CHANGE_EMAIL("$COPPA_CHECK_CHANGE_EMAIL$"),
        CHECK_SEND_EMAIL_AGAIN("$COPPA_CHECK_SEND_EMAIL_AGAIN$"),
        CHECK_BTN("$COPPA_CHECK_BTN$"),
        EMAIL_TITLE("$COPPA_EMAIL_TITLE$"),
        EMAIL_BODY("$COPPA_EMAIL_BODY$"),
        EMAIL_INPUT_HINT("$COPPA_EMAIL_INPUT_HINT$"),
        EMAIL_BTN_SUBMIT("$COPPA_EMAIL_BTN_SUBMIT$"),
        EMAIL_BTN_BACK("$COPPA_EMAIL_BTN_BACK$"),
        RESTRICT_TITLE("$COPPA_RESTRICT_TITLE$"),
        RESTRICT_BODY("$COPPA_RESTRICT_BODY$"),
        RESTRICT_BTN_BACK("$COPPA_RESTRICT_BTN_BACK$");

        /**
         * The exact text searched for in the HTML.
         */
        public final String placeholder;

        PlaceHolder(@NonNull String placeholder) {
            this.placeholder = placeholder;
        }
    }
}
