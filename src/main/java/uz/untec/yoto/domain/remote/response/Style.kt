/*
 * Holds two strings, bg and text, with no @Json mapping.
 */
package uz.untec.yoto.domain.remote.response

data class Style(
    val bg: String,
    val text: String
)
