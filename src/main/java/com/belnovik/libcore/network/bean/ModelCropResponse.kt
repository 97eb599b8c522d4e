/*
 * Carries a model crop result as one serialize string, initially empty.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep

@Keep
class ModelCropResponse {
    var serialize = ""
}
