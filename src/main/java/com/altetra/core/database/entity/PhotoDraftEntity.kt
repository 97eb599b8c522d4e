/*
 * Holds a photo draft's settings and file list, and keeps a per-file MD5 record as JSON in
 * pathMD5. setFileList stores the paths, convertFileListToFileMD5Map hashes each file into the map
 * from fileMD5Bean, and checkFileAndSafeSave encodes that map and its count back into pathMD5. The
 * decoded state is cached on first read, so edits go through that one object until it is encoded
 * again.
 */
package com.altetra.core.database.entity

import com.altetra.core.database.draft.PhotoDraftFileState
import com.altetra.core.database.draft.PhotoDraftMd5State
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import java.io.File
import java.io.Serializable
import java.security.MessageDigest

/**
 * As a data class, equals, hashCode and copy use only the constructor properties, so the cached
 * MD5 state is ignored by them.
 */
data class PhotoDraftEntity(
    var id: Long? = null,
    var localSaveFolder: String? = null,
    var username: String? = null,
    var modelName: String? = null,
    var tagId: Int? = null,
    var currentStatus: Int? = null,
    var serialize: String? = null,
    var isFromLocalChoose: Boolean = false,
    var fileList: String? = null,
    var timeIntervalCount: Int? = 0,
    var timeIntervalSec: Float? = -1f,
    var modelQualitySelectedName: String? = null,
    var fileFormatSelectedId: Int? = 0,
    var modelTextureQualitySelectedName: String? = null,
    var isAgreeReprocess: Boolean = false,
    var pathMD5: String? = null,
    var createTime: Long? = null,
    var isCreateCoverImage: Boolean? = false,
    var isReprocessed: Boolean = false,
    var originalLocalSaveFolder: String? = null,
    var originSerialize: String? = null,
    var isUploadTakePhotoEvent: Boolean? = false,
    var isSaved: Boolean? = false,
    var createVersion: Int = 0,
    var isUseMModeTakeShoot: Boolean? = false,
    var switchAi: Boolean? = true,
    var one: String? = "",
    var two: String? = "",
    var three: String? = "",
    var four: String? = "",
    var five: String? = "",
    var isMask: Boolean? = false,
    var isMesh: Boolean? = true,
    var isRemoveBack: Boolean? = false,
    var rawData: Boolean? = false,
    var isVisible: Boolean? = true,
    var arMode: Boolean? = false,
) : Serializable {
    companion object {
        /**
         * Java serialization checks this value, so changing it makes drafts serialized earlier
         * fail to read back.
         */
        private const val serialVersionUID: Long = 536732008
    }

    private var photoDraftMd5State: PhotoDraftMd5State? = null

    // Lazily parsed from pathMD5; falls back to an empty state when missing or unparsable
    val fileMD5Bean: PhotoDraftMd5State
        get() = photoDraftMd5State ?: run {
            val json = pathMD5

            val newBean = when {
                json.isNullOrEmpty() -> PhotoDraftMd5State()
                else -> runCatching {
                    Json.decodeFromString(PhotoDraftMd5State.serializer(), json)
                }.getOrDefault(PhotoDraftMd5State())
            }

            // A fallback empty state is cached too, so later reads return that same object instead
            // of decoding pathMD5 again.
            photoDraftMd5State = newBean
            newBean
        }

    fun checkFileAndSafeSave() {
        fileMD5Bean.apply {
            val count = fileMD5Map.size
            // fileCounts is refreshed from the map just before encoding, so the stored JSON
            // carries the current entry count.
            fileCounts = count
            this@PhotoDraftEntity.pathMD5 = Json.encodeToString(PhotoDraftMd5State.serializer(), this)
        }
    }

    fun convertFileListToFileMD5Map() {
        val currentFileListJson = fileList
        if (currentFileListJson.isNullOrEmpty()) return

        try {
            // A JSON null gives no paths, while malformed JSON or any throwable lands in the empty
            // catch and leaves pathMD5 unchanged.
            val filePaths = Json.decodeFromString(
                ListSerializer(String.serializer()).nullable,
                currentFileListJson,
            ) ?: emptyList()

            for (path in filePaths) {
                val file = File(path) // 使用 java.io.File
                // The path is the key, so a repeated path overwrites its earlier entry, and a
                // missing file gets an empty hash.
                fileMD5Bean.fileMD5Map[path] = PhotoDraftFileState(
                    path,
                    false,
                    file.md5(),
                )
            }

            checkFileAndSafeSave()
        } catch (_: Throwable) {

        }
    }

    fun setFileList(fileList: List<String>) {
        this.fileList = Json.encodeToString(ListSerializer(String.serializer()), fileList)
    }

    fun isEmpty(): Boolean = localSaveFolder.isNullOrEmpty()

    private fun File.md5(): String {
        // Missing files and directories give an empty string instead of throwing.
        if (!isFile) return ""
        val digest = MessageDigest.getInstance("MD5")

        inputStream().use { inputStream ->
            val buffer = ByteArray(8192)
            var bytesRead: Int

            while (inputStream.read(buffer).also { bytesRead = it } >= 0) {
                digest.update(buffer, 0, bytesRead)
            }
        }

        // Each byte becomes two lowercase hex digits, giving 32 characters, and a byte of -1
        // formats as ff.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
