/*
 * Builds request parameters fluently: create() starts an empty instance, add and addPojo fill one
 * HashMap, and the result is read back as the map itself, a String-valued copy, a fastjson
 * JSONObject or a JSON request body.
 */
package top.quanotra.mkbaselib.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.blankj.utilcode.util.StringUtils;

public class FastParam {

    private final transient String TAG = this.getClass()
            .getName();

    /** 参数表 */
    private final Map<String, Object> parameterMap = new HashMap<>();

    private FastParam() {
    }

    public static FastParam create() {
        return new FastParam();
    }

    /**
     * An empty or null key, or a null value, is silently skipped; a repeated key replaces the
     * earlier value.
     */
    public FastParam add(String key, String value) {
        if (!StringUtils.isEmpty(key) && value != null) {
            parameterMap.put(key, value);
        }
        return this;
    }

    /**
     * Round-trips the object through fastjson and stores each top-level field via getString, so
     * nested objects become JSON text; failures are only logged.
     */
    public FastParam addPojo(Object object) {
        if (object == null)
            return this;

        try {
            JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(object));
            Set<String> keySet = jsonObject.keySet();
            for (String string : keySet) {
                parameterMap.put(string, jsonObject.getString(string));
            }
        } catch (Exception e) {
            Log.d(TAG, "addPojo: failed. " + e.getMessage());
        }
        return this;
    }

    public FastParam remove(String key) {
        if (!StringUtils.isEmpty(key)) {
            try {
                parameterMap.remove(key);
            } catch (Exception e) {
                // ignore
            }
        }
        return this;
    }

    public Map<String, Object> getMap() {
        // Returns the live map, so caller changes affect later conversions.
        return parameterMap;
    }

    public Map<String, String> getStringMap() {
        Map<String, String> stringStringMap = new HashMap<>();
        for (Map.Entry<String, Object> stringObjectEntry : parameterMap.entrySet()) {
            // Casts every value to String; add and addPojo store only Strings, but other values
            // put through getMap() would throw ClassCastException.
            stringStringMap.put(stringObjectEntry.getKey(), (String) stringObjectEntry.getValue());
        }
        return stringStringMap;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        Set<String> keySet = parameterMap.keySet();
        for (String string : keySet) {
            jsonObject.put(string, parameterMap.get(string));
        }
        return jsonObject;
    }

    public RequestBody toRequestBody() {
        // Gson serialises the whole map as one JSON object.
        return RequestBody.create(new Gson().toJson(parameterMap), MediaType.parse("application/json"));
    }
}
