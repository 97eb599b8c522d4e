/*
 * Runs after a successful upload: removes the uploaded files, the meta file and the task folders,
 * clears TaskFileStore.path, and deletes the source video only for recorded entities.
 */
package com.altetra.modelmodule.ui.merge.upload.video

import com.belnovik.libcore.room.bean.VideoEntity
import java.io.File
import com.altetra.modelmodule.ui.merge.upload.TaskFileStore

internal fun UploadSuccessCleanupCoroutine(
    uploadedFileList: List<File>,
    metaFile: File,
    self: UploadVideoActivity,
) {
    uploadedFileList.forEach { file -> file.delete() }
    metaFile.delete()
    // File.delete removes a directory only when it is empty, so the part folder goes before its
    // parent; the path is cleared only after both are built from it.
    File(TaskFileStore.path + "/part").delete()
    File(TaskFileStore.path).delete()
    TaskFileStore.path = ""
    if (self.videoEntity.localType == VideoEntity.LOCAL_TYPE_RECORD) {
        File(self.videoEntity.videoPath).delete()
    }
}
