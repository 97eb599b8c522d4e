/*
 * Blocking Room DAO over ModelCroppedSerializeParam whose methods run on the calling thread, which
 * Room by default rejects on the main thread.
 */
package com.belnovik.libcore.room.old.dao;

import androidx.annotation.Keep;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.belnovik.libcore.room.old.entity.ModelCroppedSerializeParamEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
@Dao
public interface ModelCroppedSerializeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull ModelCroppedSerializeParamEntity param);

    /**
     * Null when no row matches; with duplicates the row returned is not fixed, as there is no
     * ORDER BY.
     */
    @Query("SELECT * FROM ModelCroppedSerializeParam WHERE serialize = :serialize LIMIT 1")
    @Nullable
    ModelCroppedSerializeParamEntity findBySerialize(@NotNull String serialize);

    @Query("DELETE FROM ModelCroppedSerializeParam WHERE serialize = :serialize")
    void deleteBySerialize(@NotNull String serialize);
}
