/*
 * Declares a suspend lookup of a Device from scanned QR text.
 */
package uz.untec.yoto.ui.qrscanner

import uz.untec.yoto.domain.remote.response.Device

interface QrScannerInteractor {
    suspend fun findByQr(qrcode: String): Device
}
