/*
 * Implements HistoryInteractor by passing both calls unchanged to a DeviceRepositoryImpl. The
 * repository is created lazily and then reused for the life of this instance.
 */
package uz.untec.yoto.ui.history

import uz.untec.yoto.domain.remote.repository.DeviceRepository
import uz.untec.yoto.domain.remote.repository.DeviceRepositoryImpl
import uz.untec.yoto.domain.remote.response.HistoryItemResponse
import uz.untec.yoto.domain.remote.response.HistoryTotalResponse

class HistoryInteractorImpl : HistoryInteractor {

    /**
     * Built on the first call to either method; each interactor instance holds its own repository.
     */
    private val deviceRepository: DeviceRepository by lazy {
        DeviceRepositoryImpl()
    }

    override suspend fun history(lastId: Int?): List<HistoryItemResponse> {
        return deviceRepository.history(lastId)
    }

    override suspend fun getTotalHistory(): HistoryTotalResponse {
        return deviceRepository.getTotalHistory()
    }


}
