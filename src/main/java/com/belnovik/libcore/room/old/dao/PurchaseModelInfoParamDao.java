/*
 * Blocking Room DAO for PurchaseModelInfoParam, whose rows are filtered by user alone or by user
 * together with serialize. Reads return lists that may be empty, and writes use Room's default
 * ABORT conflict handling.
 */
package com.belnovik.libcore.room.old.dao;

import androidx.annotation.Keep;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.belnovik.libcore.room.old.entity.PurchaseModelInfoParamEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
@Dao
public interface PurchaseModelInfoParamDao {

    /**
     * Returns the inserted row id; a primary-key or unique clash throws rather than overwriting.
     */
    @Insert
    long insert(@NotNull PurchaseModelInfoParamEntity param);

    @Query("DELETE FROM PurchaseModelInfoParam")
    void deleteAll();

    @Query("DELETE FROM PurchaseModelInfoParam WHERE id = :id")
    void deleteById(long id);

    /**
     * Returns the count of rows removed by primary key, 0 if none matched.
     */
    @Delete
    int delete(@NotNull PurchaseModelInfoParamEntity param);

    @Update
    int update(@NotNull PurchaseModelInfoParamEntity param);

    @Query("SELECT * FROM PurchaseModelInfoParam")
    @NotNull
    List<PurchaseModelInfoParamEntity> getAll();

    @Query("SELECT * FROM PurchaseModelInfoParam WHERE id = :id LIMIT 1")
    @Nullable
    PurchaseModelInfoParamEntity getById(long id);

    @Query("SELECT * FROM PurchaseModelInfoParam WHERE user = :user")
    @NotNull
    List<PurchaseModelInfoParamEntity> getByUser(@NotNull String user);

    @Query("DELETE FROM PurchaseModelInfoParam WHERE user = :user")
    void deleteAllByUser(@NotNull String user);

    /**
     * Both conditions must hold, so the result may be empty or hold several rows for the pair.
     */
    @Query("SELECT * FROM PurchaseModelInfoParam WHERE user = :user AND serialize = :serialize")
    @NotNull
    List<PurchaseModelInfoParamEntity> getByUserAndSerialize(@NotNull String user, @NotNull String serialize);

    /**
     * Removes every row for this user and serialize pair and leaves that user's other rows.
     */
    @Query("DELETE FROM PurchaseModelInfoParam WHERE user = :user AND serialize = :serialize")
    void deleteByUserAndSerialize(@NotNull String user, @NotNull String serialize);
}
