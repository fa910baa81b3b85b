/*
 * Declares the suspend operations for user data, status lookup by id, ads, session state, sending
 * a push token and news. News comes two ways: getNews returns a Flow of lists that can emit over
 * time, while getNewsSingle returns one list. updateNews takes a page number.
 */
package uz.untec.yoto.ui.home

import kotlinx.coroutines.flow.Flow
import uz.untec.yoto.domain.local.entity.Ads
import uz.untec.yoto.domain.local.entity.News
import uz.untec.yoto.domain.remote.response.SessionRideResponse
import uz.untec.yoto.domain.remote.response.StatusResponse
import uz.untec.yoto.domain.remote.response.UserEditResponse

interface HomeInteractor {

    suspend fun getUserData(): UserEditResponse

    suspend fun getStatusInfoById(id: Int): StatusResponse

    suspend fun getAds(): List<Ads>

    suspend fun state(): SessionRideResponse

    suspend fun sendFcmToken(fcmToken: String): Boolean

    suspend fun getNews(): Flow<List<News>>

    suspend fun getNewsSingle(): List<News>

    suspend fun updateNews(page: Int): Int
}
