/*
 * Int LiveData whose getValue gives 0 whenever the stored value is null, such as after
 * setValue(null).
 */
package top.quanotra.mkbaselib.livedata

import androidx.lifecycle.MutableLiveData

/**
 * description: 非空的Int类型LiveData，值为空时返回0
 */
class IntLiveData @JvmOverloads constructor(value: Int = 0) : MutableLiveData<Int>(value) {
    override fun getValue(): Int = super.getValue() ?: 0
}
