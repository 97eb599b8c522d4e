/*
 * Room data-access interface for the poster table: it reads every row or one row by id, and
 * inserts, updates or deletes rows, singly or in batches.
 */
package com.belnovik.libcore.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.belnovik.libcore.room.bean.PosterBean

@Dao
interface PosterDao {
    @Query("SELECT * FROM poster")
    fun getAllTips(): List<PosterBean>

    /**
     * Matches the id column against the url argument and returns null when no row matches.
     */
    @Query("SELECT * FROM poster where id = :url limit 1")
    fun query(url: String): PosterBean?

    @Insert
    fun insertTipList(list: List<PosterBean>)

    @Update
    fun updateTipList(items: List<PosterBean>)

    @Insert
    fun insertTip(vararg users: PosterBean)

    @Delete
    fun deleteTip(user: PosterBean)

    @Update
    fun updateTip(user: PosterBean)
}
