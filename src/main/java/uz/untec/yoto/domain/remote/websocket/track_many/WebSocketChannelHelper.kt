package uz.untec.yoto.domain.remote.websocket.track_many

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import timber.log.Timber

import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.domain.remote.AppServiceGenerator.localServer
import uz.untec.yoto.domain.remote.response.StateFromTrackManyResponse

/**
 * Tracking socket for all of the user's rides. Each frame is the whole state, so the channel keeps
 * only the newest one; observe can be collected again after a collector is cancelled, and connect
 * works again after disconnect. A failed socket reconnects after 5 s until disconnect is called.
 */
class WebSocketChannelHelper {
    private val client = OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build()
    private val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        .adapter(StateFromTrackManyResponse::class.java)
    private val channel = Channel<StateFromTrackManyResponse>(Channel.CONFLATED)

    private var webSocket: WebSocket? = null
    private var rideID = 0L

    // Raised by every connect and disconnect, so callbacks of an older socket are ignored.
    @Volatile
    private var generation = 0

    @Synchronized
    fun connect(rideID: Long) {
        disconnect()
        this.rideID = rideID
        open(generation)
    }

    fun observe(): Flow<StateFromTrackManyResponse> = channel.receiveAsFlow()

    @Synchronized
    fun disconnect() {
        generation++
        webSocket?.cancel()
        webSocket = null
    }

    @Synchronized
    private fun open(gen: Int) {
        if (gen != generation) return
        val request = Request.Builder()
            .url(localServer("wss://ride-service.example/api/v1/ride/session"))
            .addHeader("Authorization", "Bearer ${Preference.user.authToken ?: ""}").build()
        webSocket = client.newWebSocket(request, Listener(gen))
    }

    private inner class Listener(val gen: Int) : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            webSocket.send("{ \"event\": \"track\", \"data\": \"$rideID\" }")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (gen != generation) return
            try {
                channel.trySend(adapter.fromJson(text) ?: return)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if (gen != generation) return
            Timber.tag("websocket_yoto").d(t)
            Thread.sleep(5000)
            open(gen)
        }
    }
}
