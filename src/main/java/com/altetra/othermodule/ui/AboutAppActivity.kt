/*
 * Shows the About screen with the app version, an update check with a red badge, and links to the
 * user agreement, privacy policy and an external website. initToolbar fits the layout around the
 * navigation bar and sets dark status and navigation icons, and initViewAfterInflateLayout wires
 * the item clicks. checkForUpdate shows a progress dialog and passes two callbacks to
 * CheckVersionUpdateHelper. When the first callback gets false, a retry dialog appears whose
 * confirm button calls checkForUpdate again. The badge is read from the helper when the screen
 * opens and again after each check starts.
 */
package com.altetra.othermodule.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.gyf.immersionbar.ImmersionBar
import android.view.View
import android.view.WindowInsets

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.helper.CheckVersionUpdateHelper
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.belnovik.libcore.widget.dialog.VersionUpdateDialog
import com.altetra.othermodule.R

import com.altetra.othermodule.databinding.ActivityAboutAppBinding as AboutAppBinding

import com.blankj.utilcode.util.AppUtils
import com.belnovik.libcore.base.activity.WebViewUtils
import com.belnovik.libcore.util.LanguageTool
import com.belnovik.libcore.config.USER_AGREEMENT_LINK
import com.belnovik.libcore.config.POLICY_LINK



/** The app's website, opened in the browser from the external-link item. */
private const val EXTERNAL_LINK = "https://www.scanapp.example"

@Route(path = "/moduleOther/moduleOther/ROUTER_PATH_MODULE_OTHER_ABOUT_APP_ACTIVITY")
class AboutAppActivity :
    KiriBaseBindingCompactActivity<AboutAppBinding>() {

    override val enableMultiLayoutStatus: Boolean = false

    override val layoutResourceId: Int = R.layout.activity_about_app

    override fun initToolbar() {
        initToolbar2(mBinding.flToolbar, getString(com.belnovik.libcore.R.string.setting_item_about))

        // From API 30 the navigation-bar inset is read on every insets dispatch, so the padding
        // follows later changes; older versions pad once with BarUtils' height. The two branches
        // pad different views: the bottom container here and the whole content below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Keep the bottom content above the navigation bar
            window.decorView.setOnApplyWindowInsetsListener { _, windowInsets ->
                val imeHeight = windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
                // The padding is the navigation bars' bottom inset, so an inset of 48 px leaves
                // the container 48 px above the bottom of the screen.
                mBinding.layoutBottomContainer.setPadding(0, 0, 0, imeHeight)
                mBinding.layoutBottomContainer.requestLayout()
                // Returning the insets unconsumed lets the rest of the view tree still receive
                // them.
                windowInsets
            }
        } else {
            mBinding.layoutContent.setPadding(
                0,
                0,
                0,
                BarUtils.getNavBarHeight()
            )
            mBinding.layoutContent.requestLayout()
        }
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun initDataAfterInflateLayout() {
    }

    override fun initViewAfterInflateLayout() {
        // Shows the badge state as stored before any check has run on this screen.
        updateRedPointVisibility()

        mBinding.itemCheckUpdate.setOnClickListener {
            checkForUpdate()
        }
        mBinding.tvVersion.setText(
            getString(
                com.belnovik.libcore.R.string.m_other_g_about_app_version_num,
                AppUtils.getAppVersionName()
            )
        )

        mBinding.itemUserAgreement.setOnClickListener {
            WebViewUtils.jump(
                this,
                USER_AGREEMENT_LINK + LanguageTool.webLanguageParam(),
                getString(com.belnovik.libcore.R.string.about_app_user_agreement)
            )
        }

        mBinding.itemPrivacyAgreement.setOnClickListener {
            WebViewUtils.jump(
                this,
                POLICY_LINK + LanguageTool.webLanguageParam(),
                getString(com.belnovik.libcore.R.string.about_app_privacy_agreement)
            )
        }

        mBinding.itemExternalLink.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(EXTERNAL_LINK)))
        }
    }

    /**
     * Both callbacks first dismiss the progress dialog. The first callback receives a Boolean, and
     * the second receives a value that is passed straight to VersionUpdateDialog.
     */
    fun checkForUpdate() {
        showProgressDialog()
        CheckVersionUpdateHelper().also { helper ->
            helper.startCheckDisplay(
                { isUserNewer ->
                    dismissProgressDialog()
                    // A false flag leads to the unable-to-check dialog, which is posted rather
                    // than shown inline; in that case neither the up-to-date toast nor the
                    // analytics event is sent.
                    if (!isUserNewer) {
                        post {
                            showUpdateCheckFailedDialog()
                        }
                        return@startCheckDisplay
                    }
                    ToastUtils.showLong(com.belnovik.libcore.R.string.activity_about_app_m_other_g_hint_app_update_to_date)
                    // Reports false to SensorsHelper for the up-to-date case, and true in the
                    // update-available callback below.
                    SensorsHelper.eventUserCheckUpdate(false)
                },
                {
                    dismissProgressDialog()
                    SensorsHelper.eventUserCheckUpdate(true)
                    // Keeps the check item enabled and clickable while the update dialog is shown.
                    mBinding.itemCheckUpdate.setEnabled(true)
                    mBinding.itemCheckUpdate.setClickable(true)
                    VersionUpdateDialog(
                        this,
                        false,
                        it
                    ).show()
                }
            )
        }
        // These three steps run as soon as startCheckDisplay returns, without waiting for either
        // callback: the notice is marked closed, true is posted on the EVENT_CREATOR_PLAN_CLICKED
        // bus channel, and the badge is read again.
        CheckVersionUpdateHelper.setNotifyClosed()
        LiveEventBus.get("EVENT_CREATOR_PLAN_CLICKED", Boolean::class.java).post(true)
        updateRedPointVisibility()
    }

    private fun showUpdateCheckFailedDialog() {
        // Confirming retries through checkForUpdate, so each failure can lead to another check
        // with a new progress dialog; cancelling only closes this dialog.
        CommonHintDialog(this, false)
            .show(
                getString(com.belnovik.libcore.R.string.unable_to_check_for_update_title),
                getString(com.belnovik.libcore.R.string.unable_to_check_for_update_content),
                getString(com.belnovik.libcore.R.string.cancel),
                confirmText = getString(com.belnovik.libcore.R.string.repay_button_text),
                actionConfirm = ::checkForUpdate
            )
    }

    private fun updateRedPointVisibility() {
        // GONE rather than INVISIBLE, so the hidden badge takes no layout space.
        mBinding.redPoint.setVisibility(
            if (CheckVersionUpdateHelper.checkRedPointIsShouldShow())
                View.VISIBLE
            else
                View.GONE
        )
    }
}
