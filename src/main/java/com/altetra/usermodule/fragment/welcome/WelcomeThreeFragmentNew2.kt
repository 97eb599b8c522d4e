/*
 * Renders the third welcome page: a title in a font loaded from assets, a visible creator label
 * with fixed text, and a PAG animation whose composition is set but not started during view setup.
 * Playback begins only when the host calls onPlayStateChanged(true), which reloads the asset and
 * plays it; false stops it, and onAlphaChanged fades title and subtitle together. Every listener
 * body runs in runCatching, so exceptions there are dropped rather than passed to the host.
 */
package com.altetra.usermodule.fragment.welcome

import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.belnovik.libcore.base.KiriBaseMvvmFragment
import com.altetra.usermodule.R
import com.altetra.usermodule.vm.UserModelViewModel
import com.altetra.usermodule.databinding.FragmentWelcomeOneBinding as WelcomeFragmentBinding
import com.altetra.usermodule.listener.WelcomeFragmentListener
import org.libpag.PAGFile
import top.quanotra.mkbaselib.ext.view.visible
import com.blankj.utilcode.util.ClickUtils

class WelcomeThreeFragmentNew2 : KiriBaseMvvmFragment<UserModelViewModel, WelcomeFragmentBinding>(),
    WelcomeFragmentListener {

    private var typeface: Typeface? = null
    private var cachedBitmap: Bitmap? = null

    override val enableMultiLayoutStatus: Boolean get() = false


    override fun initContentView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_welcome_one
    }


    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init()
    }

    override fun initViewAfterSetLayout() {
        mBinding.kiriUser.visible()
        // The label text is a literal rather than a string resource, so it stays the same in every
        // locale.
        mBinding.kiriUser.text = "@ KIRI User: Created by rivertoad"
        mBinding.titleText.setText(getString(com.belnovik.libcore.R.string.welcome_guide3_title))
        val pagFile = PAGFile.Load(mContext.assets, "three.pag");
        // No play() here: this page stays still until the host sends a play signal, unlike the
        // first page.
        mBinding.pagView.composition = pagFile
        // 加载自定义字体
        typeface = Typeface.createFromAsset(ActivityUtils.getTopActivity()
            .getAssets(), "font/Avenir-Black-03.ttf")
        mBinding.titleText.typeface = typeface
        // Clicks on any globally debounced view within 800 ms of an accepted one are ignored.
        ClickUtils.applyGlobalDebouncing(mBinding.clickArea, 800L) {
            onFragmentClicked()
        }

    }

    override fun initDataAfterSetLayout() {

    }

    private fun onFragmentClicked() {
        Log.i(TAG, "clickFragment: jdoe 点击事件")
    }

    override fun onPlayStateChanged(play: Boolean) {
        if (play) {
            Result.runCatching {
                Log.i(TAG, "onUpdate: jdoe 3收到回调:$play")
                // Reloading on each play signal means the animation always restarts from its first
                // frame.
                val pagFile = PAGFile.Load(mContext.assets, "three.pag");
                mBinding.pagView.composition = pagFile
                mBinding.pagView.play()
            }
        } else {
            Result.runCatching {
                // Stopping leaves the composition attached; the next play signal replaces it
                // anyway.
                mBinding.pagView.stop()
            }
        }
    }

    override fun onAlphaChanged(alpha: Float) {
        Result.runCatching {
            mBinding.titleText.alpha = alpha
            // Title and subtitle receive the same value, so they fade in step while the animation
            // stays opaque.
            mBinding.subtitleView.alpha = alpha
        }
    }

    override fun onPageChanged(index: Int) {

    }

    override fun onDestroy() {
        super.onDestroy()
        Result.runCatching {
            cachedBitmap?.recycle()
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
