package com.altetra.modelmodule.ui.merge.upload.video

import java.io.File
import uploadtask.TaskFileStore

internal fun UploadVideoActivity.saveVideoCoroutine(
    videoPartList: List<File>?,
    paramFile: File,
) {
    videoPartList?.forEach { it.delete() }
    paramFile.delete()

    val taskFileStore = TaskFileStore
    // The part folder is deleted before its parent, because File.delete fails on a non-empty
    // directory.
    File(taskFileStore.getDirPath() + "/part").delete()
    File(taskFileStore.getDirPath()).delete()
    taskFileStore.setTaskId("")

    if (videoEntity.localType == 1) {
        File(videoEntity.videoPath).delete()
    }
}
