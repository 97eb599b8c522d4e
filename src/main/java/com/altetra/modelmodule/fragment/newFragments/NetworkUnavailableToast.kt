package com.altetra.modelmodule.fragment.newFragments

import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R

/**
 * Marked suspend but has no suspension point; it only calls ToastUtils.showLong.
 */
suspend fun Fragment3dgs.networkUnavailableToast() {
    ToastUtils.showLong(R.string.network_unavailable)
}
