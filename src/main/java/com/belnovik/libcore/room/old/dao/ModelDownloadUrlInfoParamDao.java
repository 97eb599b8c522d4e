/*
 * Suspend-and-Flow Room DAO for ModelDownloadUrlInfoParam, the table ModelDownloadUrlInfoDao
 * reaches with blocking calls. Writes take a Continuation, and getByLocalPath streams fresh
 * results after each table change.
 */
package com.belnovik.libcore.room.old.dao;

import kotlin.Unit;

import androidx.annotation.Keep;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.belnovik.libcore.room.old.entity.ModelDownloadUrlInfoParamEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
@Dao
public interface ModelDownloadUrlInfoParamDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull ModelDownloadUrlInfoParamEntity param, @NotNull Continuation<? super Unit> completion);

    /**
     * Unlike the blocking lookup, this emits all rows for the path, so duplicates stay visible; no
     * match gives an empty list.
     */
    @Query("SELECT * FROM ModelDownloadUrlInfoParam WHERE localPath = :localPath")
    @NotNull
    Flow<List<ModelDownloadUrlInfoParamEntity>> getByLocalPath(@NotNull String localPath);

    @Query("DELETE FROM ModelDownloadUrlInfoParam WHERE id = :id")
    @Nullable
    Object deleteById(long id, @NotNull Continuation<? super Unit> completion);

    /**
     * Removes every row for the path in one statement, not only the first.
     */
    @Query("DELETE FROM ModelDownloadUrlInfoParam WHERE localPath = :localPath")
    @Nullable
    Object deleteByLocalPath(@NotNull String localPath, @NotNull Continuation<? super Unit> completion);
}
