/*
 * Holds a type string plus coordinates nested three levels deep: a list of lists of lists of
 * doubles. Moshi parses it from JSON, and it is sent between Android components as a Parcelable.
 * writeToParcel writes every list depth first as its size followed by its items, then the type.
 * CREATOR reads in that same order and rebuilds ArrayLists. Nothing here is nullable, so unlike
 * Path no null marker is written.
 */
package uz.untec.yoto.domain.remote.response

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class PathPolygone(
    @Json(name = "coordinates")
    val coordinates: List<List<List<Double>>>,
    @Json(name = "type")
    val type: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val coords = coordinates
        // Example: [[[1.0, 2.0]]] is written as the ints 1, 1, 2, then the doubles 1.0 and 2.0,
        // then the type. An empty outer list writes only 0 before the type.
        dest.writeInt(coords.size)

        for (polygon in coords) {           // List<List<Double>>
            dest.writeInt(polygon.size)
            for (ring in polygon) {         // List<Double>
                dest.writeInt(ring.size)
                for (value in ring) {       // Double
                    dest.writeDouble(value)
                }
            }
        }

        dest.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PathPolygone> =
            object : Parcelable.Creator<PathPolygone> {
                // Reads sizes and doubles in exactly the write order, since any mismatch shifts
                // every later read. The type is read with a non-null assertion because
                // writeToParcel writes the non-null type property.
                override fun createFromParcel(parcel: Parcel): PathPolygone {
                    // Читаем coordinates
                    val coordsSize = parcel.readInt()
                    val coords = ArrayList<ArrayList<ArrayList<Double>>>(coordsSize)

                    for (i in 0 until coordsSize) {
                        val polygonSize = parcel.readInt()
                        val polygon = ArrayList<ArrayList<Double>>(polygonSize)

                        for (j in 0 until polygonSize) {
                            val ringSize = parcel.readInt()
                            val ring = ArrayList<Double>(ringSize)

                            for (k in 0 until ringSize) {
                                ring.add(parcel.readDouble())
                            }

                            polygon.add(ring)
                        }

                        coords.add(polygon)
                    }

                    // Читаем type
                    val type = parcel.readString()!!

                    // Возвращаем объект
                    return PathPolygone(
                        coordinates = coords,
                        type = type
                    )
                }

                override fun newArray(size: Int): Array<PathPolygone?> = arrayOfNulls(size)
            }
    }
}
