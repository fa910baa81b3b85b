/*
 * Bundles the dynamic ranges, the limits and the payment packets parsed from JSON by Moshi, and
 * passes them as a Parcelable. writeToParcel writes the ranges as a count plus each range's own
 * parcel data, then the limits, then the packets the same way. CREATOR reads back in that exact
 * order and hands each element to its own type's creator.
 */
package uz.untec.yoto.domain.remote.response

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class PaymentInfoResponse(
    @Json(name = "dynamicRanges")
    val dynamicRanges: List<DynamicRange>,
    @Json(name = "limits")
    val limits: Limits,
    @Json(name = "packets")
    val packets: List<PaymentPacketResponse>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(dynamicRanges.size)
        for (range in dynamicRanges) {
            range.writeToParcel(dest, flags)
        }

        // Exactly one Limits object is written, so no count precedes it.
        limits.writeToParcel(dest, flags)

        dest.writeInt(packets.size)
        for (packet in packets) {
            packet.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInfoResponse> =
            object : Parcelable.Creator<PaymentInfoResponse> {
                override fun createFromParcel(parcel: Parcel): PaymentInfoResponse {
                    val rangesSize = parcel.readInt()
                    val ranges = ArrayList<DynamicRange>(rangesSize)
                    for (i in 0 until rangesSize) {
                        ranges.add(DynamicRange.CREATOR.createFromParcel(parcel))
                    }

                    // Limits is read through parcelableCreator, which looks up the CREATOR of
                    // Limits. It must consume exactly the bytes that Limits.writeToParcel
                    // produced, or the packets count after it will be misread.
                    val limits = parcelableCreator<Limits>().createFromParcel(parcel)

                    val packetsSize = parcel.readInt()
                    val packets = ArrayList<PaymentPacketResponse>(packetsSize)
                    for (i in 0 until packetsSize) {
                        packets.add(PaymentPacketResponse.CREATOR.createFromParcel(parcel))
                    }

                    return PaymentInfoResponse(ranges, limits, packets)
                }

                override fun newArray(size: Int): Array<PaymentInfoResponse?> = arrayOfNulls(size)
            }
    }
}
