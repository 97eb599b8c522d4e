/*
 * Runs on a new thread for each call. First each file is stored as one zip entry named by its file
 * name; then the zip is read back and cut into parts of about PART_SIZE each. Progress and timing
 * go to the callback after each file and each part, and onComplete carries the time since the
 * start. Any exception ends the run in onError, and files already written stay on disk.
 */
package com.altetra.modelmodule.ui.merge.upload

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.concurrent.thread

/**
 * 上传前把文件打成 zip，再切成分卷：<basePath>/<fileName>.zip 与 <basePath>/part/<fileName>.partNNN
 * （NNN 从 001 起，与上传助手按分片号找文件的规则一致）。在后台线程执行，回调也在该线程。
 */
object ZipSplitter {
    /** R2 分片上传要求除最后一片外每片至少 5MB */
    const val PART_SIZE = 5L * 1024 * 1024

    interface Callback {
        fun onCompressStart()
        fun onCompressProgress(progress: Int)
        fun onCompressComplete(zipFile: File, time: Long)
        fun onSplitStart()
        fun onSplitProgress(part: Int, progress: Int)
        fun onSplitComplete(splitFiles: List<File>, time: Long)
        fun onComplete(zipFile: File, splitFiles: List<File>, totalTime: Long)
        fun onError(e: Exception)
    }

    fun compressAndSplit(context: Context, files: List<File>, basePath: String, fileName: String, callback: Callback) {
        thread {
            try {
                val start = System.currentTimeMillis()
                callback.onCompressStart()
                val zipFile = File(basePath, "$fileName.zip")
                zipFile.parentFile?.mkdirs()
                ZipOutputStream(FileOutputStream(zipFile)).use { zip ->
                    files.forEachIndexed { i, file ->
                        zip.putNextEntry(ZipEntry(file.name))
                        FileInputStream(file).use { it.copyTo(zip) }
                        zip.closeEntry()
                        // Integer percent, so file 2 of 3 gives 66. An empty list makes no
                        // progress calls and produces a zip with no entries.
                        callback.onCompressProgress((i + 1) * 100 / files.size)
                    }
                }
                callback.onCompressComplete(zipFile, System.currentTimeMillis() - start)
                val splitStart = System.currentTimeMillis()
                callback.onSplitStart()
                // The part folder is wiped first, so no part from an earlier run with more parts
                // remains beside the new ones.
                val partDir = File(basePath, "part").apply { deleteRecursively(); mkdirs() }
                val parts = mutableListOf<File>()
                val buffer = ByteArray(64 * 1024)
                FileInputStream(zipFile).use { input ->
                    var read = input.read(buffer)
                    while (read > 0) {
                        val part = File(partDir, "$fileName.part" + String.format("%03d", parts.size + 1))
                        var written = 0L
                        FileOutputStream(part).use { out ->
                            while (read > 0) {
                                out.write(buffer, 0, read)
                                written += read
                                if (written >= PART_SIZE) break
                                read = input.read(buffer)
                            }
                        }
                        parts.add(part)
                        // Progress is always 100, because each part is reported only once it is
                        // complete.
                        callback.onSplitProgress(parts.size, 100)
                        // The buffer was fully written before the break, so this read starts the
                        // next part; a result of 0 or -1 ends the splitting.
                        read = input.read(buffer)
                    }
                }
                callback.onSplitComplete(parts, System.currentTimeMillis() - splitStart)
                callback.onComplete(zipFile, parts, System.currentTimeMillis() - start)
            } catch (e: Exception) {
                callback.onError(e)
            }
        }
    }
}
