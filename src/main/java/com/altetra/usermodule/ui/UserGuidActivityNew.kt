/*
 * Runs the onboarding guide screen: a ViewPager of guide pages over a looping welcome video, with
 * a page indicator and a "next" button. Paging drives the adapter through selectPage and
 * updatePageProgress, both from swipes (handlePageScroll and onPageSelected) and from the
 * EVENT_USER_GUIDE_SELECT_FRAGMENT bus event. curPageIndex is the shared state that tells
 * handlePageScroll which drag directions to report. playWelcomeVideo copies the video asset into
 * the cache to grab a cover frame, shows that frame, then plays the asset in a loop;
 * PlayStateListener hides the cover once playback reports certain states. LiveEventBus events
 * finish the screen, show update dialogs and set ModelContent.guideOpenOtherAct.
 */
package com.altetra.usermodule.ui

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowInsets
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.helper.CheckVersionUpdateHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.VersionUpdateHotStartManager
import com.belnovik.libcore.network.bean.CheckUpdateResult
import com.belnovik.libcore.widget.PointView
import com.belnovik.libcore.widget.dialog.VersionUpdateDialog
import com.altetra.usermodule.R
import com.altetra.usermodule.adapter.SectionsPagerAdapter
import com.altetra.usermodule.databinding.ActivityUserGuideNewBinding
import com.altetra.usermodule.vm.UserGuidNewVersionViewModel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import xyz.doikki.videoplayer.player.BaseVideoView

@Route(path = "/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_GUID_ACTIVITY_NEW")
class UserGuidActivityNew : KiriBaseMvvmActivity<UserGuidNewVersionViewModel, ActivityUserGuideNewBinding>() {

    /**
     * Read once from the launch intent; false when the intent has no extras or lacks the key.
     */
    private val isLoginExpired: Boolean by lazy { intent.extras?.getBoolean("IS_LOGIN_EXPIRED", false) ?: false }

    /**
     * Null only when the intent has no extras; initViewAfterPrepareLayoutView passes it to the
     * adapter only when it is true.
     */
    private val fromGuest: Boolean? by lazy {
        intent.extras?.getBoolean("KEY_GUIDE_FROM_GUESTER", false)
    }

    /**
     * Always false; enableMultiLayoutStatus returns this value.
     */
    private val multiLayoutStatus: Boolean = false

    /**
     * Page index constants compared against ViewPager positions, curPageIndex and the KEY_DATA
     * extra.
     */
    val firstFragmentIndex = 0

    val secondFragmentIndex = 1

    val thridFragmentIndex = 2

    val fourFragmentIndex = 3

    /**
     * Updated by onPageSelected and by the EVENT_USER_GUIDE_SELECT_FRAGMENT event;
     * handlePageScroll reads it to pick which scroll positions it reports.
     */
    var curPageIndex = firstFragmentIndex

    /**
     * getInt with a default of 0 means this is null only when the intent has no extras at all;
     * otherwise a missing key gives page 0.
     */
    private val keyData: Int? by lazy {
        intent.extras?.getInt("KEY_DATA", 0)
    }

    /**
     * Empty string when the key is missing but extras exist; null with no extras, in which case
     * the adapter is not given a source.
     */
    private val source: String? by lazy {
        intent.extras?.getString("KEY_SOURCE", "")
    }

    private val pointView by lazy {
        PointView(mContext)
    }

    private var playStateListener: PlayStateListener? = null

    /**
     * Holds the first video frame taken in playWelcomeVideo; it is extracted once, reused on later
     * calls, and recycled in onDestroy.
     */
    private var coverBitmap: Bitmap? = null

    private val updateHelper by lazy {
        CheckVersionUpdateHelper()
    }


    override val layoutResourceId: Int get() = R.layout.activity_user_guide_new

    override val enableMultiLayoutStatus: Boolean get() = multiLayoutStatus

    override fun initRootStatusLayout(): View = mBinding.llRoot

    override fun initToolbar() {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init()
    }

