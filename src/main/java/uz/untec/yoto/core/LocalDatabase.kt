package uz.untec.yoto.core

import android.content.Context
import androidx.room.Room
import uz.untec.yoto.BuildConfig
import uz.untec.yoto.domain.local.YotoDatabase

/**
 * Holds the app's single Room database. The DAO's blocking methods are called from view-model
 * scopes, which run on Dispatchers.IO.
 */
object LocalDatabase {
    lateinit var instanceDatabase: YotoDatabase

    fun init(context: Context) {
        instanceDatabase =
            Room.databaseBuilder(context, YotoDatabase::class.java, BuildConfig.BASE_DATABASE).build()
    }
}
