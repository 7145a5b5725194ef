/*
 * Drives the check step of the COPPA dialog, after a parent email has been entered. Its HTML gets
 * the check placeholders, the address held in the email field, and about:blank-prefixed action
 * links. Navigation either returns to EmailPage, resends the check for the presenter's current
 * candidate once the presenter's cooldown has passed, or shows a loading state and hands every
 * stored candidate to TaskExecutor for checking.
 */
package games.my.mrgs.coppa.internal.ui.pages;

import coppa.dialog.CoppaDialogFragment;
import coppa.dialog.CoppaDialogView;
import coppa.dialog.CoppaErrorCallback;
import coppa.dialog.EmailCheckCallback;
import coppa.dialog.CoppaPresenter;
import navigation.PageNavigator;

import android.content.Context;
import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.exoplayer2.h.f0_2;
import com.facebook.appevents.i_2;

import games.my.mrgs.utils.AppUtils;
import app.coppa.CoppaController;
import games.my.mrgs.coppa.MRGSCOPPA;
import games.my.mrgs.coppa.internal.data.Localization;
import games.my.mrgs.coppa.internal.data.UiLocalization;
import games.my.mrgs.utils.TaskExecutor;
import games.my.mrgs.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CheckPage extends WebPage {

    /**
     * The address shown on the page. It starts null and must be set before localizeHtml runs,
     * because String.replace throws on a null replacement.
     */
    @Nullable
    public String email;

    public CheckPage(@NonNull String name, @NonNull Localization localization) {
        super(name, "coppa/mrgscoppa_check.html", localization);

        email = null;
    }

    @NonNull
    @Override
    public List<PlaceHolder> getPlaceholders() {
        return Arrays.asList(
                PlaceHolder.CHECK_TITLE,
                PlaceHolder.CHECK_BODY,
                PlaceHolder.CHECK_CHANGE_EMAIL,
                PlaceHolder.CHECK_SEND_EMAIL_AGAIN,
                PlaceHolder.CHECK_BTN
        );
    }

    @Override
    public Class<?> getNextPageClass() {
        return EmailPage.class;
    }

    @NonNull
    @Override
    public String localizeHtml(@NonNull Context context, @NonNull String html) {
        // The base class fills in the localized texts first. The email is then inserted, and the
        // changeEmail and sendEmailAgain query links are prefixed with about:blank so each becomes
        // an about:blank URL carrying its action.
        return super.localizeHtml(context, html)
                .replace("$COPPA_EMAIL_PLACEHOLDER$", email)
                .replace("?action=changeEmail", "about:blank?action=changeEmail")
                .replace("?action=sendEmailAgain", "about:blank?action=sendEmailAgain");
    }

    @Override
    public void onNavigate(@NonNull PageNavigator navigator, @NonNull String url) {
        // Only non-web, non-empty URLs are treated as actions. They are matched by substring in
        // the order changeEmail, sendEmailAgain, checkConfirm, and any other URL is ignored.
        if (Patterns.WEB_URL.matcher(url).matches() || !StringUtils.isNotEmpty(url)) {
            return;
        }

        if (url.contains("changeEmail")) {
            WebPage nextPage = (WebPage) navigator.pages.get(EmailPage.class);
            navigator.showPage(nextPage);
        } else if (url.contains("sendEmailAgain")) {
            CoppaPresenter presenter = (CoppaPresenter) navigator.host;
            // A resend needs both a live view and a current candidate; without either, the click
            // does nothing.
            if (presenter.view != null && presenter.currentCandidate != null) {
                // seconds left until the email may be sent again
                long remaining = presenter.lastCheckTime + CoppaPresenter.TIMEOUT_SECONDS - AppUtils.currentTimeSeconds();
                // A positive remainder means the cooldown is still running, so an error is shown
                // instead of sending.
                if (remaining > 0L) {
                    if (presenter.view != null) {
                        UiLocalization ui = presenter.options.localization;
                        String title = ui.error;
                        // Only whole minutes are shown. A remainder of 150 seconds gives 2 and the
                        // plural minutes text, 100 gives 1 and the one-minute text, and 40 gives 0
                        // and the less-than-a-minute text.
                        long minutes = remaining / 60L % 60L;
                        String wait = ui.cooldownExceeded;
                        String message = minutes > 1L ? wait + " " + minutes + " " + ui.minutes
                                : minutes == 1L ? wait + " " + ui.oneMinute
                                : wait + " " + ui.lessThanMinute;
                        ((CoppaDialogFragment) presenter.view).showErrorDialog(title, message);
                    }
                } else {
                    // Once the cooldown is over, the sending spinner is shown and the check is
                    // requested again for the candidate's email, with a CoppaErrorCallback bound
                    // to the presenter.
                    CoppaDialogView view = presenter.view;
                    String message = presenter.options.localization.sending;
                    ((CoppaDialogFragment) view).showLoading(message);
                    presenter.requestCheck(presenter.currentCandidate.email, new CoppaErrorCallback(presenter));
                }
            }
        } else if (url.contains("checkConfirm")) {
            CoppaPresenter presenter = (CoppaPresenter) navigator.host;
            CoppaDialogView view = presenter.view;
            if (view != null) {
                // The checking spinner appears before the stored candidates are loaded and the
                // work is queued.
                String message = presenter.options.localization.checking;
                ((CoppaDialogFragment) view).showLoading(message);
                ArrayList storedEmails = presenter.storage.loadCandidates();
                i_2 mapper = new i_2(16);
                ArrayList mapped = new ArrayList<>(storedEmails.size());
                // Each stored candidate passes through the i_2 mapper in turn, so mapped keeps the
                // size and order of the stored list.
                for (Object item : storedEmails) {
                    mapped.add(mapper.apply(item));
                }
                CoppaController controller = (CoppaController) MRGSCOPPA.getInstance();
                EmailCheckCallback callback = new EmailCheckCallback(presenter);
                // The controller is the MRGSCOPPA singleton cast to CoppaController. It is handed
                // to TaskExecutor.execute together with the mapped list and an EmailCheckCallback
                // bound to the presenter.
                TaskExecutor.execute(new f0_2(controller, mapped, callback, 19));
            }
        }
    }
}
