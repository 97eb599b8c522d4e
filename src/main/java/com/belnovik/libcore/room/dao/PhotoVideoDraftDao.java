/*
 * Declares Room access for PhotoVideoDraft rows with the same operations as the other draft DAOs:
 * replace-on-conflict inserts, whole-entity updates and deletes, and lookups or deletes by id,
 * coverPath or serialize value. Unlike FeaturelessObjectDraftDao, getAll here returns every row
 * without filtering on currentStatus.
 */
package com.belnovik.libcore.room.dao;

import androidx.annotation.Keep;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.belnovik.libcore.room.bean.PhotoVideoDraft;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Dao
@Keep
public interface PhotoVideoDraftDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NonNull PhotoVideoDraft drafts);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(@NonNull List<PhotoVideoDraft> drafts);

    @Delete
    void delete(@NonNull PhotoVideoDraft drafts);

    @Delete
    void deleteList(@NonNull List<PhotoVideoDraft> drafts);

    @Update
    void update(@NonNull PhotoVideoDraft result);

    @Update
    void updateList(@NonNull List<PhotoVideoDraft> results);

    @Query("select * from PhotoVideoDraft ORDER BY createTime DESC LIMIT 1")
    @Nullable
    PhotoVideoDraft getFirst();

    /**
     * Room returns an empty list, not null, when the table has no rows.
     */
    @Query("select * from PhotoVideoDraft")
    @NonNull
    List<PhotoVideoDraft> getAll();


    /**
     * Matches only an email equal to the empty string, not NULL.
     */
    @Query("select * from PhotoVideoDraft where email=''")
    @NonNull
    List<PhotoVideoDraft> getEmptyEmailAll();

    @Query("delete from PhotoVideoDraft")
    void deleteAll();

    @Query("delete from PhotoVideoDraft where id=:id")
    void deleteFromId(@NonNull String id);

    @Query("delete from PhotoVideoDraft where id=:id")
    void deleteFromId(long id);

    /**
     * Null when no draft has this coverPath.
     */
    @Query("SELECT * FROM PhotoVideoDraft WHERE coverPath = :coverPath")
    @Nullable
    PhotoVideoDraft query(@NonNull String coverPath);

    @Query("DELETE FROM PhotoVideoDraft WHERE coverPath = :coverPath")
    void deleteWithCoverPath(@NonNull String coverPath);

    @Query("SELECT * FROM PhotoVideoDraft WHERE serialize = :serialize")
    @Nullable
    PhotoVideoDraft queryBySerialize(@NonNull String serialize);

    /**
     * Changes only currentStatus and returns how many rows matched, which is 0 if none did.
     */
    @Query("UPDATE PhotoVideoDraft SET currentStatus = :newStatus WHERE coverPath = :coverPath")
    int updateByCoverPath(@NonNull String newStatus, @NonNull String coverPath);
}
