/*
 * Dismisses the progress dialog, shows a long toast, then destroys upgradePopup and sets it to
 * null.
 */
package com.altetra.usermodule.fragment

internal fun NetworkErrorCoroutine(fragment: UserHomeMineFragmentNew) {
    fragment.dismissProgressDialog()
    com.blankj.utilcode.util.ToastUtils.showLong(com.belnovik.libcore.R.string.common_store_neterror)
    fragment.upgradePopup?.destroy()
    fragment.upgradePopup = null
}
