/*
 * Holds the reply to creating an AI task: temporary storage credentials, bucket, region and paths.
 * Only inputPath and coverPath are var, so they can be reassigned after parsing.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Every property has a default, so Kotlin generates a no-arg constructor and a JSON field that is
 * absent stays an empty string rather than null.
 */
@Keep
data class CreateAiNerfTaskResponseData(
        val serialize: String = "",
        val sessionToken: String = "",
        val accessKey: String = "",
        val secretKey: String = "",
        val bucket: String = "",
        var inputPath: String = "",
        val path: String = "",
        var coverPath: String = "",
        val region: String = ""
) : Serializable
