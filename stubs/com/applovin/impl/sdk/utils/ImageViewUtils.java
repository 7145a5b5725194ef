// Stand-in for AppLovin's ImageViewUtils: the bitmap setter merged lambdas call.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewUtils {
    public static void d(com.applovin.impl.sdk.n_2 sdk, Bitmap bitmap, ImageView imageView) {
        imageView.setImageBitmap(bitmap);
    }
}
