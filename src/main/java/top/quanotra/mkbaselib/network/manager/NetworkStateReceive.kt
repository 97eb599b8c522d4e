/*
 * Listens for CONNECTIVITY_ACTION broadcasts and sets a NetState on
 * NetworkStateManager.mNetworkStateCallback only when connectivity differs from the last value
 * set, so observers see each change once. The first such broadcast after creation is skipped.
 */
package top.quanotra.mkbaselib.network.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

import com.blankj.utilcode.util.NetworkUtils

class NetworkStateReceive : BroadcastReceiver() {
    /**
     * 广播接收器收到无网变有网时也会收到消息,因此用这个值来忽略最开始的那次消息
     */
    var isInit = true
        private set

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            if (!isInit) {
                val value = NetworkStateManager.mNetworkStateCallback.value
                if (NetworkUtils.isConnected()) {
                    // A null or failed state becomes NetState(true); a repeated connected
                    // broadcast leaves the value as it is.
                    if (value == null || !value.isSuccess) {
                        NetworkStateManager.mNetworkStateCallback.value = NetState(true)
                    }
                } else {
                    if (value == null || value.isSuccess) {
                        NetworkStateManager.mNetworkStateCallback.value = NetState(false)
                    }
                }
            }
            isInit = false
        }
    }
}
