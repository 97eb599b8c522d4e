/*
 * Describes a created upload: the bucket and path it writes to, its upload id, and its ShardingUrl
 * entries, which default to an empty list when none are given.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

@Keep
data class CreateUploadTaskResponseData(
        val serialize: String = "",
        val bucket: String = "",
        val path: String = "",
        val uploadId: String = "",
        @SerializedName("shardingUrl")
        val shardingUrl: List<ShardingUrl> = ArrayList()
): Serializable
