/*
 * Blocking Room DAO for PurchaseVIPInfoParam offering insert, update, delete and lookups by id or
 * user, all running on the calling thread.
 */
package com.belnovik.libcore.room.old.dao;

import androidx.annotation.Keep;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.belnovik.libcore.room.old.entity.PurchaseVIPInfoParamEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
@Dao
public interface PurchaseVIPInfoParamDao {

    /**
     * Uses the default ABORT strategy: it returns the new row id, and a key clash throws.
     */
    @Insert
    long insert(@NotNull PurchaseVIPInfoParamEntity param);

    @Query("DELETE FROM PurchaseVIPInfoParam")
    void deleteAll();

    @Delete
    int delete(@NotNull PurchaseVIPInfoParamEntity param);

    @Update
    int update(@NotNull PurchaseVIPInfoParamEntity param);

    @Query("SELECT * FROM PurchaseVIPInfoParam")
    @NotNull
    List<PurchaseVIPInfoParamEntity> getAll();

    /**
     * Null when the id is absent.
     */
    @Query("SELECT * FROM PurchaseVIPInfoParam WHERE id = :id LIMIT 1")
    @Nullable
    PurchaseVIPInfoParamEntity getById(long id);

    /**
     * Empty list, not null, when the user has no rows.
     */
    @Query("SELECT * FROM PurchaseVIPInfoParam WHERE user = :user")
    @NotNull
    List<PurchaseVIPInfoParamEntity> getByUser(@NotNull String user);
}
