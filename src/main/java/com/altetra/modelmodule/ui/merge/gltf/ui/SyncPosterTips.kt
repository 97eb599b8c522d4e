/*
 * Merges downloaded posters into the poster table, then reads it again and sends the tips still
 * lacking a local file to the activity. Updates and inserts both finish before that read, so it
 * sees their rows.
 */
package com.altetra.modelmodule.ui.merge.gltf.ui

import android.text.TextUtils
import android.util.Log
import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.bean.PosterBean
import kotlinx.coroutines.launch
import com.belnovik.libcore.util.PosterUtil
import java.io.File
import com.blankj.utilcode.util.GsonUtils

class SyncPosterTips(
    private val activity: PictureSelectorSupporterActivity,
    private val downloaded: List<PosterBean>
) {
    suspend operator fun invoke() {
        Log.i(activity.TAG, "更新成功:${GsonUtils.toJson(downloaded)}")
        PosterTipsHelper.onTipsUpdated(downloaded)
        val dao = AppDatabase.getInstance().getPosterDao()

        // A null result counts as an empty table, so every downloaded item is inserted.
        val oldPosterList = dao.getAllTips() ?: mutableListOf()
        val needUpdateList = mutableListOf<PosterBean>()
        val needInsertList = mutableListOf<PosterBean>()
        // Rows are matched by imgPath, and the first match wins if several share it.
        downloaded.forEach { netTip ->
            val oldPoster = oldPosterList.firstOrNull { oldTip ->
                oldTip.imgPath == netTip.imgPath
            }
            //防止filePath == null;
            if (TextUtils.isEmpty(netTip.filePath)) {
                netTip.filePath = ""
            }
            if (oldPoster != null) {
                // The stored object takes the downloaded values and is the one written back.
                oldPoster.copy(netTip)
                needUpdateList.add(oldPoster)
            } else {
                needInsertList.add(netTip)
            }
        }
        if (needUpdateList.isNotEmpty()) {
            dao.updateTipList(needUpdateList)
        }

        if (needInsertList.isNotEmpty()) {
            dao.insertTipList(needInsertList)
        }

        dao.getAllTips()?.apply {
            runCatching {
                // Drops tips already downloaded whose file exists. Any exception is swallowed, and
                // the log and update still run.
                removeIf { bean ->
                    bean.download && File(bean.filePath).exists()
                }
            }
            Log.i(
                activity.TAG,
                "重新查询数据库中数据" + size + ":${GsonUtils.toJson(this)}"
            )
            // Launched in the activity's scope, so invoke returns without waiting for updateTips.
            activity.scope.launch {
                activity.updateTips(this@apply)
            }
        }
    }
}