    /**
     * Starts a silent update check, then registers bus observers tied to this activity's
     * lifecycle.
     */
    override fun initDataAfterPrepareLayoutView() {
        //静默检查升级
        updateHelper.startCheckSilent()
        //升级弹窗
        LiveEventBus.get("EVENT_SHOW_VERSION_DIALOG", CheckUpdateResult::class.java)
            .observe(this) { checkUpdateResult ->
                Log.i(TAG, "jdoe 收到需要升级弹窗...")
                uiScope.launch {
                    VersionUpdateDialog(
                        mContext = this@UserGuidActivityNew,
                        isAutoCheck = true,
                        data = checkUpdateResult,
                        onClickLater = {
                            if (!checkUpdateResult.isForceUpdate) {
                                LiveEventBus.get(
                                    "EVENT_SHOW_ONE_YEAR_ANNIVERSARY_DIALOG",
                                    Boolean::class.java
                                ).post(true)
                            }
                        }
                    )
                        .show()
                }

            }
        LiveEventBus.get("EVENT_FINISH_GUIDE_ACTIVITY", Boolean::class.java)
            .observe(this) {
                finish()
            }
        // Login success has two observers on the same event: this one closes the screen and the
        // one in initViewAfterPrepareLayoutView sets guideOpenOtherAct to true.
        LiveEventBus.get("EVENT_USER_LOGIN_SUCCESS_EVENT", Boolean::class.java)
            .observe(this) {
                finish()
            }
        LiveEventBus.get("EVENT_USER_GUIDE_SELECT_FRAGMENT", Int::class.java)
            .observe(this) {
                // Mirrors what onPageSelected does, so an externally requested page gets the same
                // adapter selection and full progress (1f).
                curPageIndex = it
                mBinding.viewPager.setCurrentItem(it)
                val adapter = mBinding.viewPager.adapter as SectionsPagerAdapter
                adapter.selectPage(it)
                adapter.updatePageProgress(it, 1f)

            }
    }

