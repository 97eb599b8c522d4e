/*
 * Record of one draft file's path, auto-photo flag and MD5, serializable by kotlinx.serialization
 * and by Java.
 */
package com.altetra.core.database.draft

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class PhotoDraftFileState(
    val filePath: String = "",
    val isAutoPhoto: Boolean = false,
    val fileMD5: String = "",
) : Serializable
