/*
 * Persists the app language tag in a preference store named "app_language" and implements
 * PreferenceFactory by delegating to that store. Both readLanguageTag and saveLanguageTag log
 * failures under the core.locale tag and then rethrow them, so callers still see the error.
 */
package unnamed

import android.content.Context
import android.util.Log

internal class LanguagePreferenceStore(context: Context) : PreferenceFactory {
    private val dataStore = PreferenceStore(context, "app_language")
    /**
     * Declared after dataStore because the delegate expression calls stringPreference, which reads
     * dataStore during construction; reordering would hit an uninitialized field.
     */
    private val currentLanguageTag: DataStorePreference by stringPreference(null)

    override fun dataSource(): DataSource = dataStore.dataSource()

    /**
     * The defaultValue argument is ignored and null is always forwarded to dataStore.
     */
    override fun stringPreference(defaultValue: String?): StringPreference = dataStore.stringPreference(null)

    override fun longPreference(
        defaultValue: Long?,
    ): PreferenceDelegate = throw NullPointerException()

    suspend fun readLanguageTag(): String? {
        return try {
            // The nullable cast keeps a missing value as null instead of failing.
            val languageTag = currentLanguageTag.get() as String?
            languageTag
        } catch (exception: Exception) {
            Logger2.log(Log.ERROR, CORE_LOCALE_LOG_TAG, "读取持久化语言失败:$exception")
            throw exception
        }
    }

    /**
     * 将语言写入 DataStore。
     */
    suspend fun saveLanguageTag(languageTag: String) {
        try {
            currentLanguageTag.set(languageTag)
            Logger2.log(Log.DEBUG, CORE_LOCALE_LOG_TAG, "持久化语言完成：languageTag=$languageTag")
        } catch (exception: Exception) {
            Logger2.log(
                Log.ERROR,
                CORE_LOCALE_LOG_TAG,
                "持久化语言失败：languageTag=$languageTag, error=$exception",
            )
            throw exception
        }
    }

    private companion object {
        private const val CORE_LOCALE_LOG_TAG = "core.locale"
    }
}
