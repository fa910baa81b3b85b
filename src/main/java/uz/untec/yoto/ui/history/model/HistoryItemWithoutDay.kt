/*
 * Wraps a single HistoryItemResponse in another distinct data class type.
 */
package uz.untec.yoto.ui.history.model

import uz.untec.yoto.domain.remote.response.HistoryItemResponse

data class HistoryItemWithoutDay(
    val historyItemResponse: HistoryItemResponse
)
