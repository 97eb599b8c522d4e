/*
 * Shows an export control with a plain export label and an advanced export label, plus two switch
 * views that flip between them with card-flip animations. The inflated animBgView reports clicks
 * and alpha changes. Its clicks go to the onExport or onAdvExport callbacks, and its alpha changes
 * cross-fade the two labels. Tapping flSwitchLong flips only if onUseAdv returns true, while
 * tapping ivSwitchShort flips back every time. Each switch swaps which of the two views is
 * clickable and focusable, and neither starts a switch while animBgView.doAnim is true.
 */
package com.altetra.modelmodule.widget

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.blankj.utilcode.util.SizeUtils
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.ViewExportModelBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import top.quanotra.mkbaselib.ext.view.gone

class ExportView : FrameLayout {

    internal val binding: ViewExportModelBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * This runs after whichever super constructor was called, so all four constructors share one
     * setup. Inflating with a null parent means the XML root's layout params are dropped, and
     * addView gives the root FrameLayout's default params.
     */
    init {
        val root =
            View.inflate(context, R.layout.view_export_model, null)
        binding = ViewExportModelBinding.bind(root)
        addView(binding.root)
        // This must come after binding is assigned, because initView reads binding.
        initView()
    }

    /**
     * All three callbacks stay null until their setters run. A null onUseAdv blocks the switch,
     * because null is not equal to true.
     */
    private var onUseAdv: (() -> Boolean)? = null
    private var onExport: (() -> Unit)? = null
    private var onAdvExport: (() -> Unit)? = null

    /**
     * The animator is inflated on the first showAdvIncomeAnim call and the same set is reused
     * after that. When it ends, flSwitchLong is raised to translationZ and elevation 10 so it
     * draws above its siblings.
     */
    private val withAdvButtonShowAnim: AnimatorSet by lazy {
        val anim = AnimatorInflater.loadAnimator(
            context,
            R.animator.anim_with_quad_button_show
        ) as AnimatorSet
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                ViewCompat.setTranslationZ(binding.flSwitchLong, 10f)
                ViewCompat.setElevation(binding.flSwitchLong, 10f)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        anim.setTarget(binding.flSwitchLong)
        anim
    }

    /**
     * Fresh animator sets are inflated on each call and started together. flSwitchLong flips out
     * to the right while ivSwitchShort flips in from the left.
     */
    private fun startInAnim() {
        val outAnimSet =
            AnimatorInflater.loadAnimator(context, R.animator.anim_flip_right_out) as AnimatorSet
        val inAnimSet = AnimatorInflater.loadAnimator(context, R.animator.anim_flip_left_in) as AnimatorSet
        inAnimSet.setTarget(binding.ivSwitchShort)
        outAnimSet.setTarget(binding.flSwitchLong)
        inAnimSet.start()
        outAnimSet.start()
    }

    /**
     * This mirrors startInAnim: ivSwitchShort flips out to the left and flSwitchLong flips in from
     * the right.
     */
    private fun startOutAnim() {
        val outAnimSet =
            AnimatorInflater.loadAnimator(context, R.animator.anim_flip_left_out) as AnimatorSet
        val inAnimSet =
            AnimatorInflater.loadAnimator(context, R.animator.anim_flip_right_in) as AnimatorSet
        inAnimSet.setTarget(binding.flSwitchLong)
        outAnimSet.setTarget(binding.ivSwitchShort)
        inAnimSet.start()
        outAnimSet.start()
    }

    fun onExport(onExport: () -> Unit) {
        this.onExport = onExport
    }

    fun onAdvExport(onAdvExport: () -> Unit) {
        this.onAdvExport = onAdvExport
    }

    fun onUseAdv(onUseAdv: () -> Boolean) {
        this.onUseAdv = onUseAdv
    }

    fun hideAdv() {
        binding.flSwitchLong.gone()
    }

    fun showAdvIncomeAnim() {
        withAdvButtonShowAnim.start()
    }

    /**
     * Only type 1 has an effect. It widens animBgView to 350dp converted to pixels and sets the
     * free export title, and any other value leaves the view unchanged.
     */
    fun refreshViewType(type: Int) {
        if (type == 1) {
            val layoutParams = binding.animBgView.layoutParams
            layoutParams.width = SizeUtils.dp2px(350f)
            binding.animBgView.layoutParams = layoutParams
            binding.tvExport.text = context.getString(R.string.free_export_title)
        }
    }

    private fun initView() {
        binding.animBgView.onLongAlphaChange {
            // For example, a long alpha of 0.3 gives tvExport an alpha of 0.7, while anything
            // above 0.9 hides tvAdvExport instead.
            if (it > 0.9f) {
                binding.tvAdvExport.alpha = 0f
            } else {
                binding.tvExport.alpha = 1 - it
            }
        }
        binding.animBgView.onShortAlphaChange {
            // Below 0.6 the export label is hidden; from 0.6 up, tvAdvExport takes the value
            // directly, so 0.8 gives 0.8.
            if (it < 0.6f) {
                binding.tvExport.alpha = 0f
            } else {
                binding.tvAdvExport.alpha = it
            }
        }
        binding.animBgView.onLongClick {
            onAdvExport?.invoke()
        }
        binding.animBgView.onShortClick {
            onExport?.invoke()
        }
        binding.flSwitchLong.setOnClickListener {
            // While animBgView is animating, the tap is only tracked, so a new switch cannot start
            // over a running one.
            if (binding.animBgView.doAnim) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }

            // switch only when the callback allows the advanced export
            if (onUseAdv?.invoke() == true) {
                binding.ivSwitchShort.isClickable = true
                binding.ivSwitchShort.isFocusable = true
                binding.flSwitchLong.isClickable = false
                binding.flSwitchLong.isFocusable = false
                startInAnim()
                binding.animBgView.startAnim()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.ivSwitchShort.setOnClickListener {
            if (binding.animBgView.doAnim) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            binding.ivSwitchShort.isClickable = false
            binding.ivSwitchShort.isFocusable = false
            binding.flSwitchLong.isClickable = true
            binding.flSwitchLong.isFocusable = true
            startOutAnim()
            binding.animBgView.startAnim()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // At the start the short switch is inert, so only flSwitchLong can begin the first switch.
        binding.ivSwitchShort.isClickable = false
        binding.ivSwitchShort.isFocusable = false
    }
}
