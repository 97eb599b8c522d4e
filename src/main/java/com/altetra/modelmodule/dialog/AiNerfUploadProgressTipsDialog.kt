/*
 * Shows a non-cancelable, centered upload dialog with a progress bar and an auto-playing banner of
 * tips read from the local poster table. Call showMkBanner first. It wires the listeners, reads
 * the table on an IO coroutine, then passes the filtered, shuffled rows (or a single placeholder)
 * to updateMKBanner on Main, which binds the pages and shows the dialog. setProgress shows the
 * dialog if it is hidden and moves the bar. updateData appends incoming beans and posts message 1
 * to a main-thread handler, which swaps the banner data while keeping the current page. The
 * companion flag isCancel and the instance flag bannerRequested decide whether later progress
 * updates and late banner loads are still applied.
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
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.bean.PosterBean
import com.altetra.modelmodule.R
import com.altetra.modelmodule.adapter.UploadProgressTipsDialogAdapter
import com.altetra.modelmodule.databinding.DialogAiNerfUploadProgressTipsBinding
import com.altetra.modelmodule.vm.ModelUploadViewModel
import com.youth.banner.Banner
import java.io.File
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import top.quanotra.mkbaselib.base.ktx.safeRun
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import com.blankj.utilcode.util.ClickUtils

/**
 * Both buttons invoke cancelUpload, so the caller decides what stopping the upload means.
 */
