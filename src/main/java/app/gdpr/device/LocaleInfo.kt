/*
 * Describes a device's language and time zone ID as plain strings.
 */
package app.gdpr.device

internal interface LocaleInfo {
    val language: String
    val timeZoneId: String
}
