/*
 * Coroutine-based Room DAO for ModelCroppedSerializeParam. Inserts and deletes are suspend-style
 * calls that take a Continuation, while getBySerialize is a Flow that re-emits whenever the table
 * changes.
 */
package com.belnovik.libcore.room.old.dao;

import kotlin.Unit;

import androidx.annotation.Keep;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.belnovik.libcore.room.old.entity.ModelCroppedSerializeParamEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
@Dao
public interface ModelCroppedSerializeParamDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull ModelCroppedSerializeParamEntity param, @NotNull Continuation<? super Unit> completion);

    /**
     * Emits every row with this serialize value, possibly several, and an empty list when none
     * match.
     */
    @Query("SELECT * FROM ModelCroppedSerializeParam WHERE serialize = :serialize")
    @NotNull
    Flow<List<ModelCroppedSerializeParamEntity>> getBySerialize(@NotNull String serialize);

    /**
     * Deletes by primary key; an id with no row deletes nothing and raises no error.
     */
    @Query("DELETE FROM ModelCroppedSerializeParam WHERE id = :id")
    @Nullable
    Object deleteById(long id, @NotNull Continuation<? super Unit> completion);

    @Query("DELETE FROM ModelCroppedSerializeParam WHERE serialize = :serialize")
    @Nullable
    Object deleteBySerialize(@NotNull String serialize, @NotNull Continuation<? super Unit> completion);
}
