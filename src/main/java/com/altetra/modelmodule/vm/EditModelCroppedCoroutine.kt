/*
 * Passes a response's serialize value to croppedNew on the QuickModelCroppedSerializeOperator
 * instance; a null serialize value does nothing.
 */
package com.altetra.modelmodule.vm

import com.belnovik.libcore.network.bean.EditModelRespBean
import com.belnovik.libcore.room.old.operator.QuickModelCroppedSerializeOperator

suspend fun editModelCroppedCoroutine(existsNameBean: EditModelRespBean) {
    existsNameBean.serialize?.let {
        val operator = QuickModelCroppedSerializeOperator.getInstance()
        operator.croppedNew(it)
    }
}
