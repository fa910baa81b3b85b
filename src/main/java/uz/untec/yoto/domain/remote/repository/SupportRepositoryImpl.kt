/*
 * Loads FAQ entries from SupportService, with the request inside retryIt and no local caching.
 */
package uz.untec.yoto.domain.remote.repository

import uz.untec.yoto.domain.remote.response.FaqResponse
import uz.untec.yoto.domain.remote.services.SupportService
import uz.untec.yoto.utils.retryIt

class SupportRepositoryImpl(
    private val supportService: SupportService = SupportService.get()
) : SupportRepository {
    override suspend fun getFaq(): List<FaqResponse> =
        retryIt {
            supportService.getFaq()
        }
}
