/*
 * Hands a fixed poster list to the activity's updateTips when invoked, with no filtering.
 */
package com.altetra.modelmodule.ui.merge.gltf.ui

import com.belnovik.libcore.room.bean.PosterBean

internal class ReloadTipsList(
    private val activity: PictureSelectorSupporterActivity,
    private val list: List<PosterBean>
) {
    suspend operator fun invoke() {
        activity.updateTips(list)
    }
}
