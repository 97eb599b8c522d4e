package com.belnovik.libcore.helper

import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 模块share(分享模块）
 */
class RouterModuleShare {

  companion object {
    /**
     * With no context, navigation() returns the route's fragment instance instead of starting an
     * activity. The cast throws if the route is missing or is not a DialogFragment. ARouter sets
     * arguments only on support-library fragments, so the extras are handed over here.
     */
    fun naviToShareDialog(shareUrl: String): DialogFragment {
      val postcard = ARouter.getInstance()
          .build("/moduleShare/moduleShare/ROUTER_PATH_MODULE_SHARE_USER_SHARE_DIALOG")
          .withString("KEY_DATA", shareUrl)
      return (postcard.navigation() as DialogFragment).apply { arguments = postcard.extras }
    }

  }

}
