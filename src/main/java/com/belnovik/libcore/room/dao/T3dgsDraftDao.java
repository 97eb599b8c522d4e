/*
 * Declares Room access for T3dgsDraft rows, following the other draft DAOs: replace-on-conflict
 * inserts, whole-entity updates and deletes, and deletes by id or coverPath. It also looks up the
 * newest draft or the draft with a given coverPath.
 */
package com.belnovik.libcore.room.dao;

import androidx.annotation.Keep;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.belnovik.libcore.room.bean.T3dgsDraft;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Dao
@Keep
public interface T3dgsDraftDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NonNull T3dgsDraft drafts);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(@NonNull List<T3dgsDraft> drafts);

    @Delete
    void delete(@NonNull T3dgsDraft drafts);

    @Delete
    void deleteList(@NonNull List<T3dgsDraft> drafts);

    @Update
    void update(@NonNull T3dgsDraft result);

    @Update
    void updateList(@NonNull List<T3dgsDraft> results);

    /**
     * Excludes rows with status '2' and, by SQL NULL rules, rows whose currentStatus is NULL; the
     * list is empty when nothing matches.
     */
    @NonNull
    @Query("select * from T3dgsDraft where currentStatus != '2'")
    List<T3dgsDraft> getAll();

    /**
     * Only rows whose email is exactly the empty string; NULL emails do not match.
     */
    @NonNull
    @Query("select * from T3dgsDraft where email=''")
    List<T3dgsDraft> getEmptyEmailAll();

    @Query("delete from T3dgsDraft")
    void deleteAll();

    @Query("delete from T3dgsDraft where id=:id")
    void deleteFromId(@NonNull String id);

    /**
     * The newest draft by createTime, or null when the table is empty.
     */
    @Query("select * from T3dgsDraft ORDER BY createTime DESC LIMIT 1")
    @Nullable
    T3dgsDraft getFirst();

    @Query("SELECT * FROM T3dgsDraft WHERE coverPath = :coverPath")
    @Nullable
    T3dgsDraft query(@NonNull String coverPath);


    /**
     * Deletes every row sharing the coverPath, not just the one that query returns.
     */
    @Query("DELETE FROM T3dgsDraft WHERE coverPath = :coverPath")
    void deleteWithCoverPath(@NonNull String coverPath);
}
