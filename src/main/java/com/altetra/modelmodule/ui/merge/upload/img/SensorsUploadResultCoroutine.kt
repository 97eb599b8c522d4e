/*
 * Runs the activity's picture-list query as a suspend call and passes the result back through a
 * shared reference.
 */
package com.altetra.modelmodule.ui.merge.upload.img

import com.belnovik.libcore.room.old.entity.ModelUploadImageParamEntity
import kotlin.jvm.internal.Ref

/**
 * 读取模型本地保存目录对应的上传图片参数
 * */
class SensorsUploadResultCoroutine(
    private val resultRef: Ref.ObjectRef<List<ModelUploadImageParamEntity?>?>,
    private val activity: UploadPhotoImgActivity
) {

    suspend fun run() {
        // On failure nothing is written, so resultRef keeps its earlier value.
        runCatching {
            activity.getModelPicList()
        }.onSuccess {
            resultRef.element = it
        }
    }

}
