package uz.untec.toolkit.utils.amountedittext.controller

/**
 * Decides what typed amount text is accepted: digits, one [separator] followed by at most
 * [decimalDigits] digits (none when [decimalDigits] is 0), at most [maxLength] characters.
 */
class InputController(val separator: Char, val decimalDigits: Int, val maxLength: Int) {

    /** Whether [c] is part of the number rather than formatting. */
    fun isSignificant(c: Char) = c in '0'..'9' || (decimalDigits > 0 && c == separator)

    /**
     * [input] (significant characters only) without leading zeros, or null when it is not a
     * number that may be typed.
     */
    fun normalize(input: String): String? {
        val parts = input.split(separator)
        if (parts.size > 2) return null
        var integer = parts[0].trimStart('0')
        if (integer.isEmpty() && (parts[0].isNotEmpty() || parts.size == 2)) integer = "0"
        val fraction = parts.getOrNull(1)
        if (fraction != null && fraction.length > decimalDigits) return null
        val result = if (fraction == null) integer else integer + separator + fraction
        return if (result.length > maxLength) null else result
    }
}
