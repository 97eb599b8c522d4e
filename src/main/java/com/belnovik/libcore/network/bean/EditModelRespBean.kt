/*
 * Gson maps the response JSON onto this single nullable field.
 */
package com.belnovik.libcore.network.bean

import com.google.gson.annotations.SerializedName

/**
 * 当你编辑好模型通知给服务器的时候， 服务器会返回这个bean
 */
class EditModelRespBean {
    /**
     * Stays null when the JSON has no "serialize" key.
     */
    @SerializedName("serialize")
    var serialize: String? = null
}
