package com.unity3d.ads.core.domain

import android.content.Intent
import com.unity3d.ads.core.data.model.AdObject

/**
 * Interface for handling opening URLs.
 */
interface HandleOpenUrl {
    /**
     * @param adObject The advertisement object associated with this URL.
     * @param url The URL to be opened.
     * @param action The intent action used to open the url.
     * @param userInteractionRequired Indicates whether this is triggered by user interaction.
     */

    suspend fun invoke(
        adObject: AdObject,
        location: String,
        url: String?,
        action: String? = Intent.ACTION_VIEW,
        appInfo: Map<String, Any>? = null,
        userInteractionRequired: Boolean = false
    ): Any
}
