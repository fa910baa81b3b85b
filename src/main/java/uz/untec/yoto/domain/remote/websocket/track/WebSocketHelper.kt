package uz.untec.yoto.domain.remote.websocket.track

import com.squareup.moshi.Moshi

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

import timber.log.Timber

import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.domain.remote.response.StateFromRemoteResponse

/**
 * Socket listener for the tracking channel. The same instance is passed to newWebSocket on every
 * reconnect, so all sockets report to one listener.
 */
class WebSocketHelper(val listener: Listener) : WebSocketListener() {
    var webSocket: WebSocket? = null
    var client: OkHttpClient? = null

    override fun onOpen(webSocket: WebSocket, response: Response) {
        this.webSocket = webSocket
        Timber.tag("websocket_yoto").d("onOpen: SENDED")
        // Each newly opened socket, including reconnects, subscribes to tracking right away.
        webSocket.send("{ \"event\": \"track\", \"data\": \"\" }")
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        // The socket reference is stored on open, message, closing and failure, so close() finds
        // the socket as soon as it is open.
        this.webSocket = webSocket
        Timber.tag("websocket_yoto").d("MESSAGE: $text")
        try {
            val moshi = Moshi.Builder().build()
            val adapter = moshi.adapter(StateFromRemoteResponse::class.java)
            // A JSON null body returns without notifying. Parse errors are caught below, so the
            // listener only ever receives a parsed state.
            listener.onResponse(adapter.fromJson(text) ?: return)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        this.webSocket = webSocket
        Timber.tag("websocket_yoto").d("MESSAGE bytes: ${bytes.hex()}")
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        this.webSocket = webSocket
        // Answers the server's close with the normal closure code 1000.
        webSocket.close(1000, null)
    }

    // Reconnects with the same listener after a short delay
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        this.webSocket = webSocket
        webSocket.close(1000, null)
        // Waits five seconds on the calling thread before reconnecting. A failed reconnect comes
        // back here, so retries repeat every 5 s.
        Thread.sleep(5000)
        val request = Request.Builder()
            .url("wss://ride-service.example/api/v1/ride/session")
            .addHeader("Authorization", "Bearer ${Preference.user.authToken ?: ""}").build()
        // client is null if connect() never ran or close() was called, and then no reconnect is
        // made.
        client?.newWebSocket(request, this)
    }

    fun connect() {
        client =
            OkHttpClient.Builder().retryOnConnectionFailure(true).readTimeout(0, TimeUnit.MILLISECONDS)
                .build()
        val request = Request.Builder()
            .url("wss://ride-service.example/api/v1/ride/session")
            .addHeader("Authorization", "Bearer ${Preference.user.authToken ?: ""}").build()
        client?.newWebSocket(request, this)
        client?.connectionPool?.evictAll()
    }

    fun close() {
        Timber.tag("websocket_yoto").d("CLOSE SOCKET")
        // Cancelling reports a failure to onFailure; without a client it does not reconnect.
        client = null
        webSocket?.cancel()
    }

    interface Listener {
        fun onResponse(state: StateFromRemoteResponse)

        fun onFailure(t: Throwable)

        fun onClosing()
    }
}
