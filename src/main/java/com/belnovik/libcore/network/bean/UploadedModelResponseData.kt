/*
 * Holds the credentials and target bucket, path and region for an upload; every field defaults to
 * empty, so a partial response still builds.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UploadedModelResponseData(
    val serialize: String ="",
    val sessionToken: String ="",
    val accessKey: String ="",
    val secretKey: String ="",
    val bucket: String ="",
    val path: String ="",
    val region: String ="",
) : Serializable{
}
