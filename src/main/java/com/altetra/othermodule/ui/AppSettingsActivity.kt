/*
 * Builds the app settings screen. initToolbar sets the title, pads the content area to clear the
 * navigation bar, and makes the system bars transparent with dark icons.
 * initViewAfterInflateLayout wires four rows that route to the account, language, cache and
 * measure-unit screens. Guest users who tap the account row go to a guide screen instead.
 */
package com.altetra.othermodule.ui

import android.os.Build
import android.view.WindowInsets
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.helper.RouterModuleOther
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.UserInfoHelper
import com.altetra.othermodule.R
import com.altetra.othermodule.databinding.ActivityAppSettingsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@Route(path = "/moduleOther/moduleOther/ROUTER_PATH_MODULE_OTHER_APP_SETTINGS")
class AppSettingsActivity : KiriBaseBindingCompactActivity<ActivityAppSettingsBinding>() {
    val ioScope = CoroutineScope(Dispatchers.IO)

    val defaultScope = CoroutineScope(Dispatchers.Default)

    override val layoutResourceId: Int = R.layout.activity_app_settings

    override val enableMultiLayoutStatus: Boolean = false

    override fun isKeepAliveOnGuestLogin(): Boolean = false

    override fun initDataAfterInflateLayout() { }

    override fun initToolbar() {
        initToolbar2(mBinding.flToolbar, getString(com.belnovik.libcore.R.string.common_settings))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11 and later the padding follows the real navigation-bar insets each time
            // insets are dispatched. The insets are returned unconsumed, so other views still
            // receive them.
            window.decorView.setOnApplyWindowInsetsListener { _, windowInsets ->
                // 底部导航栏高度作为内容区域的底部内边距
                val navigationBarInsets = windowInsets.getInsets(WindowInsets.Type.navigationBars())
                mBinding.layoutContent.setPadding(0, 0, 0, navigationBarInsets.bottom)
                mBinding.layoutContent.requestLayout()
                windowInsets
            }
        } else {
            // Older versions get the padding once, from BarUtils' navigation-bar height. It is not
            // recomputed later.
            mBinding.layoutContent.setPadding(0, 0, 0, BarUtils.getNavBarHeight())
            mBinding.layoutContent.requestLayout()
        }

        // The navigation bar is made transparent here, and the bottom padding set above keeps the
        // content rows from sitting under it.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).transparentNavigationBar().init()
    }

    override fun initViewAfterInflateLayout() {
        mBinding.layoutAccountSettings.setOnClickListener {
            // Guests are routed to the guide screen with source page AccountSettings and
            // needLogoutEvent set, and any throwable from that call is ignored. The early return
            // means account settings never opens for a guest.
            if (UserInfoHelper.isGuestUser()) {
                try {
                    RouterModuleUser.naviToUserGuidActivity(
                        this@AppSettingsActivity,
                        3,
                        GuestUserRegisterSourcePage.AccountSettings.name,
                        needLogoutEvent = true
                    )
                } catch (_: Throwable) { }
                return@setOnClickListener
            }

            RouterModuleUser.naviToUserAccountSettingsActivity(mContext)
        }

        mBinding.layoutLanguage.setOnClickListener {
            RouterModuleOther.naviToLanguageSettingsActivity(mContext)
        }

        mBinding.layoutCache.setOnClickListener {
            RouterModuleOther.naviToAppCachePreviewActivity(mContext)
        }

        mBinding.layoutMeasureUnits.setOnClickListener {
            RouterModuleOther.naviToMeasureUnitsSettingsActivity(mContext)
        }
    }

    override fun isTransitionEnabled(): Boolean = true
}
