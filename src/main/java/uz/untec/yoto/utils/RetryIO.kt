/*
 * Runs a suspending call and retries it on socket timeouts, pausing between tries with a delay
 * that can grow. An HTTP error stops the retries. Its error body's code and message are turned
 * into the exception that ErrorCodes maps.
 */
package uz.untec.yoto.utils

import kotlinx.coroutines.delay
import org.json.JSONObject
import retrofit2.HttpException
import uz.untec.yoto.domain.remote.error.ErrorCodes
import java.net.SocketTimeoutException

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun <T> retryIt(
    times: Int = Int.MAX_VALUE,
    initialDelay: Long = 3000L, // 3 sec
    maxDelay: Long = 10000, // 10 sec
    factor: Double = 1.0,
    block: suspend () -> T
): T {
    require(initialDelay > 0) { "initialDelay must be greater than 0" }
    require(times > 0) { "numRetries must be greater than 0" }

    var currentDelay = initialDelay
    var httpException: HttpException? = null
    // This loop makes at most times - 1 guarded attempts; for example, times = 3 gives two here
    // plus the final one below, and times = 1 skips the loop.
    for (attempt in 0 until times - 1) {
        try {
            return block()
        } catch (e: SocketTimeoutException) {
            // retry you request
        } catch (e: HttpException) {
            httpException = e
            break // stop retrying and report the server error below
        }
        delay(currentDelay)
        // With the default factor of 1.0 the pause stays at 3 s; a factor of 2.0 gives 3 s, then 6
        // s, then 10 s once the cap applies.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    if (httpException == null)
        // The final attempt's timeout reaches the caller; its HTTP error is mapped below.
        try {
            return block()
        } catch (e: HttpException) {
            httpException = e
        }

    val jObjError =
        JSONObject(httpException?.response()?.errorBody()?.string() ?: throw IllegalStateException())
    // A missing code becomes 500; a code that is not numeric makes toInt throw
    // NumberFormatException.
    val code = if (jObjError.isNull("code")) 500 else jObjError.getString("code").toInt()
    val msg = if (jObjError.isNull("message")) null else jObjError.getString("message")
    throw ErrorCodes.getException(code, msg)
}
