/*
 * Holds one page-jump description (numeric kind, source, target) that Gson can map from JSON keys
 * and Java serialization can persist.
 */
package com.belnovik.libcore.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.HashMap

data class JumpPageBean(@SerializedName("type")
                        var type: Int,
                        @SerializedName("source")
                        var source: String,
                        @SerializedName("to")
                        var to: String) : Serializable {

    /**
     * Codes for the type field; nothing here rejects other numbers.
     */
    companion object {
        // Activity
        const val TYPE_ACTIVITY = 1
        // Fragment
        const val TYPE_FRAGMENT = 2
        // 创建dailog
        const val TYPE_DIALOG = 3
        // 转webview
        const val TYPE_WEBVIEW = 4
        // 充值逻辑
        const val TYPE_PAY = 5
        // 不是正常跳转页面
        const val TYPE_OTHER = 6
    }
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore this and
     * webSource.
     */
    var paySource = ""
    /**
     * A HashMap, which implements Serializable, so this object remains serializable.
     */
    var webSource = HashMap<String, String>()
}
