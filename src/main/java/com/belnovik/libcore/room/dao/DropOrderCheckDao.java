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

import zj.l;
import zj.m;

/**
 * Room generates the implementation and checks each query against the DropOrderCheck table at
 * compile time.
 */
@Dao
@Keep
public interface DropOrderCheckDao {
    /**
     * With REPLACE, a row whose key collides is deleted and the new one inserted, so re-inserting
     * a record overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@l DropOrderCheck dropOrderCheck);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(@l List<DropOrderCheck> dropOrderChecks);

    @Delete
    void delete(@l DropOrderCheck dropOrderCheck);

    /**
     * Update matches rows by primary key; an entity with no stored row changes nothing and raises
     * no error.
     */
    @Update
    void update(@l DropOrderCheck dropOrderCheck);

    @Update
    void updateList(@l List<DropOrderCheck> dropOrderChecks);

    /**
     * Yields the row with the largest createTime, or null when the table is empty.
     */
    @Query("select * from DropOrderCheck ORDER BY createTime DESC LIMIT 1")
    @m
    DropOrderCheck getFirst();

    @l
    @Query("select * from DropOrderCheck")
    List<DropOrderCheck> getAll();

    @Query("delete from DropOrderCheck")
    void deleteAll();

    /**
     * Without ORDER BY, which row comes back when several share a gpaId is not defined.
     */
    @Query("SELECT * FROM DropOrderCheck WHERE gpaId = :gpaId")
    @m
    DropOrderCheck queryWithGpa(@l String gpaId);

    @Query("SELECT * FROM DropOrderCheck WHERE serverOrderId = :orderId")
    @m
    DropOrderCheck query(@l String orderId);


    @Query("delete from DropOrderCheck where serverOrderId=:serverOrderId")
    void deleteFromId(@l String serverOrderId);
}
