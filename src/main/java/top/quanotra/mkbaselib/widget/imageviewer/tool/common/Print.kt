/*
 * Writes long debug text to logcat in chunks of at most 2000 characters, so long messages are
 * split across several lines instead of sent as one entry.
 */
package top.quanotra.mkbaselib.widget.imageviewer.tool.common

import android.util.Log

object Print {
    
    
    private const val LOG_MAX_LENGTH = 2000


    fun d(TAG: String, msg: String?) {
        if (msg == null || msg == "") {
            Log.e(TAG, "msg == null")
            return
        }
        val strLength: Int = msg.length
        var start = 0
        var end = LOG_MAX_LENGTH
        // At most 100 chunks are written; for 4500 chars, TAG0 gets 0–2000, TAG1 gets 2000–4000,
        // and plain TAG gets the last 500.
        for (i in 0..99) {
            //剩下的文本不超过日志最大长度，输出后结束
            if (strLength <= end) {
                Log.d(TAG, msg.substring(start, strLength))
                break
            }
            Log.d(TAG + i, msg.substring(start, end))
            start = end
            end += LOG_MAX_LENGTH
        }
    }

}
