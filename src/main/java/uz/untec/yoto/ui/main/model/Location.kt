/*
 * Holds a longitude and latitude pair that can pass through a Parcel and converts to and from map
 * Points.
 */
package uz.untec.yoto.ui.main.model

import android.os.Parcel
import android.os.Parcelable
import com.yandex.mapkit.geometry.Point

data class Location(val long: Double, val lat: Double) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Longitude is written before latitude, and createFromParcel reads them back in that order
        // to match the constructor's parameters.
        parcel.writeDouble(long)
        parcel.writeDouble(lat)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            return Location(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }

}

/**
 * Point takes latitude first while Location takes longitude first, so the arguments swap here and
 * in toLocation.
 */
fun Location.toPoint() = Point(lat, long)
fun Point.toLocation() = Location(longitude, latitude)
