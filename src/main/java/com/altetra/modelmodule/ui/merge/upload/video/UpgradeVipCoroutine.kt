/*
 * Clears every card's loading flag, marks the first card as loading, and then replaces the
 * activity's upload dialog with a new one shown over the current top activity, passing the
 * remaining arguments through unchanged.
 */
package com.altetra.modelmodule.ui.merge.upload.video

import com.belnovik.libcore.bean.CardInfo
import kotlin.jvm.internal.Ref
import com.belnovik.libcore.widget.dialog.ModelUploadDialog
import com.blankj.utilcode.util.ActivityUtils

/**
 * 升级VIP：重置卡片加载状态，并重新弹出上传弹窗
 */
fun upgradeVipCoroutine(
    cardInfo: Ref.ObjectRef<List<CardInfo>>,
    cards: List<CardInfo>,
    activity: UploadVideoActivity,
    fromScene: String,
    productId: String,
    fromPage: String,
    source: String,
    langCode: Boolean,
    recommendSupport: Boolean,
    recallOrder: Int,
    orderCheck: String,
    CURLY_CLOSE: Boolean
) {
    cardInfo.element = cards
    cardInfo.element.forEach {
        it.loading = false
    }
    // An empty cards list throws here, and because this runs before the try, that exception is not
    // caught.
    cardInfo.element[0].loading = true
    try {
        // The old dialog is dismissed and the field cleared before the new one is built, so only
        // one dialog is held at a time.
        activity.loader?.dismiss()
        activity.loader = null
        // If getTopActivity() returns null, the !! throws and the catch below absorbs it, which
        // leaves loader null and shows nothing.
        activity.loader = ModelUploadDialog(
            ActivityUtils.getTopActivity()!!,
            cardInfo.element,
            fromScene,
            productId,
            fromPage,
            source,
            langCode,
            recommendSupport,
            recallOrder,
            orderCheck,
            CURLY_CLOSE
        ).setOnDismissListener {
        }
        activity.loader?.show()
    } catch (e: Throwable) {
        //ignore
    }
}
