/*
 * Removes one entry, chosen by index, from a draft and publishes the result. Remote drafts go to
 * the coordinator on the main thread. Otherwise the entry is removed from the record on the IO
 * dispatcher, and the new entries replace the draft in both the snapshot store and the view state.
 * For local drafts, the source file and its matching local copy are then deleted after a 500 ms
 * delay.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * 删除图片的协程。
 */
class DeletePhotoCoroutine(
    private val repository: UploadCleanupCoordinator,
    private val uiState: DraftRecord,
    private val index: Int,
    private val listener: UploadSetupSessionSnapshot
) {

    suspend fun run() {
        repository.awaitIdle()

        // 重置界面状态
        repository.controller.viewModel.state.update {
            it.copy(deleteConfirm = null)
        }

        // 远端草稿在主线程处理
        if (uiState.isRemote()) {
            withContext(Dispatchers.Main) {
                repository.deleteRemotePhoto(uiState, index)
            }
            return
        }

        // 获取文件路径
        val filePath = uiState.entries[index].path
        val uploaded = repository.controller.currentSession().uploadStatus as? UploadedStatus
        // This is an empty string when the session is not UploadedStatus or no uploaded file has
        // this entry's path; a blank path is skipped at deletion.
        val videoPath = uploaded?.files?.firstOrNull { it.sourcePath == filePath }?.localPath ?: ""
        val needWaitDeleted = uiState.isLocal

        val result = runCatching {
            val session = uiState.session
            val record = uiState.toRecord()
            val deleteRemote = !needWaitDeleted
            val entry = record.entries.getOrNull(index)
            // An out-of-range index returns the record unchanged, so the run still takes the
            // update path below.
            if (entry == null) {
                record
            } else {
                val paths = setOf(entry.path)
                withContext(Dispatchers.IO) {
                    repository.uploads.removeEntries(record, session, deleteRemote, paths)
                }
            }
        }

        val error = result.exceptionOrNull()
        // A failure is logged and ends the run, leaving snapshots, view state and files untouched.
        if (error != null) {
            Logger.log(6, TAG, "delete upload photo failed ${uiState.describe()},error=${formatError(error)}")
            return
        }

        val latest = result.getOrNull()
        if (latest != null) {
            val updatedState = uiState.copy(
                entries = latest.entries,
                sequenceNumber = latest.sequenceNumber
            )
            // A null from replace ends the run before the view state or any file changes.
            if (repository.snapshots.replace(listener, updatedState) == null) return

            repository.controller.viewModel.state.update {
                it.copy(
                    drafts = it.drafts.replaceDraft(updatedState),
                    preview = previewStateOf(updatedState.toPreview()),
                    draftsChanged = true,
                    deleteConfirm = null
                )
            }

            if (!needWaitDeleted) return
            delay(500)

            // 删除本地原文件及对应的副本
            val originFile = File(filePath)
            if (originFile.exists()) {
                originFile.delete()
            }

            val videoFile = videoPath.takeUnless { it.isBlank() }?.let { File(it) }
            if (videoFile?.exists() == true) {
                videoFile.delete()
            }
            return
        }

        // This is reached only when the result value is null; the snapshot must be removed first,
        // otherwise the run stops without deleting the record or finishing.
        if (!repository.snapshots.remove(listener)) return
        if (needWaitDeleted) {
            delay(500)
            repository.uploads.delete(uiState.toRecord())
        }
        repository.finish(listener)
    }

    companion object {
        private const val TAG = "feature.scan"
    }
}
