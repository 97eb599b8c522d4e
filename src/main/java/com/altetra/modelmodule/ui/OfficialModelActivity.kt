/*
 * Shows OfficialModelFragment in a container and reports a page-view event at most once every 30
 * seconds. The time of the last report is kept in SPUtils, so the limit also holds across
 * launches. A spacer view is sized to the navigation bar: from window insets on Android 11 and
 * later, and from BarUtils on older versions.
 */
package com.altetra.modelmodule.ui

import android.os.Build
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.altetra.modelmodule.R
import com.altetra.modelmodule.fragment.libfragments.OfficialModelFragment
import com.altetra.modelmodule.databinding.ActivityOfficialModelBinding as OfficialModelBinding
@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_OFFICIAL_MODEL_ACTIVITY")
class OfficialModelActivity : KiriBaseBindingCompactActivity<OfficialModelBinding>() {
    override val layoutResourceId: Int = R.layout.activity_officialmodel

    /**
     * When the extra is missing this is null, and the toString() below then sends the text "null"
     * as the source.
     */
    private val sourceName: String? by lazy { intent.getStringExtra("KEY_SOURCE") }

    /**
     * Kept in a field so the pause and resume overrides can reach the fragment.
     */
    private var officialFragment: OfficialModelFragment? = null

    override fun initViewAfterInflateLayout() {
        // 获取 FragmentManager 来管理 Fragment
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        officialFragment = OfficialModelFragment()
        fragmentTransaction.replace(R.id.fragment_container, officialFragment!!)

        fragmentTransaction.commit()
        // 30 秒内只上报一次页面浏览
        if (System.currentTimeMillis() - SPUtils.getInstance()
                .getLong("OfficialModelListPage", 0L) > 30000L
        ) {
            // On first launch the stored time defaults to 0, so the difference is large and the
            // event is sent. A reopen 10 s after a report stays under 30000 ms and is skipped.
            SensorsHelper.eventPageView(
                SensorsEventPageViewEnum.OfficialModelListPage, sourceName.toString()
            )
            // Saved only after a report is sent, so skipped opens do not push the 30 s window
            // forward.
            SPUtils.getInstance().put(
                "OfficialModelListPage", System.currentTimeMillis()

            )
        }
    }

    override fun initDataAfterInflateLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Runs on every inset dispatch, so the spacer follows navigation bar changes. The
            // insets are returned unchanged for other views.
            window?.decorView?.setOnApplyWindowInsetsListener { view, insets ->
                val navBarInset = insets.getInsets(android.view.WindowInsets.Type.navigationBars()).bottom

                mBinding.navBarView.layoutParams.height = navBarInset
                mBinding.navBarView.requestLayout()

                insets
            }
        } else {
            // 小于 Android 11 使用旧的方法
            mBinding.navBarView.layoutParams.height = BarUtils.getNavBarHeight()
            mBinding.navBarView.requestLayout()
        }
    }

    override fun onPause() {
        super.onPause()
        // Calls the fragment's onPause directly after the activity's own onPause.
        officialFragment?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Calls the fragment's onResume directly after the activity's own onResume.
        officialFragment?.onResume()

    }

    override fun onStop() {
        super.onStop()
    }
}
