// Stand-in for the Didomi consent SDK entry point (io.didomi.sdk.Didomi).
package io.didomi.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.events.HideNoticeEvent;
import io.didomi.sdk.events.HidePreferencesEvent;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;
import io.didomi.sdk.models.CurrentUserStatus;

import java.util.ArrayList;
import java.util.List;

public class Didomi
{
    /* Test controls; resetStub() restores these defaults. */
    /** initialize() ends in the error state instead of ready. */
    public static boolean initFails = false;
    /** initialize() never finishes until a test calls finishInitialization(boolean). */
    public static boolean initHangs = false;
    /** Value of shouldUserStatusBeCollected(). */
    public static boolean shouldCollect = true;
    /** Returned by getCurrentUserStatus(); default: no purposes, no vendors, Regulation.NONE. */
    public static CurrentUserStatus currentUserStatus = new CurrentUserStatus();

    /* Records. */
    public static Integer logLevel = null;
    public static int initializeCount = 0;
    public static Application lastApplication = null;
    public static DidomiInitializeParameters lastParameters = null;
    public static int setupUICount = 0;
    public static int showNoticeCount = 0;
    public static int showPreferencesCount = 0;
    public static int resetCount = 0;
    public static boolean noticeVisible = false;
    public static boolean preferencesVisible = false;
    public static FragmentActivity lastActivity = null;
    public static final List<EventListener> eventListeners = new ArrayList<>();

    private static final List<DidomiCallable> readyCallbacks = new ArrayList<>();
    private static final List<DidomiCallable> errorCallbacks = new ArrayList<>();
    private static boolean ready = false;
    private static boolean error = false;
    private static Didomi instance;

    private Didomi() {}

    public static synchronized Didomi getInstance()
    {
        if (instance == null)
            instance = new Didomi();
        return instance;
    }

    public void setLogLevel(int level)
    {
        logLevel = level;
    }

    /** Reaches the ready (or, with initFails, error) state on the main looper unless initHangs. */
    public void initialize(Application application, DidomiInitializeParameters parameters)
    {
        initializeCount++;
        lastApplication = application;
        lastParameters = parameters;
        if (initHangs)
            return;
        final boolean success = !initFails;
        post(() -> finishInitialization(success));
    }

    /** Test hook: the SDK becomes ready (true) or errors (false) now and runs the matching callbacks. */
    public static void finishInitialization(boolean success)
    {
        if (ready || error)
            return;
        List<DidomiCallable> run;
        synchronized (Didomi.class)
        {
            ready = success;
            error = !success;
            run = new ArrayList<>(success ? readyCallbacks : errorCallbacks);
            readyCallbacks.clear();
            errorCallbacks.clear();
        }
        for (DidomiCallable callable : run)
            callable.call();
    }

    public boolean isReady() { return ready; }

    public boolean isError() { return error; }

    /** Runs the callable on the main looper once ready (posted at once if already ready). */
    public void onReady(DidomiCallable callable)
    {
        synchronized (Didomi.class)
        {
            if (!ready)
            {
                if (!error)
                    readyCallbacks.add(callable);
                return;
            }
        }
        post(callable::call);
    }

    /** Runs the callable on the main looper once in error (posted at once if already in error). */
    public void onError(DidomiCallable callable)
    {
        synchronized (Didomi.class)
        {
            if (!error)
            {
                if (!ready)
                    errorCallbacks.add(callable);
                return;
            }
        }
        post(callable::call);
    }

    public boolean shouldUserStatusBeCollected() throws DidomiNotReadyException
    {
        checkReady();
        return shouldCollect;
    }

    public void setupUI(FragmentActivity activity) throws DidomiNotReadyException
    {
        setupUICount++;
        lastActivity = activity;
    }

    public void showNotice(FragmentActivity activity) throws DidomiNotReadyException
    {
        checkReady();
        showNoticeCount++;
        noticeVisible = true;
        lastActivity = activity;
    }

    public void showPreferences(FragmentActivity activity) throws DidomiNotReadyException
    {
        checkReady();
        showPreferencesCount++;
        preferencesVisible = true;
        lastActivity = activity;
    }

    public void addEventListener(EventListener listener)
    {
        eventListeners.add(listener);
    }

    public CurrentUserStatus getCurrentUserStatus() throws DidomiNotReadyException
    {
        checkReady();
        return currentUserStatus;
    }

    /** Records the call only (resetCount); the test-set user status is kept. */
    public void reset()
    {
        resetCount++;
    }

    /** Test hook: the user closes the notice; fires consentChanged (if consentChanged) then hideNotice on every listener. */
    public static void closeNotice(boolean consentChanged)
    {
        noticeVisible = false;
        for (EventListener l : new ArrayList<>(eventListeners))
        {
            if (consentChanged)
                l.consentChanged(new ConsentChangedEvent());
            l.hideNotice(new HideNoticeEvent());
        }
    }

    /** Test hook: the user closes the preferences; fires consentChanged (if consentChanged) then hidePreferences. */
    public static void closePreferences(boolean consentChanged)
    {
        preferencesVisible = false;
        for (EventListener l : new ArrayList<>(eventListeners))
        {
            if (consentChanged)
                l.consentChanged(new ConsentChangedEvent());
            l.hidePreferences(new HidePreferencesEvent());
        }
    }

    /** Test helpers editing currentUserStatus. */
    public static void setPurpose(String id, boolean enabled)
    {
        currentUserStatus.getPurposes().put(id, new CurrentUserStatus.PurposeStatus(id, enabled));
    }

    public static void setVendor(String id, boolean enabled)
    {
        currentUserStatus.getVendors().put(id, new CurrentUserStatus.VendorStatus(id, enabled));
    }

    public static void setRegulation(Regulation regulation)
    {
        currentUserStatus = new CurrentUserStatus(currentUserStatus.getPurposes(), currentUserStatus.getVendors(), regulation);
    }

    /** Test hook: restores the whole Didomi stand-in state to its defaults. */
    public static synchronized void resetStub()
    {
        initFails = false;
        initHangs = false;
        shouldCollect = true;
        currentUserStatus = new CurrentUserStatus();
        logLevel = null;
        initializeCount = 0;
        lastApplication = null;
        lastParameters = null;
        setupUICount = 0;
        showNoticeCount = 0;
        showPreferencesCount = 0;
        resetCount = 0;
        noticeVisible = false;
        preferencesVisible = false;
        lastActivity = null;
        eventListeners.clear();
        readyCallbacks.clear();
        errorCallbacks.clear();
        ready = false;
        error = false;
        instance = null;
    }

    private static void checkReady() throws DidomiNotReadyException
    {
        if (!ready)
            throw new DidomiNotReadyException();
    }

    private static void post(Runnable r)
    {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
