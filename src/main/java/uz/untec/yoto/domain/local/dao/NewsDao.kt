/*
 * Room access to the news table: read all rows as a live Flow or once, delete every row, and bulk
 * insert.
 */
package uz.untec.yoto.domain.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import uz.untec.yoto.domain.local.entity.News

@Dao
interface NewsDao {
    @Query("SELECT * FROM news")
    fun getAllFlow(): Flow<List<News>>

    /**
     * Blocking one-time read; unlike getAllFlow, it sends no later updates.
     */
    @Query("SELECT * FROM news")
    fun getAllSingle(): List<News>

    @Query("DELETE FROM news")
    fun clearTable()

    /**
     * Rows whose id already exists are overwritten rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<News?>)
}
