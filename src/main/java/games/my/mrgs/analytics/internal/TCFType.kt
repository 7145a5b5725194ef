/*
 * Names the two ways TCF consent is supplied, each with a string value.
 */
package games.my.mrgs.analytics.internal

internal enum class TCFType(
    val value: String,
) {
    AUTOMATIC(
        value = "automatic",
    ),
    MANUAL(
        value = "manual",
    ),
}
