package com.belnovik.libcore.room.dao;

import androidx.annotation.Keep;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.belnovik.libcore.room.bean.VideoEntity;

import java.util.List;

import zj.l;

@Dao
@Keep
public interface VideoEntityDao {
    /**
     * Returns one row id per entity passed, in argument order.
     */
    @l
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(@l VideoEntity... videoEntities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(@l List<VideoEntity> videoEntities);

    @Delete
    void delete(@l VideoEntity videoEntity);

    @Delete
    void deleteList(@l List<VideoEntity> tips);

    @Update
    void update(@l VideoEntity videoEntity);

    @Update
    void updateList(@l List<VideoEntity> videoEntities);

    @l
    @Query("select * from VideoEntity")
    List<VideoEntity> getAll();

    /**
     * Yields null when no entity has this taskId.
     */
    @l
    @Query("SELECT * FROM VideoEntity WHERE taskId = :taskId")
    VideoEntity query(@l String taskId);
}
