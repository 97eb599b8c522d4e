/*
 * Room DAO for the ExportModelParam table, with lookups and deletes by strId or clickedId. Writes
 * are suspend-style calls taking a Continuation, and reads are Flows that re-emit the whole
 * matching list after each table change.
 */
package com.belnovik.libcore.room.old.dao;

import kotlin.Unit;

import androidx.annotation.Keep;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.belnovik.libcore.room.old.entity.ExportModelParamEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
@Dao
public interface ExportModelParamDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull ExportModelParamEntity model, @NotNull Continuation<? super Unit> completion);

    /**
     * Returns a list because this query does not require strId to match only one row.
     */
    @Query("SELECT * FROM ExportModelParam WHERE strId = :strId")
    @NotNull
    Flow<List<ExportModelParamEntity>> findByStrId(@NotNull String strId);

    /**
     * Sorted by id descending, so the highest id comes first; an unmatched clickedId emits an
     * empty list rather than null.
     */
    @Query("SELECT * FROM ExportModelParam WHERE clickedId = :clickedId ORDER BY id DESC")
    @NotNull
    Flow<List<ExportModelParamEntity>> loadAllByClickedId(int clickedId);

    @Query("DELETE FROM ExportModelParam WHERE clickedId = :clickedId")
    @Nullable
    Object deleteAllByClickedId(int clickedId, @NotNull Continuation<? super Unit> completion);

    @Query("DELETE FROM ExportModelParam WHERE strId = :strId")
    @Nullable
    Object deleteByStrId(@NotNull String strId, @NotNull Continuation<? super Unit> completion);

    @Query("SELECT * FROM ExportModelParam")
    @NotNull
    Flow<List<ExportModelParamEntity>> loadAll();
}
