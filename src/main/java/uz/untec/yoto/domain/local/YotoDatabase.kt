/*
 * Room database with a single table, news, at schema version 1; newsDao() is the way into that
 * table.
 */
package uz.untec.yoto.domain.local

import androidx.room.Database
import androidx.room.RoomDatabase
import uz.untec.yoto.domain.local.dao.NewsDao
import uz.untec.yoto.domain.local.entity.News

@Database(entities = [News::class], version = 1)
abstract class YotoDatabase : RoomDatabase() {
    abstract fun newsDao(): NewsDao
}
