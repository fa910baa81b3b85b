package uz.untec.yoto.utils.network

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import uz.untec.yoto.domain.remote.AppServiceGenerator

object NetworkServerAvailable {
    private const val TIMEOUT_MS = 3000

    /**
     * Blocking: call it off the main thread. True when the server gives any HTTP answer. The url
     * goes through the app's server setting, like the app's other urls.
     */
    fun hasServerConnected(url: String): Boolean = try {
        val connection = URL(AppServiceGenerator.localServer(url)).openConnection() as HttpURLConnection
        connection.requestMethod = "HEAD"
        connection.connectTimeout = TIMEOUT_MS
        connection.readTimeout = TIMEOUT_MS
        val code = connection.responseCode
        connection.disconnect()
        code != -1
    } catch (e: IOException) {
        false
    }
}
