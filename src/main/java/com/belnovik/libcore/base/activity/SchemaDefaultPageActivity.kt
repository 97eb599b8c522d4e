/*
 * Fallback page with an untitled toolbar and a single back button. Each resume sets
 * ModelContent.guideOpenOtherAct. Back may first open the app's main activity, then always
 * finishes this page.
 */
package com.belnovik.libcore.base.activity

import android.view.View
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.databinding.ActivitySechemaDefaultPageBinding
import com.belnovik.libcore.helper.RouterModuleApp
import com.blankj.utilcode.util.ActivityUtils

/**
 * Description : 无schema跳转页面
 */
class SchemaDefaultPageActivity : KiriBaseBindingCompactActivity<ActivitySechemaDefaultPageBinding>() {

    override val enableMultiLayoutStatus: Boolean
        get() = false
    override val layoutResourceId: Int
        get() = R.layout.activity_sechema_default_page

    override fun initToolbar() {
        val flToolbar = mBinding.flToolbar
        initToolbar2(flToolbar, "")
    }

    override fun initViewAfterInflateLayout() {
        mBinding.btnBack.setOnClickListener { onBackClick(this,it) }
    }

    override fun initDataAfterInflateLayout() {
    }
    override fun onResume() {
        super.onResume()
        ModelContent.guideOpenOtherAct = true
    }

    companion object {
        private fun finishActivity(activity: SchemaDefaultPageActivity) {
            activity.finishCurrentActivity(false)
        }
        /**
         * If ActivityUtils lists 1 activity (or 0), the main activity is opened and then this page
         * finishes. With 3 listed, the page only finishes.
         */
        private fun onBackClick(
            activity: SchemaDefaultPageActivity,
            view: View
        ) {

            // 栈里只剩本页（如从推送打开）时先回到首页
            if (ActivityUtils.getActivityList().size <= 1) RouterModuleApp.naviToAppMainActivity(activity)
            finishActivity(activity)
        }
    }
}
