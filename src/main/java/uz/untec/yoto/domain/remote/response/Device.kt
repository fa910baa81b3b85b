/*
 * Holds one device entry from a JSON response, with each property mapped to its JSON key by Moshi
 * field annotations, and adds derived time and distance readings. It flattens itself into an
 * Android Parcel field by field and rebuilds from that Parcel, so the secondary constructor and
 * writeToParcel must list the fields in the same order.
 */
package uz.untec.yoto.domain.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.math.RoundingMode

data class Device(
    @field:Json(name = "amount")
    var amount: Int = 0,

    @field:Json(name = "distance")
    var distance: Double = .0,

    @field:Json(name = "insurance")
    var insurance: Int = 0,

    @field:Json(name = "lat")
    var lat: Double = .0,

    @field:Json(name = "lng")
    var lng: Double = .0,

    @field:Json(name = "name")
    var name: String = "",

    @field:Json(name = "power")
    var power: Int = 0,

    @field:Json(name = "travelDistance")
    var travelDistance: Double = .0,

    @field:Json(name = "travelTime")
    var travelTime: Int = 0,

    @field:Json(name = "serial")
    var serial: String? = null,

    @field:Json(name = "device_type_id")
    var deviceType: Int? = 3

) : Parcelable {
    /**
     * Counts whole sixties in travelTime; integer division drops the rest, so 135 gives 2.
     */
    val travelTimeHours: Int
        get() = travelTime / 60
    /**
     * Remainder after the hours are taken out, so 135 minus 120 gives 15.
     */
    val travelTimeMinutes: Int
        get() = travelTime - (travelTimeHours * 60)
    /**
     * Divides by 1000, then cuts to one decimal toward zero, so 2579.0 gives 2.5, not 2.6.
     */
    val travelDistanceKm: Double
        get() = (travelDistance / 1000).toBigDecimal().setScale(1, RoundingMode.DOWN).toDouble()

    /**
     * Reads in the exact order writeToParcel writes. The !! on name holds for parcels this class
     * wrote, because name is never null. For deviceType, a flag is read first, and the value is
     * read only when the flag is nonzero.
     */
    constructor(parcel: Parcel) : this(
        amount = parcel.readInt(),
        distance = parcel.readDouble(),
        insurance = parcel.readInt(),
        lat = parcel.readDouble(),
        lng = parcel.readDouble(),
        name = parcel.readString()!!,
        power = parcel.readInt(),
        travelDistance = parcel.readDouble(),
        travelTime = parcel.readInt(),
        serial = parcel.readString(),
        deviceType = if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeDouble(distance)
        parcel.writeInt(insurance)
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        parcel.writeString(name)
        parcel.writeInt(power)
        parcel.writeDouble(travelDistance)
        parcel.writeInt(travelTime)
        parcel.writeString(serial)
        // Presence flag followed by the value when deviceType is set
        val type = deviceType
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android finds it as the static creator field when it
     * rebuilds a Device from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device {
            return Device(parcel)
        }

        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }
}
