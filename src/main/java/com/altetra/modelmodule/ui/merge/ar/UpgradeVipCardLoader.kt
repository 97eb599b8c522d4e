/*
 * Puts the given cards into the shared reference and marks only the first one as loading. It then
 * opens an upload dialog over the top activity, using the toolbar and card settings.
 */
package com.altetra.modelmodule.ui.merge.ar

import com.belnovik.libcore.bean.CardInfo
import com.belnovik.libcore.widget.dialog.ModelUploadDialog
import kotlin.jvm.internal.Ref
import com.blankj.utilcode.util.ActivityUtils

internal fun ARScanLayout.upgradeVipCardLoader(
    cardInfoList: Ref.ObjectRef<List<CardInfo>>,
    cardInfos: List<CardInfo>,
    toolbarTitleText: String,
    toolbarFunctionText: String,
    toolbarBottomText: String,
    toolbarOneImageSource: String,
    toolbarIsOne: Boolean,
    cardOneLabel: Boolean,
    cardCount: Int,
    cardOneCostText: String,
    cardOneIsShowOld: Boolean
) {
    cardInfoList.element = cardInfos
    // Clears every flag first, so exactly one card ends up loading.
    for (info in cardInfoList.element) {
        info.loading = false
    }
    // An empty list throws here, because this line is outside the runCatching.
    cardInfoList.element[0].loading = true
    // Any failure while building or showing the dialog is swallowed, including a null top activity
    // hitting !!.
    runCatching {
        ModelUploadDialog(
            ActivityUtils.getTopActivity()!!,
            cardInfoList.element,
            toolbarTitleText,
            toolbarFunctionText,
            toolbarBottomText,
            toolbarOneImageSource,
            toolbarIsOne,
            cardOneLabel,
            cardCount,
            cardOneCostText,
            cardOneIsShowOld
        )
            .setOnDismissListener {}
            ?.show()
    }
}
