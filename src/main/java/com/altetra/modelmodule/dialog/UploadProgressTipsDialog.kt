/*
 * Shows a non-cancelable, centered dialog with an upload progress bar, a percentage text and a
 * rotating banner of tips, plus an ok button that calls cancelUpload. showMkBanner prepares the
 * views and starts with a placeholder tip. It then reads stored tips from the database on an IO
 * coroutine and passes them to updateMKBanner on the main thread, which binds the banner and shows
 * the dialog. setProgress opens the dialog if needed and updates the bar and text. updateData
 * collects incoming PosterBean items and posts a message to a main-looper Handler that rebinds the
 * banner. bannerRequested is shared state: dismiss and destroy clear it so a late database result
 * no longer rebinds the banner, and destroy also drops queued Handler messages.
 */
package com.altetra.modelmodule.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.bean.PosterBean
import com.altetra.modelmodule.R
import com.altetra.modelmodule.adapter.UploadProgressTipsDialogAdapter
import com.altetra.modelmodule.databinding.DialogUploadProgressTipsBinding
import com.altetra.modelmodule.ui.ModelUploadActivity
import com.altetra.modelmodule.vm.ModelUploadViewModel
import com.youth.banner.Banner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import top.quanotra.mkbaselib.base.ktx.safeRun
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import com.blankj.utilcode.util.ClickUtils
import java.io.File
import java.util.Collections

