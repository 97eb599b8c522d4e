/*
 * Native threshold tuning returns AutoTuneThreshParams from a gray buffer or gray bitmap; the
 * library loads when the object is first used.
 */
package com.belnovik.model.viewer.tools

import android.graphics.Bitmap
import com.belnovik.model.viewer.entity.AutoTuneThreshParams
import java.nio.ByteBuffer

object AutoThreshTool {

    external fun autoTuneThresh(grayBuffer: ByteBuffer):AutoTuneThreshParams

    external fun autoTuneThreshByBitmap(grayBitmap: Bitmap):AutoTuneThreshParams

    init {
        System.loadLibrary("AutoThreshTool")
    }
}
