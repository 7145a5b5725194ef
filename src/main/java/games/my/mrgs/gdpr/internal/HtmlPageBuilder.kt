/*
 * Fills a consent HTML template with localized texts, then adds the project id as an appId query
 * parameter to two terms links and can swap their host. build does the three steps in order on one
 * string and returns the result; the template itself is not changed. Placeholder tokens not in the
 * template are skipped, and with no localization the tokens stay as they are.
 */
package games.my.mrgs.gdpr.internal

class HtmlPageBuilder(
    private val projectId: String,
    private val publisher: String,
    private val html: String,
    private val host: String?,
    private val localization: Localization?
) {

    /**
     * Each constant holds the literal token, wrapped in dollar signs, that build looks for in the
     * template.
     */
    enum class PlaceHolder(private val placeholder: String) {
        HEADER("\$GDPR_HEADER\$"),
        UPDATE_HEADER("\$GDPR_UPDATE_HEADER\$"),
        TEXT("\$GDPR_TEXT\$"),
        UPDATE_TEXT("\$GDPR_UPDATE_TEXT\$"),
        UPDATE_CHECKBOX("\$GDPR_UPDATE_CHECK_BOX\$"),
        ADVERTISING_TEXT("\$GDPR_ADVERTISING_TEXT\$"),
        ADVERTISING_CHECK_BOX("\$GDPR_ADVERTISING_CHECK_BOX\$"),
        SUBMIT_BUTTON("\$GDPR_SUBMIT_BUTTON\$"),
        CONTINUE_BUTTON("\$GDPR_CONTINUE_BUTTON\$"),
        PUBLISHER_UPDATE_TEXT("\$GDPR_PUBLISHER_UPDATE_TEXT\$");

        fun getPlaceholder() = placeholder

    }

    /**
     * Links that get the appId parameter; the host rewrite below matches the host these links use.
     */
    private val termsUrls = listOf(
        "https://portal.sdk.example/pub/terms.php",
        "https://portal.sdk.example/pub/privacy.php"
    )

    fun build(): String {
        var hydrated = html
        (localization)?.let {
            for (type in PlaceHolder.values()) {
                // Only tokens present are handled; replace swaps every occurrence of a token.
                if (hydrated.contains(type.getPlaceholder())) {
                    var replacement = when (type) {
                        PlaceHolder.HEADER -> localization.gdprHeader
                        PlaceHolder.UPDATE_HEADER -> localization.gdprUpdateHeader
                        PlaceHolder.TEXT -> localization.gdprText
                        PlaceHolder.UPDATE_TEXT -> localization.gdprUpdateText
                        PlaceHolder.UPDATE_CHECKBOX -> localization.gdprUpdateCheckBox
                        PlaceHolder.ADVERTISING_TEXT -> localization.gdprAdvertisingText
                        PlaceHolder.ADVERTISING_CHECK_BOX -> localization.gdprAdvertisingCheckBox
                        PlaceHolder.SUBMIT_BUTTON -> localization.gdprSubmitButton
                        PlaceHolder.CONTINUE_BUTTON -> localization.gdprContinueButton
                        PlaceHolder.PUBLISHER_UPDATE_TEXT -> {
                            // The publisher name is trimmed before it fills the publisher token
                            // inside that text.
                            localization.gdprPublisherUpdateText.replace(
                                "\$GDPR_PUBLISHER\$", publisher.trim()
                            )
                        }
                    }
                    // Korean text is wrapped in a paragraph with keep-all word breaking and no
                    // margin or padding.
                    if (localization.language == "ko") {
                        replacement =
                            "<p style=\"word-break: keep-all; margin: 0; padding: 0;\">$replacement</p>"
                    }
                    hydrated = hydrated.replace(type.getPlaceholder(), replacement)
                }
            }
        }
        // An empty projectId skips both the link rewrite and the host rewrite nested inside this
        // branch.
        if (projectId.isNotEmpty() && hydrated.isNotEmpty()) {
            for (termsUrl in termsUrls) {
                val projectIdBody = "appId=$projectId"
                // A link followed by "?lang=en" becomes "?appId=P&lang=en" for project P; a quoted
                // link with no query becomes quoted with "?appId=P".
                if (hydrated.contains("$termsUrl?")) {
                    hydrated = hydrated.replace(
                        "$termsUrl?",
                        "$termsUrl?$projectIdBody&"
                    )
                } else if (hydrated.contains("\"$termsUrl\"")) {
                    hydrated = hydrated.replace(
                        "\"$termsUrl\"",
                        "\"$termsUrl?$projectIdBody\""
                    )
                }
            }
            if (!host.isNullOrEmpty() && hydrated.isNotEmpty()) {
                // True when host has one dot or none (both indexes -1); then both portal and
                // portal-api hosts are replaced, otherwise only portal. The match includes the
                // trailing slash, so host must supply its own.
                if (host.indexOf('.') == host.lastIndexOf('.')) {
                    hydrated = hydrated.replace("(?:portal|portal-api)\\.sdk\\.example/".toRegex(), host)
                } else {
                    hydrated = hydrated.replace("portal\\.sdk\\.example/".toRegex(), host)
                }
            }
        }
        return hydrated
    }
}
