/*
 * Room data-access interface for the click_official_model_param table, written in the Java form of
 * Kotlin suspend functions. The writes and getById take a Continuation and return Object, while
 * getByClickedId and getAll return Flows that Room re-runs whenever the table changes.
 */
package com.belnovik.libcore.room.old.dao;

import kotlin.Unit;

import androidx.annotation.Keep;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.belnovik.libcore.room.old.entity.ClickOfficialModelParamEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
@Dao
public interface ClickOfficialModelParamDao {
    /**
     * REPLACE removes any row that clashes on the primary key or a unique index before inserting,
     * so re-inserting an entity with an existing key overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull ClickOfficialModelParamEntity param, @NotNull Continuation<? super Unit> completion);

    @Update
    @Nullable
    Object update(@NotNull ClickOfficialModelParamEntity param, @NotNull Continuation<? super Unit> completion);

    @Delete
    @Nullable
    Object delete(@NotNull ClickOfficialModelParamEntity param, @NotNull Continuation<? super Unit> completion);

    /**
     * Emits a single entity; if several rows share clickedId, Room maps only the first row the
     * query yields, and with no ORDER BY that row is not fixed.
     */
    @Query("SELECT * FROM click_official_model_param WHERE clicked_id = :clickedId")
    @NotNull
    Flow<ClickOfficialModelParamEntity> getByClickedId(int clickedId);

    @Query("SELECT * FROM click_official_model_param")
    @NotNull
    Flow<List<ClickOfficialModelParamEntity>> getAll();

    @Query("SELECT * FROM click_official_model_param WHERE id = :id")
    @Nullable
    Object getById(long id, @NotNull Continuation<? super ClickOfficialModelParamEntity> completion);

    @Query("DELETE FROM click_official_model_param WHERE clicked_id = :clickedId")
    @Nullable
    Object deleteByClickedId(int clickedId, @NotNull Continuation<? super Unit> completion);

    @Query("DELETE FROM click_official_model_param")
    @Nullable
    Object deleteAll(@NotNull Continuation<? super Unit> completion);
}
