/*
 * Appends timestamped step records to one fixed text file under the external Downloads folder, and
 * can clear or return that file. Each call recomputes the path and creates the parent folder if it
 * is missing, so no setup call is needed.
 */
package com.belnovik.libcore.util

import java.io.File

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils

/**
 * 写入文件的记录
 */
object WriteLogUtilsX {
    // 记录文档路径
    private fun getLogPath(): String {
        val logPath =
            PathUtils.getExternalDownloadsPath() +
                    "${File.separator}KiriCameraLog${File.separator}takeShootInfoLogDoNotDeleteOrModifyPlease.txt"
        // 确保目录存在
        FileUtils.createOrExistsDir(File(logPath).parentFile)
        return logPath
    }

    /**
     * 将信息写入到文件
     *
     * @param stepOrResult String 当前执行的步骤或者步骤执行结果
     * @param enableTrack Boolean 为false时不记录任何内容
     */
    fun saveLog(aClassName: Class<*>, stepOrResult: String, e: Throwable? = null, enableTrack: Boolean = false) {
        // enableTrack defaults to false, so callers must pass true explicitly or nothing is
        // written.
        if (enableTrack.not()) return
        // 步骤和时间
        val logContent =
            "${aClassName.simpleName}: ${TimeUtils.getNowString()} -> $stepOrResult\nException is: ${e?.message ?: ""}\n\n"

        // 追加写入文件
        FileIOUtils.writeFileFromString(getLogPath(), logContent, true)
    }

    /**
     * 清空记录
     */
    fun clearLog() {
        // The file is emptied and then deleted, so getLogFile returns null until the next saveLog
        // call writes to it.
        FileIOUtils.writeFileFromString(getLogPath(), "")
        FileUtils.delete(getLogPath())
    }

    /**
     * 获取记录文件
     */
    fun getLogFile() = if (FileUtils.isFileExists(getLogPath())) File(getLogPath()) else null
}
