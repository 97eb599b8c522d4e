/*
 * Keeps mutable state for one upload in a singleton: upload id, path, serialize value, a result
 * flag and completed-part lists for the image and video helpers. clear() resets all of it.
 */
package com.belnovik.libcore.helper.constant

import com.belnovik.libcore.helper.AWSImageUploadHelperR2
import com.belnovik.libcore.helper.AWSImageUploadVideoHelperR2

object CloudFlareR2Constant {

    var uploadId: String = ""
    var path: String = ""     // upload path
    var serialize: String = ""
    var uploadResult = false
    var completedEtagList = mutableListOf<AWSImageUploadHelperR2.CompletedPart>()// image upload etag list
    var completedVideoEtagList = mutableListOf<AWSImageUploadVideoHelperR2.CompletedPart>()

    fun clear() {
        uploadResult = false
        serialize = ""
        path = ""
        uploadId = ""
        // New lists replace the old ones, so anything still holding an earlier list keeps its
        // parts.
        completedEtagList = mutableListOf()
        completedVideoEtagList = mutableListOf()
    }

}
