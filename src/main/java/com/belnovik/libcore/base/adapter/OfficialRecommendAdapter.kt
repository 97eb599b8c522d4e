/*
 * Shows a list of recommended items, each with a title, a remark line and a cover image loaded
 * through Coil, and supports load-more paging through LoadMoreModule. Each bind builds an image
 * loader whose decoder can play animated images, enqueues the cover request into the preview view,
 * and wires both the preview and the whole row to the same click path. That click path calls
 * itemDataClickedListener and then records the click for analytics.
 */
package com.belnovik.libcore.base.adapter

import android.os.Build
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belnovik.libcore.R
import com.belnovik.libcore.databinding.AdapterOfficialRecommendBinding
import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.blankj.utilcode.util.ClickUtils

class OfficialRecommendAdapter :
    BaseQuickAdapter<OfficialRecommendModelInfo, BaseDataBindingHolder<AdapterOfficialRecommendBinding>>(
        R.layout.adapter_official_recommend
    ), LoadMoreModule {

    /**
     * Callback receiving the bound row's data when the row or its preview is clicked.
     */
    interface ItemDataClickedListener {
        fun clicked(itemData: OfficialRecommendModelInfo)
    }

    /**
     * Optional: when null, clicks are still debounced and tracked, but nothing is notified.
     */
    var itemDataClickedListener: ItemDataClickedListener? = null

    override fun convert(
        holder: BaseDataBindingHolder<AdapterOfficialRecommendBinding>,
        item: OfficialRecommendModelInfo
    ) {
        // Without a data binding the row is left as it was, with no text, image or click handlers
        // set.
        val mBinding = holder.dataBinding ?: return
        mBinding.actvTitle.text = item.name
        // ImageDecoderDecoder needs API 28 (P) or later; GifDecoder covers older devices.
        val componentBuilder = ComponentRegistry.Builder()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            componentBuilder.add(ImageDecoderDecoder.Factory())
        } else {
            componentBuilder.add(GifDecoder.Factory())
        }
        val imgLoader =
            ImageLoader.Builder(context).components(componentBuilder.build()).build()
        val ipvPreview = mBinding.ipvPreview
        val request = ImageRequest.Builder(ipvPreview.context)
            .data(item.coverName)
            .target(ipvPreview)
            .build()
        imgLoader.enqueue(request)
        mBinding.actvUploadedInfo.text = item.remark
        // Global debouncing shares one window across every view that uses it, so a second click
        // within 1000 ms on this or any other such view is dropped.
        ClickUtils.applyGlobalDebouncing(mBinding.ipvPreview, 1000L) {
            itemDataClickedListener?.clicked(item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        ClickUtils.applyGlobalDebouncing(mBinding.root, 1000L) {
            itemDataClickedListener?.clicked(item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
