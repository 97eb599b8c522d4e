/*
 * Keeps push-related values in a "push_message" store: the token and one request timestamp each
 * for scans and 3DGS. Calls to markRefreshRequested and updateFirebaseToken write these values,
 * and getPushState reads all three together.
 */
package unnamed

import android.content.Context

class PushMessageStore(
    context: Context,
): ModelStateSource {
    private val dataStore = Import(context, "push_message")

    private val firebaseToken by dataStore.stringPref("")

    private val scansRefreshRequestedAt by dataStore.pref(0L)
    private val threeDgsRefreshRequestedAt by dataStore.pref(0L)

    override fun stringPreference(key: String) = dataStore.stringPref(null)

    override fun getDataStore() = dataStore.getStore()

    suspend fun markRefreshRequested(type: RefreshType) {
        val now = System.currentTimeMillis()
        when (type) {
            RefreshType.SCANS -> scansRefreshRequestedAt.set(now)
            RefreshType.THREE_DGS -> threeDgsRefreshRequestedAt.set(now)
        }
    }

    suspend fun getPushState(): PushState {
        return PushState(
            firebaseToken = firebaseToken.get().orEmpty(),
            lastScansRefreshRequestedAt = scansRefreshRequestedAt.get() ?: 0L,
            lastThreeDgsRefreshRequestedAt = threeDgsRefreshRequestedAt.get() ?: 0L,
        )
    }

    suspend fun updateFirebaseToken(token: String) {
        val normalizedToken = token.trim()
        // The stored token is compared after trimming, so " abc " arriving after "abc" causes no
        // write.
        if (getPushState().firebaseToken != normalizedToken) {
            firebaseToken.set(normalizedToken)
        }
    }

    override fun longPreference(value: Long?): PreferenceState {
        // Not supported by this store.
        throw NullPointerException()
    }
}
