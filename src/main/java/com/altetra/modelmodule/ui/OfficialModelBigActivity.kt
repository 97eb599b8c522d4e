/*
 * Shows one of two fragments, chosen by a type extra. A value of 1 (also the default) shows
 * OfficialBigMeshFragment, and any other value shows OfficialBig3dgsFragment. After the fragment
 * is set up, the status bar gets a fixed background color and dark icons, and the navigation bar
 * is made transparent. A spacer view is then sized to the navigation bar, from window insets on
 * Android 11 and later and from BarUtils on older versions.
 */
package com.altetra.modelmodule.ui

import android.os.Build
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.altetra.modelmodule.R
import com.altetra.modelmodule.fragment.exploretop.OfficialBig3dgsFragment
import com.altetra.modelmodule.fragment.exploretop.OfficialBigMeshFragment
import com.altetra.modelmodule.databinding.ActivityOfficialModelBigBinding as OfficialModelBigBinding
@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_OFFICIAL_MODEL_BIG_ACTIVITY")
class OfficialModelBigActivity : KiriBaseBindingCompactActivity<OfficialModelBigBinding>() {
    override val layoutResourceId: Int = R.layout.activity_officialmodel_big

    /**
     * Defaults to 1 when the extra is absent, which selects the mesh fragment below.
     */
    private val modelType: Int by lazy { intent.getIntExtra("KEY_MESH_OR_3DGS_TYPE", 1) }

    private var meshFragment: OfficialBigMeshFragment? = null
    private var gsFragment: OfficialBig3dgsFragment? = null

    override fun initViewAfterInflateLayout() {
        Log.i(TAG, "zhaoq-收到的type:$modelType")
        // 获取 FragmentManager 来管理 Fragment
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (modelType == 1) {
            // The type is passed on as the fragment's currentPage, so the mesh fragment always
            // receives 1 here.
            meshFragment = OfficialBigMeshFragment().apply { currentPage = modelType }
            fragmentTransaction.replace(R.id.big_fragment_container, meshFragment!!)
        } else {
            // Reached for any type other than 1, for example 2 or 0. The same value is passed on
            // as displayMode.
            gsFragment = OfficialBig3dgsFragment().apply { displayMode = modelType }
            fragmentTransaction.replace(R.id.big_fragment_container, gsFragment!!)
        }

        // Only one of the two fragment fields is set per launch. The other stays null.
        fragmentTransaction.commit()
    }

    override fun initDataAfterInflateLayout() {
        // The navigation bar is transparent, so the navBarView spacer sized below takes up its
        // height at the bottom of the layout.
        ImmersionBar.with(this)
            .statusBarColorInt(resources.getColor(com.belnovik.libcore.R.color.background_color_first_white))
            .transparentNavigationBar()
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()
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

    /**
     * Unlike OfficialModelActivity, these lifecycle overrides only call super and do not forward
     * calls to the fragment.
     */
    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

}