class UploadProgressTipsDialog (
    private val mContext: ModelUploadActivity,
    val mViewModel: ModelUploadViewModel,
    private val cancelUpload:()->Unit
) {
    /**
     * Inflated lazily on first access with no parent, so its root can become the dialog's content
     * view below.
     */
    private val mBinding: DialogUploadProgressTipsBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext), R.layout.dialog_upload_progress_tips, null, false
        )
    }
    /**
     * setCancelable(false) means back presses and outside touches do not close it, so closing goes
     * through dismiss().
     */
    private val mDialog: BaseDialog by lazy {
        BaseDialog.Builder(mContext)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setThemeStyle(R.style.BaseDialogStyle)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setContentView(mBinding.root)
            .create()
    }
    /**
     * Filled only by updateData and never cleared here, so it grows for the lifetime of this
     * object.
     */
    var listposterBean: MutableList<PosterBean> = mutableListOf()
    /**
     * Set by showMkBanner and cleared by dismiss and destroy; the database callback checks it
     * before touching the banner.
     */
    private var bannerRequested = false
    lateinit var adapter: UploadProgressTipsDialogAdapter<PosterBean>
    private lateinit var banner: Banner<PosterBean, UploadProgressTipsDialogAdapter<PosterBean>>

    /**
     * Called from showMkBanner, so each banner request resets the bar to 1 and the text to 0%,
     * reattaches the ok listener and reapplies the transparent window styling.
     */
    private fun setOnListener() {
        mBinding.apply {
            progressProcess.apply {
                setProgress(1)
                dialogUploadProgressText.text = "${0}%"
                setClickable(false)
                // Returning true consumes every touch, so the user cannot drag the progress bar.
                setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        return true
                    }
                })
            }
        }
        // Taps repeated within 1000 ms trigger cancelUpload only once.
        ClickUtils.applyGlobalDebouncing(mBinding.ok, 1000) {
            cancelUpload()
        }
        mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        mDialog.window?.statusBarColor = Color.TRANSPARENT
        mDialog.window?.navigationBarColor = Color.TRANSPARENT
        // When system bars are hidden, a swipe brings them back only transiently.
        mDialog.window?.let { window ->
            WindowCompat.getInsetsController(window, window.decorView)
        }?.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
    /**
     * The bar is held at a minimum of 1 while the text shows the raw value: progress 0 gives bar 1
     * and "0%", and progress 57 gives bar 57 and "57%".
     */
    fun setProgress(nowIndex: Int, total: Int, progress: Int) {
        safeRun {
            // The first progress update can open the dialog on its own, even before showMkBanner.
            if (mDialog.isShowing.not()) {
                mDialog.show()
            }
            mBinding.progressProcess.setProgress(progress)
            if (progress <= 1) {
                mBinding.progressProcess.setProgress(1)
            }
            mBinding.dialogUploadProgressText.text = "${progress}%"

        }
    }
    fun showMkBanner() {
        bannerRequested = true
        setOnListener()
        // Placeholder tip, replaced once stored tips are available
        val myList = mutableListOf<PosterBean>()
        val tipsBean = PosterBean()
        // The drawable's resource id is stored as a decimal string, and type "999" marks this
        // entry as the placeholder for the filter below and for updateMKBanner.
        tipsBean.imgPath = R.drawable.uploadtipsdefault.toString()
        tipsBean.type = "999"
        tipsBean.remarks = ""
        myList.add(tipsBean)
        CoroutineScope(Dispatchers.IO).launch {
            val get = AppDatabase.getOrCreateDatabase().getPosterDao().getAllTips()
            Log.i("uploadtips", "show: uploadtips 获取到的所有数据${get?.size}:${JSON.toJSONString(get)}")
            // Drops rows with no file path and rows that are neither marked downloaded nor present
            // on disk; a row with download true is kept even if its file is missing.
            get?.removeIf { it.filePath.isNullOrEmpty() || (!it.download && !File(it.filePath).exists()) }
            // The placeholder is removed only when at least one stored tip survives the filter;
            // otherwise the banner shows just the placeholder.
            if (get.isNullOrEmpty().not()) {
                Log.i("uploadtips", "show: uploadtips 数据库获取到的list中的一个数据${get?.size}:${JSON.toJSONString(get)}")
                // Shuffling makes the tip order differ on each showing.
                Collections.shuffle(get)
                myList.removeIf { it.type == "999" }
                get?.forEach {
                    myList.add(it)
                }
            }
            Log.i(
                "uploadtips",
                "show: uploadtips 最终处理后的数据${myList.size}:${JSON.toJSONString(myList)}"
            )
            // Banner views are touched only on the main thread, and the flag check drops the
            // result if dismiss or destroy ran during the query.
            CoroutineScope(Dispatchers.Main).launch {
                if (bannerRequested) {
                    updateMKBanner(myList)
                }
            }
        }
    }
    /**
     * Sets auto-play to 5000 ms and installs the per-page binder. It then binds the list, starts
     * playing, hides the indicator points and shows the dialog.
     */
    internal fun updateMKBanner(list: List<PosterBean>) {
        mBinding.discordBanner.apply {
            setAutoPalyTime(5000)
            loadImage { _, data, view, _ ->
                val actvNewImg = view.findViewById<AppCompatImageView>(R.id.banner_uploadprogress_img)!!
                val actvNewHint = view.findViewById<AppCompatTextView>(R.id.banner_uploadprogress_text)!!
                val img = (data as PosterBean)
                var imgUrl = ""
                var imgTxt = ""
                val LanguageLocale =
                    MKMultiLanguageHelper.getInstance().getLanguageLocale()
                val language = LanguageLocale.language
                // Picks the image entry whose languageCode matches the current locale's language;
                // when several match, the last non-empty one wins.
                img.imgMultiLanguage?.forEach {
                    if (TextUtils.equals(language, it.languageCode) && it.remarks.isNotEmpty()) {
                        imgUrl = it.remarks
                    }
                }
                // A non-empty imgPath overrides the language-specific image, so that lookup
                // matters only when imgPath is empty.
                if (!img.imgPath.isNullOrEmpty()) {
                    imgUrl = img.imgPath.toString()
                }
                img.textMultiLanguage?.forEach {
                    if (TextUtils.equals(language, it.languageCode) && it.remarks.isNotEmpty()) {
                        imgTxt = it.remarks
                    }
                }
                // Likewise, non-empty remarks override the language-specific text.
                if (!img.remarks.isNullOrEmpty()) {
                    imgTxt = img.remarks.toString()
                }
                actvNewHint.text = imgTxt
                Log.i("uploadtips", "updateMKBanner: uploadtips 当前加载的img:${JSON.toJSONString(img)}")
                // defaultImg lives in the dialog layout rather than the page, so its visibility
                // follows whichever page was bound most recently.
                if (img.type == "999") {
                    mBinding.defaultImg.visibility = View.VISIBLE
                } else {
                    mBinding.defaultImg.visibility = View.GONE
                    Glide.with(mContext)
                        .load(imgUrl)
                        .into(actvNewImg)
                }
            }
            setBannerData(R.layout.tips_banner_item, list)
            startAutoPlay()
            setPointsIsVisible(false)
        }
        mDialog.show()
    }
    /**
     * Beans that arrive while the dialog is hidden are discarded rather than queued.
     */
    fun updateData(bean:PosterBean){
        if(mDialog.isShowing.not()){
            return
        }
        listposterBean.add(bean)
        Log.i("uploadtips", "updateData: 收到更新事件:${JSON.toJSONString(bean)}")
        sendEmptyMsg(1)
    }


    /**
     * Runs on the main looper so banner changes happen on the UI thread; returning true marks the
     * message as handled.
     */
    private val handler = Handler(Looper.getMainLooper()){
        when(it.what){
            1->
                if(listposterBean.isNotEmpty()
                    &&(listposterBean.size % 5 == 0)){
                    // User scrolling is disabled while the data is swapped and re-enabled
                    // afterwards.
                    mBinding.discordBanner.setAllowUserScrollable(false)
                    val adapter = mBinding.discordBanner.viewPager.adapter
                    adapter?.notifyDataSetChanged()
                    val bannerCurrentItem = mBinding.discordBanner.bannerCurrentItem
                    mBinding.discordBanner.setBannerData(R.layout.tips_banner_item, listposterBean)
                    mBinding.discordBanner.setBannerCurrentItem(bannerCurrentItem)
                    mBinding.discordBanner.setAllowUserScrollable(true)

                }else{
                    // For other counts, the tips are re-queried, and the banner is rebound only
                    // when the stored count equals the collected count. For example, 3 collected
                    // and 3 stored rebinds with the shuffled stored tips, while 3 against 4 does
                    // nothing.
                    val count = listposterBean.size
                    CoroutineScope(Dispatchers.IO).launch {
                        val get = AppDatabase.getOrCreateDatabase().getPosterDao().getAllTips()
                        if(count > 0&&(get.isNullOrEmpty().not()&&count == get!!.size)){
                            // This filter drops only rows not marked downloaded whose file is
                            // missing; it has no empty-path check like the one in showMkBanner.
                            get.removeIf{ it.download == false && !File(it.filePath).exists() }
                            if(get.isNullOrEmpty().not()){
                                Collections.shuffle(get)
                            }
                            CoroutineScope(Dispatchers.Main).launch {
                                mBinding.discordBanner.setAllowUserScrollable(false)
                                val bannerCurrentItem = mBinding.discordBanner.bannerCurrentItem
                                val adapter = mBinding.discordBanner.viewPager.adapter
                                adapter?.notifyDataSetChanged()
                                mBinding.discordBanner.setBannerData(R.layout.tips_banner_item, get)
                                mBinding.discordBanner.setAllowUserScrollable(true)
                                mBinding.discordBanner.setBannerCurrentItem(bannerCurrentItem)
                            }
                        }
                    }
                }
        }
        true
    }
    /**
     * Resets the bar and text to 0 and closes the dialog; listposterBean and any queued Handler
     * messages are left as they are.
     */
    fun dismiss(){
        bannerRequested = false
        mBinding.progressProcess.apply {
            setProgress(0)
            mBinding.dialogUploadProgressText.text = "${0}%"
        }
        mDialog.dismiss()
    }
    /**
     * Queues code 1, the only code the handler acts on.
     */
    private fun sendEmptyMsg(what:Int){
        handler.sendEmptyMessage(1)
    }
    /**
     * Removes every queued message and callback on the handler, but does not close the dialog.
     */
    fun destroy(){
        bannerRequested = false
        runCatching {
            handler.removeCallbacksAndMessages(null)
        }
    }
}
