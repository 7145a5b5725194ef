/*
 * Drives the parent-email step of the COPPA dialog. A URL carrying a parentEmail query parameter
 * counts as a submission: the soft keyboard is hidden, the address is trimmed and checked against
 * a simple pattern, and then either an error dialog is shown or the presenter is asked to start a
 * check. A URL without that parameter returns to BirthdayPage.
 */
package games.my.mrgs.coppa.internal.ui.pages;

import coppa.dialog.CoppaCheckCallback;
import coppa.dialog.CoppaDialogFragment;
import coppa.dialog.CoppaDialogView;
import coppa.dialog.CoppaPresenter;
import navigation.PageNavigator;

import android.app.Dialog;
import android.content.Context;
import android.net.UrlQuerySanitizer;
import android.os.IBinder;
import android.util.Log;
import android.util.Patterns;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import games.my.mrgs.coppa.internal.data.Localization;
import games.my.mrgs.coppa.internal.data.UiLocalization;
import games.my.mrgs.utils.StringUtils;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public final class EmailPage extends WebPage {

    public EmailPage(@NonNull String name, @NonNull Localization localization) {
        super(name, "coppa/mrgscoppa_email.html", localization);
    }

    @NonNull
    @Override
    public List<PlaceHolder> getPlaceholders() {
        return Arrays.asList(
                PlaceHolder.EMAIL_TITLE,
                PlaceHolder.EMAIL_BODY,
                PlaceHolder.EMAIL_INPUT_HINT,
                PlaceHolder.EMAIL_BTN_SUBMIT,
                PlaceHolder.EMAIL_BTN_BACK
        );
    }

    @Override
    public Class<?> getNextPageClass() {
        return BirthdayPage.class;
    }

    @NonNull
    @Override
    public String localizeHtml(@NonNull Context context, @NonNull String html) {
        // The back link becomes an about:blank URL with no parentEmail parameter, and onNavigate
        // sends such URLs back to BirthdayPage.
        return super.localizeHtml(context, html).replace("?action=back", "about:blank?action=back");
    }

    @Override
    public void onNavigate(@NonNull PageNavigator navigator, @NonNull String url) {
        if (Patterns.WEB_URL.matcher(url).matches() || !StringUtils.isNotEmpty(url)) {
            return;
        }

        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
        // Unregistered parameters must be allowed. Otherwise the sanitizer discards parentEmail,
        // and every URL would be handled as a return to the birthday page.
        sanitizer.setAllowUnregisteredParamaters(true);
        sanitizer.parseUrl(url);
        if (sanitizer.hasParameter("parentEmail")) {
            String email = sanitizer.getValue("parentEmail");
            CoppaPresenter presenter = (CoppaPresenter) navigator.host;
            // A parentEmail that is present but empty, or a missing view, ends here with no page
            // change, unlike a URL with no parentEmail at all.
            if (presenter.view != null && !StringUtils.isEmpty(email)) {
                CoppaDialogFragment fragment = (CoppaDialogFragment) presenter.view;
                // The keyboard is hidden only while the fragment is attached and the dialog has a
                // focused view with a window token.
                if (!fragment.isDetached()) {
                    // hide the soft keyboard before validating the input
                    Dialog dialog = fragment.getDialog();
                    if (dialog != null && dialog.getCurrentFocus() != null
                            && dialog.getCurrentFocus().getWindowToken() != null) {
                        Context context = dialog.getContext();
                        if (context != null) {
                            IBinder windowToken = dialog.getCurrentFocus().getWindowToken();
                            ((InputMethodManager) context.getSystemService("input_method"))
                                    .hideSoftInputFromWindow(windowToken, 2);
                        }
                    }
                }
                String trimmed = email.trim();
                if (!Pattern.compile("^\\S+@\\S+\\.\\S+").matcher(trimmed).matches()) {
                    CoppaDialogView view = presenter.view;
                    if (view != null) {
                        UiLocalization ui = presenter.options.localization;
                        String title = ui.error;
                        String message = ui.invalidEmail;
                        ((CoppaDialogFragment) view).showErrorDialog(title, message);
                    }
                } else {
                    // The view was checked at the start of this branch. A valid address shows the
                    // sending spinner, and the presenter is asked to check the trimmed address
                    // with a CoppaCheckCallback.
                    CoppaDialogView view = presenter.view;
                    String message = presenter.options.localization.sending;
                    ((CoppaDialogFragment) view).showLoading(message);
                    presenter.requestCheck(trimmed, new CoppaCheckCallback(presenter));
                }
            }
        } else {
            WebPage nextPage = (WebPage) navigator.pages.get(BirthdayPage.class);
            Log.d("MRGSCOPPA.Navigation", "show page: birthday");
            navigator.showPage(nextPage);
        }
    }
}
