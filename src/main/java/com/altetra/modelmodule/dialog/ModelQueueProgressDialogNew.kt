/*
 * Shows a centered, non-cancelable dialog with a loading animation and a twelve-bar histogram of
 * two-hour slots labelled in the device's local time. show() wires the refresh and OK buttons,
 * opens the dialog and fills the histogram; refresh rebuilds it, and OK goes through dismiss().
 * dismiss() runs the caller's callback, closes the dialog and clears sPool, which holds any
 * request started by requestData.
 */
package com.altetra.modelmodule.dialog

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.belnovik.libcore.config.DataResConfig
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.altetra.modelmodule.R
import com.altetra.modelmodule.bean.HistogramBean
import com.altetra.modelmodule.databinding.DialogModelQueueProgressNewBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.base.ktx.safeRun
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import top.quanotra.mkbaselib.network.requestCancelableData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class ModelQueueProgressDialogNew(
    private val mContext: Context,
    private val serialize: String,
    private val dismissCallBack: () -> Unit,
) {

    private val apiNew: JalsaLixAppNewApi =
        DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)

    /**
     * Subscriptions from requestData live here; clear() disposes them but leaves the container
     * usable for a later show.
     */
    private val sPool: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Building the dialog reads mBinding.root, so the first access also inflates the layout;
     * because cancel is off, dismiss() is the only way out.
     */
    private val mDialog by lazy {
        BaseDialog.Builder(mContext)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setContentView(mBinding.root)
            .create()
    }

    private val mBinding by lazy {
        DataBindingUtil.inflate<DialogModelQueueProgressNewBinding>(LayoutInflater.from(mContext), R.layout.dialog_model_queue_progress_new, null, false)
    }

    //进度条
    private var lastBit = -1

    private fun setProgress(percent: Int) {
    }

    @Synchronized
    fun show() {
        safeRun {
            // Guards against showing twice; show and dismiss synchronize on the same instance.
            if (mDialog.isShowing) return@safeRun
            mBinding.lottieLoading.setAnimation(DataResConfig.getLottieAnimationName(mContext))
            with(mBinding.actvActionRefresh) {
                setOnClickListener { startRefreshStatus() }
            }

            with(mBinding.actvActionOk) {
                setOnClickListener { dismiss() }
            }

            mDialog.show()

            startRefreshStatus()
        }

    }


    private fun requestData(isRefresh: Boolean = false) {
        // Fetches the queue count for serialize and ties the request to sPool so releaseAllInfo
        // cancels it.
        requestCancelableData(apiNew.fetchModelQueueCount(serialize), {
        }, object : InnerExceptionDealProcessor {


        }, container = sPool)
    }

    //选中的进度和数值 0-12
    @Synchronized
    private fun dealNewProgress() {
        //  处理直方图

        val histogramList = mutableListOf<HistogramBean>()
        //  取GMT 00:00时间
        val ca = GregorianCalendar(TimeZone.getTimeZone("GMT 00:00"))
        // Slot start hours in GMT, in display order; each is converted to a local hour below.
        val dateList = mutableListOf<Int>(12, 14, 16, 18, 20, 22, 0, 2, 4, 6, 8, 10)
        // 24小时
        val sdf = SimpleDateFormat("HH")
        sdf.timeZone = TimeZone.getDefault()
        val dateStr = sdf.format(Date())
        // Local current hour, 0 to 23.
        val currH = dateStr.toInt()
        for (date in dateList) {
            // Only the hour is read back, so a fixed day is used; an unknown zone ID makes Java
            // fall back to GMT.
            ca.set(2002, 9, 9, date, 0, 0)
            val afterTime = sdf.format(ca.time)
            var afterH = afterTime.toInt()
            val histogramBean = HistogramBean(0f, "")
            // Local hours become labels, e.g. in UTC+8, GMT 12 gives 20 and "8p", and GMT 16 gives
            // 0 and "0a".
            when (afterH) {
                0 -> {
                    histogramBean.des = "${0}a"
                }
                12 -> {
                    histogramBean.des = "${12}p"
                }
                in 1..11 -> {
                    histogramBean.des = "${afterH}a"
                }
                in 13..24 -> {
                    histogramBean.des = "${afterH - 12}p"
                }
            }
            // Midnight is moved to 24 after labelling, so the label stays "0a".
            if (afterH == 0) {
                afterH = 24
            }
            if (afterH % 2 == 0 && currH == afterH) {
                histogramBean.select = true
            } else {
                // A slot is selected when the current hour is its start or the hour after; e.g.
                // currH 21 with afterH 20 gives 1, and currH 0 with afterH 24 gives 0.
                if ((currH - afterH + 24) % 24 in 0..1) {
                    Log.i("dev_tag", "当前时间currH:$currH,afterTime:$afterH")
                    histogramBean.select = true
                }
            }
            histogramList.add(histogramBean)
        }
        //假数据
        histogramList[0].value = 12f
        histogramList[1].value = 18f
        histogramList[2].value = 22f
        histogramList[3].value = 28f
        histogramList[4].value = 50f
        histogramList[5].value = 70f
        histogramList[6].value = 60f
        histogramList[7].value = 40f
        histogramList[8].value = 22f
        histogramList[9].value = 12f
        histogramList[10].value = 18f
        histogramList[11].value = 22f


        mBinding.histogramView.setDataList(histogramList)
    }

    /**
     * 对话框启动
     */
    private fun startRefreshStatus() {
        // Refresh only rebuilds the histogram; it makes no request.
        dealNewProgress()
    }


    @Synchronized
    fun dismiss() {
        safeRun {
            // The callback runs before the dialog closes and before sPool is cleared.
            dismissCallBack()
            mDialog.dismiss()
            releaseAllInfo()
        }
    }

    /**
     * 回收资源
     */
    private fun releaseAllInfo() {
        safeRun {
            sPool.clear()
        }
    }


}
