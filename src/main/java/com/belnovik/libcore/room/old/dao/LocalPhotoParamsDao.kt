/*
 * Room data-access interface for the LocalPhotoParams table. It saves rows, replacing any row
 * whose key conflicts, and deletes them by entity, id or username. It reads rows filtered by
 * username, currentStatus, localSaveFolder or serialize, alone or combined. Every method returns a
 * plain value or list, not an observable type, so each call blocks until the query finishes.
 */
package com.belnovik.libcore.room.old.dao

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity

@Keep
@Dao
interface LocalPhotoParamsDao {
    /**
     * 保存数据，如果数据重复则覆盖旧数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveData(data: LocalPhotoParamsEntity)

    /**
     * Returns every row for all users, in no guaranteed order.
     */
    @Query("SELECT * FROM LocalPhotoParams")
    fun loadAll(): List<LocalPhotoParamsEntity>

    @Query("SELECT * FROM LocalPhotoParams WHERE username = :email")
    fun loadCurrentUserData(email: String): List<LocalPhotoParamsEntity>

    /**
     * Keeps only rows whose currentStatus is the literal 3 for the given username, sorted by id
     * from highest to lowest.
     */
    @Query("SELECT * FROM LocalPhotoParams WHERE currentStatus = 3 And username = :email ORDER BY id DESC")
    fun loadCurrentWithDraft(email: String): List<LocalPhotoParamsEntity>

    /**
     * Unlike the query above, the status is a bound parameter that defaults to 2, so a Kotlin
     * caller may pass a different status value.
     */
    @Query("SELECT * FROM LocalPhotoParams WHERE currentStatus = :STATUS_UPLOADED AND username = :email")
    fun loadCurrentWithUploaded(email: String, STATUS_UPLOADED: Int = 2): List<LocalPhotoParamsEntity>

    /**
     * If several rows share the folder, only the first row read is returned; returns null when
     * none match.
     */
    @Query("SELECT * FROM LocalPhotoParams WHERE localSaveFolder = :path")
    fun getCurrentWithDraft(path: String): LocalPhotoParamsEntity?

    @Query("SELECT * FROM LocalPhotoParams WHERE username = :user")
    fun loadUserDataAll(user: String): List<LocalPhotoParamsEntity>

    /**
     * Removes every row for that username and does nothing when none match.
     */
    @Query("DELETE FROM LocalPhotoParams WHERE username = :user")
    fun deleteUserData(user: String)

    /**
     * 根据模型的唯一标识，查询数据
     * */
    @Query("SELECT * FROM LocalPhotoParams WHERE serialize = :serialize LIMIT 1")
    fun queryByModelSerialize(serialize: String): LocalPhotoParamsEntity?

    /**
     * 根据本地保存文件夹名称，查询数据
     * */
    @Query("SELECT * FROM LocalPhotoParams WHERE localSaveFolder = :localSavedPath")
    fun queryByLocalSaveFolderName(localSavedPath: String): List<LocalPhotoParamsEntity>

    @Delete
    fun delete(data: LocalPhotoParamsEntity)


    /**
     * Does nothing if no row has this id.
     */
    @Query("DELETE FROM LocalPhotoParams WHERE id = :id")
    fun deleteById(id: Long)

    /**
     * EXISTS yields 1 or 0, which Room maps to true or false, so this check runs without loading
     * the row that loadLastModifiedData would return.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM LocalPhotoParams WHERE localSaveFolder = :localSavedPath AND username = :username LIMIT 1)")
    fun hasLastModifiedData(localSavedPath: String, username: String): Boolean

    /**
     * LIMIT 1 with no ORDER BY leaves it open which matching row comes back; returns null when
     * none match.
     */
    @Query("SELECT * FROM LocalPhotoParams WHERE localSaveFolder = :localSavedPath AND username = :username LIMIT 1")
    fun loadLastModifiedData(localSavedPath: String, username: String): LocalPhotoParamsEntity?

    @Query("SELECT * FROM LocalPhotoParams WHERE localSaveFolder = :localSavedPath LIMIT 1")
    fun loadLastModifiedDataNoEmail(localSavedPath: String): LocalPhotoParamsEntity?
}
