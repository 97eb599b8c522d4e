/*
 * Deletes the upload's temporary files: each video part, the parameter file, then the task folder,
 * clearing the shared path.
 */
package com.altetra.modelmodule.ui.merge.upload.video

import com.belnovik.libcore.room.bean.VideoEntity
import java.io.File
import com.altetra.modelmodule.ui.merge.upload.TaskFileStore

internal fun UploadVideoActivity.saveVideoCoroutine(
    videoPartList: List<File>?,
    paramFile: File,
) {
    // A null part list skips this step.
    videoPartList?.forEach { it.delete() }
    paramFile.delete()

    val taskFileStore = TaskFileStore
    // The part directory goes before its parent, because File.delete removes only empty
    // directories.
    File(taskFileStore.path + "/part").delete()
    File(taskFileStore.path).delete()
    taskFileStore.path = ""

    // Only recorded videos lose their source file.
    if (videoEntity.localType == VideoEntity.LOCAL_TYPE_RECORD) {
        File(videoEntity.videoPath).delete()
    }
}
