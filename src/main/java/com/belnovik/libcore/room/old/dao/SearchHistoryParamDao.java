/*
 * Room DAO for per-user search history in SearchHistoryParam. Insert and the deletes are
 * suspend-style calls taking a Continuation, and loadAll and loadAllByUser return Flows, so
 * collectors get a new list after each insert or delete without querying again.
 */
package com.belnovik.libcore.room.old.dao;

import kotlin.Unit;

import androidx.annotation.Keep;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.belnovik.libcore.room.old.entity.SearchHistoryParamEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
@Dao
public interface SearchHistoryParamDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull SearchHistoryParamEntity searchHistoryParam, @NotNull Continuation<? super Unit> completion);

    @Query("SELECT * FROM SearchHistoryParam")
    @NotNull
    Flow<List<SearchHistoryParamEntity>> loadAll();

    /**
     * Highest id first; rows of other users never appear.
     */
    @Query("SELECT * FROM SearchHistoryParam WHERE user = :username ORDER BY id DESC")
    @NotNull
    Flow<List<SearchHistoryParamEntity>> loadAllByUser(@NotNull String username);

    /**
     * Both username and the exact content must match, so the same text saved under another user is
     * kept, and every duplicate for the pair is removed.
     */
    @Query("DELETE FROM SearchHistoryParam WHERE user = :username AND content = :content")
    @Nullable
    Object deleteByContent(@NotNull String username, @NotNull String content, @NotNull Continuation<? super Unit> completion);

    @Query("DELETE FROM SearchHistoryParam WHERE user = :username")
    @Nullable
    Object deleteAllByUser(@NotNull String username, @NotNull Continuation<? super Unit> completion);

    @Query("DELETE FROM SearchHistoryParam WHERE id = :id")
    @Nullable
    Object deleteById(long id, @NotNull Continuation<? super Unit> completion);
}
