/*
 * Supplies one anonymous id that persists across runs, keeping it in three places: the in-memory
 * cachedId, a SharedPreferences entry and the preference store named analytics_state. The
 * anonymousId getter tries these sources in turn: the cache, then a background read it blocks on,
 * then the SharedPreferences copy, then a fresh id. Any id it finds or creates is written back to
 * the other places. storeId is the single write path: it updates the cache and SharedPreferences
 * at once and hands the store write to a coroutine on the background scope.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

class AnonymousIdStore(context: Context) : ModelStateSource {
    val storage: PreferenceStore = PreferenceStore(context, STORE_NAME)
    val context: Context = context.applicationContext
    val anonymousIdDelegate: PreferenceDelegate =
        storage.stringPreferenceDelegate(null)
    /**
     * Shared by every caller of anonymousId; once it holds a value, the getter returns it without
     * reading storage.
     */
    val cachedId: AtomicReference<String?> = AtomicReference(null)
    val scope = ScopeFactory.create(ContextUtils.combine(JobFactory.newJob(), DefaultDispatcher.background))
    val prefsLazy = LazyHolder(LazyInitializer(this, 5))

    init {
        scope.launchTask(
            null,
            null,
            ActionCoroutine2(this, null, 2)
        )
    }

    // Android ids that are never accepted as a device identifier
    val blockedIds = CollectionUtils.asSet(
        arrayOf(
            "9774d56d682e549c",
            "0123456789abcdef",
            "0000000000000000"
        )
    )

    val anonymousId: String
        get() {
            // A set cache skips the blocking read, so only the first access or one that races with
            // it pays the cost.
            cachedId.get()?.let { return it }

            // Any exception from the blocking read is turned into null, so a failing store falls
            // through to the SharedPreferences and fresh-id paths.
            val storedId = runCatching {
                BlockingRunner.blockOn(DefaultDispatcher.background, SinkTask(this, null, 1)) as String?
            }.getOrNull()?.also { cachedId.set(it) }

            if (storedId != null) {
                // Copies the id from the store into SharedPreferences so both hold the same value.
                saveIdToPrefs(storedId)
                return storedId
            }

            val legacyId = readIdFromPrefs()
            if (legacyId != null) {
                // An id found only in SharedPreferences goes through storeId, which also writes it
                // to the store.
                storeId(legacyId)
                return legacyId
            }

            val androidId = Settings.Secure.getString(
                context.contentResolver,
                "android_id"
            )
                ?.takeIf {
                    // The Android id is lowercased before the blocklist check, so an upper-case
                    // form of a blocked value is also rejected.
                    it.isNotEmpty() &&
                            !blockedIds.contains(it.lowercase(Locale.getDefault()))
                }

            val newId = androidId ?: UUID.randomUUID().toString()
            // A random UUID is only kept if no other thread cached an id first; when the swap
            // fails, the cached id wins and this UUID is dropped.
            if (androidId == null && !cachedId.compareAndSet(null, newId)) {
                cachedId.get()?.let { return it }
            }
            storeId(newId)
            return newId
        }

    fun storeId(id: String) {
        val normalizedId = StringHelpers.trimText(id).toString()
        // A blank id is ignored, leaving the cache and both stores unchanged.
        if (StringHelpers.isBlankText(normalizedId)) return

        cachedId.set(normalizedId)
        saveIdToPrefs(normalizedId)

        // The store write runs asynchronously, so it may finish after storeId has returned.
        scope.launchTask(
            null,
            null,
            StoreTask(this, normalizedId, null, 2)
        )
    }

    suspend fun loadIdFromDataStore(): String? {
        val preference = anonymousIdDelegate.valueFor(this, properties[0]) as DataStorePreference
        val id = preference.read() as String?
        if (id != null) {
            val trimmed = StringHelpers.trimText(id).toString()
            if (!StringHelpers.isBlankText(trimmed)) {
                return trimmed
            }
        }
        return null
    }

    fun readIdFromPrefs(): String? = runCatching {
        val prefs = prefsLazy.getValue() as SharedPreferences
        // The empty default makes a missing key blank, so the method returns null for it, just as
        // it does when reading the preferences throws.
        prefs.getString("anonymousId", "")
            ?.let { StringHelpers.trimText(it).toString() }
            ?.takeIf { !StringHelpers.isBlankText(it) }
    }.getOrNull()

    fun saveIdToPrefs(id: String) {
        val prefs = prefsLazy.getValue() as SharedPreferences
        val editor = prefs.edit()
        editor.putString("anonymousId", id)
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply()
    }

    override fun stringPreferenceDelegate(key: String?): StringPreferenceDelegate {
        return storage.stringPreferenceDelegate(null)
    }

    override fun data(): PreferenceData {
        return storage.data()
    }

    override fun longPreferenceDelegate(initial: Long?): PreferenceDelegate {
        throw NullPointerException()
    }

    companion object {
        private const val STORE_NAME = "analytics_state"

        @JvmField
        val properties: Array<PropertyInfo> = arrayOf(
            qj7(
                AnonymousIdStore::class.java,
                "anonymousId",
                "getAnonymousId()Lcom/altetra/core/utils/datastore/DataStorePreference;"
            )
        )
    }
}
