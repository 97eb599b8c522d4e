/*
 * Shows one explore item: a cover image, tag, author and title, plus a muted looping video that is
 * cached to disk before it plays. bindBean must run before the view is built. It picks exploreUrl
 * from the bean and the current locale, and that one URL drives the cover image, the cache file
 * name and the download. initView hands off to download, which either reuses a non-empty cached
 * file or fetches it with xUtils; every outcome ends in initPlayer with a local path or the
 * network URL. Taps on the video and the PlayState click callback both go through handleItemClick,
 * which records the click and routes by jumpPath or media type.
 */
package com.altetra.modelmodule.fragment.exploretop

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.belnovik.libcore.base.KiriBaseLazyBindingFragment
import com.belnovik.libcore.base.activity.CommonFullScreenWebUniversalActivity
import com.belnovik.libcore.helper.PushRouterHelper
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.bean.MultiMediaBean
import com.belnovik.libcore.network.bean.getMultiMediaBean
import com.belnovik.libcore.network.bean.putMultiMediaBean
import com.belnovik.libcore.network.bean.MultiMediaType
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.FragmentExploreVideoItemBinding
import com.belnovik.libcore.util.KiriCallbackHandler
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.xutils.common.Callback
import org.xutils.http.HttpMethod
import org.xutils.http.RequestParams
import org.xutils.x
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.network.RequestBodyType

/**
 * PlayState lets the host report when this item becomes current and forward clicks to it; the item
 * state lives in bean and exploreUrl.
 */
class ExploreVideoItemFragment : KiriBaseLazyBindingFragment<FragmentExploreVideoItemBinding>(), PlayState {
    override val enableMultiLayoutStatus: Boolean = false

    /**
     * Set by bindBean or restored in onCreate. Reading it before either one has run throws
     * UninitializedPropertyAccessException, so initView and handleItemClick need one of them
     * first.
     */
    lateinit var bean: MultiMediaBean

