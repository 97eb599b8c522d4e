/*
 * Supplies the empty, error and loading views that the base status view switches between, each
 * inflated from its own layout. Every getter inflates a new binding on each call, with no caching.
 * The status callbacks are left empty, so all the behaviour here lives in the view getters.
 */
package com.belnovik.libcore.base.view

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belnovik.libcore.R
import com.belnovik.libcore.config.DataResConfig
import com.belnovik.libcore.databinding.ViewStatusEmptyDataBinding
import com.belnovik.libcore.databinding.ViewStatusErrorBinding
import com.belnovik.libcore.databinding.ViewStatusLoadingBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import top.quanotra.mkbaselib.base.MultiResUtil
import top.quanotra.mkbaselib.base.intf.LayoutInfo
import top.quanotra.mkbaselib.base.widget.MKBaseStatusView
import com.blankj.utilcode.util.ClickUtils

class KiriStatusView<BD: ViewDataBinding>(context: Context,mBaseBinding: BD) : MKBaseStatusView<BD>(context,mBaseBinding) {

    private val TAG = "KiriStatusView"

    override fun createdStatus() {
    }

    override fun emptyStatus() {
    }

    override fun errorStatus() {
    }

    override fun getEmptyView(layoutInfo: LayoutInfo, extAction: (Any) -> Boolean): View {
        Log.d(TAG, "getEmptyView: 我被执行啦")
        // The image and hint text are fixed; layoutInfo and extAction are not read here.
        val mBinding = DataBindingUtil.inflate<ViewStatusEmptyDataBinding>(
            LayoutInflater.from(mContext),
            R.layout.view_status_empty_data, null, false
        )
        mBinding.actvPic.setImageResource(R.mipmap.ic_empty_data_black)
        mBinding.actvText.text = MultiResUtil.getString(R.string.empty_view_hint, mContext)
        return mBinding.root
    }

    override fun getErrorView(layoutInfo: LayoutInfo, extAction: (Any) -> Boolean): View {
        Log.d(TAG, "getErrorView: ")
        val mBinding = DataBindingUtil.inflate<ViewStatusErrorBinding>(
            LayoutInflater.from(mContext), R.layout.view_status_error, null, false
        )
        mBinding.actvPic.setImageResource(R.mipmap.ic_error_black)
        // Global debouncing of 300 ms means a second click on any globally debounced view inside
        // that window is dropped. The retry then calls extAction with an empty string, ignoring
        // its Boolean result, and reports the click to Sensors analytics.
        ClickUtils.applyGlobalDebouncing(mBinding.acbtRetry, 300L) {
            extAction.invoke("")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        return mBinding.root
    }

    override fun getLoadingView(layoutInfo: LayoutInfo, extAction: (Any) -> Boolean): View {
        val mBinding = DataBindingUtil.inflate<ViewStatusLoadingBinding>(
            LayoutInflater.from(mContext), R.layout.view_status_loading, null, false
        )
        // Uses the same DataResConfig animation as the loading dialog.
        mBinding.lottieLoading.setAnimation(DataResConfig.getLottieAnimationName(mContext))
        return mBinding.root
    }

    override fun loadingStatus() {
    }

    override fun normalStatus() {
    }

}
