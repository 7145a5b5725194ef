/*
 * Handles the birthday step of the COPPA dialog. It supplies the four birthday placeholders for
 * localization and routes the flow when the page reports an answer through a URL. An over-aged
 * answer clears the stored emails, records adult acceptance, reports USER_OVERAGED and closes the
 * dialog. Any other answer goes to RestrictPage or EmailPage, depending on the presenter's
 * restrict mode; both pages are looked up in the navigator's page map by class.
 */
package games.my.mrgs.coppa.internal.ui.pages;

import coppa.dialog.CoppaDialogFragment;
import coppa.dialog.CoppaPresenter;
import navigation.PageNavigator;

import android.util.Log;
import android.util.Patterns;

import androidx.annotation.NonNull;

import games.my.mrgs.coppa.MRGSCOPPAShowResult;
import games.my.mrgs.coppa.internal.ResultHandler;
import games.my.mrgs.coppa.internal.data.Localization;
import games.my.mrgs.utils.StringUtils;

import java.util.Arrays;
import java.util.List;

public final class BirthdayPage extends WebPage {

    public BirthdayPage(@NonNull String name, @NonNull Localization localization) {
        super(name, "coppa/mrgscoppa_birthday.html", localization);
    }

    @NonNull
    @Override
    public List<PlaceHolder> getPlaceholders() {
        return Arrays.asList(
                PlaceHolder.BIRTHDAY_TITLE,
                PlaceHolder.BIRTHDAY_BODY,
                PlaceHolder.BIRTHDAY_BTN_POSITIVE,
                PlaceHolder.BIRTHDAY_BTN_NEGATIVE
        );
    }

    @Override
    public void onNavigate(@NonNull PageNavigator navigator, @NonNull String url) {
        // Web URLs and empty URLs are ignored. Any other URL counts as the page's answer, and the
        // word overAged anywhere in it means the user is of age.
        if (Patterns.WEB_URL.matcher(url).matches() || !StringUtils.isNotEmpty(url)) {
            return;
        }

        PageNavigator.Host host = navigator.host;
        boolean overAged = url.contains("overAged");
        CoppaPresenter presenter = (CoppaPresenter) host;
        // Nothing happens once the presenter has no view. Restrict mode applies only to answers
        // without overAged, so an over-aged user is accepted even in restrict mode.
        if (presenter.view != null) {
            if (presenter.options.restrictMode && !overAged) {
                PageNavigator pageNavigator = presenter.navigator;
                WebPage page = (WebPage) pageNavigator.pages.get(RestrictPage.class);
                Log.d("MRGSCOPPA.Navigation", "show page: restrict result");
                pageNavigator.showPage(page);
            } else if (overAged) {
                // The stored emails are removed before the adult flag is saved and the result is
                // sent, and each preference edit is applied separately.
                presenter.storage.getPreferences().edit().remove("emails").apply();
                presenter.storage.getPreferences().edit().putBoolean("was_accepted_adult_user", true).apply();
                ResultHandler.sendResult(presenter.resultReceiver, MRGSCOPPAShowResult.Reason.USER_OVERAGED);
                CoppaDialogFragment dialog = (CoppaDialogFragment) presenter.view;
                // The web view is stopped and the dialog dismissed only while the fragment is
                // attached. dismissAllowingStateLoss lets the dialog close even after its state
                // has been saved.
                if (!dialog.isDetached()) {
                    dialog.webView.stopLoading();
                    dialog.dismissAllowingStateLoss();
                }
            } else {
                // Neither restrict mode nor an over-aged answer applies, so the flow asks for a
                // parent email next.
                PageNavigator pageNavigator = presenter.navigator;
                WebPage page = (WebPage) pageNavigator.pages.get(EmailPage.class);
                Log.d("MRGSCOPPA.Navigation", "show page: email");
                pageNavigator.showPage(page);
            }
        }
    }
}
