/*
 * Records whether the welcome flow was completed, using a PreferenceStore on the auth_welcome
 * file, and exposes that store through WelcomeStateSource.
 */
package unnamed

import android.content.Context

class WelcomeStore(
    context: Context,
    private val session: AppSessionManager,
) : WelcomeStateSource {
    private val store = PreferenceStore(context, PREFERENCES_FILE)
    /**
     * Reads as false until markFirstGuidWatched sets it.
     */
    private val hasCompletedWelcome: DataStorePreference<Boolean> by PreferenceDelegate(BooleanPreferenceType, false)

    // The requested default is not forwarded; the store is always asked with null.
    override fun stringPreference(defaultValue: String?): PreferenceDelegate = store.stringPreference(null)

    override fun dataStore(): PreferenceStorage = store.dataStore()

    suspend fun markFirstGuidWatched() {
        // Sets the flag twice: first in this store's preference, then in the session's data source
        // under KEY_COMPLETED_WELCOME.
        hasCompletedWelcome.set(true)
        session.dataSource.putBoolean(KEY_COMPLETED_WELCOME, true)
    }

    override fun longPreference(defaultValue: Long?): LongPreference = throw NullPointerException()

    companion object {
        internal const val PREFERENCES_FILE = "auth_welcome"
        internal const val KEY_COMPLETED_WELCOME = "KEY_USER_IS_WATCHED_FIRST_GUID"
    }
}
