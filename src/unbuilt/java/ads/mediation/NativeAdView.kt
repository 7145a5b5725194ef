/*
 * Hosts a native ad's asset views in a FrameLayout whose own content layout is kept attached and
 * drawn on top of every other child. The overrides for adding, reordering and removing children
 * keep that layout in place, and a NativeAdViewContainer holds the current ad. Touch interception
 * passes events to that ad's click reporter, touch listener and gesture detector while holding the
 * container's lock.
 */
package ads.mediation

import dramerex.FlagParsers
import dramerex.NativeAdViewContainer

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import java.lang.ref.WeakReference

/** A view that displays a native ad. */
abstract class NativeAdView internal constructor(context: Context) : FrameLayout(context) {
  /** The [FrameLayout] that is kept in front of all other children of this view. */
  internal val contentLayout: FrameLayout = FrameLayout(context)
  /**
   * Set in init, after contentLayout is attached, with this view and contentLayout as the content
   * parent.
   */
  val nativeAdViewContainer: NativeAdViewContainer

  init {
    contentLayout.layoutParams =
      LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT, // height
      )
    addView(contentLayout)
    nativeAdViewContainer =
      NativeAdViewContainer(nativeAdView = this, contentParentView = contentLayout)
  }

  /**
   * ViewGroup routes its addView overloads through this one, so every insertion moves
   * contentLayout to the end of the child list. For example, [content] plus addView(a) gives
   * [content, a], then [a, content].
   */
  final override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
    super.addView(child, index, params)

    super.bringChildToFront(contentLayout)
  }

  /**
   * With children [a, b, content], bringChildToFront(a) gives [b, content, a], and the second call
   * gives [b, a, content].
   */
  final override fun bringChildToFront(child: View?) {
    super.bringChildToFront(child)

    // Keeps the content layout in front of the other children.
    if (contentLayout != child) {
      super.bringChildToFront(contentLayout)
    }
  }

  /**
   * Does nothing when the container is destroyed, has no ad, or the ad has no click reporter. The
   * touch-report flag is off by default, and the listener flag is on by default.
   */
  final override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    val container = nativeAdViewContainer
    synchronized(container) {
      if (!container.isDestroyed.get()) {
        val internalNativeAd = container.internalNativeAd
        if (internalNativeAd != null) {
          val clickReporter = internalNativeAd.clickReporter
          if (clickReporter != null) {
            if (
              internalNativeAd.flags.get(
                "gads:report_touch_event_on_intercept_touch:enabled",
                false,
                FlagParsers.BOOLEAN,
              )
            ) {
              clickReporter.reportTouchEvent(container.contentParentView, ev)
            }
            val currentAd = container.internalNativeAd
            if (
              currentAd != null &&
                currentAd.flags.get(
                  "gads:native_ad_view:on_intercept_touch_event:enabled",
                  true,
                  FlagParsers.BOOLEAN,
                )
            ) {
              container.internalNativeAd?.touchEventListener?.onTouchEvent(ev)
              // The gesture detector runs only for a nonzero gesture mode, and the reporter gets
              // only a weak reference, so it does not keep this view alive.
              if (clickReporter.gestureMode() != 0) {
                clickReporter.adViewReference = WeakReference(this)
                container.gestureDetector?.onTouchEvent(ev)
              }
            }
          }
        }
      }
    }
    // Always false: events are observed here but never taken from the children.
    return false
  }

  final override fun removeAllViews() {
    // The super call also detaches contentLayout, so it is attached again right after.
    super.removeAllViews()
    // Adds the content layout back.
    super.addView(contentLayout)
  }

  final override fun removeView(view: View?) {
    // A request to remove contentLayout is ignored, so it stays attached.
    if (contentLayout == view) {
      return
    }

    super.removeView(view)
  }

  /** The AdChoices view of the ad. */
  var adChoicesView: AdChoicesView?
    get() = nativeAdViewContainer.findAssetView("3011") as? AdChoicesView
    set(value) {
      // Stores the view under its asset type, and the getter's safe cast returns null for a stored
      // view that is not an AdChoicesView.
      nativeAdViewContainer.setAssetView(view = value, assetType = "3011")
    }

  /** [View] for the call to action of the ad. */
  var callToActionView: View?
    get() = nativeAdViewContainer.findAssetView("3002")
    set(value) {
      nativeAdViewContainer.setAssetView(view = value, assetType = "3002")
    }

  /** [View] for the headline of the ad. */
  var headlineView: View?
    get() = nativeAdViewContainer.findAssetView("3001")
    set(value) {
      nativeAdViewContainer.setAssetView(view = value, assetType = "3001")
    }

  /** [View] for the icon of the ad. */
  var iconView: View?
    get() = nativeAdViewContainer.findAssetView("3003")
    set(value) {
      nativeAdViewContainer.setAssetView(view = value, assetType = "3003")
    }

  /** [View] for the star rating of the ad. */
  var starRatingView: View?
    get() = nativeAdViewContainer.findAssetView("3009")
    set(value) {
      nativeAdViewContainer.setAssetView(view = value, assetType = "3009")
    }
}
