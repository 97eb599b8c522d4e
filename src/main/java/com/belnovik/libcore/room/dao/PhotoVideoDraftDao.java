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

import zj.l;
import zj.m;

@Dao
@Keep
public interface PhotoVideoDraftDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@l PhotoVideoDraft drafts);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(@l List<PhotoVideoDraft> drafts);

    @Delete
    void delete(@l PhotoVideoDraft drafts);

    @Delete
    void deleteList(@l List<PhotoVideoDraft> drafts);

    @Update
    void update(@l PhotoVideoDraft result);

    @Update
    void updateList(@l List<PhotoVideoDraft> results);

    /**
     * Newest draft by createTime, or null when the table is empty.
     */
    @Query("select * from PhotoVideoDraft ORDER BY createTime DESC LIMIT 1")
    @m
    PhotoVideoDraft getFirst();

    /**
     * Unlike the featureless and 3DGS draft DAOs, this returns every row, including those with
     * currentStatus '2'.
     */
    @Query("select * from PhotoVideoDraft")
    @l
    List<PhotoVideoDraft> getAll();


    /**
     * Rows whose email is NULL are not matched; only the empty string is.
     */
    @Query("select * from PhotoVideoDraft where email=''")
    @l
    List<PhotoVideoDraft> getEmptyEmailAll();

    @Query("delete from PhotoVideoDraft")
    void deleteAll();

    @Query("delete from PhotoVideoDraft where id=:id")
    void deleteFromId(@l String id);

    @Query("delete from PhotoVideoDraft where id=:id")
    void deleteFromId(long id);

    @Query("SELECT * FROM PhotoVideoDraft WHERE coverPath = :coverPath")
    @m
    PhotoVideoDraft query(@l String coverPath);

    @Query("DELETE FROM PhotoVideoDraft WHERE coverPath = :coverPath")
    void deleteWithCoverPath(@l String coverPath);

    @Query("SELECT * FROM PhotoVideoDraft WHERE serialize = :serialize")
    @m
    PhotoVideoDraft queryBySerialize(@l String serialize);

    /**
     * Returns the count of updated rows; 0 means no draft has that coverPath.
     */
    @Query("UPDATE PhotoVideoDraft SET currentStatus = :newStatus WHERE coverPath = :coverPath")
    int updateByCoverPath(@l String newStatus, @l String coverPath);
}
