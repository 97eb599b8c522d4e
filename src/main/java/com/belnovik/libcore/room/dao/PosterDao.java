/*
 * Declares Room access for PosterBean rows. It can read them all, insert or replace one or many,
 * update or delete a row, and look up the single row whose imgPath equals a given URL.
 */
package com.belnovik.libcore.room.dao;

import androidx.annotation.Keep;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.belnovik.libcore.room.bean.PosterBean;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Dao
@Keep
public interface PosterDao {
    @Query("select * from PosterBean")
    @Nullable
    List<PosterBean> getAllTips();

    /**
     * Varargs lets one call insert any number of posters; with REPLACE, a poster whose key already
     * exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTip(@NonNull PosterBean... tips);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTipList(@NonNull List<PosterBean> tips);

    @Update
    void updateTipList(@NonNull List<PosterBean> tips);

    @Update
    void updateTip(@NonNull PosterBean tip);

    @Delete
    void deleteTip(@NonNull PosterBean tip);

    /**
     * Null when no row has this imgPath.
     */
    @Query("SELECT * FROM PosterBean WHERE imgPath = :url")
    @Nullable
    PosterBean query(@NonNull String url);
}
