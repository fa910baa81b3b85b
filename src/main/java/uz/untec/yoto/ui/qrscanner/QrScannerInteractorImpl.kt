/*
 * Implements the lookup by passing the QR text unchanged to a DeviceRepositoryImpl created on
 * first use; any exception from getDevice reaches the caller.
 */
package uz.untec.yoto.ui.qrscanner

import uz.untec.yoto.domain.remote.repository.DeviceRepository
import uz.untec.yoto.domain.remote.repository.DeviceRepositoryImpl
import uz.untec.yoto.domain.remote.response.Device

class QrScannerInteractorImpl : QrScannerInteractor{

    val repository: DeviceRepository by lazy { DeviceRepositoryImpl() }

    override suspend fun findByQr(qrcode: String): Device {
        return repository.getDevice(qrcode)
    }

}
