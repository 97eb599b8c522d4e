/*
 * Declares Room access for VideoEntity rows, which are stored with replace-on-conflict inserts and
 * found either all together or by taskId.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Dao
@Keep
public interface VideoEntityDao {
    /**
     * Returns the SQLite row id of each inserted entity in argument order, so callers can learn
     * the ids assigned on insert.
     */
    @NonNull
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(@NonNull VideoEntity... videoEntities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(@NonNull List<VideoEntity> videoEntities);

    @Delete
    void delete(@NonNull VideoEntity videoEntity);

    @Delete
    void deleteList(@NonNull List<VideoEntity> tips);

    @Update
    void update(@NonNull VideoEntity videoEntity);

    @Update
    void updateList(@NonNull List<VideoEntity> videoEntities);

    @NonNull
    @Query("select * from VideoEntity")
    List<VideoEntity> getAll();

    /**
     * Null when no row has this taskId; if several rows match, only one comes back.
     */
    @Nullable
    @Query("SELECT * FROM VideoEntity WHERE taskId = :taskId")
    VideoEntity query(@NonNull String taskId);
}
