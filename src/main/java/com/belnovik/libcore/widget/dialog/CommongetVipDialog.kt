package com.belnovik.libcore.widget.dialog

import android.app.Dialog
import android.content.Context
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ClickUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.databinding.DialogCommonGetVipBinding
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import top.quanotra.mkbaselib.utils.MKDarkModeUtils
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * Shows a dialog with an optional title, a description, confirm and cancel buttons, and a video
 * from the app assets. The video file depends on whether dark mode is on. A still frame is shown
 * over the video area until the player reports the state this class waits for.
 */
class CommongetVipDialog(
    private val mContext: Context,
    private val videoDay:String,
    private val videoNight:String,
    private val title: String = "",
    private val des: String,
    private val loop :Boolean,
    private val cancelAction:()->Unit,
    private val confirmAction: ()->Unit
) {

    /**
     * Created on first access with the TransparentDialog style; show() sets the bound layout as
     * its content.
     */
    internal val mDialog:Dialog by lazy {
        Dialog(mContext, R.style.TransparentDialog)
    }

    /**
     * Both scopes get their own Job so that onDismiss can cancel them without touching other
     * coroutines.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main + Job())
    private val ioScope = CoroutineScope(Dispatchers.IO + Job())

    /**
     * Assigned inside play2's coroutine just before it is attached to the video view, so reading
     * it earlier throws.
     */
    private lateinit var myOnStateChangeListener:MyOnStateChangeListener

    /**
     * Inflated with no parent; show() hands the root view to the dialog.
     */
    internal val mBinding: DialogCommonGetVipBinding by lazy {
        DataBindingUtil.inflate<DialogCommonGetVipBinding>(
            LayoutInflater.from(mContext),
            R.layout.dialog_common_get_vip,
            null,
            false
        )
    }

    /**
     * Scales both the video view and the frame image to the same size. If both sides are under
     * 1080 the size is kept, otherwise both are cut to two thirds. For example, 1920x1080 becomes
     * 1280x720, 720x480 stays 720x480, and 1000x1200 becomes 666x800 by integer division.
     */
    private fun changeSize(width: Int, height: Int) {
        val i1 = if (width < 1080 && height < 1080) width else width * 2 / 3
        val newHeight = if (width >= 1080 || height >= 1080) {
            height * 2 / 3
        } else {
            height
        }

        val e = mBinding.queueVipVideo
        val f1 = mBinding.queueVipVideoImg
        val layoutParams = e.layoutParams
        layoutParams.width = i1
        layoutParams.height = newHeight
        e.layoutParams = layoutParams

        val layoutParams1 = f1.layoutParams
        layoutParams1.width = i1
        layoutParams1.height = newHeight
        f1.layoutParams = layoutParams1
    }

    fun play() {
    }

    private fun play2() {
        // The same asset name is used for the cache copy and for the player.
        var play = if (MKDarkModeUtils.isDarkMode(mContext)) videoNight else videoDay
        Log.i("VipDialog", "play: 当前的文件:${play},当前线程:${Thread.currentThread().name}")
        mainScope.launch {
            val open: InputStream = mContext.assets.open(play)
            val file = MediaMetadataRetriever()
            try {
                val mFile = mContext.cacheDir
                // The asset stream is copied into the cache directory so that
                // MediaMetadataRetriever can read it through a real file descriptor.
                val file1 =  File(mFile.toString() + File.separator + play)
                Log.i("VipDialog", "play: file path:${file1.absoluteFile}")
                FileOutputStream(file1).use { open.copyTo(it) }
                FileInputStream(file1).use { file.setDataSource(it.fd) }
                // 截取一张图片
                val bitmap = file.getFrameAtTime(100,  MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                val f1 = mBinding.queueVipVideoImg
                f1.visible()
                mBinding.queueVipVideoImg.setImageBitmap(bitmap)
                Log.i("VipDialog", "play: 图片宽:${bitmap?.width},高:${bitmap?.height}")
                // Any failure while resizing is swallowed, so the views keep their layout sizes.
                kotlin.runCatching {
                    changeSize(bitmap!!.width,bitmap!!.height)
                }
            }catch (ex:Exception){
                ex.printStackTrace()
            }finally {
                // Runs even when copying or frame extraction throws, so the retriever is released
                // and the asset stream closed on every path.
                file.release()
                open.close()
            }
            myOnStateChangeListener = MyOnStateChangeListener()

            // 视频播放
            val openFd = mContext.assets.openFd(play)
            mBinding.queueVipVideo.setAssetFileDescriptor(openFd)
            mBinding.queueVipVideo.setLooping(loop)
            mBinding.queueVipVideo.setOnStateChangeListener(myOnStateChangeListener)
            mBinding.queueVipVideo.start()
        }
    }

    fun onDismiss() {
        mainScope.cancel()
        ioScope.cancel()
    }

    fun show(
        confirmText:String,
        cancelText:String,
    ) {
        mDialog.setContentView(mBinding.root)
        mDialog.create()
        // Debounced at 1000 ms: dismisses the dialog and releases the player.
        ClickUtils.applyGlobalDebouncing(
            mBinding.cancel,
            1000
        ) {
            mDialog.dismiss()
            kotlin.runCatching {
                mBinding.queueVipVideo.release()
            }
        }

        // Releases the player however the dialog is closed. runCatching covers the case where it
        // was already released.
        mDialog.setOnDismissListener {
            kotlin.runCatching {
                mBinding.queueVipVideo.release()
            }
        }

        // Closes the dialog before running the caller's action.
        mBinding.cancel.setOnClickListener{
            mDialog.dismiss()
            cancelAction.invoke()
        }

        mBinding.confirm.setOnClickListener{
            mDialog.dismiss()
            confirmAction.invoke()
        }

        mBinding.cancel.setText(cancelText)
        mBinding.confirm.setText(confirmText)
        // An empty description or title keeps whatever text the layout already has.
        if (des.length > 0) {
            mBinding.desText.setText(des)
        }
        if (!TextUtils.isEmpty(title)) {
            mBinding.titleText.setText(title)
        }

        // Also debounced at 1000 ms: dismisses the dialog and runs cancelAction.
        ClickUtils.applyGlobalDebouncing(
            mBinding.cancel,
            1000
        ) {
            mDialog.dismiss()
            cancelAction.invoke()
        }


        // Starts loading the frame and the video before the dialog appears; the coroutine itself
        // runs on a later main-thread dispatch.
        play2()

        if(mDialog.isShowing){
            return
        }
        mDialog.show()
    }

    inner class MyOnStateChangeListener : BaseVideoView.SimpleOnStateChangeListener(){
        /**
         * For state 2 the video view is shown at once, and the frame image is hidden 200 ms later
         * only if the dialog is still showing. For state 5 the frame image is shown again.
         */
        override fun onPlayStateChanged(playState: Int) {
            Log.i("VipDialog", "VipDialog 播放器状态:${playState}")
            when(playState){
                2 -> {
                    CoroutineScope(Dispatchers.Main).launch{
                        delay(200)
                        if(mDialog.isShowing){
                            mBinding.queueVipVideoImg.gone()
                        }

                    }
                    val e : VideoView = mBinding.queueVipVideo
                    e.visible()
                }

                5 ->{
                    Log.i("VipDialog", "onPlayStateChanged: 播放结束")
                    mBinding.queueVipVideoImg.visible()
                }
            }

        }
    }
}
