/*
 * Marks the task id found in the command's nested JSON as new, then finishes the activity and
 * posts the jump event 150 ms later.
 */
package com.altetra.modelmodule.ui

import android.util.Log
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.room.old.operator.QuickModelCroppedSerializeOperator
import com.belnovik.libcore.widget.t3dgs.bean.T3dgsCmd
import com.alibaba.fastjson.JSON

internal suspend fun WebView3dgsActivity.handleUploadSuccess(cmd: T3dgsCmd<*>) {
    // Bad JSON or a missing taskId throws inside this block and is swallowed, so the finish and
    // the event still happen.
    try {
        val jsonStr = cmd.data.toString()
        val data = JSON.parseObject(jsonStr).getString("data")
        val taskId = JSON.parseObject(data).getString("taskId")
        Log.i(TAG, "jdoe 上传成功后需要添加new角标的任务id:$taskId")
        QuickModelCroppedSerializeOperator.getInstance().croppedNew(taskId!!)
    } catch (ignored: Throwable) {
    }
    finish()
    LiveEventBus
        .get("EVENT_JUMP_TO_3DGS_FRAGMENT", Boolean::class.java)
        .postDelay(true, 150L)
}
