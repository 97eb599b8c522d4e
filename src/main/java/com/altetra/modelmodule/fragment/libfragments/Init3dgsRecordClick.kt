/*
 * Saves a timestamped click record for the tapped model, then, 500 ms later, refreshes the
 * fragment through updateClickedData.
 */
package com.altetra.modelmodule.fragment.libfragments

import android.util.Log
import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo
import com.belnovik.libcore.room.old.entity.ClickOfficialModelParamEntity
import kotlinx.coroutines.delay
import com.altetra.modelmodule.repository.ClickRecordStore

suspend fun init3dgsRecordClick(fragment: OfficialModelFragment, info: OfficialRecommendModelInfo) {
    // runCatching swallows any exception from logging, building or saving the record, so the delay
    // and refresh below still run.
    runCatching {
        val currentTime = System.currentTimeMillis()
        val clickedId = info.id
        Log.i("jdoe", "点击:$currentTime,clickedId:$clickedId")
        val clickParam = ClickOfficialModelParamEntity(
            currentTime,
            clickedId,
            true,
            currentTime,
        )
        ClickRecordStore.getInstance().saveClick(clickedId, clickParam)
    }
    delay(500)
    updateClickedData(fragment)
}
