/*
 * Holds a bonus percent for a from-to range read from JSON, and passes through an Android Parcel
 * as three ints.
 */
package uz.untec.yoto.domain.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class DynamicRange(
    @field:Json(name = "bonusPercent")
    val bonusPercent: Int,
    @field:Json(name = "from")
    val from: Int,
    @field:Json(name = "to")
    val to: Int
): Parcelable {
    /**
     * Reads positionally in the order writeToParcel writes, bonusPercent then from then to;
     * reordering either side would swap the values without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bonusPercent)
        parcel.writeInt(from)
        parcel.writeInt(to)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DynamicRange> {
        override fun createFromParcel(parcel: Parcel): DynamicRange {
            return DynamicRange(parcel)
        }

        override fun newArray(size: Int): Array<DynamicRange?> {
            return arrayOfNulls(size)
        }
    }
}
