/*
 * Keeps the binding of the current capture screen in a singleton. attach replaces any earlier
 * binding, detach clears it, and getInstance returns the object itself.
 */
package com.altetra.modelmodule.ui.merge

import com.altetra.modelmodule.databinding.ActivityScanBinding

/**
 * 持有当前拍摄页的布局绑定，页面销毁时释放。
 */
object ScanViewManager {
    var binding: ActivityScanBinding? = null
        private set

    fun getInstance() = this

    fun attach(binding: ActivityScanBinding) {
        this.binding = binding
    }

    fun detach() {
        binding = null
    }
}
