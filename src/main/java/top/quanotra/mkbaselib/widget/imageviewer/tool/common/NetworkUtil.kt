/*
 * Reports whether the device's active network is Wi-Fi by asking the connectivity service for its
 * active network info, logging each result under one tag.
 */
package top.quanotra.mkbaselib.widget.imageviewer.tool.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log

object NetworkUtil {
    private const val TAG = "NetworkUtil"

    /**
     * 判断当前是否是wifi网络
     *
     * @return 是否是wifi
     */
    fun isWiFi(context: Context): Boolean {
        val info = getActiveNetworkInfo(context)
        // A null info (no active network), an unavailable network or a non-Wi-Fi type all fall
        // through to false.
        if (info != null && info.isAvailable && info.type == ConnectivityManager.TYPE_WIFI) {
            Log.d(TAG, "isWiFi: true")
            return true
        }
        Log.d(TAG, "isWiFi: false")
        return false
    }


    /**
     * 获取当前活动网络
     *
     * @return 活动网络
     */
    private fun getActiveNetworkInfo(context: Context): NetworkInfo? {
        val systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE)
        val connectivityManager = systemService as ConnectivityManager
        return connectivityManager.activeNetworkInfo
    }
}
