/*
 * Turns a loosely typed value into a color int or a string, resolving Int values against a Context
 * that defaults to the application instance. Both methods catch exceptions and return a default
 * value instead of throwing.
 */
package top.quanotra.mkbaselib.base

import android.content.Context
import android.graphics.Color
import android.util.Log
import androidx.annotation.ColorInt

object MultiResUtil {

    private val TAG = MultiResUtil::class.java.simpleName

    //only support hex
    //只支持颜色16进制和颜色索引
    @ColorInt
    fun getColor(data: Any,
                 mContext: Context = MKBaseApplication.getInstance()): Int {
        return try {
            when (data) {
                is String -> {
                    if (data.isNotEmpty()) {
                        Color.parseColor(data)
                    } else Color.WHITE
                }
                is Int -> {
                    // A non-negative int is tried as a color resource id. If that lookup fails, or
                    // the int is negative, the int itself is returned as a raw color; for example,
                    // 0xFFFF0000.toInt() is negative and passes straight through.
                    if (data >= 0) {
                        try {
                            mContext.getColor(data)
                        } catch (e: Exception) {
                            data
                        }
                    } else data
                }
                else -> Color.WHITE
            }
        } catch (e: Exception) {
            // A malformed color string makes parseColor throw, and that ends here as 0.
            0
        }
    }

    fun getString(data: Any, mContext: Context = MKBaseApplication.getInstance()): String {
        try {
            if (data is String) {
                return data
            } else if (data is Int) {
                return mContext.getString(data)
            } else {
                return data.toString()
            }
        } catch (e: Exception) {
            Log.d(TAG, "getString: an error -> ${e.message}")
        }

        // This is reached only after getString threw, for example for an Int that names no string
        // resource.
        return ""

    }

}
