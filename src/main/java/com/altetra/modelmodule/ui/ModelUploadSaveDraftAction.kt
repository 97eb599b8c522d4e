/*
 * Saves the model as a draft. It marks modelInfo through ModelDealHelper, writes it with update(),
 * and saves the local edit records. Then it posts the two bus events below.
 */
package com.altetra.modelmodule.ui

import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.helper.ModelDealHelper
import com.belnovik.libcore.helper.update

internal class ModelUploadSaveDraftAction(private val activity: ModelUploadActivity) : () -> Unit {
    override fun invoke() {
        ModelDealHelper.modelIsSaveAsDraft(activity.modelInfo)
        activity.modelInfo.update()
        activity.startSaveLocalEditRecords()

        //通知编辑页面删除当前正在编辑的（最后一张）照片
        LiveEventBus.get("EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_DRAFT", Boolean::class.java).post(true)
        // 需要跳转到草稿箱
        LiveEventBus.get("EVENT_JUMP_TO_DRAFT_FRAGMENT", Boolean::class.java).post(true)
    }
}
