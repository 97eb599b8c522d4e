/*
 * Drives a bottom measurement panel with three states: hidden, a compact hint, and an expanded
 * value row with actions. showCompactHint, showMeasureValue and hidePanel route through
 * transitionToState or hidePanel. These switch the visible content, then either resize the inner
 * panel with a height animator or slide the whole view along translationY. When expanded, the
 * value row is laid out inline or stacked: computeActionsMode picks the mode from measured widths,
 * and the layout swaps between two ConstraintSets cloned in init. When widths are not known yet, a
 * posted runnable retries later. panelState, actionsMode, bottomInset and heightAnimator are the
 * state these paths share and read.
 */
package com.altetra.modelmodule.ui.merge.gltf.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.belnovik.libcore.R
import com.ruffian.library.widget.RFrameLayout
import com.altetra.modelmodule.databinding.ViewGltfMeasureLayoutBinding
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible

class GltfMeasureLayout @JvmOverloads constructor (
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RFrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated without a parent and attached to this frame in the next init block,
     * so it exists before any later initializer touches binding.
     */
    val binding = ViewGltfMeasureLayoutBinding.bind(
        inflate(context, com.altetra.modelmodule.R.layout.view_gltf_measure_layout, null)
    )

    /**
     * Runs before the ConstraintSets and listeners below are initialized; the view starts gone,
     * matching the HIDDEN initial panelState.
     */
    init {
        addView(binding.root)
        gone()
    }

    private val expandedConstraints =
        ConstraintSet()
    private val stackedConstraints =
        ConstraintSet()
    /**
     * Only transitionToState and hidePanel write it, and posted callbacks compare against it to
     * drop work that a later state change made stale.
     */
    var panelState: PanelState = PanelState.HIDDEN
        private set
    // 拼接值的可用空间不足时 横向放不下，把「值 + 删除 + 改单位」改为上下两行布局
    private var actionsMode: ActionsMode = ActionsMode.INLINE_ACTIONS
    // 布局阶段可能尚未 measure，合并多次更新请求
    private val updateRunnable = Runnable {
        // The flags are read when the runnable runs, so the last scheduleLayoutUpdate call before
        // it fires decides the arguments.
        updateExpandedLayout(pendingAnimate, pendingForce)
    }
    /**
     * Arguments for the deferred updateExpandedLayout call, overwritten by each
     * scheduleLayoutUpdate.
     */
    private var pendingAnimate = false
    private var pendingForce = false
    /**
     * Extra bottom space in pixels, added to every height from panelHeightFor and also applied as
     * the panel's bottom padding.
     */
    private var bottomInset = 0

    fun setBottomInset(inset: Int) {
        bottomInset = inset
        binding.measurePanel.setPadding(
            binding.measurePanel.paddingLeft, binding.measurePanel.paddingTop,
            binding.measurePanel.paddingRight, inset
        )
        // Heights include the inset, so a shown panel is resized at once; a hidden one picks it up
        // on its next show.
        if (panelState != PanelState.HIDDEN) {
            applyPanelHeight(panelState)
        }
    }

    /**
     * Callbacks stay null until set; the listeners bound in init read them at click time, so
     * setting them after construction still takes effect.
     */
    private var onCloseClick: (() -> Unit)? = null
    private var onRescaleClick: (() -> Unit)? = null
    private var onDeleteClick: (() -> Unit)? = null
    private var onUnitChangeClick: (() -> Unit)? = null
    private var onCompactHintClick: (() -> Unit)? = null

    fun setOnCloseClick(onClick: () -> Unit) {
        onCloseClick = onClick
    }

    fun setOnRescaleClick(onClick: () -> Unit) {
        onRescaleClick = onClick
    }

    fun setOnDeleteClick(onClick: () -> Unit) {
        onDeleteClick = onClick
    }

    fun setOnUnitChangeClick(onClick: () -> Unit) {
        onUnitChangeClick = onClick
    }

    fun setOnCompactHintClick(onClick: () -> Unit) {
        onCompactHintClick = onClick
    }

    /**
     * Order matters: listeners are bound, both constraint sets are cloned from the inflated
     * layout, then force=true applies the inline set and value params even though actionsMode
     * already reads INLINE. panelState is still HIDDEN, so applyActionsMode leaves the height
     * alone; the compact content and height are prepared here so the first show has a valid size.
     */
    init {
        bindClickListeners()
        applyConstraints()
        applyActionsMode(ActionsMode.INLINE_ACTIONS, false, true, true)
        binding.measureUnitChange.paintFlags = binding.measureUnitChange.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        applyPanelVisibility(PanelState.COMPACT)
        applyPanelHeight(PanelState.COMPACT)
    }

    private fun bindClickListeners() {
        binding.measureClose.setOnClickListener { onCloseClick?.invoke() }
        binding.measureRescale.setOnClickListener { onRescaleClick?.invoke() }
        binding.measureDelete.setOnClickListener { onDeleteClick?.invoke() }
        binding.measureUnitChange.setOnClickListener { onUnitChangeClick?.invoke() }
        binding.measureCompactContent.setOnClickListener { onCompactHintClick?.invoke() }
    }

    /**
     * At most one height animation runs; animatePanelHeight, setPanelState and hidePanel cancel
     * the previous one first.
     */
    private var heightAnimator: ValueAnimator? = null

    // 把两段约束都写入，运行时只切换激活集
    fun applyConstraints() {
        // 两段约束都继承原始结构
        expandedConstraints.clone(binding.measureExpandedContent)
        // Both sets copy whatever constraints measureExpandedContent holds at call time; init
        // calls this before either set has been applied, so both start from the inflated layout.
        stackedConstraints.clone(binding.measureExpandedContent)
        // 上下布局下拼接值占整行，并与删除/改单位留出间隔
        stackedConstraints.clear(binding.measureCurrentRow.id, ConstraintSet.BOTTOM)
        stackedConstraints.clear(binding.measureCurrentRow.id, ConstraintSet.END)
        // In the stacked set the value row spans the parent with 15dp side margins but keeps
        // wrap_content width and bias 0.5, so it sits centred on its own line.
        stackedConstraints.connect(binding.measureCurrentRow.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 15.dp)
        stackedConstraints.connect(binding.measureCurrentRow.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 15.dp)
        stackedConstraints.connect(binding.measureCurrentRow.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        stackedConstraints.constrainWidth(binding.measureCurrentRow.id, ConstraintSet.WRAP_CONTENT)
        stackedConstraints.setHorizontalBias(binding.measureCurrentRow.id, 0.5f)
        stackedConstraints.clear(binding.measureActionsRow.id, ConstraintSet.END)
        // The actions row is re-anchored to span the full width and sit 20dp below the value row
        // instead of beside it.
        stackedConstraints.connect(binding.measureActionsRow.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
        stackedConstraints.connect(binding.measureActionsRow.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
        stackedConstraints.clear(binding.measureActionsRow.id, ConstraintSet.TOP)
        stackedConstraints.connect(binding.measureActionsRow.id, ConstraintSet.TOP, binding.measureCurrentRow.id, ConstraintSet.BOTTOM, 20.dp)
        stackedConstraints.setHorizontalBias(binding.measureActionsRow.id, 0.5f)
    }

    fun showCompactHint(hintText: String, animated: Boolean = true) {
        // Dropping a pending expanded-layout update keeps it from running after the panel has
        // switched to the hint.
        removeCallbacks(updateRunnable)
        binding.measureCompactHint.text = hintText
        transitionToState(PanelState.COMPACT, animated)
    }

    fun showMeasureValue(measureValue: String, animated: Boolean = true) {
        removeCallbacks(updateRunnable)
        binding.measureCurrentValue.text = buildHintSpannable(measureValue)
        // When entering EXPANDED from another state the mode is reset to inline first, so the
        // choice below starts fresh instead of inheriting a stacked mode through the keep-stacked
        // rule in applyActionsMode.
        if (panelState != PanelState.EXPANDED) {
            showInlineActions(false)
        }
        // Animation and relayout apply only when already expanded; otherwise transitionToState
        // sets the height. allowInline stays false, so an expanded panel that is stacked stays
        // stacked when a shorter value arrives.
        val layoutReady = tryApplyActionsMode(animated && panelState == PanelState.EXPANDED, panelState == PanelState.EXPANDED)
        transitionToState(PanelState.EXPANDED, animated)
        // computeActionsMode returns null before any container has a width, for example on the
        // first show from hidden, so the decision is posted to run later.
        if (!layoutReady) {
            scheduleLayoutUpdate(animated, false)
        }
    }

    /**
     * Turns false as soon as hidePanel starts, even while the slide-out animation is still
     * running.
     */
    fun isPanelVisible(): Boolean = panelState != PanelState.HIDDEN

    fun showInlineActions(force: Boolean) {
        // Passes animated=false, relayout=false and allowInline=true, so inline is applied without
        // touching the panel height.
        applyActionsMode(ActionsMode.INLINE_ACTIONS, false, force, false, true)
    }

    fun measureHeight(view: View): Int {
        // A positive cached measurement is reused; otherwise UNSPECIFIED specs measure the view's
        // natural size with no parent limit, and a view that measures to zero is re-measured on
        // every call.
        if (view.measuredHeight > 0) return view.measuredHeight
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return view.measuredHeight
    }

    fun measureWidth(view: View): Int {
        if (view.measuredWidth > 0) return view.measuredWidth
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return view.measuredWidth
    }

    fun computeActionsMode(): ActionsMode? {
        // Falls back to the outer panel's width when the expanded content has not been laid out
        // yet, for example while it was GONE.
        val containerWidth = binding.measureExpandedContent.width.takeIf { it > 0 }
            ?: binding.measurePanel.width.takeIf { it > 0 }
            ?: return null
        val deleteWidth = measureWidth(binding.measureActionsRow)
        val unitWidth = measureWidth(binding.measureCurrentLabel)
        val closeWidth = measureWidth(binding.measureCurrentColon)
        // A zero width means those views cannot be measured yet, so no mode is chosen rather than
        // one based on missing widths.
        if (deleteWidth <= 0 || unitWidth <= 0 || closeWidth <= 0) {
            return null
        }
        val valueLayoutParams =
            binding.measureCurrentValue.layoutParams as LinearLayout.LayoutParams
        // Example at density 3: container 1080px, actions row 300, label 120, colon 20, value
        // marginStart 24; fixed gaps are 45+24+48=117, leaving 1080-117-300-120-20-24=499px for
        // the value.
        val valueMaxWidth = containerWidth -
            15.dp - 8.dp - 16.dp -
            deleteWidth - unitWidth - closeWidth -
                valueLayoutParams.marginStart
        return when {
            valueMaxWidth <= 0 -> ActionsMode.STACKED_ACTIONS
            // The value text is measured on one line with its spans applied; with 499px available,
            // a desired width of 450 stays inline and 520 goes stacked.
            Layout.getDesiredWidth(binding.measureCurrentValue.text, binding.measureCurrentValue.paint).toInt() <= valueMaxWidth ->
                ActionsMode.INLINE_ACTIONS
            else -> ActionsMode.STACKED_ACTIONS
        }
    }

    // 宽度未测量或排版未完成时安排一次延迟布局
    fun scheduleLayoutUpdate(animated: Boolean, force: Boolean = false) {
        // Removing before posting merges repeated requests into one pending run that uses the
        // latest flags.
        pendingAnimate = animated
        pendingForce = force
        removeCallbacks(updateRunnable)
        post(updateRunnable)
    }

    /**
     * Acts only while the expanded content is showing and passes allowInline=true, so the layout
     * may return from stacked to inline. A retry passes force=true, which updateExpandedLayout
     * forwards as allowInline.
     */
    fun updateExpandedContent(animated: Boolean = false) {
        if (panelState != PanelState.EXPANDED || binding.measureExpandedContent.visibility != View.VISIBLE) return
        removeCallbacks(updateRunnable)
        if (!tryApplyActionsMode(animated, true, true)) {
            scheduleLayoutUpdate(animated, true)
        }
    }

    /**
     * Returns false without changing anything when widths are unknown; true means a mode was
     * applied or confirmed.
     */
    fun tryApplyActionsMode(animated: Boolean, relayout: Boolean, allowInline: Boolean = false): Boolean {
        val mode = computeActionsMode() ?: return false
        applyActionsMode(mode, animated, false, relayout, allowInline)
        return true
    }

    /**
     * Reassigning layoutParams makes the change take effect; width 0 with weight 1 lets the value
     * fill the row's remaining space, while wrap_content with weight 0 sizes it to its text.
     */
    fun setActionsLayoutParams(width: Int, weight: Float, maxWidth: Int) {
        val layoutParams =
            binding.measureCurrentValue.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = width
        layoutParams.weight = weight
        binding.measureCurrentValue.layoutParams = layoutParams
        binding.measureCurrentValue.maxWidth = maxWidth
    }

    // 上下模式下拼接值的最大宽度，宽度未知时不限制
    fun stackedMaxWidth(): Int {
        // No panel-width fallback here, and label and colon use their current measuredWidth.
        // Density 3, container 1080px, label 120, colon 20, marginStart 24 gives
        // 1080-90-120-20-24=826px; a negative result becomes 0.
        val containerWidth = binding.measureExpandedContent.width.takeIf { it > 0 }
            ?: return Int.MAX_VALUE
        val valueLayoutParams =
            binding.measureCurrentValue.layoutParams as LinearLayout.LayoutParams
        return (
            containerWidth
                - 30.dp
                - binding.measureCurrentLabel.measuredWidth
                - binding.measureCurrentColon.measuredWidth
                - valueLayoutParams.marginStart
            ).coerceAtLeast(0)
    }

    /**
     * Collapses whitespace runs into single spaces drawn as fixed 8dp SpaceSpan gaps; numeric
     * segments get the emphasis colour in bold, others the default colour. For " 12.5  cm " the
     * result is bold "12.5", an 8dp gap, then "cm"; "12.5cm" is not numeric and keeps the default
     * colour. Blank input yields an empty string.
     */
    private fun buildHintSpannable(text: String): CharSequence {
        val trimmed = text.trim()
        if (trimmed.isBlank()) return ""

        val defaultColor = ContextCompat.getColor(context, R.color.color_hint_8c8c8c)
        val emphasisColor = ContextCompat.getColor(context, R.color.text_color_second_262626)
        val segments = trimmed.split(Regex("\\s+")).filter { it.isNotEmpty() }
        val builder = SpannableStringBuilder()

        segments.forEachIndexed { index, segment ->
            val start = builder.length
            builder.append(segment)
            val end = builder.length
            // Accepts digits with an optional fractional part only; a sign, a comma or an attached
            // unit makes the segment non-numeric.
            val isNumeric = segment.matches(Regex("\\d+(?:\\.\\d+)?"))

            builder.setSpan(ForegroundColorSpan(if (isNumeric) emphasisColor else defaultColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (isNumeric) {
                builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            if (index < segments.lastIndex) {
                val spaceStart = builder.length
                builder.append(" ")
                // The space character stays in the text, but its width comes from SpaceSpan, so
                // every gap is the same regardless of font.
                builder.setSpan(SpaceSpan(8.dp), spaceStart, spaceStart + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return builder
    }

    fun applyActionsMode(mode: ActionsMode, animated: Boolean, force: Boolean = false, relayout: Boolean = true, allowInline: Boolean = false) {
        // 未允许 inline 时，展开状态下保持上下布局，不切回 inline
        val target = if (!allowInline && panelState == PanelState.EXPANDED && actionsMode == ActionsMode.STACKED_ACTIONS && mode == ActionsMode.INLINE_ACTIONS) {
            ActionsMode.STACKED_ACTIONS
        } else {
            mode
        }
        // modeChanged compares against the target after the keep-stacked rule, so a blocked switch
        // to inline counts as no change.
        val modeChanged = actionsMode != target
        // Without a change or force nothing is swapped; a stacked layout only refreshes its max
        // width, since the container width may have changed.
        if (!modeChanged && !force) {
            when (target) {
                ActionsMode.STACKED_ACTIONS -> updateStackedMaxWidth()
                ActionsMode.INLINE_ACTIONS -> {}
            }
            return
        }
        // actionsMode is updated before any height is computed because panelHeightFor reads it to
        // choose the stacked or inline height.
        actionsMode = target
        when (target) {
            ActionsMode.INLINE_ACTIONS -> {
                expandedConstraints.applyTo(binding.measureExpandedContent)
                setActionsLayoutParams(0, 1f, Int.MAX_VALUE)
            }
            ActionsMode.STACKED_ACTIONS -> {
                stackedConstraints.applyTo(binding.measureExpandedContent)
                setActionsLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0f, stackedMaxWidth())
            }
        }
        binding.measureExpandedContent.requestLayout()
        // Animates only when the mode really changed; a forced reapply of the same mode sets the
        // height directly.
        if (panelState == PanelState.EXPANDED && relayout) {
            if (animated && modeChanged) {
                animatePanelHeight(PanelState.EXPANDED, true)
            } else {
                applyPanelHeight(PanelState.EXPANDED)
            }
        }
    }

    fun updateStackedMaxWidth() {
        if (actionsMode != ActionsMode.STACKED_ACTIONS) return
        binding.measureCurrentValue.maxWidth = stackedMaxWidth()
    }

    /**
     * Target of the posted runnable; if widths are still unknown it posts itself again, retrying
     * until a mode can be computed or the panel stops being expanded and visible.
     */
    fun updateExpandedLayout(animated: Boolean, force: Boolean = false) {
        if (panelState != PanelState.EXPANDED || binding.measureExpandedContent.visibility != View.VISIBLE) return
        if (!tryApplyActionsMode(animated, true, force)) {
            scheduleLayoutUpdate(animated, force)
        }
    }

    fun transitionToState(state: PanelState, animated: Boolean) {
        // From hidden, the content and height are set first and the whole view slides in; between
        // two shown states only the content swaps and the height animates; the same state does
        // nothing.
        when {
            state == PanelState.HIDDEN -> hidePanel(animated)
            panelState == PanelState.HIDDEN -> {
                applyPanelVisibility(state)
                applyPanelHeight(state)
                // panelState is set before setPanelState, whose posted slide-in aborts if
                // panelState no longer matches.
                panelState = state
                setPanelState(state, animated)
            }
            panelState == state -> {}
            else -> {
                applyPanelVisibility(state)
                panelState = state
                animatePanelHeight(state, animated)
            }
        }
    }

    fun setPanelState(state: PanelState, animated: Boolean) {
        // Cancelling both animators keeps a running hide or resize from overriding the new state.
        heightAnimator?.cancel()
        animate().cancel()
        applyPanelHeight(state)
        if (!animated) {
            resetVisualState()
            visible()
            return
        }

        // The starting offset is the panel plus any visible note, so the view begins fully below
        // its resting place: a 600px panel with a 90px note and 30px bottom margin starts 720px
        // down.
        translationY = panelHeightWithNote(state).toFloat()
        alpha = 1f
        visible()
        // Posted so the slide starts after the view is shown; a hide or another state change in
        // between skips it.
        post {
            if (panelState != state || visibility != VISIBLE) return@post
            animate()
                .translationY(0f)
                .setDuration(ANIMATION_DURATION_MS)
                .setInterpolator(FastOutSlowInInterpolator())
                .start()
        }
    }

    fun animatePanelHeight(state: PanelState, animated: Boolean) {
        val targetHeight = panelHeightFor(state)
        // Prefers the layout param, which holds the last in-flight value if an earlier animation
        // was cancelled, then the laid-out height, then the target, which skips animating. At
        // density 3 with bottomInset 60, COMPACT to inline EXPANDED runs 504 to 600px over 220ms.
        val currentHeight = (
            binding.measurePanel.layoutParams?.height?.takeIf { it > 0 }
                ?: binding.measurePanel.height.takeIf { it > 0 }
                ?: targetHeight
        )
        heightAnimator?.cancel()
        if (!animated || currentHeight == targetHeight) {
            applyPanelHeight(state)
            return
        }

        val layoutParams = binding.measurePanel.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            currentHeight
        )

        heightAnimator = ValueAnimator.ofInt(currentHeight, targetHeight).apply {
            duration = ANIMATION_DURATION_MS
            interpolator = FastOutSlowInInterpolator()
            addUpdateListener {
                // Reassigning layoutParams on each frame requests a relayout at the new height.
                layoutParams.height = it.animatedValue as Int
                binding.measurePanel.layoutParams = layoutParams
            }
            start()
        }
    }

    fun applyPanelVisibility(state: PanelState) {
        // Compact and expanded content never show together; HIDDEN hides both.
        binding.measureCompactContent.visibility = if (state == PanelState.COMPACT) View.VISIBLE else View.GONE
        binding.measureExpandedContent.visibility = if (state == PanelState.EXPANDED) View.VISIBLE else View.GONE
    }

    private fun resetVisualState() {
        translationY = 0f
        alpha = 1f
    }

    fun panelHeightFor(state: PanelState): Int {
        // The expanded height depends on actionsMode at call time. Density 3, bottomInset 60:
        // stacked 630+60=690, inline 540+60=600, compact or hidden 444+60=504.
        val heightDp = when (state) {
            PanelState.EXPANDED -> if (actionsMode == ActionsMode.STACKED_ACTIONS) {
                STACKED_HEIGHT_DP
            } else {
                EXPANDED_HEIGHT_DP
            }
            PanelState.COMPACT,
            PanelState.HIDDEN -> COMPACT_HEIGHT_DP
        }
        return heightDp.dp + bottomInset
    }

    fun applyPanelHeight(state: PanelState) {
        // Creates MATCH_PARENT params if the panel has none yet, then sets the height for the
        // given state.
        val layoutParams = binding.measurePanel.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            panelHeightFor(state)
        )
        layoutParams.height = panelHeightFor(state)
        binding.measurePanel.layoutParams = layoutParams
    }

    fun panelHeightWithNote(state: PanelState): Int {
        // Only the slide offsets use this; the panel height itself excludes the note, so the
        // note's height and bottom margin are added here when it is visible.
        val noteHeight = if (binding.measureNoteContainer.visibility == View.VISIBLE) {
            val measuredHeight = measureHeight(binding.measureNoteContainer)
            val bottomMargin = (binding.measureNoteContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            measuredHeight + bottomMargin
        } else {
            0
        }
        return panelHeightFor(state) + noteHeight
    }

    fun hidePanel(animated: Boolean = true, onHidden: (() -> Unit)? = null) {
        val previousState = panelState
        // An already hidden panel still gets onHidden called right away.
        if (previousState == PanelState.HIDDEN) {
            onHidden?.invoke()
            return
        }

        // panelState changes at once, so isPanelVisible turns false and a posted slide-in from
        // setPanelState aborts; a show during the slide-out cancels this animation through
        // animate().cancel().
        panelState = PanelState.HIDDEN
        removeCallbacks(updateRunnable)
        heightAnimator?.cancel()
        animate().cancel()

        // Restores translation and alpha so the next show starts from zero offset and full
        // opacity.
        val finishHide = {
            resetVisualState()
            gone()
            onHidden?.invoke()
        }

        if (!animated) {
            finishHide()
            return
        }

        post {
            // Skips the hide if the panel was shown again before the next frame.
            if (panelState != PanelState.HIDDEN) return@post
            // Uses the laid-out height when there is one, otherwise the computed height of the
            // state being left plus its note.
            val translation = if (height > 0) height else panelHeightWithNote(previousState)
            animate()
                .translationY(translation.toFloat())
                .setDuration(ANIMATION_DURATION_MS)
                .setInterpolator(FastOutSlowInInterpolator())
                .withEndAction { finishHide() }
                .start()
        }
    }

    /**
     * Reserves a fixed pixel width and draws nothing; the font metrics are left untouched.
     */
    class SpaceSpan(
        private val width: Int
    ) : ReplacementSpan() {

        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int = width

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) = Unit
    }

    /**
     * Converts dp to pixels by truncation: at density 2.75, 15.dp is 41.
     */
    private val Int.dp: Int
        get() = (this * resources.displayMetrics.density).toInt()

    /**
     * INLINE keeps value and actions on one row; STACKED moves the actions row under the value and
     * uses the taller panel height.
     */
    enum class ActionsMode {
        INLINE_ACTIONS,
        STACKED_ACTIONS
    }

    /**
     * The state decides which content is visible and which height applies.
     */
    enum class PanelState {
        HIDDEN,
        COMPACT,
        EXPANDED,
    }

    /**
     * Heights are in dp before bottomInset is added; ANIMATION_DURATION_MS is shared by the height
     * animator and both slide animations.
     */
    companion object {
        private const val COMPACT_HEIGHT_DP = 148
        private const val EXPANDED_HEIGHT_DP = 180
        private const val STACKED_HEIGHT_DP = 210
        private const val ANIMATION_DURATION_MS = 220L
        private const val CONTENT_PADDING_START_DP = 15
        private const val CONTENT_PADDING_END_DP = 15
        private const val VALUE_ACTIONS_GAP_DP = 8
        private const val ACTIONS_SPACING_DP = 16
        private const val TEXT_GAP_DP = 8
        private const val ACTIONS_TOP_MARGIN_DP = 20
    }
}
