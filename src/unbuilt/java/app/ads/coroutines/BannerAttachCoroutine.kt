/*
 * Runs one of three suspend actions chosen by x. With 0 it applies the stored function to the
 * passed MutablePreferences. With 1 it fills a container view with a banner. Any other value
 * cancels a pending call whose callback has not resumed.
 */
package app.ads.coroutines

import dramerex.f01
import dramerex.f0_2
import dramerex.r_2
import dramerex.vf0
import dramerex.wo
import dramerex.zz0

import android.app.Activity
import android.view.ViewGroup

import concurrency.core.Cancellable
import concurrency.core.ContinuationCallback

import androidx.datastore.preferences.core.MutablePreferences

class BannerAttachCoroutine(
    val uid: Any?,
    val item: Any?,
    val x: Int
) : suspend (Any?) -> Unit {

    /**
     * Wraps a preferences edit function, leaving uid null and x at 0 so that invoke takes the
     * first branch.
     */
    constructor(function: (MutablePreferences) -> Unit) : this(null, function, 0)

    override suspend fun invoke(argument: Any?) {
        when (x) {
            0 -> {
                val multiPermissionGroupPreferences = argument as MutablePreferences
                (item as Function1<MutablePreferences, Unit>).invoke(multiPermissionGroupPreferences)
            }
            1 -> {
                val packer = uid as c2.b_2
                val specification = item as c2.c
                val activity: Activity? = packer.context as? Activity
                // Clearing the container first means it holds only the new banner after addView.
                packer.removeAllViews()
                packer.a = specification
                val endpoint = specification as wo
                val observableRep = endpoint.b().m()
                val target = endpoint.c
                packer.b = observableRep
                packer.b()
                // The tracker hears about the activity only when the container's context is itself
                // an Activity; other contexts skip this step.
                if (activity != null) {
                    val activityTracker = (zz0.a() as vf0).E.get() as f0_2
                    activityTracker.a(activity, r_2.CREATED)
                }
                // The banner view may still be attached to a previous container.
                val parent = target.parent
                if (parent is ViewGroup) {
                    f01.c(
                        "Banner view provided from " + endpoint.responseInfo.b() +
                                " already has a parent view. Removing its old parent.", null
                    )
                    parent.removeView(target)
                }
                // ViewGroup.addView throws IllegalStateException for a child that still has a
                // parent, so the removal above must come first.
                packer.addView(target)
            }
            else -> {
                val item1 = uid as ContinuationCallback
                val clientListener = item as Cancellable
                // Cancels the underlying call unless the callback has already resumed.
                if (!item1.resumed) clientListener.cancel()
            }
        }
    }
}
