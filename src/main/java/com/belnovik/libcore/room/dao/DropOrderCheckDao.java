/*
 * Declares Room database access for DropOrderCheck rows; Room generates the implementation, and
 * each method runs one statement against that table. Rows can be found by server order id or by
 * gpaId, fetched newest first, or removed one at a time or all together.
 */
package com.belnovik.libcore.room.dao;

import androidx.annotation.Keep;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.belnovik.libcore.room.bean.DropOrderCheck;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Dao
@Keep
public interface DropOrderCheckDao {
    /**
     * REPLACE deletes any row with a clashing primary or unique key and inserts the new one in its
     * place, so repeated inserts act as upserts.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NonNull DropOrderCheck dropOrderCheck);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(@NonNull List<DropOrderCheck> dropOrderChecks);

    @Delete
    void delete(@NonNull DropOrderCheck dropOrderCheck);

    @Update
    void update(@NonNull DropOrderCheck dropOrderCheck);

    @Update
    void updateList(@NonNull List<DropOrderCheck> dropOrderChecks);

    /**
     * Despite the name, returns the row with the largest createTime, or null when the table is
     * empty.
     */
    @Query("select * from DropOrderCheck ORDER BY createTime DESC LIMIT 1")
    @Nullable
    DropOrderCheck getFirst();

    @NonNull
    @Query("select * from DropOrderCheck")
    List<DropOrderCheck> getAll();

    @Query("delete from DropOrderCheck")
    void deleteAll();

    /**
     * If several rows share this gpaId, Room returns only the first row the query yields.
     */
    @Query("SELECT * FROM DropOrderCheck WHERE gpaId = :gpaId")
    @Nullable
    DropOrderCheck queryWithGpa(@NonNull String gpaId);

    @Query("SELECT * FROM DropOrderCheck WHERE serverOrderId = :orderId")
    @Nullable
    DropOrderCheck query(@NonNull String orderId);


    @Query("delete from DropOrderCheck where serverOrderId=:serverOrderId")
    void deleteFromId(@NonNull String serverOrderId);
}
