/*
 * Implements HomeInteractor by passing each call straight to one of three repositories. User data,
 * status and token calls go to the auth repository; ads and news calls go to the news repository;
 * state goes to the device repository. No result is changed, cached or caught here, so repository
 * errors reach the caller unchanged. Each repository is built lazily on first use and then kept
 * for this object's lifetime.
 */
package uz.untec.yoto.ui.home

import kotlinx.coroutines.flow.Flow
import uz.untec.yoto.domain.local.entity.Ads
import uz.untec.yoto.domain.local.entity.News
import uz.untec.yoto.domain.remote.repository.AuthRepository
import uz.untec.yoto.domain.remote.repository.AuthRepositoryImpl
import uz.untec.yoto.domain.remote.repository.DeviceRepository
import uz.untec.yoto.domain.remote.repository.DeviceRepositoryImpl
import uz.untec.yoto.domain.remote.repository.NewsRepository
import uz.untec.yoto.domain.remote.repository.NewsRepositoryImpl
import uz.untec.yoto.domain.remote.response.SessionRideResponse
import uz.untec.yoto.domain.remote.response.StatusResponse
import uz.untec.yoto.domain.remote.response.UserEditResponse

class HomeInteractorImpl : HomeInteractor {
    /**
     * The default lazy mode is synchronized, so concurrent first calls still build only one
     * instance; a repository that is never called is never built.
     */
    private val deviceRepository: DeviceRepository by lazy { DeviceRepositoryImpl() }
    private val authRepository: AuthRepository by lazy { AuthRepositoryImpl() }
    private val newsRepository: NewsRepository by lazy { NewsRepositoryImpl() }

    override suspend fun getUserData(): UserEditResponse {
        return authRepository.getUserData()
    }

    override suspend fun getStatusInfoById(id: Int): StatusResponse {
        return authRepository.getStatusInfoById(id)
    }

    override suspend fun getAds(): List<Ads> {
        return newsRepository.getAds()
    }

    override suspend fun state(): SessionRideResponse {
        return deviceRepository.state()
    }

    override suspend fun sendFcmToken(fcmToken: String): Boolean {
        return authRepository.sendFcmToken(fcmToken)
    }

    override suspend fun getNews(): Flow<List<News>> {
        return newsRepository.getNews()
    }

    override suspend fun getNewsSingle(): List<News> {
        return newsRepository.getNewsSingle()
    }

    override suspend fun updateNews(page: Int): Int {
        // The Int result is returned as given; its meaning is set by the news repository.
        return newsRepository.updateNews(page)
    }
}
