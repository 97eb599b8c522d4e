/*
 * Shows a non-cancelable progress dialog for a model upload, with a rotating banner of tip posters
 * above the progress bar. showMkBanner wires the buttons and window, seeds the banner with one
 * placeholder tip, then loads stored tips from the Room database on an IO coroutine and binds them
 * on the main thread. setProgress shows the dialog if needed and updates the bar and percentage
 * text. updateData collects beans pushed while the dialog is visible, and a main-looper Handler
 * rebinds the banner to that collected list. dismiss and destroy cancel the tip load, and destroy
 * also clears queued handler messages.
 */
package com.altetra.modelmodule.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.belnovik.libcore.helper.RouterModuleVip
import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.bean.PosterBean
import com.altetra.modelmodule.R
import com.altetra.modelmodule.adapter.UploadProgressTipsDialogAdapter
import com.altetra.modelmodule.databinding.DialogUploadProgressGetVipTipsBinding
import com.altetra.modelmodule.vm.ModelUploadViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.youth.banner.Banner
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.quanotra.mkbaselib.base.ktx.safeRun
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import com.blankj.utilcode.util.ClickUtils

/**
 * cancelUpload is run when the ok button is pressed; the dialog itself is not closed by that tap.
 */
class UploadProgressGetVipTipsDialog(
    private val mContext: Context,
    val mViewModel: ModelUploadViewModel,
    private val cancelUpload: () -> Unit
) {

    private var banner: Banner<PosterBean, UploadProgressTipsDialogAdapter<PosterBean>>? = null

    lateinit var adapter: UploadProgressTipsDialogAdapter<PosterBean>

    /**
     * Beans received through updateData accumulate here, and the handler rebinds the banner to
     * this whole list.
     */
    var listposterBean = mutableListOf<PosterBean>()

    /**
     * Holds the IO load started by showMkBanner; the vip button, destroy and dismiss cancel it.
     */
    private var tipsJob: Job? = null

    /**
     * Inflated without a parent, because the root view becomes the dialog's content view.
     */
    private val mBinding: DialogUploadProgressGetVipTipsBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_upload_progress_get_vip_tips, null, false)
    }

    /**分页广告对话框 */
    private val mDialog: BaseDialog by lazy {
        // setCancelable(false) keeps back presses and outside taps from closing it, so it closes
        // only through the vip button or dismiss().
        BaseDialog.Builder(mContext)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setThemeStyle(R.style.BaseDialogStyle)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setContentView(mBinding.root)
            .create()
    }

    private fun setOnListener() {
        // The bar starts at 3 while the text reads 0%, matching the minimum that setProgress keeps
        // on the bar.
        mBinding.progressProcess.progress = 3
        mBinding.dialogUploadProgressText.text = "0%"
        mBinding.progressProcess.isClickable = false
        // Returning true consumes every touch, so the user cannot drag the progress bar.
        mBinding.progressProcess.setOnTouchListener { v, _ -> true }
        // Taps within 1000 ms of the last one are ignored, so a double tap does not run
        // cancelUpload twice.
        ClickUtils.applyGlobalDebouncing(mBinding.ok, 1000L) { view ->
            cancelUpload.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        mBinding.gotovip.setOnClickListener { view ->
            tipsJob?.cancel()
            this.mDialog.dismiss()
            RouterModuleVip.naviToUpgradePremiumActivity(mContext, "ShootPhotoUpload")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // A transparent background and system bar colors let the dialog draw under the status and
        // navigation bars.
        mDialog.window?.setBackgroundDrawable(ColorDrawable(0))
        mDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        mDialog.window?.statusBarColor = Color.TRANSPARENT
        mDialog.window?.navigationBarColor = Color.TRANSPARENT
        mDialog.window?.let { WindowCompat.getInsetsController(it, it.decorView) }
            ?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /**
     * 显示模型上传进度界面
     */
    fun setProgress(nowIndex: Int, total: Int, progress: Int) {
        // The first call shows the dialog, so progress can appear even when showMkBanner was never
        // called.
        safeRun {
            if (!mDialog.isShowing) {
                mDialog.show()
            }
            mBinding.progressProcess.progress = progress
            // The bar never drops below 3, but the text shows the real value; for example progress
            // 1 draws the bar at 3 and the text reads "1%".
            if (progress<=3){
                mBinding.progressProcess.progress = 3
            }
            mBinding.dialogUploadProgressText.text = "$progress%"
        }
    }

    fun showMkBanner() {
        // Listeners and window flags are set on each call, so calling this again rewires them.
        setOnListener()

        val myList = mutableListOf<PosterBean>()
        myList.apply {
            val tipsBean = PosterBean().apply {
                // The placeholder carries a drawable resource id as a string and type "999", which
                // updateMKBanner renders through defaultImg instead of Glide.
                imgPath = R.drawable.uploadtipsdefault.toString()
                type = "999"
                remarks = ""
            }
            add(tipsBean)
        }

        tipsJob = CoroutineScope(Dispatchers.IO).launch {
            // getAllTips may return null, which is why the later steps use safe calls.
            val list = AppDatabase.getOrCreateDatabase().getPosterDao().getAllTips()
            Log.i("devuser", "show: devuser 获取到的所有数据${list?.size}:${JSON.toJSONString(list)}")
            // Drops tips with an empty filePath, and tips that are neither downloaded nor present
            // on disk; a tip flagged as downloaded is kept even if its file is missing.
            list?.removeIf {
                it.filePath.isEmpty() || (!it.download && !File(it.filePath).exists())
            }
            list?.let {
                // The placeholder is replaced only when a tip survives: 3 surviving tips give a
                // shuffled banner of those 3, while none leaves the placeholder alone.
                if (it.isNotEmpty()) {
                    Log.i("devuser", "show: devuser 数据库获取到的list中的一个数据${it.size}:${JSON.toJSONString(it)}")
                    it.shuffle()
                    myList.removeIf {
                        it.type == "999"
                    }
                    myList.addAll(it)
                }
            }
            Log.i("devuser", "show: devuser 最终处理后的数据${myList.size}:${JSON.toJSONString(myList)}")
            // Banner calls must run on the main thread, so binding switches there.
            withContext(Dispatchers.Main) {
                updateMKBanner(myList)
            }
        }
    }


    private fun updateMKBanner(list: MutableList<PosterBean>) {
        mBinding.discordBanner.apply {
            // Each banner page stays 5000 ms before auto-advancing.
            setAutoPalyTime(5000)
            loadImage { _, data, view, _ ->
                val imageView: AppCompatImageView = view.findViewById(R.id.banner_uploadprogress_img)!!
                val actvNewHint: AppCompatTextView = view.findViewById(R.id.banner_uploadprogress_text)!!
                val bean = data as PosterBean
                var img = ""
                val language = MKMultiLanguageHelper.getInstance().languageLocale.language
                bean.imgMultiLanguage?.forEach {
                    // When several entries match the current language, the last one wins.
                    if (TextUtils.equals(language, it.languageCode) && (it.remarks.length ?: 0) > 0) {
                        img = it.remarks
                    }
                }
                //兼容以前的banner
                if ((bean.imgPath?.length ?: 0) > 0) {
                    // A non-empty imgPath overrides any language-specific image.
                    img = "${bean.imgPath}"
                }

                var txt = ""
                bean.textMultiLanguage?.forEach {
                    if (TextUtils.equals(language, it.languageCode) && (it.remarks.length ?: 0) > 0) {
                        txt = it.remarks
                    }
                }
                //兼容以前的banner
                if ((bean.remarks?.length ?: 0) > 0) {
                    // Likewise, a non-empty remarks overrides any language-specific text.
                    txt = "${bean.remarks}"
                }
                actvNewHint.text = txt
                Log.i("devuser", "updateMKBanner: devuser 当前加载的img:${JSON.toJSONString(data)}")
                // The placeholder shows the shared defaultImg view; any other tip hides it and
                // loads img into the page's own image view.
                if (bean.type == "999") {
                    mBinding.defaultImg.visibility = View.VISIBLE
                } else {
                    mBinding.defaultImg.visibility = View.GONE
                    Glide.with(mContext)
                        .load(img)
                        .into(imageView)
                }
            }
            setBannerData(R.layout.tips_banner_item, list)
            startAutoPlay()
            setPointsIsVisible(false)
            // Showing here means the dialog appears once the tips are bound, even before any
            // progress arrives.
            mDialog.show()
        }
    }

    fun updateData(bean: PosterBean){
        // Beans arriving while the dialog is hidden are dropped, not queued.
        if (mDialog.isShowing){
            listposterBean.add(bean)
            Log.i("devuser", "updateData: 收到更新事件:${JSON.toJSONString(bean)}")
            sendEmptyMsg(1)
        }
    }

    private val handler = Handler(Looper.getMainLooper()){
        when(it.what){
            1 -> {
                // When the collected count is a multiple of 5 the banner rebinds at once.
                // Otherwise the tips are re-read, and the rebind happens only if the count equals
                // the database's tip count; for example 3 collected with 3 stored rebinds, while 3
                // with 4 stored does nothing.
                if (listposterBean.isEmpty() || listposterBean.size%5!=0){
                    CoroutineScope(Dispatchers.IO).launch {
                        val list = AppDatabase.getOrCreateDatabase().getPosterDao().getAllTips()
                        if (listposterBean.isNotEmpty() && !list.isNullOrEmpty() && listposterBean.size == list.size){
                            list.removeIf {
                                it.download.not() && !File(it.filePath).exists()
                            }
                            if (list.isNotEmpty()) {
                                list.shuffle()
                            }
                            CoroutineScope(Dispatchers.Main).launch {
                                mBinding.discordBanner.setAllowUserScrollable(false)
                                // The current page is saved before rebinding and restored
                                // afterwards, and user scrolling is off during the swap.
                                val currentItem = mBinding.discordBanner.getBannerCurrentItem()
                                mBinding.discordBanner.getViewPager().adapter?.notifyDataSetChanged()
                                mBinding.discordBanner.setBannerData(R.layout.tips_banner_item,listposterBean)
                                mBinding.discordBanner.setAllowUserScrollable(true)
                                mBinding.discordBanner.setBannerCurrentItem(currentItem)
                            }
                        }
                    }
                }else{
                    mBinding.discordBanner.setAllowUserScrollable(false)
                    val adapter = mBinding.discordBanner.getViewPager().adapter
                    if (adapter != null) {
                        adapter.notifyDataSetChanged()
                    }
                    val currentItem = mBinding.discordBanner.getBannerCurrentItem()
                    mBinding.discordBanner.setBannerData(R.layout.tips_banner_item,listposterBean)
                    mBinding.discordBanner.setBannerCurrentItem(currentItem)
                    mBinding.discordBanner.setAllowUserScrollable(true)
                }
            }
        }
        return@Handler true
    }

    private fun sendEmptyMsg(code:Int) {
        // Always posts message 1, the only case the handler acts on.
        handler.sendEmptyMessage(1)
    }


    /**
     * The dialog stays visible; dismiss() is needed to close it.
     */
    fun destroy() {
        runCatching {
            // Removes pending handler messages and stops the tips load. Other coroutines already
            // launched still run.
            tipsJob?.cancel()
            handler.removeCallbacksAndMessages(null)
        }
    }

    fun dismiss() {
        // Resets the bar to 0 and the text to 0%, so a later setProgress starts from an empty
        // display.
        mBinding.progressProcess.progress = 0
        mBinding.dialogUploadProgressText.text = "0%"
        tipsJob?.cancel()
        mDialog.dismiss()
    }

}
