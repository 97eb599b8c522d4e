/*
 * Room data-access interface over the photo_draft table, with lookups by email, folder name, room
 * id, serialized model and md5 pattern, plus deletes and a replacing insert. Sorting by id picks
 * the lowest or highest matching row. The methods are plain non-suspend functions, so each runs
 * synchronously on the thread that calls it.
 */
package com.altetra.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.altetra.core.database.entity.PhotoDraftEntity

@Dao
interface PhotoDraftDao {

    /**
     * Rows come back lowest id first.
     */
    @Query("SELECT * FROM photo_draft WHERE email=:email ORDER BY id ASC")
    fun queryByEmail(email: String): List<PhotoDraftEntity>

    @Query("SELECT * FROM photo_draft WHERE local_save_folder_name=:folderName")
    fun queryByLocalSaveFolderName(folderName: String): List<PhotoDraftEntity>

    /**
     * LIMIT 1 without ORDER BY means that when several rows share a room_id, which one is returned
     * is not fixed; null when none match.
     */
    @Query("SELECT * FROM photo_draft WHERE room_id=:roomId LIMIT 1")
    fun queryByRoomId(roomId: Long): PhotoDraftEntity?

    @Query("SELECT * FROM photo_draft ORDER BY id ASC")
    fun loadAll(): List<PhotoDraftEntity>

    @Delete
    fun delete(entity: PhotoDraftEntity)

    /**
     * REPLACE deletes any row that conflicts on a key or unique column and inserts this one, so
     * this call also serves as an update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveData(entity: PhotoDraftEntity): Unit

    @Query("SELECT * FROM photo_draft WHERE model_serialize=:modelSerialize LIMIT 1")
    fun queryByModelSerialize(modelSerialize: String): PhotoDraftEntity?

    @Query(
        "SELECT * FROM photo_draft WHERE email=:email " +
            "AND process_status IN(0,5,6,7,9) ORDER BY id DESC",
    )
    /**
     * Same status filter as loadCurrentWithDraft, but highest id first.
     */
    fun loadCurrentUserData(email: String): List<PhotoDraftEntity>

    @Query("DELETE FROM photo_draft WHERE email=:email")
    fun deleteUserData(email: String): Unit

    @Query(
        "SELECT * FROM photo_draft WHERE email=:email AND process_status=0 ORDER BY id DESC LIMIT 1",
    )
    /**
     * Only status 0 qualifies; returns the highest-id match or null.
     */
    fun getCurrentWithDraft(email: String): PhotoDraftEntity?

    @Query(
        "SELECT * FROM photo_draft WHERE email=:email AND process_status=3 " +
            "ORDER BY id DESC LIMIT :limit",
    )
    /**
     * The Kotlin default of 2 applies only when callers omit limit.
     */
    fun loadCurrentWithUploaded(email: String, limit: Int = 2): List<PhotoDraftEntity>

    @Query(
        "SELECT * FROM photo_draft WHERE email=:email " +
            "AND process_status IN(0,5,6,7,9) ORDER BY id ASC",
    )
    fun loadCurrentWithDraft(email: String): List<PhotoDraftEntity>

    @Query("DELETE FROM photo_draft WHERE id=:id")
    fun deleteById(id: Long): Unit

    @Query("SELECT * FROM photo_draft WHERE email=:email ORDER BY id DESC")
    fun loadUserDataAll(email: String): List<PhotoDraftEntity>

    /**
     * key is matched as a LIKE pattern, so callers add % or _ for partial matches; without them it
     * is a whole-value match, which SQLite treats case-insensitively for ASCII.
     */
    @Query("SELECT * FROM photo_draft WHERE email=:email AND md5 LIKE :key ORDER BY id DESC LIMIT 1")
    fun loadLastModifiedData(email: String, key: String): PhotoDraftEntity?

    @Query("SELECT * FROM photo_draft WHERE md5 LIKE :key ORDER BY id DESC LIMIT 1")
    fun loadLastModifiedDataNoEmail(key: String): PhotoDraftEntity?

    @Query("SELECT EXISTS(SELECT * FROM photo_draft WHERE email=:email AND md5 LIKE :key)")
    fun hasLastModifiedData(email: String, key: String): Boolean
}
