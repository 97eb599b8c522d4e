/*
 * Collects request parameters in a HashMap through chained add and remove calls. It exports them
 * as a string map, a fastjson JSONObject or a JSON RequestBody serialized by Gson. Key order in
 * every output follows HashMap iteration, not insertion order.
 */
package top.quanotra.dynamicdomainsupport.network;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.blankj.utilcode.util.StringUtils;

/**
 * 简单的参数构造
 */
public class ParameterHelper {
    private final transient String TAG = getClass().getName();
    private final Map<String, Object> parameterMap = new HashMap<>();

    private ParameterHelper() {

    }

    public static ParameterHelper create() {
        return new ParameterHelper();
    }

    public ParameterHelper add(String key, String value) {
        // Empty keys and null values are dropped silently, and a repeated key overwrites the
        // earlier value.
        if (StringUtils.isEmpty(key) || value == null) return this;
        parameterMap.put(key, value);
        return this;
    }

    public ParameterHelper remove(String key) {
        if (StringUtils.isEmpty(key)) return this;
        try {
            parameterMap.remove(key);
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * Returns the live map, so the caller's changes show up in later exports.
     */
    public Map<String, Object> getMap() {
        return parameterMap;
    }

    public Map<String, String> getStringMap() {
        Map<String, String> mapStr = new HashMap<>();
        for (Map.Entry<String, Object> stringObjectEntry : parameterMap.entrySet()) {
            // Each value is cast to String. add stores only Strings, but a non-String put in
            // through getMap throws ClassCastException here.
            mapStr.put(stringObjectEntry.getKey(), (String) stringObjectEntry.getValue());
        }
        return mapStr;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        Set<String> keySet = parameterMap.keySet();
        for (String key : keySet) {
            jsonObject.put(key, parameterMap.get(key));
        }
        return jsonObject;
    }

    public RequestBody toRequestBody() {
        // The body is Gson's encoding, for example {"a":"1"}, with media type application/json and
        // no charset.
        return RequestBody.create(new Gson().toJson(parameterMap), MediaType.parse("application/json"));
    }
}
