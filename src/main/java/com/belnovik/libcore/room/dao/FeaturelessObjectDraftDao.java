/*
 * Declares Room access for FeaturelessObjectDraft rows, looked up by id, coverPath or serialize
 * value. Drafts are written with replace-on-conflict inserts and changed either as whole entities
 * or by setting only currentStatus through coverPath. They are read as the newest row, as the rows
 * whose email is empty, or as the rows whose status is not '2'.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Dao
@Keep
public interface FeaturelessObjectDraftDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NonNull FeaturelessObjectDraft drafts);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(@NonNull List<FeaturelessObjectDraft> drafts);

    @Delete
    void delete(@NonNull FeaturelessObjectDraft drafts);

    @Delete
    void deleteList(@NonNull List<FeaturelessObjectDraft> drafts);

    @Update
    void update(@NonNull FeaturelessObjectDraft result);

    @Update
    void updateList(@NonNull List<FeaturelessObjectDraft> results);

    /**
     * The newest draft by createTime; null for an empty table.
     */
    @Query("select * from FeaturelessObjectDraft ORDER BY createTime DESC LIMIT 1")
    @Nullable
    FeaturelessObjectDraft getFirst();


    /**
     * Matches only the empty string, so rows whose email is NULL are not returned.
     */
    @Query("select * from FeaturelessObjectDraft where email=''")
    @Nullable
    List<FeaturelessObjectDraft> getEmptyEmailAll();

    /**
     * In SQL, a NULL currentStatus makes this comparison unknown, so those rows are left out along
     * with status '2'.
     */
    @Nullable
    @Query("select * from FeaturelessObjectDraft where currentStatus !='2'")
    List<FeaturelessObjectDraft> getAll();

    @Query("delete from FeaturelessObjectDraft")
    void deleteAll();

    /**
     * Overloaded by the String version below; both run the same delete and differ only in the type
     * of the bound id.
     */
    @Query("delete from FeaturelessObjectDraft where id=:id")
    void deleteFromId(long id);

    @Query("delete from FeaturelessObjectDraft where id=:id")
    void deleteFromId(@NonNull String id);

    @Query("SELECT * FROM FeaturelessObjectDraft WHERE coverPath = :coverPath")
    @Nullable
    FeaturelessObjectDraft query(@NonNull String coverPath);

    /**
     * Removes every draft with this coverPath, whereas query above returns only one of them when
     * several exist.
     */
    @Query("DELETE FROM FeaturelessObjectDraft WHERE coverPath = :coverPath")
    void deleteWithCoverPath(@NonNull String coverPath);

    @Query("SELECT * FROM FeaturelessObjectDraft WHERE serialize = :serialize")
    @Nullable
    FeaturelessObjectDraft querySerialize(@NonNull String serialize);

    /**
     * Returns the number of rows changed, so 0 means no draft had this coverPath.
     */
    @Query("UPDATE FeaturelessObjectDraft SET currentStatus = :newStatus WHERE coverPath = :coverPath")
    int updateByCoverPath(@NonNull String newStatus, @NonNull String coverPath);
}
