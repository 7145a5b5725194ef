package ads.nativead

import dramerex.fa
import dramerex.q02
import android.content.Context
import android.view.MotionEvent
import android.widget.ImageView
import com.google.android.gms.ads.nativead.MediaView
import com.safedk.android.analytics.brandsafety.DetectTouchUtils

/**
 * Provides functionality to display a video or an image that is part of a [NativeAd].
 */
public class AdMediaView(context: Context) : MediaView(context) {
    internal var imageScaleListener: fa? = null

    public var imageScaleType: ImageView.ScaleType? = null
        set(value) {
            field = value
            // A null scale type is stored but not forwarded. The listener is read under the view's
            // lock because bindNativeAd assigns it under that same lock.
            value?.let { synchronized(this) { imageScaleListener }?.a(it) }
        }

    public fun setMediaContent(mediaContent: MediaContent?) {
        // Null content, or content with no ad, returns early and leaves the current children in
        // place.
        val ad = mediaContent?.a() ?: return
        // Custom native ads that the ad's media handler does not take over leave the view empty.
        if (ad.e.b == q02.CUSTOM_NATIVE && !ad.m.a(this)) {
            removeAllViews()
        }
    }

    public fun getMediaContent(): MediaContent? = null

    /**
     * Forwards the touch event, captured by the [AdMediaView], to [DetectTouchUtils] before the
     * normal dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        DetectTouchUtils.viewOnTouch("com.google.ads", this, event)
        return super.dispatchTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (nativeViewInstrEnable) super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        else setMeasuredDimension(0, 0)
    }

    private companion object {
        /**
         * When false, the [AdMediaView] measures itself as empty.
         */
        private const val nativeViewInstrEnable: Boolean = true
    }
}
