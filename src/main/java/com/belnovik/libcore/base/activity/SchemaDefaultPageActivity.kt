package com.belnovik.libcore.base.activity

import android.view.View
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.constant.ModelContent
import v4.ActivitySechemaDefaultPageBinding
import w5.SchemaRouter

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
        ModelContent.setGuideOpenOtherAct(true)
    }

    companion object {
        private fun finishActivity(activity: SchemaDefaultPageActivity) {
            activity.finishCurrentActivity(false)
        }
        private fun onBackClick(
            activity: SchemaDefaultPageActivity,
            view: View
        ) {

            SchemaRouter.route(activity) { finishActivity(activity) }
        }
    }
}
