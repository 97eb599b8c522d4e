/*
 * Binds one feature-introduction page per ProFeatureDialogInfo. Its type picks either a looping
 * video played from an asset file descriptor through an Ijk player factory, or a GIF drawable
 * resource loaded with Coil. Content text and the close button are bound for every item, and the
 * click calls the onClose callback given by the owner, then reports the click to the Sensors
 * analytics helper.
 */
package com.altetra.vipmodule.adapter

import android.os.Build
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.altetra.vipmodule.R
import com.altetra.vipmodule.databinding.AdapterPremiumFeatureInfoBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory

class AdapterPremiumFeatureInfo(private val onClose: () -> Unit) :
    BaseQuickAdapter<ProFeatureDialogInfo, BaseDataBindingHolder<AdapterPremiumFeatureInfoBinding>>(
        R.layout.adapter_premium_feature_info
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<AdapterPremiumFeatureInfoBinding>,
        item: ProFeatureDialogInfo
    ) {
        val mBinding = holder.dataBinding ?: return

        when (item.type) {
            ProFeatureDialogInfoType.Video -> {
                mBinding.vVideo.visible()
                mBinding.ivGif.gone()
                // With a null cardVideoFD the video view is still made visible, but no source is
                // set and nothing starts.
                item.cardVideoFD?.let {
                    mBinding.vVideo.setAssetFileDescriptor(it)
                    mBinding.vVideo.setPlayerFactory(IjkPlayerFactory.create())
                    mBinding.vVideo.setLooping(true)
                    mBinding.vVideo.setScreenScaleType(3)
                    mBinding.vVideo.start()
                }
            }
            // When cardGif is -1, neither view's visibility is changed, so the holder keeps what
            // its previous bind set.
            ProFeatureDialogInfoType.GIF -> if (item.cardGif != -1) {
                // A value of -1 means there is no GIF. tvContent and the close listener are
                // still bound below.
                mBinding.vVideo.release()
                mBinding.vVideo.gone()
                mBinding.ivGif.visible()
                val context = holder.itemView.context
                // A new ImageLoader is built on each bind: ImageDecoderDecoder on API 28 (P) and
                // above, GifDecoder below, so the GIF animates and is not shown as a still frame.
                val imageLoader = ImageLoader.Builder(context)
                    .components {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            add(ImageDecoderDecoder.Factory())
                        } else {
                            add(GifDecoder.Factory())
                        }
                    }
                    .build()
                // cardGif is an Int, which Coil loads as a drawable resource id into ivGif.
                val request = ImageRequest.Builder(mBinding.ivGif.context)
                    .data(item.cardGif)
                    .target(mBinding.ivGif)
                    .build()
                imageLoader.enqueue(request)
            }
        }
        mBinding.tvContent.text = item.cardContent

        // The listener is replaced on every bind, so each holder's close button holds only the
        // latest item's handler.
        mBinding.ivClose.setOnClickListener {
            onClose.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
