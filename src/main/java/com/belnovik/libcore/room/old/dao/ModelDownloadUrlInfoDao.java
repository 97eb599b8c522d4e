/*
 * Blocking Room DAO over ModelDownloadUrlInfoParam that inserts, looks up and deletes rows by
 * localPath on the calling thread.
 */
package com.belnovik.libcore.room.old.dao;

import androidx.annotation.Keep;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.belnovik.libcore.room.old.entity.ModelDownloadUrlInfoParamEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
@Dao
public interface ModelDownloadUrlInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull ModelDownloadUrlInfoParamEntity param);

    /**
     * LIMIT 1 returns one row per path, or null when the path has none; without ORDER BY, which
     * duplicate is returned is not fixed.
     */
    @Query("SELECT * FROM ModelDownloadUrlInfoParam WHERE localPath = :localPath LIMIT 1")
    @Nullable
    ModelDownloadUrlInfoParamEntity getByLocalPath(@NotNull String localPath);

    @Query("DELETE FROM ModelDownloadUrlInfoParam WHERE localPath = :localPath")
    void deleteByLocalPath(@NotNull String localPath);
}
