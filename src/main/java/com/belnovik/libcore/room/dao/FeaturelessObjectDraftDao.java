package com.belnovik.libcore.room.dao;

import androidx.annotation.Keep;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.belnovik.libcore.room.bean.FeaturelessObjectDraft;

import java.util.List;

import zj.l;
import zj.m;

@Dao
@Keep
public interface FeaturelessObjectDraftDao {
    /**
     * A draft whose key already exists is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@l FeaturelessObjectDraft drafts);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(@l List<FeaturelessObjectDraft> drafts);

    @Delete
    void delete(@l FeaturelessObjectDraft drafts);

    @Delete
    void deleteList(@l List<FeaturelessObjectDraft> drafts);

    @Update
    void update(@l FeaturelessObjectDraft result);

    @Update
    void updateList(@l List<FeaturelessObjectDraft> results);

    /**
     * Newest draft by createTime, or null when the table is empty.
     */
    @Query("select * from FeaturelessObjectDraft ORDER BY createTime DESC LIMIT 1")
    @m
    FeaturelessObjectDraft getFirst();


    /**
     * Matches only the empty string. Rows whose email is NULL are not returned, because NULL = ''
     * is never true in SQL.
     */
    @Query("select * from FeaturelessObjectDraft where email=''")
    @m
    List<FeaturelessObjectDraft> getEmptyEmailAll();

    /**
     * Drafts with currentStatus '2' are left out. Rows with a NULL currentStatus are also left
     * out, since NULL != '2' is not true.
     */
    @m
    @Query("select * from FeaturelessObjectDraft where currentStatus !='2'")
    List<FeaturelessObjectDraft> getAll();

    @Query("delete from FeaturelessObjectDraft")
    void deleteAll();

    /**
     * Both deleteFromId overloads run the same statement; the argument's static type picks the
     * overload.
     */
    @Query("delete from FeaturelessObjectDraft where id=:id")
    void deleteFromId(long id);

    @Query("delete from FeaturelessObjectDraft where id=:id")
    void deleteFromId(@l String id);

    @Query("SELECT * FROM FeaturelessObjectDraft WHERE coverPath = :coverPath")
    @m
    FeaturelessObjectDraft query(@l String coverPath);

    @Query("DELETE FROM FeaturelessObjectDraft WHERE coverPath = :coverPath")
    void deleteWithCoverPath(@l String coverPath);

    @Query("SELECT * FROM FeaturelessObjectDraft WHERE serialize = :serialize")
    @m
    FeaturelessObjectDraft querySerialize(@l String serialize);

    /**
     * Returns the number of rows changed, so 0 means no draft has that coverPath. newStatus must
     * be written in the same text form that getAll compares against '2'.
     */
    @Query("UPDATE FeaturelessObjectDraft SET currentStatus = :newStatus WHERE coverPath = :coverPath")
    int updateByCoverPath(@l String newStatus, @l String coverPath);
}
