/*
 * Keeps local upload sessions as directories under the app's files directory:
 * scan_local_upload/temp for anonymous sessions, and scan_local_upload/users/<userId> for each
 * user. Each session directory holds a manifest.json encoded from ExportJob. readManifest sorts it
 * as missing, invalid, incomplete or valid. loadUserUploads and cleanUpStaleFiles use that result
 * to list valid uploads or to delete the others. The suspend methods do their file work on
 * Dispatchers.IO.
 */
package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class LocalUploadStore(context: Context) {
    val rootDir: File = context.applicationContext.filesDir
    /**
     * With ignoreUnknownKeys, a manifest that has extra fields still decodes instead of counting
     * as invalid.
     */
    val json = Json { ignoreUnknownKeys = true }

    companion object {
        /** 在 parent 下创建一个新的会话子目录，返回包含路径+名称的结构。 */
        @JvmStatic
        fun createSession(parent: File): SessionInfo2? {
            if (!parent.exists() && !parent.mkdirs()) {
                logError("Cannot create local upload dir: ${parent.absolutePath}")
                return null
            }
            // The name combines milliseconds with nanoTime. If the name exists anyway, mkdirs
            // returns false and null is returned.
            val name = "session_${System.currentTimeMillis()}_${System.nanoTime()}"
            val dir = File(parent, name)
            if (!dir.mkdirs()) {
                logError("Cannot create upload session dir: ${dir.absolutePath}")
                return null
            }
            return SessionInfo2(dir, name)
        }

        /** 列出 parent 下名称有效的会话子目录。 */
        @JvmStatic
        fun listValidDirs(parent: File): ArrayList<File> =
            (parent.listFiles() ?: arrayOf()).filterTo(ArrayList()) { it.isDirectory && isValidSessionName(it.name) }
    }

    fun clearTempDir(): Boolean {
        val tmp = anonymousDir()
        // A temp directory that does not exist counts as cleared. Any exception thrown while
        // deleting gives false.
        return runCatching { !tmp.exists() || tmp.deleteRecursively() }.getOrDefault(false)
    }

    /** 在临时目录和所有用户目录下查找名为 sessionName 的会话目录，按绝对路径去重。 */
    fun collectUserSessions(sessionName: String): ArrayList<File> {
        val serviceDir = File(rootDir, "scan_local_upload")
        val tempSession = File(anonymousDir(), sessionName)
        val userSessions = (File(serviceDir, "users").listFiles() ?: arrayOf())
            .filter { it.isDirectory }
            .map { File(it, sessionName) }
        val seen = HashSet<String>()
        // The temp candidate comes first, so it wins deduplication. Only candidates that exist as
        // directories are kept.
        return (listOf(tempSession) + userSessions)
            .filter { it.isDirectory }
            .filterTo(ArrayList()) { seen.add(it.absolutePath) }
    }

    fun readManifest(userId: String, dir: File, validateFiles: Boolean): ManifestResult {
        val manifest = File(dir, "manifest.json")
        if (!manifest.isFile) return ManifestMissing
        val parsed = runCatching { json.decodeFromString(ExportJob.serializer(), manifest.readText()) }.getOrElse {
            return ManifestInvalid
        }
        // A manifest that parses but belongs to another user, or has a blank uploadId, is
        // rejected.
        if (parsed.userId != userId || parsed.uploadId.isBlank()) return ManifestInvalid
        if (validateFiles) {
            // 按来源类型收集清单引用的文件路径
            val paths = when (parsed.sourceType.ordinal) {
                0 -> parsed.files.map { it.path }
                // Blank pair entries are dropped and never reported as missing. A null pair gives
                // no paths.
                1 -> parsed.filePair?.let { listOf(it.first, it.second) }.orEmpty().filter { !it.isBlank() }
                else -> throw NoWhenBranchMatchedException()
            }
            // For example, if a pair has one path that is not a regular file, the result is
            // incomplete and lists that single path.
            val missing = paths.filter { !File(it).isFile }
            if (missing.isNotEmpty()) {
                return ManifestIncomplete(parsed, missing)
            }
        }
        return ManifestValid(parsed)
    }

    fun anonymousDir() = File(File(rootDir, "scan_local_upload"), "temp")

    fun getUserDir(userId: String): File = File(File(File(rootDir, "scan_local_upload"), "users"), userId)
    suspend fun loadUserUploads(userId: String): List<ManifestValid> = withContext(Dispatchers.IO) {
        listValidDirs(getUserDir(userId)).mapNotNull { candidateDir ->
            readManifest(userId, candidateDir, validateFiles = true) as? ManifestValid
        }
    }

    suspend fun cleanUpStaleFiles() = withContext(Dispatchers.IO) {
        val existing = File(File(rootDir, "scan_local_upload"), "users")
            .listFiles().orEmpty().filter { it.isDirectory }
        for (userDir in existing) {
            for (candidateDir in listValidDirs(userDir)) {
                val m = readManifest(userDir.name, candidateDir, validateFiles = true)
                // Missing, invalid and incomplete manifests all cause the whole session directory
                // to be deleted. The temp directory is never visited here.
                if (m !is ManifestValid) candidateDir.deleteRecursively()
            }
        }
    }

    suspend fun writeManifest(job: ExportJob): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            // The session directory is not created here. If it is missing, the write throws and
            // the failure is returned in the Result.
            val sessionDir = File(getUserDir(job.userId), job.uploadId)
            File(sessionDir, "manifest.json").writeText(json.encodeToString(ExportJob.serializer(), job))
        }
    }
}
