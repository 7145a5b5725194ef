/*
 * An abstract base class that gives modules empty lifecycle hooks: onPause and onStop are final
 * no-ops, while the two activity hooks can be overridden.
 */
package games.my.mrgs.internal;

import android.app.Activity;

import androidx.annotation.NonNull;

public abstract class MRGSLifecycleModule implements MrgsModule, ActivityLifecycleListener
{

	@Override
	public final void onPause() {}

	@Override
	public void onActivityResumed(@NonNull Activity activity) {}

	@Override
	public void onActivityPaused(@NonNull Activity activity) {}

	@Override
	public final void onStop() { }

}
