/*
 * Carries a created task's id along with temporary storage credentials, bucket, region, and input
 * and cover paths, all read-only; Serializable lets it travel in Intents or Bundles.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CreateNerfTaskResponseData(
    val taskId: String = "",
    val sessionToken: String = "",
    val accessKey: String = "",
    val secretKey: String = "",
    val bucket: String = "",
    val inputPath: String = "",
    val coverPath: String = "",
    val region: String = ""
) : Serializable
