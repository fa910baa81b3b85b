/*
 * Declares news and ads access: a paged news update returning an Int, news as a Flow or as a
 * one-off list, and ads.
 */
package uz.untec.yoto.domain.remote.repository

import kotlinx.coroutines.flow.Flow

import uz.untec.yoto.domain.local.entity.Ads
import uz.untec.yoto.domain.local.entity.News

interface NewsRepository {
    suspend fun updateNews(page: Int): Int
    suspend fun getNews(): Flow<List<News>>
    suspend fun getNewsSingle(): List<News>
    suspend fun getAds(): List<Ads>
}