    /**
     * Both scopes belong to this fragment instance and are cancelled in onDestroyView. mainScope
     * carries the download request and the player start after success; ioScope carries the
     * network-URL fallbacks.
     */
    val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    val ioScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Resolved once when the fragment is constructed and used only by recordClick.
     */
    val api: JalsaLixAppNewApi = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)

    /**
     * Same URL for the Glide cover, the cache file name and the download source; it stays empty
     * until bindBean finds a non-empty path or localized remarks.
     */
    private var exploreUrl: String = ""

    /**
     * Written only after a successful, non-empty download, with the absolute path of the saved
     * file.
     */
    private var localPath: String = ""

    private val sensorsPageName: String = "OfficeModelPage"

    /**
     * Starts exploreUrl from explorePath, then overrides it with remarks from any imgMultiLanguage
     * entry whose languageCode equals the locale language; empty remarks are skipped and the last
     * match wins. For example, locale "fr" with entries en→A and fr→B gives B, while "de" keeps
     * explorePath. Returns the fragment so that creating and binding can be chained.
     */
    fun bindBean(bean: MultiMediaBean): ExploreVideoItemFragment {
        if (!TextUtils.isEmpty(bean.explorePath)) {
            exploreUrl = bean.explorePath
        }
        this.bean = bean
        val language = MKMultiLanguageHelper.instance.getLanguageLocale().language
        if (bean.explorePath?.isNotEmpty() ?: false) {
            exploreUrl = "${bean.explorePath}"
        }
        //按当前语言切换多语言地址
        bean.imgMultiLanguage?.forEach { mul ->
            if (TextUtils.equals(language, mul.languageCode)) {
                if (!mul.remarks.isNullOrEmpty()) {
                    exploreUrl = "${mul.remarks}"
                }
            }
        }
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores only when nothing was bound yet, so a bean passed through bindBean before
        // onCreate is not replaced by saved state.
        if (!::bean.isInitialized) savedInstanceState.getMultiMediaBean()?.let { bindBean(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the bean as it is now, including any videoName and imgName that handleItemClick
        // rewrote, so onCreate can rebind it after recreation.
        if (::bean.isInitialized) outState.putMultiMediaBean(bean)
    }

    /**
     * Only logs, so becoming current or not neither pauses nor resumes the video.
     */
    override fun change(isCurrent: Boolean) {
        Log.i(TAG, "change: 当前页面变更:$isCurrent")
    }

    /**
     * Same path as tapping the video view.
     */
    override fun click() {
        handleItemClick()
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_explore_video_item

    override fun initView() {
        //没有缓存视频，就加载首图
        Log.i("jdoe-新的官方模型页","initView: 图片地址$exploreUrl,视频bean:${GsonUtils.toJson(bean)},path:${buildCachePath(exploreUrl)}")
        // A cached file hides the cover at once. Otherwise Glide shows exploreUrl as the cover
        // until the player's prepared listener hides it.
        if (File(buildCachePath(exploreUrl)).exists()){
            mBinding.ivBg.gone()
        }else{
            Glide.with(this@ExploreVideoItemFragment)
                .load(exploreUrl)
                .into(mBinding.ivBg)
        }
        // Each text view is hidden when its field is empty, so no blank label stays in the layout.
        if (!TextUtils.isEmpty(bean.tag)) {
            mBinding.exploreTopTag.text = bean.tag
        } else {
            mBinding.exploreTopTag.gone()
        }
        if (!TextUtils.isEmpty(bean.creator)) {
            mBinding.exploreTopAuther.text = bean.creator
        } else {
            mBinding.exploreTopAuther.gone()
        }

        if (!TextUtils.isEmpty(bean.name)) {
            mBinding.exploreTopTitle.text = "${bean.name}"
        } else {
            mBinding.exploreTopTitle.gone()
        }
        mBinding.video.setOnClickListener { handleItemClick() }
        // The video container is shown and the download starts last, so with a cached file
        // initPlayer runs before initView returns.
        mBinding.videoViewLy.visible()
        // 开始下载
        download()
    }

    /**
     * A non-empty file at buildCachePath(exploreUrl) plays at once with no request. Otherwise a
     * zero-length leftover is deleted, the directory is ensured, and xUtils saves the response to
     * that same path. Each success or failure branch ends in initPlayer, with the saved file or,
     * as a fallback, exploreUrl.
     */
    fun download() {
        val videoPath = buildCachePath(exploreUrl)
        val videoFile = File(videoPath)
        if (videoFile.exists() && videoFile.length() > 0) {
            // 文件已存在且有效，直接使用本地文件
            Log.i(TAG, "文件已存在且有效，直接使用本地文件: $videoPath, 大小: ${videoFile.length()}字节")
            initPlayer(videoPath)
            return
        }

        // 文件不存在或无效，开始下载
        if (videoFile.exists()) {
            Log.w(TAG, "文件存在但大小为0，重新下载: $videoPath")
            videoFile.delete() // 删除无效文件
        } else {
            Log.i(TAG, "文件不存在，开始下载: $exploreUrl")
        }

        // 检查URL有效性
        if (!exploreUrl.startsWith("http://") && !exploreUrl.startsWith("https://")) {
            Log.e(TAG, "无效的URL: $exploreUrl")
        }

        // 确保目录存在
        val parent = videoFile.parentFile
        if (parent != null && !parent.exists()) {
            val created = parent.mkdirs()
            Log.i(TAG, "创建下载目录: ${parent.absolutePath}, 结果: $created")
        }

        mainScope.launch {
            try {
                Log.i(TAG, "开始下载文件: $exploreUrl -> $videoPath")
                // The request returns without waiting and its results arrive through the callback
                // object. The surrounding catch only sees errors thrown while the request is built
                // or submitted.
                x.http().request(
                    HttpMethod.GET,
                    RequestParams(exploreUrl).apply {
                        // Saving straight to the cache path lets a later visit hit the early
                        // return above instead of downloading again.
                        saveFilePath = videoPath
                        connectTimeout = 15000
                        readTimeout = 30000
                        addHeader("User-Agent", "Mozilla/5.0")
                    },
                    // 未覆写的回调交给空实现代理
                    object : Callback.ProgressCallback<File> by (Proxy.newProxyInstance(
                        Callback.ProgressCallback::class.java.classLoader,
                        arrayOf(Callback.ProgressCallback::class.java),
                        KiriCallbackHandler
                    ) as Callback.ProgressCallback<File>) {
                        override fun onSuccess(result: File?) {
                            // A missing or empty result counts as a failed download, and the
                            // network URL is streamed instead.
                            if (result != null && result.exists() && result.length() > 0) {
                                Log.i(TAG, "下载成功，保存路径: ${result.absolutePath}, 文件大小: ${result.length()}字节")
                                localPath = result.absolutePath // 更新localPath
                                // Posted on mainScope because initPlayer works on the VideoView.
                                mainScope.launch {
                                    initPlayer(localPath)
                                }
                            } else {
                                Log.e(TAG, "下载结果无效: ${result?.exists()}, ${result?.length()}")
                                // 尝试直接播放网络URL
                                mainScope.launch {
                                    initPlayer(exploreUrl)
                                }
                            }
                        }

                        override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                            Log.e(TAG, "下载失败: ${ex?.message}")
                            ex?.printStackTrace()
                            // 尝试直接使用网络URL播放
                            ioScope.launch {
                                if (exploreUrl.startsWith("http://") || exploreUrl.startsWith("https://")) {
                                    Log.i(TAG, "尝试直接使用网络URL播放: $exploreUrl")

                                    initPlayer(exploreUrl)
                                }
                            }
                        }

                        override fun onCancelled(cex: Callback.CancelledException?) {
                            Log.w(TAG, "下载已取消: ${cex?.message}")
                        }

                        override fun onFinished() {
                            Log.i(TAG, "下载已完成")
                        }

                        override fun onStarted() {
                            Log.i(TAG, "下载已开始")
                        }

                        override fun onLoading(total: Long, current: Long, isDownloading: Boolean) {
                            if (total > 0) {
                                // Integer percent of bytes received, and only exact multiples of
                                // 20 are logged. For example, 400/1000 gives 40 and is logged,
                                // while 450/1000 gives 45 and is not.
                                val percent = (current * 100 / total).toInt()
                                if (percent % 20 == 0) { // 每20%记录一次
                                    Log.i(TAG, "下载进度: $percent%, $current/$total 字节")
                                }
                            }
                        }
                    }
                )
            } catch (e: Throwable) {
                // Same stream fallback as onError, for failures thrown before the callback takes
                // over.
                Log.e(TAG, "下载请求失败: ${e.message}")
                e.printStackTrace()
                // 尝试直接使用网络URL播放
                ioScope.launch {
                    if (exploreUrl.startsWith("http://") || exploreUrl.startsWith("https://")) {
                        Log.i(TAG, "请求失败，尝试直接使用网络URL播放: $exploreUrl")
                        initPlayer(exploreUrl)
                    }
                }
            }
        }
    }

    //统一缓存目录
    fun buildCachePath(url: String): String {
        // 截取文件名部分
        val pathPart = if (url.contains("/")) {
            url.substring(url.lastIndexOf("/") + 1)
        } else {
            url
        }
        // 移除URL中的查询参数（如?version=xxx）
        val cleanPath = if (pathPart.contains("?")) {
            pathPart.substring(0, pathPart.indexOf("?"))
        } else {
            pathPart
        }

        // 使用外部缓存目录（如果可用），否则使用内部缓存
        val baseCacheDir = requireContext().externalCacheDir
            ?: requireContext().cacheDir
        // externalCacheDir is null when shared storage is unavailable, so the internal cache is
        // used instead. requireContext throws if the fragment is not attached.
        val cacheDir = File(baseCacheDir, "video_cache")

        // 确保目录存在
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return File(cacheDir, cleanPath).absolutePath.also {
            Log.d(TAG, "为URL生成本地路径: $url -> $it")
        }
    }

    /**
     * Plays a non-empty local file at filePath. Failing that, it plays exploreUrl when that is
     * http or https, and otherwise it returns. A URL passed as filePath never exists as a File, so
     * it falls through to the exploreUrl branch. The listeners are set before the URI, so the
     * prepared callback always applies looping, mute and crop scaling.
     */
    private fun initPlayer(filePath: String) {
        Log.i(TAG, "初始化视频播放器，本地路径: $filePath, 原始URL: $exploreUrl")

        try {
            // 设置布局参数
            val params = mBinding.video.layoutParams
            // Fills the container, so the crop-to-fit scaling below covers the whole item.
            params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
            params.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
        } catch (e: Exception) {
            Log.e(TAG, "设置布局参数时出错: ${e.message}")
        }

        // 设置视频准备监听
        mBinding.video.setOnPreparedListener { mediaPlayer ->
            mBinding.ivBg.gone()

            Log.i(TAG, "视频准备完成，开始播放")
            // Loops silently as a background clip. The cover is removed only once the player is
            // prepared, so no empty frame shows before that.
            mediaPlayer.isLooping = true
            mediaPlayer.setVolume(0f, 0f) // 静音播放
            mediaPlayer.setVideoScalingMode(android.media.MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING) // 全屏裁剪
            mediaPlayer.start()
        }

        // 设置播放完成监听
        mBinding.video.setOnCompletionListener {
            Log.i(TAG, "视频播放完成")
        }

        // 设置错误监听
        mBinding.video.setOnErrorListener { _, what, extra ->
            Log.e(TAG, "播放错误，错误码: $what, 额外信息: $extra")

            // Error codes are only logged; nothing here retries or falls back.
            when (what) {
                android.media.MediaPlayer.MEDIA_ERROR_SERVER_DIED -> {
                    Log.e(TAG, "服务器错误")
                }

                android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN -> {
                    Log.e(TAG, "未知错误")
                }

                -1010 -> {
                    // MEDIA_ERROR_UNSUPPORTED
                    Log.e(TAG, "不支持的格式")
                }

                -1004 -> {
                    // MEDIA_ERROR_IO
                    Log.e(TAG, "IO错误")
                }

                -110 -> {
                    // MEDIA_ERROR_TIMED_OUT
                    Log.e(TAG, "超时错误")
                }

                -1007 -> {
                    // MEDIA_ERROR_MALFORMED
                    Log.e(TAG, "格式错误")
                }
            }
            // Returning true also keeps MediaPlayer from calling the completion listener for this
            // error.
            true // 返回true表示错误已处理
        }

        try {
            // 检查本地文件是否存在
            val file = File(filePath)
            if (file.exists() && file.length() > 0) {
                // 使用本地文件
                Log.i(TAG, "使用本地文件播放: $filePath, 文件大小: ${file.length()}字节")
                try {
                    val videoUri = Uri.fromFile(file)
                    mBinding.video.setVideoURI(videoUri)
                    Log.i(TAG, "成功使用Uri.fromFile设置本地文件")
                } catch (e: Exception) {
                    Log.e(TAG, "使用Uri.fromFile失败: ${e.message}")
                }
            } else if (exploreUrl.startsWith("http://") || exploreUrl.startsWith("https://")) {
                // 直接使用网络URL
                Log.i(TAG, "本地文件不存在或为空，使用网络URL播放: $exploreUrl")
                try {
                    val videoUri = Uri.parse(exploreUrl)
                    mBinding.video.setVideoURI(videoUri)
                } catch (e: Exception) {
                    Log.e(TAG, "使用网络URL失败: ${e.message}")
                    return
                }
            } else {
                Log.e(TAG, "无效的视频路径")
                return
            }
            // 聚焦并开始播放
            mBinding.video.requestFocus()
            // start may run before preparation finishes. VideoView then holds the request until it
            // is prepared, and the prepared listener also calls start.
            mBinding.video.start()
        } catch (e: Throwable) {
            Log.e(TAG, "设置视频URL时出错: ${e.message}")
            e.printStackTrace()
        }
    }

    override fun initData() {}

    private fun handleItemClick() {
        Log.i(TAG, "initView: jdoe 点击事件: ${GsonUtils.toJson(bean)}")
        bean.name?.let {
            SensorsHelper.eventInfoPageBannerItemClick(
                "${bean.name}",
                sensorsPageName
            )
        }
        val id = bean.id
        // recordClick takes the failure callback first, then success, then the id; either result
        // is only logged.
        recordClick({
            Log.i(TAG, "onClick: 点击记录浏览失败")
        }, {
            Log.i(TAG, "onClick: 点击记录浏览成功")

        }, "$id")
        if (bean.jumpPath?.startsWith("route://") == true) {
            PushRouterHelper.localProcess(
                requireActivity(),
                "${bean.jumpPath}",
                String.format("OfficialArea-%s", bean.name)
            )
        } else if (!bean.jumpPath.isNullOrEmpty()) {
            requireContext().startActivity(
                Intent(
                    requireContext(),
                    CommonFullScreenWebUniversalActivity::class.java
                ).apply {
                    putExtra(
                        "KEY_H5LOADING_URL",
                        bean.jumpPath
                    )
                    putExtra(
                        "KEY_H5LOADING_TITLE",
                        bean.name
                    )
                }
            )
        } else {
            // Resolves the image and video URLs the same way bindBean resolves exploreUrl: the
            // base name first, then non-empty remarks from the entry whose languageCode matches
            // the locale, with the last match winning.
            if (bean.type == MultiMediaType.Video.value) {
                var imgUrl = ""
                var videoUrl = ""
                val language = MKMultiLanguageHelper.instance.getLanguageLocale().language

                if (bean.imgName?.isNotEmpty() == true) {
                    imgUrl = "${bean.imgName}"
                }
                bean.imgMultiLanguage?.forEach { mul ->
                    if (TextUtils.equals(language, mul.languageCode)) {
                        if (mul.remarks.isNotEmpty()) {
                            imgUrl = "${mul.remarks}"
                        }
                    }
                }

                if (bean.videoName?.isNotEmpty() == true) {
                    videoUrl = "${bean.videoName}"
                }
                bean.videoMultiLanguage?.forEach { mul ->
                    if (TextUtils.equals(language, mul.languageCode)) {
                        if (mul.remarks.isNotEmpty()) {
                            videoUrl = "${mul.remarks}"
                        }
                    }
                }

                Log.i(TAG, "onClick: jdoe 最终传递的imgurl:$imgUrl" + ",videoUrl:${videoUrl},视频检查:${bean.videoName?.isNotEmpty() == true}")
                // Writes the resolved URLs back into the bean, so the BEAN JSON extra and any
                // later saved state carry the localized values.
                bean.videoName = videoUrl
                bean.imgName = imgUrl

                // The player route gets the video URL as its own extra and the whole bean as JSON.
                ARouter.getInstance().build("/moduleOther/moduleOther/ROUTER_PATH_MODULE_MODEL_MODEL_VIDEOPLAYER_ACTIVITY")
                    .withString(
                        "KEY_HOMEINFOMATION_VIDEO_PATH", "${bean.videoName}"
                    ).withString("BEAN", GsonUtils.toJson(bean)).navigation(requireActivity())

                Log.i(TAG, "onClick jdoe: 执行完跳转--")
            } else if (bean.type == MultiMediaType.Image.value) {
                // Uses the top activity rather than requireActivity and skips routing when there
                // is none; the label prefix here is InfoArea instead of OfficialArea.
                val currentActivity = ActivityUtils.getTopActivity()

                    currentActivity?.let {
                        PushRouterHelper.localProcess(
                            it,
                            "${bean.jumpPath}",
                            String.format("InfoArea-%s", bean.name)
                        )
                    }



            }
        }
    }

    companion object {
        const val TAG = "ExploreVideoItemFragment"
    }

    /**
     * Posts a JSON body {"id": id} together with the id to multimediaClick. Any error reaches
     * onFailed through onErrorAll, which returns true.
     */
    fun recordClick(onFailed: () -> Unit, onSuccess: (String) -> Unit, id: String) {
        requestData(
            requestBody = api.multimediaClick(id, arrayOf("id" to id).buildToRequestBody(RequestBodyType.JsonData)),
            onDataSuccessLoaded = { t -> onSuccess.invoke(t) },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    onFailed()
                    true
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 结束协程任务并停止播放，忽略其中的异常
        runCatching { mainScope.cancel() }
        runCatching { ioScope.cancel() }
        runCatching { mBinding.video.stopPlayback() }
    }

}
