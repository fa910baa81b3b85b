package uz.untec.yoto.domain.remote

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds one Retrofit for the current endpoint and keeps it. The services set endpoint and drop
 * retrofit when they need another base URL.
 */
object AppServiceGenerator {
    var endpoint: String = ""
    var retrofit: Retrofit? = null

    fun getRetrofitInstance(): Retrofit = retrofit ?: Retrofit.Builder()
        .baseUrl(localServer(endpoint))
        .client(OkHttpClient.Builder().addInterceptor(AuthAndErrorInterceptor()).build())
        .addConverterFactory(
            MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
        )
        .build()
        .also { retrofit = it }

    /**
     * The setting for a local server: when the system property yoto.server (for example
     * http://127.0.0.1:54321) is set, the url's scheme, host and port are replaced by it (ws for a
     * websocket url); the path stays. Unset, the url is returned as it is.
     */
    fun localServer(url: String): String {
        val server = System.getProperty("yoto.server") ?: return url
        val path = url.substringAfter("://").substringAfter('/', "")
        val base = if (url.startsWith("ws")) server.replaceFirst("http", "ws") else server
        return base.trimEnd('/') + "/" + path
    }
}
