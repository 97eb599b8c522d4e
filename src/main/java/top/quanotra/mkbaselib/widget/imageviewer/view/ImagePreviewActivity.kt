/*
 * Shows a full-screen pager of image strings taken from the ImagePreview singleton, entered and
 * left through a Material container transform on the window content. activityStart picks a
 * shared-element or a fade launch, depending on whether the singleton holds a transition view and
 * name. While the adapter reports a drag, the listener offsets, scales and fades the layout. When
 * the adapter reports that its close animation is done, the activity finishes, which resets the
 * singleton and closes the adapter's page.
 */
package top.quanotra.mkbaselib.widget.imageviewer.view

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.Window
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import java.util.Locale
import top.quanotra.mkbaselib.R
import top.quanotra.mkbaselib.base.MKBaseBindingCompactActivity
import top.quanotra.mkbaselib.databinding.MkBaseLibActivityImagePreviewBinding
import top.quanotra.mkbaselib.widget.imageviewer.ImagePreview
import top.quanotra.mkbaselib.widget.imageviewer.view.nine.ViewHelper

class ImagePreviewActivity :
    MKBaseBindingCompactActivity<MkBaseLibActivityImagePreviewBinding>() {
    /**
     * Read lazily from the singleton on first use in initViewAfterInflateLayout, so the list has
     * to be filled before launch; an empty list closes the screen at once.
     */
    private val imageInfoList: List<String> by lazy { ImagePreview.instance.imageInfoList }
    private lateinit var imagePreviewAdapter: ImagePreviewAdapter
    override val layoutResourceId: Int
        get() = R.layout.mk_base_lib_activity_image_preview

    override fun initToolbar() {
        initImmersionBar(mBinding.viewTop)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 共享元素容器变换动画
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        findViewById<View>(android.R.id.content)!!.transitionName = "shared_element_container"
        setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        window.sharedElementEnterTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
            // The container transform targets android.R.id.content; the enter transition runs 300
            // ms and the return transition 250 ms.
            duration = 300L
        }
        window.sharedElementReturnTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
            duration = 250L
        }
        // Window features must be requested before content is added, which is why all of the
        // transition setup runs ahead of super.onCreate.
        super.onCreate(savedInstanceState)
    }

    override fun initViewAfterInflateLayout() {
        // With nothing to show, the activity closes through onBackPressed before the adapter is
        // created, which is why finish checks isInitialized.
        if (imageInfoList.isEmpty()) {
            onBackPressed()
            return
        }
        changeStatusViewToNormal()
        imagePreviewAdapter =
            ImagePreviewAdapter(
                this,
                imageInfoList,
                object : ImagePreviewAdapter.OnImageTransactionListener {
                    /**
                     * 图片正在移动的时候调用此方法。当y=0时，说明图片和其下面布局（原本的x 和y都是坐标0）重合。
                     *
                     * @param event         触摸事件
                     * @param translationY  图片相对于原本的坐标y偏移量
                     */
                    override fun transaction(event: MotionEvent?, translationY: Float, rate: Float) {
                        Log.d(TAG, "transaction: 开始缩放" + translationY)
                        // Scrolling by the negated offset makes the content follow the drag, while
                        // the pager shrinks to rate.
                        ViewHelper.setScrollY(mBinding.llContent, -translationY.toInt())
                        ViewHelper.setScaleX(mBinding.viewPager, rate)
                        ViewHelper.setScaleY(mBinding.viewPager, rate)
                        // Top-bar alpha from rate: at or below 0.6 it is 0, up to 0.95 it is rate
                        // minus 0.2 (0.8 gives 0.6), and above 0.95 it is 1.
                        var alphaResult = 0f
                        if (rate > 0.6f) {
                            alphaResult = rate-0.2f
                        }
                        if (rate > 0.95f) {
                            alphaResult = 1f
                        }
                        Log.d(TAG, "transaction: $alphaResult")
                        ViewHelper.setAlpha(mBinding.clTop, alphaResult)

                        // At full alpha the layout snaps back to its resting scroll and scale,
                        // with every overlay opaque.
                        if (alphaResult >= 1) {
                            ViewHelper.setScrollY(mBinding.llContent, 0)
                            ViewHelper.setAlpha(mBinding.llList, alphaResult)
                            ViewHelper.setAlpha(mBinding.llDelete, alphaResult)
                            ViewHelper.setScaleX(mBinding.viewPager, 1f)
                            ViewHelper.setScaleY(mBinding.viewPager, 1f)
                            setAlpha(1f)
                        } else {
                            setAlpha(rate)
                            ViewHelper.setAlpha(mBinding.llList, alphaResult-0.8f)
                            ViewHelper.setAlpha(mBinding.llDelete, alphaResult-0.8f)
                        }
                    }

                    /**
                     * 关闭动画结束后调用此方法
                     */
                    override fun finished() {
                        finishCurrentActivity(false)
                    }
                },
                ImagePreviewAdapter.ItemConfig().apply {
                    bgColor= Color.parseColor("#FF00FF00")
                }
            )
        mBinding.viewPager.adapter = imagePreviewAdapter
        mBinding.viewPager.setCurrentItem(0)

    }

    override fun initDataAfterInflateLayout() {
    }


    /**
     * 将百分比转换为对应透明度的黑色
     *
     * @param percent 透明度百分比
     */
    private fun convertPercentToBlackAlphaColor(percent: Float): Int {
        // Clamps percent into 0..1, scales it to 0..255 and builds an ARGB string with black RGB;
        // 0.5 gives 127, hex 7f, so #7f000000.
        val alpha = 1.0f.coerceAtMost(0.0f.coerceAtLeast(percent))
        val al = Integer.toHexString((alpha * 255).toInt()).lowercase(Locale.CHINA)
        val sb = StringBuilder()
        sb.append("#")
        // Integer.toHexString drops leading zeros, so values below 16 are padded to keep the alpha
        // at two digits, e.g. 10 gives #0a000000.
        if (al.length < 2) {
            sb.append("0")
        }
        sb.append(al)
        sb.append("000000")
        return Color.parseColor(sb.toString())
    }

    fun setAlpha(alpha: Float) {
        convertPercentToBlackAlphaColor(alpha)
    }

    /**
     * 重写返回方法
     */
    override fun onBackPressed() {
        // Finishing through supportFinishAfterTransition lets the shared-element return transition
        // play before finish runs.
        supportFinishAfterTransition()
    }

    /**
     * 关闭返回，清除资源
     */
    override fun finish() {
        super.finish()
        // Fade animations replace the default exit animation, and the singleton is reset after
        // each close.
        overridePendingTransition(R.anim.mk_base_lib_fade_in, R.anim.mk_base_lib_fade_out)
        ImagePreview.instance.reset()
        if (::imagePreviewAdapter.isInitialized) imagePreviewAdapter.closePage()
    }

    companion object {
        /**
         * 进入图片浏览
         *
         * @param context   上下文
         */
        fun activityStart(
            context: Context,
        ) {
            val intent = Intent()
            intent.setClass(context, ImagePreviewActivity::class.java)
            val view = ImagePreview.instance.transitionView
            val name = ImagePreview.instance.transitionShareElementName
            // A scene transition needs both a view and a shared-element name; this branch casts
            // context to Activity, so a non-Activity context fails here.
            if (view != null && name != null) {
                val options = ActivityOptions.makeSceneTransitionAnimation(
                    context as Activity,
                    view,
                    name)
                context.startActivity(intent, options.toBundle())
            } else {
                // Without transition data the launch falls back to a fade, which is applied only
                // when context is an Activity.
                context.startActivity(intent)
                (context as? Activity)?.let { it.overridePendingTransition(
                    R.anim.mk_base_lib_fade_in,
                    R.anim.mk_base_lib_fade_out
                ) }
            }
        }
    }

}
