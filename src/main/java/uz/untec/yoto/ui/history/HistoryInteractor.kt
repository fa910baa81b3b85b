/*
 * Contract for fetching pages of ride history after an optional last id, and the overall history
 * totals.
 */
package uz.untec.yoto.ui.history

import uz.untec.yoto.domain.remote.response.HistoryItemResponse
import uz.untec.yoto.domain.remote.response.HistoryTotalResponse

interface HistoryInteractor {
    suspend fun history(lastId: Int? = null): List<HistoryItemResponse>
    suspend fun getTotalHistory(): HistoryTotalResponse
}
