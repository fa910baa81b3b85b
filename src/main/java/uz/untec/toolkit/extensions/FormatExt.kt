package uz.untec.toolkit.extensions

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Thousands grouped with a space, at most two decimals and none when whole: 20000 gives "20 000",
 * 1.5 gives "1.5".
 */
fun Number.formatDecimals(): String {
    val symbols = DecimalFormatSymbols(Locale.US).apply {
        groupingSeparator = ' '
        decimalSeparator = '.'
    }
    return DecimalFormat("#,##0.##", symbols).format(toDouble())
}

fun Date.formatted(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)

/**
 * Epoch milliseconds as text in [pattern], with the default locale's month names.
 */
fun Long.formatDate(pattern: String): String = Date(this).formatted(pattern)
