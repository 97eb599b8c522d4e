/*
 * Turns JSON text into objects, and one object type into another by writing it to JSON and reading
 * it back as the target class, all through one shared Gson. Java callers use the two static
 * methods; Kotlin callers can use the two extension forms, which do the same work with the target
 * type inferred. Gson errors are caught, logged at debug level and returned as null.
 */
package top.quanotra.mkbaselib.helper

import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import kotlin.jvm.JvmStatic

object DataConvertHelper {

    const val TAG = "DataConvertHelper"

    /**
     * Created on first use and then reused by every method here, including the inline extensions,
     * which is why it is not private.
     */
    val gson: Gson by lazy { Gson() }

    @JvmStatic
    fun <E> covertJson(jsonString: String, goalClass: Class<E>): E? {
        // A failing StringUtils.isEmpty check throws instead of returning null, so callers must handle
        // both outcomes.
        if (StringUtils.isEmpty(jsonString)) {
            throw IllegalArgumentException("JSON string cannot be empty")
        }
        return try {
            gson.fromJson(jsonString, goalClass)
        } catch (e: Exception) {
            // Only the exception message reaches the log, so callers see a bare null with no
            // cause.
            Log.d(TAG, "covertToDatabaseObject: ${e.message}")
            null
        }
    }

    @JvmStatic
    fun <T : Any, E> covertObject(covertObject: T, goalClass: Class<E>): E? {
        return try {
            // Fields are matched by their JSON names, so a target only gets values whose names
            // match the source, and anything else stays at its default.
            val json = gson.toJson(covertObject)
            gson.fromJson(json, goalClass)
        } catch (e: Exception) {
            Log.d(TAG, "covertToDatabaseObject: ${e.message}")
            null
        }
    }

    /**
     * Being a member of the object, this extension is callable after importing the member or
     * inside with(DataConvertHelper).
     */
    inline fun <T : Any, reified E> T.convertTo(): E? {
        return try {
            val json = gson.toJson(this)
            // E::class.java is the raw class, so a generic target such as List<Foo> reaches Gson
            // as plain List and its elements come back as Gson's default types.
            gson.fromJson<E>(json, E::class.java)
        } catch (e: Exception) {
            Log.d(TAG, "covertToDatabaseObject: ${e.message}")
            null
        }
    }

    /**
     * Throws like covertJson on a failing StringUtils.isEmpty check. The same erasure applies to T as in
     * convertTo.
     */
    inline fun <reified T> String.toObject(): T? {
        if (StringUtils.isEmpty(this)) {
            throw IllegalArgumentException("JSON string cannot be empty")
        }
        return try {
            gson.fromJson<T>(this, T::class.java)
        } catch (e: Exception) {
            Log.d(TAG, "covertToDatabaseObject: ${e.message}")
            null
        }
    }

}
