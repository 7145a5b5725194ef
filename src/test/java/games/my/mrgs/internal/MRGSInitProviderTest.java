/*
 * Imitates process start by attaching MRGSInitProvider to the Application the way Android attaches
 * providers. It then checks that MRGService keeps that Application as its context and that the
 * session watcher init was called. It also checks that the lifecycle tracker records an activity
 * started afterwards as current.
 */
package games.my.mrgs.internal;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ProviderInfo;

import com.alrinia.m3.Activity;

import games.my.mrgs.MRGService;
import games.my.mrgs.internal.diagnostics.SelfDiagnostics;
import games.my.mrgs.internal.lifecycle.LifecycleTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MRGSInitProviderTest {
    @Test
    public void processStartKeepsTheApplicationAndTracksActivities() {
        // As Android does at process start: the provider is attached to the Application.
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.sellevan.m3.android.mrgsinitprovider";
        // For a provider, attachInfo runs onCreate with the given context, as Android does when a
        // process starts.
        new MRGSInitProvider().attachInfo(RuntimeEnvironment.getApplication(), info);
        assertSame(RuntimeEnvironment.getApplication(), MRGService.getAppContext());
        assertTrue(SelfDiagnostics.state.sessionWatcherInitCalled);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity built after the attach is the one the tracker reports as current.
        assertSame(activity, LifecycleTracker.getInstance().getCurrentActivity());
        assertTrue(LifecycleTracker.getInstance().hasActivities());
    }
}
