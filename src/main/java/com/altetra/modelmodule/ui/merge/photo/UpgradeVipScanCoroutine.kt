package com.altetra.modelmodule.ui.merge.photo

import com.belnovik.libcore.bean.CardInfo

import kotlin.jvm.internal.Ref


import com.belnovik.libcore.widget.dialog.ModelUploadDialog
import com.blankj.utilcode.util.ActivityUtils

/**
 * Replaces the shared card list, marks only the first card as loading and
 * opens the upgrade dialog on the current activity. Failures are swallowed.
 */
internal fun upgradeVipScanCoroutine(
    carInfos: Ref.ObjectRef<List<CardInfo>>, newInfos: List<CardInfo>, modelPath: String, renderPath: String,
    photoPath: String, message: String, layout: PhotoScanLayout
) {
    carInfos.element = newInfos
    // Clearing every flag first leaves the first card as the only one loading.
    carInfos.element.forEach { it.loading = false }
    // An empty newInfos throws here, before runCatching, so the error is not swallowed.
    carInfos.element[0].loading = true
    // A null current activity or a dialog failure is dropped silently.
    runCatching {
        ModelUploadDialog(
            ActivityUtils.getTopActivity()!!,
            carInfos.element,
            modelPath,
            renderPath,
            photoPath,
            message,
        )
            .setOnDismissListener {
                layout.updateMaxShutterCount()
            }
            ?.show()
    }
}
