package uz.untec.yoto.ui.ride.check

import android.os.Parcel
import android.os.Parcelable
import uz.untec.yoto.domain.remote.response.CheckData

/**
 * A stop response together with the id of the stopped ride. CheckData is not Parcelable, so each
 * entry is written field by field.
 */
data class ResultData(
    val rideId: Long,
    val amount: Int,
    val cashback: Float,
    val points: Int,
    val time: Int,
    val total: Int,
    val check: List<CheckData>
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel: the scalars, then the check size and each
     * entry's title, value and icon.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(rideId)
        dest.writeInt(amount)
        dest.writeFloat(cashback)
        dest.writeInt(points)
        dest.writeInt(time)
        dest.writeInt(total)
        dest.writeInt(check.size)
        for (c in check) {
            dest.writeString(c.title)
            dest.writeString(c.value)
            dest.writeInt(c.icon)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultData> =
            object : Parcelable.Creator<ResultData> {
                override fun createFromParcel(parcel: Parcel): ResultData {
                    val rideId = parcel.readLong()
                    val amount = parcel.readInt()
                    val cashback = parcel.readFloat()
                    val points = parcel.readInt()
                    val time = parcel.readInt()
                    val total = parcel.readInt()
                    val size = parcel.readInt()
                    val check = ArrayList<CheckData>(size)
                    for (i in 0 until size) {
                        val title = parcel.readString() ?: ""
                        val value = parcel.readString() ?: ""
                        check.add(CheckData(title, value, parcel.readInt()))
                    }
                    return ResultData(rideId, amount, cashback, points, time, total, check)
                }

                override fun newArray(size: Int): Array<ResultData?> = arrayOfNulls(size)
            }
    }
}
