/*
 * Adds the saved auth token as a Bearer header to each outgoing OkHttp request and turns any 401
 * reply into a thrown TokenExpired.
 */
package uz.untec.yoto.domain.remote

import okhttp3.Interceptor
import okhttp3.Response
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.domain.remote.error.TokenExpired

class AuthAndErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val authToken = Preference.user.authToken
        val request =
            if (chain.request().header("auth_ignore") == null && authToken != null && authToken.isNotBlank()) {
                chain.request().newBuilder()
                    .addHeader("Authorization", "Bearer $authToken")
                    .build()
            } else {
                chain.request()
            }
        val response = chain.proceed(request)
        if (response.code == 401) {
            // No caller ever gets this response, so it is closed here before throwing.
            response.close()
            throw TokenExpired()
        }
        return response
    }
}
