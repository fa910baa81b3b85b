/*
 * Holds one payment packet: an Int amount, a Float amountWithBonus and a hit flag. Moshi parses
 * it, and it travels as a Parcelable. The writer and CREATOR use the same fixed order of int,
 * float, int.
 */
package uz.untec.yoto.domain.remote.response

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class PaymentPacketResponse(
    @Json(name = "amount")
    val amount: Int,
    @Json(name = "amountWithBonus")
    val amountWithBonus: Float,
    @Json(name = "hit")
    val hit: Boolean
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(amount)
        dest.writeFloat(amountWithBonus)
        // The Boolean is stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (hit) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentPacketResponse> =
            object : Parcelable.Creator<PaymentPacketResponse> {
                override fun createFromParcel(parcel: Parcel): PaymentPacketResponse {
                    val amount = parcel.readInt()
                    val amountWithBonus = parcel.readFloat()
                    // Any non-zero int reads as true, which matches the 1 written for true.
                    val hit = parcel.readInt() != 0
                    return PaymentPacketResponse(amount, amountWithBonus, hit)
                }

                override fun newArray(size: Int): Array<PaymentPacketResponse?> = arrayOfNulls(size)
            }
    }
}