    override fun initViewAfterPrepareLayoutView() {
        // On API 30 and above, the placeholder height follows the live bottom navigation-bar
        // inset; the insets are returned unchanged so other views still receive them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.setOnApplyWindowInsetsListener { _, windowInsets ->
                val navigationBarHeight =
                    windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
                mBinding.navBarPlaceholder.layoutParams.height = navigationBarHeight
                mBinding.navBarPlaceholder.requestLayout()
                windowInsets
            }
        } else {
            // Older API levels read the navigation bar height once instead of listening for inset
            // changes.
            mBinding.navBarPlaceholder.layoutParams.height = BarUtils.getNavBarHeight()
            mBinding.navBarPlaceholder.requestLayout()
        }
        // init() runs before the guest flag and source are applied to the new adapter.
        val fragmentAdapter = SectionsPagerAdapter(supportFragmentManager).init().apply {
            fromGuest?.let {
                if(it){
                    setFromGuest(it)
                }
            }
            source?.let {
                setSource(it)
            }
        }
        mBinding.viewPager.adapter = fragmentAdapter
        // Keeps up to four pages retained on each side of the current one, so pages are not
        // destroyed and recreated while paging.
        mBinding.viewPager.offscreenPageLimit = 4
        mBinding.pointContainer.addView(pointView)
        pointView.start(2)
        // A KEY_DATA value selects the starting indicator dot.
        keyData?.let { pointView.changePoint(it) }

        mBinding.welcomeOneNext.setOnClickListener {
            // The last page goes on to sign-up, which has no page of its own.
            if (mBinding.viewPager.currentItem == thridFragmentIndex) {
                (mBinding.viewPager.adapter as SectionsPagerAdapter).selectPage(fourFragmentIndex)
            } else {
                // On any page other than the third index, the button advances the pager by one
                // page.
                mBinding.viewPager.currentItem = mBinding.viewPager.currentItem + 1
            }
        }

        LiveEventBus.get("EVENT_USER_LOGIN_SUCCESS_EVENT", Boolean::class.java)
            .observe(this) {
                ModelContent.guideOpenOtherAct = true

            }

        /**
         * Event1:curPageIndex :0 ,position:0,positionOffset 0~1:,positionOffsetPixels 0~屏幕宽度:
         * */
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            /**
             * 滑动状态变化事件
             * scrollState滑动时的状态(SCROLL_STATE_IDLE) 闲置 (SCROLL_STATE_DRAGGING) 拖动 (SCROLL_STATE_SETTLING) 滑动后释放
             */
            override fun onPageScrollStateChanged(state: Int) {
            }

            /**
             * 页面滚动事件
             * position当前页面位置
             * positionOffset当前页面滑动比例0~1,向左滑的话，表示区域整个页面的比例，向右滑，表示大于整个页面的比例，最大不能超过1
             * positionOffsetPixels当前页面偏移像素位置
             */
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                Log.i(TAG,"jdoe当前选中:$position,偏移量:$positionOffset,偏移像素:$positionOffsetPixels")
                handlePageScroll(position, positionOffset, positionOffsetPixels)
            }

            /**
             * 页面选中事件
             * position 当前选中的页面位置索引
             */
            override fun onPageSelected(position: Int) {
                // Publishes the selected page through ModelContent.guideCurrentItem.
                ModelContent.guideCurrentItem = position
                // Positions above 3 hide the indicator and the next button; all other positions
                // show them and move the dot.
                if (position > 3) {
                    pointView.gone()
                    mBinding.welcomeOneNext.gone()
                } else {
                    pointView.visible()
                    mBinding.welcomeOneNext.visible()
                    pointView.changePoint(position)
                }
                this@UserGuidActivityNew.curPageIndex = position
                val adapter = mBinding.viewPager.adapter as SectionsPagerAdapter
                Log.i(TAG,"onPageSelected: 当前的选中:$position")
                adapter.selectPage(position)
                adapter.updatePageProgress(position, 1f)
            }
        })
        // Jumps without animation to the KEY_DATA page, or to the first page when keyData is null.
        uiScope.launch {
            mBinding.viewPager.setCurrentItem(keyData ?: firstFragmentIndex, false)
            if (keyData == fourFragmentIndex) {
                pointView.gone()
                mBinding.welcomeOneNext.gone()
                // The pager has no sign-up page, so selecting it opens the register screen.
                (mBinding.viewPager.adapter as SectionsPagerAdapter).selectPage(fourFragmentIndex)
            }
        }
        // Releases any existing player before playWelcomeVideo starts a new one.
        kotlin.runCatching {
            mBinding.videoView.release()
        }
        playWelcomeVideo()
    }

    override fun onDestroy() {
        // The adapter is released before super.onDestroy; each later cleanup step runs in its own
        // runCatching, so one failure does not skip the rest.
        val adapter = mBinding.viewPager.adapter as SectionsPagerAdapter
        adapter.release()
        super.onDestroy()
        runCatching {
            coverBitmap?.recycle()
        }
        runCatching {
            mBinding.videoView.release()
        }
        runCatching {
            uiScope.cancel()
        }
        runCatching {
            backgroundScope.cancel()
        }

    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen sets the flag to true; onResume sets it again according to guest
        // state.
        ModelContent.guideOpenOtherAct = true
        // The player is released 200 ms after pausing, inside uiScope.
        uiScope.launch {
            delay(200)
            runCatching {
                mBinding.videoView.release()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Guest users get false and all other users get true on every resume.
        if (UserInfoHelper.isGuestUser()) {
            ModelContent.guideOpenOtherAct = false
        } else {
            ModelContent.guideOpenOtherAct = true
        }
        // A silent update check runs again only when consumePendingCheck returns true.
        if (VersionUpdateHotStartManager.INSTANCE.consumePendingCheck()) {
            uiScope.launch {
                updateHelper.startCheckSilent()
            }
        }
        // Playback restarts on every resume; playWelcomeVideo releases the player before setting a
        // new source, so repeated calls replace playback instead of adding to it.
        playWelcomeVideo()


    }

    fun playWelcomeVideo() {
        val fileName = "welcome_newbg.mp4"
        Log.i("jdoe", "play: 当前的文件:$fileName,当前线程:${Thread.currentThread().name}")
        uiScope.launch {
            var fileInputStream: InputStream? = null
            var outStream: FileOutputStream? = null
            val metadata = MediaMetadataRetriever()
            try {
                // The asset is copied to a cache file with the same name, overwriting it on each
                // call, so MediaMetadataRetriever can read it through a file descriptor.
                fileInputStream = mContext.assets.open(fileName)
                val tempFile = File("${mContext.cacheDir}${File.separator}$fileName")
                Log.i("jdoe", "play: file path:${tempFile.absoluteFile}")
                outStream = FileOutputStream(tempFile)
                fileInputStream.copyTo(outStream)
                FileInputStream(tempFile).use { metadata.setDataSource(it.fd) }

                // Any layout failure here is swallowed, so frame extraction still runs.
                runCatching {
                    fitMediaToScreen()
                }

                // A frame is extracted only when no cover exists yet; it is the sync frame at or
                // after time 0.
                coverBitmap ?: kotlin.run {
                    coverBitmap = metadata.getFrameAtTime(0, MediaMetadataRetriever.OPTION_NEXT_SYNC)
                    Log.i("jdoe", "play: 图片宽:${coverBitmap?.width},高:${coverBitmap?.height}")
                }

                // The cover view is made visible even when no frame was extracted; in that case
                // its alpha is set to 0.95.
                mBinding.imageview.setImageBitmap(coverBitmap).apply {
                    mBinding.imageview.visibility = View.VISIBLE
                    coverBitmap ?: kotlin.run {
                        mBinding.imageview.alpha = 0.95f
                    }
                }
            } catch (e: Throwable) {
                // Failures in cover preparation are printed, and the finally block still releases
                // the retriever and closes both streams.
                e.printStackTrace()
            } finally {
                kotlin.runCatching {
                    metadata.release()
                }

                kotlin.runCatching {
                    fileInputStream?.close()
                }

                kotlin.runCatching {
                    outStream?.close()
                }
            }
            // Playback runs in its own try block, so it starts even when cover preparation failed.
            try {
                playStateListener = PlayStateListener()
                mBinding.videoView.release()
                // Playback reads the same asset name directly through the top activity's asset
                // file descriptor, not through the cached copy.
                mBinding.videoView.setAssetFileDescriptor(ActivityUtils.getTopActivity().assets.openFd("welcome_newbg.mp4"))
                mBinding.videoView.setLooping(true)
                playStateListener?.let {
                    mBinding.videoView.setOnStateChangeListener(it)
                }
                mBinding.videoView.start()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 处理页面滚动逻辑
     */
    fun handlePageScroll(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // A zero offset means the page is settled; onPageSelected sets full progress in that case.
        if (positionOffset == 0f) return
        if (positionOffsetPixels != 0) {
            val adapter = mBinding.viewPager.adapter as SectionsPagerAdapter
            // Progress is split between the page at position and the page after it. Example: on
            // page 0, dragging a quarter of the way gives offset 0.25, so page 0 gets 0.75 and
            // page 1 gets 0.25.
            when (curPageIndex) {
                firstFragmentIndex -> {
                    when (position) {
                        firstFragmentIndex -> {
                            adapter.updatePageProgress(position, 1 - positionOffset)
                            adapter.updatePageProgress(position + 1, positionOffset)
                        }

                    }
                }

                // From page 1, position 0 covers dragging back (the offset falls from 1 toward 0)
                // and position 1 covers dragging forward.
                secondFragmentIndex -> {
                    when (position) {
                        firstFragmentIndex,
                        secondFragmentIndex -> {
                            adapter.updatePageProgress(position, 1 - positionOffset)
                            adapter.updatePageProgress(position + 1, positionOffset)
                        }
                    }
                }

                thridFragmentIndex -> {
                    when (position) {
                        secondFragmentIndex,
                        thridFragmentIndex -> {
                            adapter.updatePageProgress(position, 1 - positionOffset)
                            adapter.updatePageProgress(position + 1, positionOffset)
                        }
                    }
                }

                // On the fourth index, a drag around position 3 or 4 also hides the indicator and
                // the next button before progress is split.
                fourFragmentIndex -> {
                    if (position == thridFragmentIndex || position == fourFragmentIndex) {
                        pointView.gone()
                        mBinding.welcomeOneNext.gone()
                        adapter.updatePageProgress(position, 1 - positionOffset)
                        adapter.updatePageProgress(position + 1, positionOffset)
                    }
                }
            }
        }
    }

    /**
     * Sizes both the video view and the cover image to the full screen size; for a 1080×2400
     * screen both become 1080×2400, so the cover lies exactly over the video.
     */
    private fun fitMediaToScreen() {
        val w = ScreenUtils.getScreenWidth()
        val h = ScreenUtils.getScreenHeight()
        mBinding.videoView.apply {
            val lp = layoutParams
            lp.width = w
            lp.height = h
            setLayoutParams(lp)
        }
        mBinding.imageview.apply {
            val lp = layoutParams
            lp.width = w
            lp.height = h
            setLayoutParams(lp)
        }
    }

    /**
     * Hides the cover image once playback reports state 5, or state 3 after a 50 ms delay; all
     * other states are ignored.
     */
    private inner class PlayStateListener : BaseVideoView.SimpleOnStateChangeListener() {
        override fun onPlayStateChanged(playState: Int) {
            Log.i("jdoe", "jdoe 播放器状态:$playState")
            when (playState) {
                5 -> {
                    Log.i("jdoe", "onPlayStateChanged: 播放结束")
                    mBinding.imageview.visibility = View.INVISIBLE
                }

                3 -> {
                    uiScope.launch {
                        delay(50)
                        mBinding.imageview.visibility = View.INVISIBLE
                    }
                }

                else -> {}
            }
        }
    }

}
