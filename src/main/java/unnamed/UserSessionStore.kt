/*
 * Keeps the signed-in user and the auth token in a preference store and mirrors each in an atomic
 * in-memory cache. Stored user JSON is decoded into Config2, with option fields converted through
 * fromValue, and saveUser encodes it back the same way. Each write path bumps a version counter
 * before setting the cache. The startup loads in init compare that counter, so a slower background
 * read never overwrites a newer write.
 */
package unnamed

import android.content.Context
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class UserSessionStore(
    context: Context
) : ModelStateSource {
    private val store = PreferenceStore(context, "app_state")
    private val cachedUserJson by observeUser(null)
    private val authToken by observeAuthToken()
    private val cachedUser = AtomicReference<Config2?>(null)
    private val cachedToken = AtomicReference<String?>(null)

    private val userWriteVersion = AtomicLong(0L)
    private val tokenWriteVersion = AtomicLong(0L)

    init {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // The version is captured before launching, so a setToken, saveUser or clearUser call that
        // runs during the read makes the check fail and the stale value is dropped.
        val version = userWriteVersion.get()
        // Warm the in-memory caches unless a newer write happened in the meantime.
        scope.launch {
            // Corrupt stored JSON is also cleared here as a side effect of warming the cache.
            val user = fetchUser(clearIfCorrupt = true).user
            if (userWriteVersion.get() == version) {
                cachedUser.set(user)
            }
        }
        val tokenVersion = tokenWriteVersion.get()
        scope.launch {
            val token = readAuthToken()
            if (tokenWriteVersion.get() == tokenVersion) {
                cachedToken.set(token)
            }
        }
    }

    /**
     * The key argument is ignored; the store is always asked with null.
     */
    override fun observeUser(key: String?) = store.observeUser(null)

    override fun observeAuthToken() = store.observeAuthToken()

    fun setToken(token: String?) {
        tokenWriteVersion.incrementAndGet()
        // Whitespace is trimmed and a blank token is cached as null, so "  abc " becomes "abc".
        cachedToken.set(token?.trim()?.takeIf { it.isNotBlank() })
    }

    suspend fun clearSession() {
        setToken(null)
        authToken.clear()
    }

    suspend fun clearUser() {
        userWriteVersion.incrementAndGet()
        cachedUser.set(null)
        cachedUserJson.clear()
    }

    /**
     * This does not bump tokenWriteVersion, so a pending startup read may still set the cache
     * afterwards.
     */
    suspend fun loadToken(): String? = readAuthToken().also(cachedToken::set)

    private suspend fun readAuthToken(): String? =
        authToken.read()?.trim()?.takeIf { it.isNotBlank() }

    suspend fun refreshUser(): Config2? =
        fetchUser(clearIfCorrupt = true).user.also(cachedUser::set)

    private suspend fun fetchUser(clearIfCorrupt: Boolean): StoredUserResult {
        val raw = cachedUserJson.read()
        val result = if (raw.isNullOrBlank()) {
            StoredUserResult(null, clearedStored = false)
        } else {
            // Undecodable JSON becomes null, and an id of Long.MIN_VALUE also counts as no user;
            // either case marks the stored entry for clearing.
            val record = runCatching { SessionJson.json.decodeFromString(StoredUser.serializer(), raw) }.getOrNull()
            val user = record
                ?.takeIf { it.id != Long.MIN_VALUE }
                ?.let {
                    Config2(
                        id = it.id,
                        email = it.email,
                        username = it.username,
                        settings = SettingsOption.fromValue(it.settings),
                        account = it.account,
                        serving = ServingOption.fromValue(it.serving),
                        subscription = it.subscription,
                        devices = DeviceOption.fromValue(it.devices),
                        loginHistory = LoginHistoryOption.fromValue(it.loginHistory),
                        systemLocale = it.systemLocale
                    )
                }
            StoredUserResult(user, clearedStored = user == null)
        }
        if (clearIfCorrupt && result.clearedStored) {
            cachedUserJson.clear()
        }
        return result
    }

    suspend fun saveToken(token: String) {
        val clean = token.trim()
        setToken(clean)
        // setToken runs first so the cache already matches; a blank token clears storage rather
        // than being written.
        if (clean.isBlank()) {
            authToken.clear()
        } else {
            authToken.write(clean)
        }
    }

    suspend fun saveUser(user: Config2) {
        // The cache is updated before the JSON write finishes, so readers see the new user while
        // persistence is still pending.
        userWriteVersion.incrementAndGet()
        cachedUser.set(user)
        val raw = SessionJson.json.encodeToString(
            StoredUser.serializer(),
            StoredUser(
                id = user.id,
                email = user.email,
                username = user.username,
                settings = user.settings.value,
                account = user.account,
                serving = user.serving.value,
                subscription = user.subscription,
                devices = user.devices.value,
                loginHistory = user.loginHistory.value,
                systemLocale = user.systemLocale
            )
        )
        cachedUserJson.write(raw)
    }

    override fun longPreference(defaultValue: Long?) = store.longPreference(defaultValue)
}
