/*
 * Float LiveData whose getValue gives 0f whenever the stored value is null.
 */
package top.quanotra.mkbaselib.livedata

import androidx.lifecycle.MutableLiveData

/**
 * description: 非空的Float类型LiveData，值为空时返回0
 */
class FloatLiveData @JvmOverloads constructor(value: Float = 0f) : MutableLiveData<Float>(value) {
    override fun getValue(): Float = super.getValue() ?: 0f
}
