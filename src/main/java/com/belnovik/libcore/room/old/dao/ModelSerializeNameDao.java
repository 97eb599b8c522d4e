/*
 * Blocking Room DAO for ModelSerializeNameParam with single and batch writes. Rows are found and
 * deleted by serialize, and the @Delete methods match entities by primary key.
 */
package com.belnovik.libcore.room.old.dao;

import androidx.annotation.Keep;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.belnovik.libcore.room.old.entity.ModelSerializeNameParamEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
@Dao
public interface ModelSerializeNameDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull ModelSerializeNameParamEntity param);

    /**
     * REPLACE applies per element, so each list item that clashes on a key overwrites the stored
     * row; Room runs the batch in one transaction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(@NotNull List<ModelSerializeNameParamEntity> params);

    @Delete
    void delete(@NotNull ModelSerializeNameParamEntity param);

    /**
     * Deletes by each entity's primary key; items with no matching row are skipped without error.
     */
    @Delete
    void deleteAll(@NotNull List<ModelSerializeNameParamEntity> params);

    @Query("DELETE FROM ModelSerializeNameParam WHERE serialize = :serialize")
    void deleteBySerialize(@NotNull String serialize);

    @Query("SELECT * FROM ModelSerializeNameParam WHERE serialize = :serialize LIMIT 1")
    @Nullable
    ModelSerializeNameParamEntity queryBySerialize(@NotNull String serialize);
}
