/*
 * Shows a long toast with the network-unavailable text, reading the string through the current top
 * activity.
 */
package com.belnovik.libcore.helper

import com.belnovik.libcore.R
import top.quanotra.mkbaselib.base.toastLong
import com.blankj.utilcode.util.ActivityUtils

object ToastHelper {
    fun showNetworkUnavailableToast(){
        try {
            val activity = ActivityUtils.getTopActivity()
            val toastMsg = activity.getString(R.string.network_unavailable)
            toastMsg.toastLong()
        }catch (e : Throwable){}
    }
}
