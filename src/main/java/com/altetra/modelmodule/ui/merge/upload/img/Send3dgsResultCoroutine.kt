/*
 * Stores getModelPicList() into the caller's resultHolder for the 3dgs result event; if the lookup
 * throws, the holder keeps its prior element.
 */
package com.altetra.modelmodule.ui.merge.upload.img

import com.belnovik.libcore.room.old.entity.ModelUploadImageParamEntity
import kotlin.jvm.internal.Ref

/**
 * 3dgs 上传结果事件：按本地保存目录查询图片参数并写入 resultHolder
 */
internal suspend fun UploadPhotoImgActivity.sendEventForUploadedResultToSensorsServer3dgs(
    resultHolder: Ref.ObjectRef<List<ModelUploadImageParamEntity?>?>,
) {
    runCatching {
        resultHolder.element = getModelPicList()
    }
}
