/*
 * A full-screen dialog that shares one link, taken from the fragment arguments, to Twitter,
 * Instagram, WhatsApp, Facebook or LINE. onCreateView calls initView to attach one click listener
 * per platform, then returns the root of the lazily inflated binding. Twitter goes through
 * TweetComposer with the link parsed as a URL. WhatsApp, Facebook and LINE go through Umeng
 * ShareAction with the link wrapped as UMWeb. Instagram first asks for storage-write permission,
 * then encodes the link as a QR code image saved under Downloads and sends that file to the
 * Instagram app. Errors in each path are caught and only logged; a missing Instagram app gets a
 * toast.
 */
package com.jalsalix.moduleshare.ui

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.UriUtils
import com.king.zxing.util.CodeUtils
import com.jalsalix.moduleshare.R
import com.jalsalix.moduleshare.databinding.DialogFragmentShareV2Binding
import com.tbruyelle.rxpermissions3.RxPermissions
import com.twitter.sdk.android.tweetcomposer.TweetComposer
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb

import java.io.File
import java.net.URL

import top.quanotra.mkbaselib.base.toastLong

/**
 * 分享链接的弹窗
 */
class UserShareDialog : DialogFragment() {

    /**
     * Log tag from the runtime class name, shared by every log call in the click handlers.
     */
    val TAG = this.javaClass.name

    /**
     *    分享链接
     */
    private val shareUrl: String by lazy {
        // Read lazily on first click; requireArguments throws IllegalStateException if the dialog
        // was created without arguments, and a missing "KEY_DATA" entry falls back to an empty
        // string instead of null.
        requireArguments().getString("KEY_DATA") ?: ""
    }


    /**
     * Inflated with no parent and cached, so every call to onCreateView gets this same binding and
     * root view.
     */
    private val mBinding by lazy {
        DataBindingUtil.inflate<DialogFragmentShareV2Binding>(
            layoutInflater,
            R.layout.dialog_fragment_share_v_2,
            null,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is built, which is why it
        // sits in onCreate rather than onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Listeners are attached before the root is returned, so the buttons respond as soon as
        // the dialog shows.
        initView()
        return mBinding.root
    }

    private fun initView() {
        // 推特分享
        mBinding.clShareTwitter.setOnClickListener {
            // URL(shareUrl) throws MalformedURLException when the link is not a valid URL; the
            // catch below turns that into a log line, so the click does nothing visible.
            try {
                TweetComposer.Builder(context)
                    .url(URL(shareUrl))
                    .show()
            } catch (err: Throwable) {
                Log.d(TAG, "initView: 分享到推特失败 ->  $err")
            }
        }

        // ins 分享
        mBinding.clShareInstagram.setOnClickListener {
            // The permission request is tied to this fragment, and its result arrives
            // asynchronously as a single boolean in the subscribe block.
            val rxPermissions = RxPermissions(this)
            rxPermissions
                // 直接请求写文件权限
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted) {
                        try {
                            // The file name is fixed, so each Instagram share overwrites the
                            // previous image. The QR code is 600 pixels wide, with the launcher
                            // icon drawn on it as its logo.
                            val instagramShareUrl =
                                "${PathUtils.getExternalDownloadsPath()}/kiri_engine_instagram_share.jpg"
                            // 给二维码加上 App 图标
                            ImageUtils.save(
                                CodeUtils.createQRCode(
                                    shareUrl, 600,
                                    ImageUtils.getBitmap(R.drawable.icon_app_launch)
                                ),
                                instagramShareUrl,
                                Bitmap.CompressFormat.PNG
                            )

                            // Instagram 的包名
                            val instaPackage = "com.instagram.android"
                            // The intent is pinned to Instagram by setPackage, so startActivity
                            // would throw if the app were absent; this check shows a toast
                            // instead.
                            if (AppUtils.isAppInstalled(instaPackage)) {
                                val share = Intent(Intent.ACTION_SEND)
                                share.setPackage(instaPackage)
                                share.type = "image/*"
                                // The saved file is handed over as a Uri in EXTRA_STREAM; the
                                // receiving app reads the image from there, not from the path.
                                share.putExtra(
                                    Intent.EXTRA_STREAM,
                                    UriUtils.file2Uri(File(instagramShareUrl))
                                )
                                startActivity(share)
                            } else {
                                "Please install Instagram first!".toastLong()
                            }

                        } catch (err: Throwable) {
                            Log.d(TAG, "initView: ${err.message}")
                        }
                    } else {
                        // A denied permission is only logged, so the user sees no feedback.
                        Log.d(TAG, "initView:  权限被拒绝")
                    }
                }
        }

        // wa 分享
        mBinding.clShareWhatsapp.setOnClickListener {
            try {
                // requireActivity throws if the fragment is detached, and the catch logs it. The
                // callbacks below only log the share outcome and do not close the dialog.
                ShareAction(requireActivity())
                    .setPlatform(SHARE_MEDIA.WHATSAPP)
                    .withMedia(UMWeb(shareUrl)).setCallback(object : UMShareListener {
                        override fun onStart(platform: SHARE_MEDIA?) {
                            Log.d(TAG, "onStart: 分享启动")
                        }

                        override fun onResult(platform: SHARE_MEDIA?) {
                            Log.d(TAG, "onResult: 结果： $platform")
                        }

                        override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                            Log.d(TAG, "onError: 分享失败${t?.message}")
                        }

                        override fun onCancel(platform: SHARE_MEDIA?) {
                            Log.d(TAG, "onCancel: 分享取消")
                        }

                    })
                    .share()
            } catch (err: Throwable) {
                Log.d(TAG, "initView: ${err.message}")
            }
        }

        // fb 分享
        mBinding.clShareFacebook.setOnClickListener {
            try {
                // Same flow as the WhatsApp share, aimed at Facebook.
                ShareAction(requireActivity())
                    .setPlatform(SHARE_MEDIA.FACEBOOK)
                    .withMedia(UMWeb(shareUrl)).setCallback(object : UMShareListener {
                        override fun onStart(platform: SHARE_MEDIA?) {
                            Log.d(TAG, "onStart: 分享启动")
                        }

                        override fun onResult(platform: SHARE_MEDIA?) {
                            Log.d(TAG, "onResult: 结果： $platform")
                        }

                        override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                            Log.d(TAG, "onError: 分享失败${t?.message}")
                        }

                        override fun onCancel(platform: SHARE_MEDIA?) {
                            Log.d(TAG, "onCancel: 分享取消")
                        }

                    })
                    .share()
            } catch (err: Throwable) {
                Log.d(TAG, "initView: ${err.message}")
            }
        }

        // line 分享
        mBinding.clShareLine.setOnClickListener {
            try {
                // Same flow again for LINE, with the same log-only callbacks.
                ShareAction(requireActivity())
                    .setPlatform(SHARE_MEDIA.LINE)
                    .withMedia(UMWeb(shareUrl))
                    .setCallback(object : UMShareListener {
                        override fun onStart(platform: SHARE_MEDIA?) {
                            Log.d(TAG, "onStart: 分享启动")
                        }

                        override fun onResult(platform: SHARE_MEDIA?) {
                            Log.d(TAG, "onResult: 结果： $platform")
                        }

                        override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                            Log.d(TAG, "onError: 分享失败${t?.message}")
                        }

                        override fun onCancel(platform: SHARE_MEDIA?) {
                            Log.d(TAG, "onCancel: 分享取消")
                        }

                    })
                    .share()
            } catch (err: Throwable) {
                Log.d(TAG, "initView: ${err.message}")
            }
        }
    }
}
