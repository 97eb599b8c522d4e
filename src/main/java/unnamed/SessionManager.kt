/*
 * Coordinates the user session by keeping one SessionState and deriving the current user, the
 * logged-in flag and the needs-clear flag from it in setState, so every state change should go
 * through that method. User data and the token are written to rawStore and UserSessionStore.
 * Follow-up work runs as tasks, either launched in scope and held in the job fields, or blocking
 * on the IO dispatcher with runBlocking. generation counts account switches, and awaitPendingSync
 * uses it so a sync is requested only for the current account.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * 用户会话协调器：管理用户状态流、token 与本地持久化、草稿迁移。
 */
class SessionManager(
    private val rawStore: UserRepository,
    private val userService: UserService,
    private val intents: rn2<*>,
    private val runtime: rn2<SyncManager>,
    private val chatRepository: rn2<ChatRepository>,
    context: Context,
    private val scope: CoroutineScope,
) {
    private val store = UserSessionStore(context)
    private val profileCache = ProfileCache(context)
    private val settingsCache = SettingsCache(context)

    // ── 状态机 ──────────────────────────────────────────────────────────────
    private val _state = MutableStateFlow<SessionState>(SessionIdle)
    val state = _state.asStateFlow()

    /** 便捷：当前是否处于已登录状态（SessionActive）。 */
    private val _loggedIn = MutableStateFlow(false)
    val loggedIn = _loggedIn.asStateFlow()

    /** 便捷：当前已登录用户的 needsClear() 结果，未登录时为 false。 */
    private val _isNeedClear = MutableStateFlow(false)
    val isNeedClear = _isNeedClear.asStateFlow()

    /** 便捷：当前已登录用户，SessionActive 下才非空。 */
    private val _current = MutableStateFlow<UserInfo?>(null)
    val current = _current.asStateFlow()

    /**
     * The initial value is computed during construction by blocking the constructing thread on the
     * IO dispatcher, and any exception results in false.
     */
    private val _syncPending = MutableStateFlow(
        runCatching { runBlocking(Dispatchers.IO, SessionTask(this, null, 8)) as Boolean }
            .getOrDefault(false)
    )
    val syncPending = _syncPending.asStateFlow()

    private val _revision = MutableStateFlow(0L)
    val revision = _revision.asStateFlow()

    /** 草稿迁移成功后递增的计数。 */
    private val _draftMigrationEvent = MutableStateFlow(0L)
    val draftMigrationEvent = _draftMigrationEvent.asStateFlow()

    private val _dataVersion = MutableStateFlow(0L)
    val dataVersion = _dataVersion.asStateFlow()

    /**
     * saveToken, scheduleSave and restoreSession cancel the job already held in their field before
     * they store the new one.
     */
    var sessionJob: Job? = null
    var sessionFlushJob: Job? = null
    var tokenJob: Job? = null
    var backgroundJob: Job? = null

    /** 切换账号时递增的会话代数。 */
    @Volatile
    var generation = 0L

    /**
     * The order is: cancel the session job, write to rawStore, start the async save, then publish
     * SessionActive so observers see the user only after the write has begun.
     */
    fun saveSession(info: UserInfo) {
        sessionJob?.cancel()
        rawStore.saveUserInfo(info)
        scheduleSave(info)
        setState(SessionActive(info))
    }

    fun clearSession() {
        tokenJob?.cancel()
        store.setToken(null)
        (rawStore.dataSource as PreferenceEditor).remove(KEY_TOKEN)
        tokenJob?.cancel()
        // Any failure of this blocking task is discarded by runCatching.
        runCatching { runBlocking(Dispatchers.IO, SessionTask(this, null, 0)) }
    }

    fun updateSession(vipDetail: VipDetail) {
        sessionJob?.cancel()
        // Lookup order is the in-memory user, then the store cache, then rawStore, and the result
        // may be null.
        val info = _current.value
            ?: store.cachedUser.get()
            ?: rawStore.getCurrentUser()
        // Because setState derives the user only from SessionActive, this state leaves current
        // null and loggedIn false.
        setState(VipDetailState(vipDetail, info))
    }

    fun saveToken(local: String) {
        tokenJob?.cancel()
        store.setToken(local)
        tokenJob = scope.launch(block = TokenTask(this, local, null, 6))
    }

    fun scheduleSave(from: UserInfo) {
        sessionFlushJob?.cancel()
        sessionFlushJob = scope.launch(block = SessionSaveTask(this, from, null, 1))
    }

    /**
     * Lookup order is the cached token, then fetchToken, which is stored in preferences when it
     * returns one, then the saved preference. Example: a saved value of " abc " returns "abc" and
     * is re-cached through saveToken; a blank or missing value returns "".
     */
    fun getToken(): String {
        store.cachedToken.get()?.let { return it }
        val token = fetchToken()
        val preferences = rawStore.dataSource as PreferenceEditor
        if (token != null) {
            preferences.putString(KEY_TOKEN, token)
            return token
        }
        val saved = preferences.getString(KEY_TOKEN, "").trim().ifBlank { null }
        if (saved != null) {
            saveToken(saved)
            return saved
        }
        return ""
    }

    fun setState(state: SessionState) {
        _state.value = state
        // Example: SessionActive(u) gives current u, loggedIn true and isNeedClear u.needsClear();
        // any other state gives null, false and false.
        val user = (state as? SessionActive)?.user
        _current.value = user
        _loggedIn.value = state is SessionActive
        _isNeedClear.value = user != null && user.needsClear()
    }

    fun reset() {
        sessionJob?.cancel()
        rawStore.clearSessionData()
        sessionFlushJob?.cancel()
        runCatching { runBlocking(Dispatchers.IO, SessionTask(this, null, 1)) }
        clearSession()
        setState(SessionSignedOut)
    }

    /** 恢复会话：找不到缓存用户时重置为登出状态。 */
    fun restoreSession() {
        // A VipDetailState is left as it is instead of being overwritten by the restored user.
        if (_state.value is VipDetailState) return
        val info = _current.value
            ?: store.cachedUser.get()
            ?: rawStore.getCurrentUser()
        if (info == null) {
            reset()
            return
        }
        setState(SessionActive(info))
        sessionJob?.cancel()
        sessionJob = scope.launch(block = SessionTask(this, null, 9))
    }

    /** 切换到新账号并递增会话代数。 */
    fun switchSession(account: UserInfo) {
        // The generation is raised before saving, so a sync started later captures the new value.
        generation += 1
        saveSession(account)
        scope.launch(block = SessionTask(this, null, 5))
    }

    /**
     * 迁移 local 与 remote 之间的会话数据，再迁移草稿。
     * 草稿迁移失败只记录日志；有草稿迁移成功时递增 [draftMigrationEvent]。
     */
    suspend fun migrateSession(local: UserInfo, remote: UserInfo) {
        rawStore.migrateUser(local, remote)
        val result = runCatching {
            val repository = chatRepository.get()
            withContext(Dispatchers.IO, DraftMigrationTask(local, remote, repository, null))
        }
        result.exceptionOrNull()?.let {
            // Cancellation is rethrown so coroutine cancellation propagates instead of being
            // logged as a migration failure.
            if (it is CancellationException) throw it
            AppLogger.log(5, "core.data", "新 session 草稿迁移失败:$it")
        }
        // A failed migration counts as zero migrated, so no event is raised. Example: migrated 3
        // and failed 1 logs a partial failure and raises the event once.
        val counts = result.getOrDefault(MigrationResult(0, 0))
        val failed = counts.failed
        val migrated = counts.migrated
        if (failed > 0) {
            AppLogger.log(5, "core.data", "新 session 草稿迁移部分失败:migrated=$migrated,failed=$failed")
        }
        if (migrated > 0) incrementDraftMigrationEvent()
    }

    fun incrementDraftMigrationEvent() {
        _draftMigrationEvent.value = _draftMigrationEvent.value + 1
    }

    suspend fun awaitIdle() {
        runtime.get().syncAll()
    }

    suspend fun syncScans() {
        runtime.get().scheduler.sync(SyncTarget.Scans)
    }

    suspend fun awaitPendingSync() {
        if (_loggedIn.value) {
            val targetGeneration = generation
            // The generation is captured once and passed both directly and through
            // GenerationCheck, so syncIfCurrent can compare it with the generation at sync time.
            runtime.get().syncIfCurrent(targetGeneration, GenerationCheck(this, targetGeneration, 1))
        }
    }

    /**
     * This blocks the calling thread until the task ends, and any exception returns null.
     */
    fun fetchToken(): String? = runCatching {
        runBlocking(Dispatchers.IO, SessionTask(this, null, 6)) as String?
    }.getOrNull()

    private companion object {
        const val KEY_TOKEN = "token"
    }
}
