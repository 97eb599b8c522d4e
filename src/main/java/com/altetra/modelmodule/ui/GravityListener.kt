/*
 * Gravity listener that stores every received reading on the shoot activity, then calls
 * startTakePhoto.
 */
package com.altetra.modelmodule.ui

import com.belnovik.libcore.helper.GravityHelper

//加速度回调监听
class GravityListener(private val activity: ModelTakeShootActivity1) :
    GravityHelper.GravityInfoListener {
    override fun loadData(data: FloatArray) {
        activity.gravityData = data
        activity.startTakePhoto()
    }

}