class AiNerfUploadProgressTipsDialog(
    private val mContext: Context,
    val mViewModel: ModelUploadViewModel,
    private val cancelUpload: () -> Unit
) {

    companion object {
        /**
         * Shared by every instance through the companion. Either button sets it, showMkBanner
         * clears it, and setProgress does nothing while it is true.
         */
        var isCancel = false
    }

    lateinit var adapter: UploadProgressTipsDialogAdapter<PosterBean>
    private var banner: Banner<PosterBean, UploadProgressTipsDialogAdapter<PosterBean>?>? = null

    /**
     * 数据源结构
     */
    var listposterBean: List<PosterBean> = java.util.ArrayList()
    /**
     * Set by showMkBanner and cleared by dismiss and destroy. The IO result is applied only while
     * it is true, so a dialog closed during the query is not rebuilt and shown again.
     */
    private var bannerRequested = false

    private val mBinding: DialogAiNerfUploadProgressTipsBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_ai_nerf_upload_progress_tips,
            null,
            false
        )
    }

    /**
     * Because of setCancelable(false), back presses and outside taps don't close it; only dismiss
     * or the gotovip button do.
     */
    private val mDialog: BaseDialog by lazy {
        BaseDialog.Builder(mContext).setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setThemeStyle(R.style.BaseDialogStyle).setCancelable(false).setGravity(Gravity.CENTER)
            .setContentView(mBinding.root).create()
    }


    /**
     * Bound to the main looper so that banner changes requested by updateData run on the UI
     * thread. Only what == 1 is handled.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            1 -> {
                // When the received count is a nonzero multiple of five (5, 10, ...), the received
                // beans become the banner data directly. Any other count (for example 3) re-reads
                // the table instead.
                if (listposterBean.isNotEmpty() && listposterBean.size % 5 == 0) {
                    // Scrolling is locked during the swap and unlocked afterwards, so the user
                    // can't move the pager while its data changes.
                    mBinding.discordBanner.setAllowUserScrollable(false)
                    //通知Banner有数据更新了
                    mBinding.discordBanner.viewPager.adapter?.notifyDataSetChanged()
                    //更新数据
                    val currenItem = mBinding.discordBanner.bannerCurrentItem //获取当前位置
                    mBinding.discordBanner.setBannerData(
                        R.layout.tips_banner_item,
                        listposterBean
                    )
                    // Restores the page saved before setBannerData, so the banner doesn't jump
                    // back to its first item.
                    mBinding.discordBanner.setBannerCurrentItem(currenItem) //跳到原来位置
                    mBinding.discordBanner.setAllowUserScrollable(true)
                } else {
                    // Read on the main thread before switching to IO, because updateData may keep
                    // growing the list meanwhile.
                    val receivedCount = listposterBean.size
                    CoroutineScope(Dispatchers.IO).launch {
                        val list = AppDatabase.getOrCreateDatabase().getPosterDao().getAllTips()
                        // Refreshes only when the counts match exactly. With 7 beans received and
                        // 7 rows, the banner updates; with 7 received and 9 rows, nothing happens.
                        if (receivedCount > 0 && list != null && list.isNotEmpty() && receivedCount == list.size) {
                            // Drops rows not marked downloaded whose file is missing. Unlike
                            // showMkBanner, rows with an empty path are not removed explicitly
                            // here.
                            list.removeIf {
                                !it.download && !File(it.filePath).exists()
                            }
                            if (list.isNotEmpty()) {
                                Collections.shuffle(list) // 随机化集合
                            }
                            // Banner views may only be touched on Main, so the result is posted
                            // back there.
                            CoroutineScope(Dispatchers.Main).launch {
                                mBinding.discordBanner.setAllowUserScrollable(false)
                                val currenItem =  mBinding.discordBanner.bannerCurrentItem //获取当前位置
                                mBinding.discordBanner.viewPager.adapter?.notifyDataSetChanged() //通知Banner有数据更新了
                                //更新数据
                                mBinding.discordBanner.setBannerData(R.layout.tips_banner_item, list)
                                mBinding.discordBanner.setAllowUserScrollable(true)
                                mBinding.discordBanner.setBannerCurrentItem(currenItem) //跳到原来位置
                            }
                        }
                    }
                }
            }
        }
        true
    }


    private fun setOnListener() {
        // A floor of 3 keeps the bar from looking empty at start; setProgress applies the same
        // floor.
        mBinding.progressProcess.setProgress(3)
        mBinding.dialogUploadProgressText.text = "0%"
        mBinding.progressProcess.isClickable = false
        // A touch listener that consumes every event makes the progress view display-only.
        mBinding.progressProcess.setOnTouchListener { _, _ -> true }
        // Debounced for one second. This button cancels but leaves the dialog open, unlike
        // gotovip.
        ClickUtils.applyGlobalDebouncing(mBinding.ok, 1000L) {
            cancelUpload()
            isCancel = true
        }
        // Sets the flag, closes the dialog, notifies the caller, then destroy drops pending
        // handler messages and clears bannerRequested.
        mBinding.gotovip.setOnClickListener {
            isCancel = true
            mDialog.dismiss()
            cancelUpload()
            destroy()
        }
        // A transparent window and system bars let the layout draw behind them; hidden bars
        // reappear on swipe.
        mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        mDialog.window?.statusBarColor = Color.TRANSPARENT
        mDialog.window?.navigationBarColor = Color.TRANSPARENT
        mDialog.window?.let {
            WindowCompat.getInsetsController(it, it.decorView)
        }?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }


    fun setProgress(
        nowIndex: Int,
        total: Int,
        progress: Int
    ) {
        // After a cancel, progress updates are ignored until showMkBanner runs again.
        if (isCancel) {
            return
        }
        safeRun {
            if (!mDialog.isShowing) {
                // The first progress call shows the dialog even if the banner query has not
                // finished.
                mDialog.show()
            }
            mBinding.progressProcess.setProgress(progress)
            // Only the bar is floored. Progress 2 draws the bar at 3 but the text reads "2%";
            // progress 57 gives 57 and "57%".
            if (progress <= 3) {
                mBinding.progressProcess.setProgress(3)
            }
            mBinding.dialogUploadProgressText.text = "$progress%"
        }
    }


    /**
     * 初始化Banner
     */
    fun showMkBanner() {
        // Both flags are set before the async load, so the result is applied unless dismiss or
        // destroy runs first.
        bannerRequested = true
        isCancel = false
        setOnListener()
        val myList: MutableList<PosterBean> = java.util.ArrayList()
        // The placeholder's type "999" makes the page binder show defaultImg instead of loading
        // imgPath with Glide.
        val placeholder = PosterBean()
        placeholder.imgPath = R.drawable.uploadtipsdefault.toString()
        placeholder.type = "999"
        placeholder.remarks = ""
        myList.add(placeholder)

        CoroutineScope(Dispatchers.IO).launch {
            val list = AppDatabase.getOrCreateDatabase().getPosterDao().getAllTips()
            Log.i("jdoe", "show: jdoe 获取到的所有数据" + list?.size + ":" + JSON.toJSONString(list))
            // Removes rows with an empty path, and rows not downloaded whose file no longer
            // exists.
            list?.removeIf {
                it.filePath.isEmpty() ||
                        (!it.download && !File(it.filePath).exists())
            }
            if (list != null && list.isNotEmpty()) {
                Log.i(
                    "jdoe",
                    "show: jdoe 数据库获取到的list中的一个数据" + list.size + ":" + JSON.toJSONString(list)
                )
                Collections.shuffle(list) // 随机化集合
                // The placeholder is removed only if at least one real tip survives. Otherwise the
                // banner shows just the placeholder.
                myList.removeIf { it.type == "999" }
                list.forEach {
                    myList.add(it)
                }
            }
            Log.i("jdoe", "show: jdoe 最终处理后的数据" + myList.size + ":" + JSON.toJSONString(myList))
            CoroutineScope(Dispatchers.Main).launch {
                if (bannerRequested) {
                    updateMKBanner(myList)
                }
            }
        }
    }

    /**
     * Sets a 5000 ms autoplay interval and the page binder, then loads the data, starts autoplay,
     * hides the indicator points and shows the dialog.
     */
    private fun updateMKBanner(list: List<PosterBean>) {
        mBinding.discordBanner.setAutoPalyTime(5000)
        mBinding.discordBanner.loadImage { banner, data, view, position ->

            val imageView = view!!.findViewById<AppCompatImageView>(R.id.banner_uploadprogress_img)!!
            val actvNewHint =
                view.findViewById<AppCompatTextView>(R.id.banner_uploadprogress_text)!! // 新

            val bean = data as PosterBean
            var img: String? = ""
            var language = MKMultiLanguageHelper.getInstance().getLanguageLocale().getLanguage() //获取当前语种
            val imgList = bean?.imgMultiLanguage
            // The last entry matching the current language code with non-empty remarks wins. For
            // example, two "en" entries give the second.
            imgList?.forEach { item ->
                if (TextUtils.equals(language, item.languageCode) && item.remarks?.isNotEmpty() == true) {
                    img = item.remarks
                }
            }
            // A non-empty imgPath overrides any language match, so "a.png" is used whatever the
            // language.
            if (bean?.imgPath?.isNotEmpty() == true)img = bean?.imgPath


            var txt: String? = ""
            val textList = bean?.textMultiLanguage
            textList?.forEach { item ->
                if (TextUtils.equals(language, item.languageCode) && item.remarks?.isNotEmpty() == true) {
                    txt = item.remarks
                }
            }

            // The text follows the same rule: bean remarks, when non-empty, replace the language
            // match.
            if (bean?.remarks?.isNotEmpty() == true)txt = bean?.remarks

            actvNewHint.text = txt
            Log.i("jdoe", "updateMKBanner: jdoe 当前加载的img:" + JSON.toJSONString(data))
            // For the placeholder, the dialog-level defaultImg is toggled rather than the page
            // image; every real page hides it again.
            if (bean.type == "999") {
                mBinding.defaultImg.isVisible = true
            } else {
                mBinding.defaultImg.isVisible = false
                Glide.with(mContext).load(img).into(imageView!!)
            }

        }
        mBinding.discordBanner.setBannerData(R.layout.tips_banner_item, list)
        mBinding.discordBanner.startAutoPlay()
        mBinding.discordBanner.setPointsIsVisible(false)
        mDialog.show()
    }

    /**
     * 新数据
     */
    fun updateData(bean: PosterBean) {
        // Beans that arrive while the dialog is hidden are dropped.
        if (!mDialog.isShowing) {
            return
        }
        (listposterBean as MutableList<PosterBean?>).add(bean)
        Log.i("jdoe", "updateData: 收到更新事件:" + JSON.toJSONString(bean))
        sendEmptyMsg(1)
    }

    /**
     * 关闭
     */
    fun dismiss() {
        // Resets the bar to 0 (below setProgress's floor of 3) and stops a pending banner load
        // from showing the dialog. Queued handler messages are kept.
        bannerRequested = false
        mBinding.progressProcess.setProgress(0)
        mBinding.dialogUploadProgressText.text = "0%"
        mDialog.dismiss()
    }

    /**
     * 发送弹窗数据刷新请求
     */
    private fun sendEmptyMsg(what: Int) {
        // Queues message 1 for the handler above.
        handler.sendEmptyMessage(1)
    }

    /**
     * Stops pending banner loads and clears queued handler messages, but leaves the dialog as it
     * is.
     */
    fun destroy() {
        bannerRequested = false
        runCatching {
            handler.removeCallbacksAndMessages(null)
        }
    }
}
