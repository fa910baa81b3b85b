/*
 * Keeps news in the local database and refreshes it from the support service one page at a time,
 * while ads are fetched straight from the service. getNews and getNewsSingle only read the news
 * table, so they show whatever updateNews last wrote. updateNews must be called with page 0 first,
 * because that call replaces the table and later pages add to it.
 */
package uz.untec.yoto.domain.remote.repository

import kotlinx.coroutines.flow.Flow
import uz.untec.yoto.core.LocalDatabase
import uz.untec.yoto.domain.local.YotoDatabase
import uz.untec.yoto.domain.local.entity.Ads
import uz.untec.yoto.domain.local.entity.News
import uz.untec.yoto.domain.local.entity.map
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.domain.remote.request.AdsRequest
import uz.untec.yoto.domain.remote.request.NewsRequest
import uz.untec.yoto.domain.remote.services.SupportService
import uz.untec.yoto.utils.retryIt

/**
 * The defaults use the shared database instance and a service from SupportService.get(), so tests
 * can pass their own.
 */
class NewsRepositoryImpl(
    private val database: YotoDatabase = LocalDatabase.instanceDatabase,
    private val supportService: SupportService = SupportService.get()
) : NewsRepository {
    override suspend fun getNews(): Flow<List<News>> {
        return database.newsDao().getAllFlow()
    }

    override suspend fun getNewsSingle(): List<News> {
        return database.newsDao().getAllSingle()
    }

    /**
     * Returns how many items this page held, for example 10 for a full page.
     */
    override suspend fun updateNews(page: Int): Int {
        // The request and the mapping to entities both run inside retryIt.
        val news = retryIt {
            supportService.getNews(
                NewsRequest(
                    page = page,
                    pageSize = 10,
                    lang = Preference.user.language ?: "ru"
                )
            ).news.map { item -> item.toEntity() }
        }
        // The first page replaces the cached news, later pages are appended
        if (page == 0) {
            // The fetch above runs first, so the old rows are cleared only after a new page has
            // been received.
            database.newsDao().clearTable()
            database.newsDao().insertAll(news)
        } else {
            database.newsDao().insertAll(news)
        }
        return news.size
    }

    override suspend fun getAds(): List<Ads> {
        // Unlike news, ads are not retried and not stored, so each call goes to the network.
        val adsResponse = supportService.getAds(AdsRequest())
        return adsResponse.ads.map { item -> item.map() }
    }
}
