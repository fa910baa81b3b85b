/*
 * Pairs a Double amount with a text string and has no behavior of its own.
 */
package uz.untec.yoto.domain.remote.response

data class Panels(
    val amount: Double,
    val text: String
)
