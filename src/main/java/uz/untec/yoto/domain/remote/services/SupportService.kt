/*
 * Serves the v1 news, FAQ and ads lists. News and ads are POSTs that send a request body, while
 * the FAQ is a plain GET that returns a list.
 */
package uz.untec.yoto.domain.remote.services

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import uz.untec.yoto.domain.remote.AppServiceGenerator
import uz.untec.yoto.domain.remote.request.AdsRequest
import uz.untec.yoto.domain.remote.request.NewsRequest
import uz.untec.yoto.domain.remote.response.AdsResponse
import uz.untec.yoto.domain.remote.response.FaqResponse
import uz.untec.yoto.domain.remote.response.NewsResponse

interface SupportService {
    @POST("news/list-news")
    suspend fun getNews(@Body request: NewsRequest): NewsResponse

    @GET("faq")
    suspend fun getFaq(): List<FaqResponse>

    @POST("ads/list-ads")
    suspend fun getAds(@Body request: AdsRequest): AdsResponse

    companion object {
        /**
         * Each call builds a new proxy. A proxy that is kept stays bound to the Retrofit instance
         * it came from, even after the shared endpoint moves.
         */
        fun get(): SupportService {
            // Drop the cached client when the base URL changes
            if (AppServiceGenerator.endpoint != "https://scooter-app.example/api/v1/") {
                AppServiceGenerator.retrofit = null
            }
            AppServiceGenerator.endpoint = "https://scooter-app.example/api/v1/"
            return AppServiceGenerator.getRetrofitInstance().create(SupportService::class.java)
        }
    }
}
