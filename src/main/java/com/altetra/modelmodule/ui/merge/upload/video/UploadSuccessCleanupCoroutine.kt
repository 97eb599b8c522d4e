package com.altetra.modelmodule.ui.merge.upload.video

import java.io.File
import taskfile.TaskFileStore

internal fun UploadSuccessCleanupCoroutine(
    uploadedFileList: List<File>,
    metaFile: File,
    self: UploadVideoActivity,
) {
    uploadedFileList.forEach { file -> file.delete() }
    metaFile.delete()
    // Part is deleted before root, because File.delete fails on a non-empty directory.
    File(TaskFileStore.getRootPath() + "/part").delete()
    File(TaskFileStore.getRootPath()).delete()
    TaskFileStore.clearTaskId("")
    if (self.videoEntity.localType == 1) {
        File(self.videoEntity.videoPath).delete()
    }
}
