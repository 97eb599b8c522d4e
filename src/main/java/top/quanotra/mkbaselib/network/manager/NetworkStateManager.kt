package top.quanotra.mkbaselib.network.manager

import androidx.lifecycle.MutableLiveData

/**
 * The last network state NetworkStateReceive posted.
 */
object NetworkStateManager {
    val mNetworkStateCallback = MutableLiveData<NetState>()
}
