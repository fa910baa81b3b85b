/*
 * Publishes whether any internet-capable network is up. It keeps the set of networks the system
 * reports as available, posts true on each arrival and posts false when a loss leaves the set
 * empty. The callback is registered in onActive and removed in onInactive, so the set is only
 * filled while something observes.
 */
package uz.untec.yoto.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

/**
 * True while some network with internet is available, false once the last one is lost. Listens
 * only while observed.
 */
class ConnectionLiveData(context: Context) : LiveData<Boolean>() {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val networks = HashSet<Network>()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            synchronized(networks) { networks.add(network) }
            postValue(true)
        }

        override fun onLost(network: Network) {
            // Remove and check happen under one lock. With wifi and mobile both up, losing wifi
            // posts true, and losing the last network posts false.
            postValue(synchronized(networks) { networks.remove(network); networks.isNotEmpty() })
        }
    }

    override fun onActive() {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
        synchronized(networks) { networks.clear() }
    }
}
