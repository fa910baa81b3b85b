/*
 * Implements RouterInteractor by passing state() to a DeviceRepositoryImpl, which is created
 * lazily on first use and reused for later calls.
 */
package uz.untec.yoto.ui.router

import uz.untec.yoto.domain.remote.repository.DeviceRepository
import uz.untec.yoto.domain.remote.repository.DeviceRepositoryImpl
import uz.untec.yoto.domain.remote.response.SessionRideResponse

class RouterInteractorImpl : RouterInteractor {

    private val deviceRepository: DeviceRepository by lazy { DeviceRepositoryImpl() }

    override suspend fun state(): SessionRideResponse {
        return deviceRepository.state()
    }
}
