/*
 * Zero-argument callback that abandons the current shoot. It flags the activity as quitting,
 * reports a not-saved exit with the model's serialize data, passes the model info to modelDelete,
 * and backs out of the activity. It then logs a page view and routes to the AI NeRF record-video
 * screen.
 */
package com.altetra.modelmodule.ui

import com.belnovik.libcore.helper.ExitType
import com.belnovik.libcore.helper.ModelDealHelper
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity

//放弃当前拍摄并跳转到视频录制页面
class AiNerfClickDiscard(
    private val activity: ModelTakeShootActivity1,
) : () -> Unit {
    override fun invoke() {
        activity.isCheckedQuit = true
        // 更新sensor数据
        SensorsHelper.exitTakeShootPageEvent(LocalPhotoParamsEntity(originSerialize = activity.modelInfo.originSerialize, isUploadTakePhotoEvent = activity.modelInfo.isUploadTakePhotoEvent), ExitType.ExitNotSave)
        // 放弃则删除数据
        ModelDealHelper.modelDelete(activity.modelInfo)

        activity.onBackPressed()

        SensorsHelper.eventPageView(SensorsEventPageViewEnum.FromShootPageFeaturelessObjectVideoRecordPage)

        // The record-video route starts after the back press, with the same activity as context.
        RouterModuleModel.naviToAiNerfRecordVideoActivity(
            activity,
            "KEY_AI_NERF_SOURCE_TAKEPHOTO"
        )

    }
}
