package uz.untec.yoto.ui.payment.confirm

import uz.untec.yoto.domain.remote.response.PaymentInfoResponse
import uz.untec.yoto.domain.remote.response.PaymentPacketResponse

// Setter-style calls used by PaymentConfirmActivity, mapped onto the Kotlin properties.

fun PaymentConfirmViewModel.setPaymentInfo(paymentInfo: PaymentInfoResponse) {
    this.paymentInfo = paymentInfo
}

fun PaymentConfirmViewModel.setPacket(packet: PaymentPacketResponse) {
    this.packet = packet
}
