/*
 * Declares the blocking Room queries over ModelUploadImageParam rows, where each read and delete
 * is scoped to one username and localSaveFolder pair.
 */
package com.belnovik.libcore.room.old.dao;

import androidx.annotation.Keep;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.belnovik.libcore.room.old.entity.ModelUploadImageParamEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Keep
@Dao
public interface ModelUploadImageParamDao {

    /**
     * Returns the new row id. Every method here blocks the calling thread.
     */
    @Insert
    long insert(@NotNull ModelUploadImageParamEntity param);

    /**
     * Rows come back in insertion order, oldest id first.
     */
    @Query("SELECT * FROM ModelUploadImageParam WHERE username = :username AND localSaveFolder = :localSaveFolder ORDER BY id ASC")
    @NotNull
    List<ModelUploadImageParamEntity> getByFolder(@NotNull String username, @NotNull String localSaveFolder);

    /**
     * Returns how many rows were removed, which is 0 when the pair has no rows.
     */
    @Query("DELETE FROM ModelUploadImageParam WHERE username = :username AND localSaveFolder = :localSaveFolder")
    int deleteByFolder(@NotNull String username, @NotNull String localSaveFolder);

    /**
     * Narrows the delete to one file path within the pair. The returned count can exceed 1 if
     * several rows share that path.
     */
    @Query("DELETE FROM ModelUploadImageParam WHERE username = :username AND localSaveFolder = :localSaveFolder AND filePath = :filePath")
    int deleteImage(@NotNull String username, @NotNull String localSaveFolder, @NotNull String filePath);
}
