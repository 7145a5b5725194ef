/*
 * Keeps the views of a native ad layout in nativeAdViewContainer under string keys and binds a
 * NativeAd to that container. The properties read and write the container through b(key) and
 * a(view, key). bindNativeAd registers the media view and links its scale listener, then swaps the
 * bound ad under the container's lock.
 */
package ads.nativead

import ads.common.IndexedRunnable
import ads.mediation.AdNativeAdView
import dramerex.f01
import dramerex.fa
import dramerex.gc
import dramerex.i52
import dramerex.l12
import dramerex.n32

import android.content.Context
import android.view.GestureDetector
import android.view.View

import java.lang.ref.WeakReference

/**
 * The [NativeAdView] is a container used when displaying a [NativeAd]. It provides functionality
 * to register a [NativeAd] with its view.
 */
public class NativeAdView
public constructor(
    context: Context,
) : AdNativeAdView(context) {

    public var bodyView: View?
        get() = nativeAdViewContainer.b("3004")
        set(value) = nativeAdViewContainer.a(value, "3004")

    public var advertiserView: View?
        get() = nativeAdViewContainer.b("3005")
        set(value) = nativeAdViewContainer.a(value, "3005")

    public var priceView: View?
        get() = nativeAdViewContainer.b("3007")
        set(value) = nativeAdViewContainer.a(value, "3007")

    public var storeView: View?
        get() = nativeAdViewContainer.b("3006")
        set(value) = nativeAdViewContainer.a(value, "3006")

    public var creativeSummaryView: View?
        get() = nativeAdViewContainer.b("3014")
        set(value) = nativeAdViewContainer.a(value, "3014")

    // Read-only: the view under "3010" is set only by bindNativeAd, and null is returned when that
    // view is not an AdMediaView.
    public val mediaView: AdMediaView?
        get() = nativeAdViewContainer.b("3010") as? AdMediaView

    public fun bindNativeAd(nativeAd: NativeAd, adMediaView: AdMediaView?) {

        // The media view is stored before the ad type is checked, so it stays registered, or is
        // cleared for null, even when binding fails below.
        nativeAdViewContainer.a(adMediaView, "3010")

        adMediaView?.run {
            val scaleListener = fa(this@NativeAdView, 25)
            // Locks on the media view, the same monitor its imageScaleType setter uses to read
            // imageScaleListener.
            synchronized(this) {
                imageScaleListener = scaleListener
            }

            // Replays a scale type set before binding so the new listener still receives it.
            imageScaleType?.let { scaleListener.a(it) }
        }

        if (nativeAd !is l12) {
            f01.c("Internal Error: Cannot display Native Ad", null)
            return
        }

        val container = nativeAdViewContainer
        val newNativeAd = nativeAd.b
        synchronized(container) {
            // Nothing is bound once the container has been marked as done.
            if (!container.d.get()) {
                // Any previously bound ad in container.i is passed to container.c before the new
                // one is bound.
                container.i?.let { container.c(it) }
                val handler = n32.b
                handler.post(gc(container, 1))
                container.b(newNativeAd)
                newNativeAd.e.v?.takeIf { it.isNotEmpty() }?.let {
                    handler.post(IndexedRunnable(5, container, it))
                }
                val context = container.b.context
                if (context != null) {
                    // A detector is built only when newNativeAd.l.e() is non-zero, otherwise
                    // cleared; a null context leaves g unchanged.
                    container.g = if (newNativeAd.l.e() != 0) {
                        GestureDetector(context, i52(newNativeAd.l, WeakReference(container.b)))
                    } else {
                        null
                    }
                }
                container.i = newNativeAd
            }
        }
    }
}
