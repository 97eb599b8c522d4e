/*
 * Blocking Room DAO for ModelUploadOrEditParam with plain insert, update and delete plus lookups
 * by id and serialize. No conflict strategy is set, so Room's default ABORT applies.
 */
package com.belnovik.libcore.room.old.dao;

import androidx.annotation.Keep;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.belnovik.libcore.room.old.entity.ModelUploadOrEditParamEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
@Dao
public interface ModelUploadOrEditParamDao {

    /**
     * Returns the new row id; a clash on the primary key or a unique index throws instead of
     * replacing.
     */
    @Insert
    long insert(@NotNull ModelUploadOrEditParamEntity param);

    @Delete
    int delete(@NotNull ModelUploadOrEditParamEntity param);

    /**
     * Returns the number of rows changed, 0 when no row has the entity's primary key.
     */
    @Update
    int update(@NotNull ModelUploadOrEditParamEntity param);

    @Query("DELETE FROM ModelUploadOrEditParam")
    void deleteAll();

    @Query("SELECT * FROM ModelUploadOrEditParam")
    @NotNull
    List<ModelUploadOrEditParamEntity> getAll();

    @Query("SELECT * FROM ModelUploadOrEditParam WHERE id = :id LIMIT 1")
    @Nullable
    ModelUploadOrEditParamEntity getById(long id);

    @Query("SELECT * FROM ModelUploadOrEditParam WHERE serialize = :serialize")
    @NotNull
    List<ModelUploadOrEditParamEntity> getBySerialize(@NotNull String serialize);
}
