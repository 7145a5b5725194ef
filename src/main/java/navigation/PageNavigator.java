package navigation;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import coppa.dialog.CoppaDialogFragment;
import coppa.dialog.CoppaPresenter;

import games.my.mrgs.MRGSError;
import games.my.mrgs.coppa.internal.ResultHandler;
import games.my.mrgs.coppa.internal.ui.CoppaOptions;
import games.my.mrgs.coppa.internal.ui.pages.BirthdayPage;
import games.my.mrgs.coppa.internal.ui.pages.CheckPage;
import games.my.mrgs.coppa.internal.ui.pages.EmailPage;
import games.my.mrgs.coppa.internal.ui.pages.RestrictPage;
import games.my.mrgs.coppa.internal.ui.pages.WebPage;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the four pages of the COPPA dialog and shows one at a time in the dialog's WebView.
 */
public final class PageNavigator {

    /**
     * Whoever the pages act through (the presenter).
     */
    public interface Host {
    }

    public interface Listener extends Host {
    }

    public final Map<Class<?>, WebPage> pages = new HashMap<>();
    public final Host host;
    public WebPage currentPage;

    public PageNavigator(@NonNull CoppaOptions options, @NonNull Listener listener) {
        this.host = listener;
        CoppaOptions.Settings settings = options.settings;
        pages.put(BirthdayPage.class, new BirthdayPage(settings.birthdayFile, options.htmlLocalization));
        pages.put(EmailPage.class, new EmailPage(settings.emailFile, options.htmlLocalization));
        pages.put(CheckPage.class, new CheckPage(settings.checkFile, options.htmlLocalization));
        pages.put(RestrictPage.class, new RestrictPage(settings.restrictFile, options.htmlLocalization));
    }

    /**
     * Loads the page's file (the bundled one if the configured file cannot be read) into the WebView
     * and hides the loader. If neither can be read, the flow ends with MRGSError 2.
     */
    public void showPage(@NonNull WebPage page) {
        CoppaPresenter presenter = (CoppaPresenter) host;
        CoppaDialogFragment fragment = (CoppaDialogFragment) presenter.view;
        if (fragment == null || fragment.isDetached()) {
            return;
        }
        currentPage = page;
        Context context = fragment.getContext();
        String html = page.readAsset(context, page.name);
        if (html == null) {
            html = page.readAsset(context, page.assetPath);
        }
        if (html == null) {
            Log.e("MRGSCOPPA.Navigation", "Couldn't read page " + page.name);
            ResultHandler.sendError(presenter.resultReceiver, new MRGSError(2, "Couldn't open COPPA file: " + page.name));
            fragment.webView.stopLoading();
            fragment.dismissAllowingStateLoss();
            return;
        }
        fragment.webView.loadDataWithBaseURL(null, page.localizeHtml(context, html), "text/html", "utf-8", null);
        fragment.hideLoader();
    }
}
