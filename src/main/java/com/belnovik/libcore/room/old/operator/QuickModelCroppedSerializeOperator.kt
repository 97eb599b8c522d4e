/*
 * Singleton that tracks serialize strings in the cropped-serialize table through its DAO:
 * croppedNew inserts one, hasSerialize checks for it and clickedNew deletes it. Every call
 * switches to the IO dispatcher, and any exception is logged and swallowed.
 */
package com.belnovik.libcore.room.old.operator

import android.util.Log
import androidx.annotation.Keep
import com.belnovik.libcore.room.old.entity.ModelCroppedSerializeParamEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Keep
class QuickModelCroppedSerializeOperator private constructor() : BaseRoomOperator() {
    companion object {
        /**
         * The lazy delegate builds the single instance once, on the first getInstance call.
         */
        private val instanceHolder by lazy { QuickModelCroppedSerializeOperator() }
        @Synchronized fun getInstance() = instanceHolder
    }

    private val dao by lazy { database.getModelCroppedSerializeDao() }

    suspend fun clickedNew(serialize: String) = withContext(Dispatchers.IO) {
        try {
            dao.deleteBySerialize(serialize)
        } catch (e: Exception) {
            Log.e(TAG, "clickedNew error", e)
        }
    }

    suspend fun croppedNew(serialize: String) = withContext(Dispatchers.IO) {
        try {
            dao.insert(ModelCroppedSerializeParamEntity(serialize = serialize))
        } catch (e: Exception) {
            Log.e(TAG, "croppedNew error", e)
        }
    }

    /**
     * Returns false both when no row matches and when the query throws, so a failed lookup reads
     * as absent.
     */
    suspend fun hasSerialize(serialize: String) = withContext(Dispatchers.IO) {
        var has = false
        try {
            has = dao.findBySerialize(serialize) != null
        } catch (e: Exception) {
            Log.e(TAG, "hasSerialize error", e)
        }
        has
    }
}
