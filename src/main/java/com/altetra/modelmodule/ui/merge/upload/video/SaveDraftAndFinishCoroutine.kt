/*
 * Stores the current video as a draft under the signed-in user's email, broadcasts the draft
 * events on the UI scope, then finishes the activity after a short wait.
 */
package com.altetra.modelmodule.ui.merge.upload.video

import com.belnovik.libcore.room.bean.VideoEntity
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.room.AppDatabase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun UploadVideoActivity.SaveDraftAndFinishCoroutine() {
    // 及时更新localType与状态，再写入数据库。
    videoEntity.email = UserInfoHelper.getUserInfo().email
    videoEntity.currentStatus = VideoEntity.CURRENT_STATUS_DRAFT
    videoEntity.localType = VideoEntity.LOCAL_TYPE_DRAFT
    // Insert failures are swallowed, so the events and finish still happen.
    runCatching { AppDatabase.getOrCreateDatabase().getVideoEntityDao().insert(videoEntity) }
    uiScope.launch {
        PostDraftEventsCoroutine()
    }
    // 150 ms outlasts the two 50 ms delays in PostDraftEventsCoroutine, so all three events are
    // normally posted before finish() runs.
    delay(150L)
    finish()
}
