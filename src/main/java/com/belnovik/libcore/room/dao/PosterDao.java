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

import zj.l;
import zj.m;

@Dao
@Keep
public interface PosterDao {
    @Query("select * from PosterBean")
    @m
    List<PosterBean> getAllTips();

    /**
     * Varargs insert. Calling it with no arguments inserts nothing, and a tip with an existing key
     * overwrites the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTip(@l PosterBean... tips);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTipList(@l List<PosterBean> tips);

    @Update
    void updateTipList(@l List<PosterBean> tips);

    @Update
    void updateTip(@l PosterBean tip);

    @Delete
    void deleteTip(@l PosterBean tip);

    /**
     * Matches on the imgPath column, not on a separate url column. Returns null when nothing
     * matches.
     */
    @Query("SELECT * FROM PosterBean WHERE imgPath = :url")
    @m
    PosterBean query(@l String url);
}
