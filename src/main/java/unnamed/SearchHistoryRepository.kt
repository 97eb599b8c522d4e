/*
 * Records search history in a string preference of the model_search_history store, changing it
 * only through update requests. Saving passes limit and query as given; adding a term trims it and
 * maps blank input to the anonymous key; adding an entry also trims the package id and skips the
 * update when that id is blank.
 */
package unnamed

import android.content.Context

class SearchHistoryRepository(context: Context) : PreferenceOwner {

    private val store = PreferenceStore(context, "model_search_history")
    private val searchHistorySnapshot: DataStorePreference by stringPreference(null)

    override fun stringPreference(defaultValue: String?): PreferenceDelegate =
        store.stringPreference(null)

    override fun dataStore(): p72 = store.dataStore()

    override fun longPreference(defaultValue: Long?): sp7 = throw NullPointerException()

    suspend fun saveSearch(limit: Long?, query: String) {
        searchHistorySnapshot.update(SaveSearchRequest(limit, query, null, 3))
    }

    suspend fun addSearch(term: String) {
        // Blank terms are stored under the shared anonymous key
        val normalizedTerm = term.trim().ifBlank { "__anonymous__" }
        searchHistorySnapshot.update(AddSearchRequest(normalizedTerm, null, 0))
    }

    suspend fun addSearchEntry(term: String, packageId: String) {
        val normalizedTerm = term.trim().ifBlank { "__anonymous__" }
        val normalizedPackageId = packageId.trim()
        // A blank package id returns before touching storage, even when the term is not blank.
        if (normalizedPackageId.isBlank()) {
            return
        }
        searchHistorySnapshot.update(
            AddSearchEntryRequest(
                normalizedTerm,
                normalizedPackageId,
                null
            )
        )
    }
}
