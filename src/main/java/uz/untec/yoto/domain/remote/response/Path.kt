/*
 * Holds a geometry made of a type string and an optional list of coordinate lists. Moshi reads it
 * from JSON, and it is passed between Android components as a Parcelable. writeToParcel flattens
 * it into a marker int, then sizes and doubles, then the type. CREATOR reads those values back in
 * the same order, so the two must be changed together.
 */
package uz.untec.yoto.domain.remote.response

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class Path(
    @Json(name = "coordinates")
    val coordinates: List<List<Double>>?,
    @Json(name = "type")
    val type: String?
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val coords = coordinates
        if (coords == null) {
            // A leading int tells the reader whether coordinates exist. A 0 means null, so
            // createFromParcel skips straight to reading the type string.
            dest.writeInt(0) // 0 == null marker
        } else {
            dest.writeInt(1) // non-null marker
            // Each list is written as its size followed by its items, so the reader knows how many
            // values to pull. For example, [[1.0, 2.0]] becomes 1 (marker), 1, 2, 1.0, 2.0.
            dest.writeInt(coords.size)
            for (inner in coords) {
                dest.writeInt(inner.size)
                for (v in inner) {
                    dest.writeDouble(v)
                }
            }
        }
        // The type goes last and may be null, which Parcel.writeString accepts.
        dest.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Path> =
            object : Parcelable.Creator<Path> {
                override fun createFromParcel(parcel: Parcel): Path {
                    val nonNullMarker = parcel.readInt()
                    // The marker must be read before anything else, because it decides whether any
                    // size ints follow.
                    val coords = if (nonNullMarker == 0) {
                        null
                    } else {
                        val outerSize = parcel.readInt()
                        val outer = ArrayList<ArrayList<Double>>(outerSize)
                        for (i in 0 until outerSize) {
                            val innerSize = parcel.readInt()
                            val inner = ArrayList<Double>(innerSize)
                            for (j in 0 until innerSize) {
                                inner.add(parcel.readDouble())
                            }
                            outer.add(inner)
                        }
                        outer
                    }

                    val type = parcel.readString()
                    return Path(coordinates = coords, type = type)
                }

                override fun newArray(size: Int): Array<Path?> = arrayOfNulls(size)
            }
    }
}
