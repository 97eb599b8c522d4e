/*
 * Holds six credential and storage strings, all empty by default; uploadPath is the only var, so
 * it can be filled in after construction.
 */
package com.belnovik.libcore.bean

import com.blankj.utilcode.util.StringUtils

/**
 * 服务器颁发的登录凭证
 */
data class TokenProvider(
    val regionName: String = "",
    val awsAccessKey:String = "",
    val awsSecretKey:String = "",
    val sessionToken:String = "",
    val bucketName:String = "",
    var uploadPath:String = ""
) {
    /**
     * True if any one field is null or zero-length; a whitespace-only value still passes, so a
     * partly filled instance counts as empty.
     */
    fun isEmpty():Boolean {
        return StringUtils.isEmpty(regionName) ||
                StringUtils.isEmpty(awsAccessKey) ||
                StringUtils.isEmpty(awsSecretKey) ||
                StringUtils.isEmpty(sessionToken) ||
                StringUtils.isEmpty(bucketName) ||
                StringUtils.isEmpty(uploadPath)
    }
}
