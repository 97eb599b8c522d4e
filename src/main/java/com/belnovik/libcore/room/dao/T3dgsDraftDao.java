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

import zj.l;

@Dao
@Keep
public interface T3dgsDraftDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@l T3dgsDraft drafts);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(@l List<T3dgsDraft> drafts);

    @Delete
    void delete(@l T3dgsDraft drafts);

    @Delete
    void deleteList(@l List<T3dgsDraft> drafts);

    @Update
    void update(@l T3dgsDraft result);

    @Update
    void updateList(@l List<T3dgsDraft> results);

    /**
     * Drafts with currentStatus '2' or a NULL currentStatus are left out.
     */
    @l
    @Query("select * from T3dgsDraft where currentStatus != '2'")
    List<T3dgsDraft> getAll();

    /**
     * Only the empty string matches; a NULL email does not.
     */
    @l
    @Query("select * from T3dgsDraft where email=''")
    List<T3dgsDraft> getEmptyEmailAll();

    @Query("delete from T3dgsDraft")
    void deleteAll();

    @Query("delete from T3dgsDraft where id=:id")
    void deleteFromId(@l String id);

    /**
     * Yields the newest draft by createTime, and null when the table is empty.
     */
    @Query("select * from T3dgsDraft ORDER BY createTime DESC LIMIT 1")
    @l
    T3dgsDraft getFirst();

    /**
     * Yields null when no draft has this coverPath.
     */
    @Query("SELECT * FROM T3dgsDraft WHERE coverPath = :coverPath")
    @l
    T3dgsDraft query(@l String coverPath);


    @Query("DELETE FROM T3dgsDraft WHERE coverPath = :coverPath")
    void deleteWithCoverPath(@l String coverPath);
}
