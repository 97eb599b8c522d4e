package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Checks whether a preferences file holds stored entries: any key at all, or,
 * when a key set is given, any of those keys.
 *
 * [predicate] is asked first; when it refuses, no stored keys are reported.
 */
class PendingDataChecker(
    private val context: Context,
    private val prefsName: String,
    keys: Set<String>,
    private val predicate: suspend (Any?) -> Boolean,
    private val listener: AddSearchRequest,
) {

    /**
     * The preferences file is not opened at construction; it is opened on the first check.
     */
    private val prefs: Lazy<SharedPreferences> = lazy(SharedPreferencesFactory(context, prefsName, 17))

    // null when every key is tracked
    private val keys: Set<String>? = if (keys === ALL_KEYS) null else keys.toSet()

    /**
     * Returns true if any tracked key (or, when all keys are tracked, any key) is stored
     * in the prefs file, after the [predicate] gate allows it.
     */
    suspend fun hasStoredKeys(input: Any?): Boolean {
        // A refusal returns false even when tracked keys are stored.
        if (!predicate(input)) {
            return false
        }
        val sharedPrefs = prefs.value
        val tracked = keys
        // Tracking all keys is detected by identity with ALL_KEYS, so an equal but different set
        // is treated as an explicit key set.
        if (tracked == null) {
            return sharedPrefs.all.isNotEmpty()
        }
        // An empty tracked set always gives false.
        return tracked.any { sharedPrefs.contains(it) }
    }
}
