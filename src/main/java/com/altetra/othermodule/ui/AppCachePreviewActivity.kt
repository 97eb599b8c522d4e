/*
 * Shows how much storage the image, model and draft caches use, and opens a detail screen for each
 * one. Every onResume resets the three sizes to the -1 marker and starts three scans through
 * CacheCalculateHelper. Each scan callback sums the entries' cacheSize, posts its label update and
 * then calls updateStorageLegend. The legend step reads the shared size fields and does nothing
 * until both the image and model scans have reported.
 */
package com.altetra.othermodule.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SDCardUtils
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.altetra.othermodule.R
import com.altetra.othermodule.helper.CacheCalculateHelper

import com.altetra.othermodule.databinding.ActivityAppCachePreviewBinding as AppCachePreviewBinding

import com.blankj.utilcode.util.ConvertUtils

@Route(path = "/moduleOther/moduleOther/ROUTER_PATH_MODULE_OTHER_CACHE_PREVIEW")
class AppCachePreviewActivity :
    KiriBaseBindingCompactActivity<AppCachePreviewBinding>() {

    override val enableMultiLayoutStatus: Boolean = false

    // -1 means the size has not been computed yet
    var imageCacheSize: Long = -1
    var modelCacheSize: Long = -1
    var draftCacheSize: Long = -1

    override val layoutResourceId: Int = R.layout.activity_app_cache_preview

    override fun initToolbar() {
        initToolbar2(mBinding.flToolbar, getString(com.belnovik.libcore.R.string.storage))
    }

    override fun initDataAfterInflateLayout() {
    }

    override fun initViewAfterInflateLayout() {
        mBinding.layoutImageCache.setOnClickListener {
            startActivityByClass(AppImageCacheActivity::class.java, withAnimator = false)
        }

        mBinding.layoutModelCache.setOnClickListener {
            startActivityByClass(AppModelCacheActivity::class.java, withAnimator = false)
        }

        mBinding.layoutDraftCache.setOnClickListener {
            startActivityByClass(AppDraftCacheActivity::class.java, withAnimator = false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Scanning again on each resume picks up space freed in the detail screens opened from
        // here.
        loadCacheSizes()
    }

    fun loadCacheSizes() {
        // Resetting to -1 first stops updateStorageLegend from using values from an earlier visit
        // until the new scans report.
        imageCacheSize = -1
        modelCacheSize = -1
        draftCacheSize = -1

        // An empty list sums to 0, which the posted block shows as 0KB.
        CacheCalculateHelper.startScanModelCreateInfo { list ->
            imageCacheSize = list.sumOf { it.cacheSize }
            post {
                // Totals of zero or less are clamped to 0 and shown as a fixed 0KB. The clamp also
                // moves the value off -1, so the legend guard can pass.
                if (imageCacheSize <= 0) {
                    imageCacheSize = 0
                    mBinding.tvImageCacheSize.setText("0KB")
                } else kotlin.runCatching {
                    // byte2FitMemorySize picks the unit and keeps two decimals, so 1536 bytes
                    // becomes 1.50KB. runCatching drops any formatting error and leaves the
                    // previous text.
                    mBinding.tvImageCacheSize.setText(ConvertUtils.byte2FitMemorySize(imageCacheSize, 2))
                }
                updateStorageLegend()
            }
        }
        // The draft scan follows the same steps as the image scan, but its size is not part of the
        // legend guard.
        CacheCalculateHelper.startScanModelDraftInfo { list ->
            draftCacheSize = list.sumOf { it.cacheSize }
            post {
                if (draftCacheSize <= 0) {
                    draftCacheSize = 0
                    mBinding.tvDraftCacheSize.setText("0KB")
                } else kotlin.runCatching {
                    mBinding.tvDraftCacheSize.setText(ConvertUtils.byte2FitMemorySize(draftCacheSize, 2))
                }
                updateStorageLegend()
            }
        }
        // The model total goes to modelCacheSize, the second value that updateStorageLegend waits
        // for.
        CacheCalculateHelper.startScanModelDownloadInfo { list ->
            modelCacheSize = list.sumOf { it.cacheSize }
            post {
                if (modelCacheSize <= 0) {
                    modelCacheSize = 0
                    mBinding.tvModelCacheSize.setText("0KB")
                } else kotlin.runCatching {
                    mBinding.tvModelCacheSize.setText(ConvertUtils.byte2FitMemorySize(modelCacheSize, 2))
                }
                updateStorageLegend()
            }
        }
    }

    fun updateStorageLegend() {
        // The scans may finish in any order, so every callback calls this method. It returns until
        // both the image and model sizes are at least 0, and draftCacheSize is not checked.
        if (imageCacheSize < 0 || modelCacheSize < 0) return
        SDCardUtils.getInternalAvailableSize()
        SDCardUtils.getInternalTotalSize()

        val primaryColor = getColor(com.belnovik.libcore.R.color.color_primary)
        val freeColor    = getColor(com.belnovik.libcore.R.color.color_model_cache_legend_free_space)
        val otherBg      = getColor(com.belnovik.libcore.R.color.color_model_cache_legend_other)
    }
}
