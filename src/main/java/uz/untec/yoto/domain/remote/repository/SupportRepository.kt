/*
 * Declares access to the list of FAQ entries.
 */
package uz.untec.yoto.domain.remote.repository

import uz.untec.yoto.domain.remote.response.FaqResponse

interface SupportRepository {
    suspend fun getFaq(): List<FaqResponse>
}
