/*
 * News is the Room row for the news table and is also Parcelable, so the same object can be stored
 * and passed between Android components.
 */
package uz.untec.yoto.domain.local.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "news")
data class News(
    @PrimaryKey(autoGenerate = false) var id: Int = 0,
    var title: String = "",
    var text: String = "",
    var media: String = "",
    var preview: String = "",
    var likes: Int = 0,
    var views: Int = 0,
    var isLiked: Boolean = false,
    var publishDateTime: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, or every later field is read
     * wrong.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(media)
        dest.writeString(preview)
        dest.writeInt(likes)
        dest.writeInt(views)
        // The Boolean is written as 1 or 0, and any nonzero value reads back as true.
        dest.writeInt(if (isLiked) 1 else 0)
        dest.writeString(publishDateTime)
    }

    class Creator : Parcelable.Creator<News> {
        /**
         * Each readString is forced non-null, so a null string in the parcel throws a
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): News {
            return News(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<News?> {
            return arrayOfNulls<News>(size)
        }

    }
    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<News> = Creator()
    }

}
