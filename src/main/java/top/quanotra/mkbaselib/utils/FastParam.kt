/*
 * Collects request parameters in insertion order. Callers chain add, addPojo and remove on one
 * instance from create. The result is read out as a map, a string map, a fastjson object or a
 * Gson-serialized JSON body for OkHttp.
 */
package top.quanotra.mkbaselib.utils

import android.util.Log
import com.google.gson.Gson
import com.alibaba.fastjson.JSONObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.blankj.utilcode.util.StringUtils
import com.alibaba.fastjson.JSON

class FastParam private constructor() {

    companion object {
        fun create(): FastParam {
            return FastParam()
        }
    }

    private val TAG = this.javaClass.name
    private val parameterMap: MutableMap<String, Any?>

    init {
        parameterMap = LinkedHashMap()
    }

    fun add(key: String, value: String): FastParam {
        // An empty key is ignored; a repeated key overwrites the earlier value but keeps its first
        // position.
        if (!StringUtils.isEmpty(key)) parameterMap[key] = value
        return this
    }

    fun addPojo(value: Any?): FastParam {
        return try {
            value?.let {
                // Serialize the object and read it back as a JSON object to copy its fields
                JSON.parseObject(JSON.toJSONString(it)).apply {
                    // Each field is stored as its JSON string form, so numbers and nested objects
                    // become strings, and existing keys are replaced.
                    this.keys.forEach { key: String? ->
                        key?.let { k ->
                            parameterMap[k] = this.getString(k)
                        }
                    }
                }
            }
            this
        } catch (ex: Exception) {
            Log.d(TAG, "addPojo: failed. ${ex.message}")
            this
        }
    }

    fun getMap(): Map<String, Any?> {
        return parameterMap
    }

    fun getStringMap(): Map<String, String> {
        // A null value becomes the text null.
        return parameterMap.mapValues {
            it.value.toString()
        }
    }

    fun remove(key: String): FastParam {
        if (!StringUtils.isEmpty(key)) {
            try {
                parameterMap.remove(key)
            } catch (ex: Exception) {
            }
        }
        return this
    }

    fun toJson(): JSONObject {
        val obj = JSONObject()
        parameterMap.forEach {
            obj.put(it.key, it.value)
        }
        return obj
    }

    fun toRequestBody(): RequestBody {
        return Gson().toJson(parameterMap).toRequestBody("application/json".toMediaType())
    }
}
