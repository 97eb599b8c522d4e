/*
 * Resolves the session of a deleted account, then runs six cleanup steps in fixed order through
 * runCleanupStep, so a thrown error is logged and the next step still runs. The session comes from
 * the session store snapshot when it matches, otherwise from the account provider. Every step gets
 * the derived user id and trimmed name.
 */
package unnamed

import java.util.concurrent.CancellationException

/**
 * 删号后的本地清理编排器。
 *
 * 负责清理与当前账号相关的本地数据，并在找到匹配账号时删除残留草稿。
 * 每个清理步骤失败隔离，单步失败不影响后续步骤。
 */
class LocalDataCleaner(
    val preferences: SessionManager,
    val accountProvider: AppSessionManager,
    val draftStore: AssetStorage,
    val scope: SearchHistoryRepository,
    val uploadStore: ModelStateRepository,
    val modelStore: OfficialNewStateStore,
    val clock: rn2,
) {
    /**
     * 清理指定旧账号的本地数据。
     *
     * @param userName 已删除的账号
     */
    suspend fun clearStaleAccounts(userName: String) {
        // Stored accounts are trimmed too, so " a1 " matches "a1"; a blank name never matches,
        // leaving the session null.
        val normalizedUserName = userName.trim()
        // 优先使用会话快照；快照缺失或账号不匹配时回退到账号提供器
        val currentSession = preferences.sessionStore.sessionFlow.value
            ?.takeIf { normalizedUserName.isNotBlank() && it.account.trim() == normalizedUserName }
            ?: run {
                // A failing provider call is logged and then treated like no match, so the session
                // becomes null.
                val result = runCatching { accountProvider.getCurrentUser() }
                result.exceptionOrNull()?.let { error ->
                    Logger.log(5, "core.data", "删号本地清理读取旧账号快照失败:$error")
                }
                result.getOrNull()
                    ?.takeIf { normalizedUserName.isNotBlank() && it.account.trim() == normalizedUserName }
            }
        // Ids of zero or below become null, so steps receive null rather than a non-positive id.
        val userId = currentSession?.snapshotId?.takeIf { it > 0L }

        // 各步骤顺序执行；
        // 单步失败不中断后续兜底清理（内部已捕获并记录）。

        // 1. 模型上传：清除导出邮箱记录
        runCleanupStep("clear model export email") {
            clearModelExportEmail(userId, normalizedUserName)
        }

        // 2. 模型搜索：清除模型搜索历史
        runCleanupStep("clear model search history") {
            clearModelSearchHistory(userId, normalizedUserName)
        }

        // 3. 模型新标记：清除模型新用户标记
        runCleanupStep("clear model new state") {
            clearModelNewState(userId, normalizedUserName)
        }

        // 4. 官方语音新标记：清除官方新用户标记
        runCleanupStep("clear official model new state") {
            clearOfficialModelNewState(userId, normalizedUserName)
        }

        // 5. 投稿草稿会话目录：仅在找到匹配账号时删除用户草稿会话数据
        if (currentSession == null) {
            Logger.log(5, "core.data", "删号本地清理未找到匹配的当前账号，跳过 userId 与新草稿目录清理")
        } else {
            runCleanupStep("delete upload session drafts") {
                deleteUploadSessionDrafts(currentSession)
            }
        }

        // 6. 旧兼容清理：处理可能残留的账号数据
        runCleanupStep("clear legacy account data") {
            // Runs even when no session matched, since it needs only the trimmed name.
            clearLegacyAccountData(normalizedUserName)
        }
    }

    /**
     * 执行单步清理（含失败隔离）。
     *
     * 取消异常会重新抛出，以避免破坏协程取消传播，
     * 其他异常会被记录并忽略。
     */
    suspend fun runCleanupStep(name: String, block: suspend () -> Unit) {
        try {
            block()
        } catch (cancellation: CancellationException) {
            // Rethrown before the Throwable handler below can log and swallow it.
            throw cancellation
        } catch (error: Throwable) {
            Logger.log(5, "core.data", "删号本地清理失败:$name,$error")
        }
    }
}
