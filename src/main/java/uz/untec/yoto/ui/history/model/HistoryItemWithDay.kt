/*
 * Wraps a single HistoryItemResponse in its own data class type.
 */
package uz.untec.yoto.ui.history.model

import uz.untec.yoto.domain.remote.response.HistoryItemResponse

data class HistoryItemWithDay(
    val historyItemResponse: HistoryItemResponse
)
