/*
 * Hosts a three-tab transform panel (position, rotation, scale) that turns taps and loop-scale
 * drags into JSON commands handed to a single string callback. Each constructor inflates the panel
 * layout and starts the position, rotation and scale values at zero; initClick then wires every
 * listener. clickBtn records the open tab in selectBottom and asks for that tab's current values.
 * Replies fed into updateTransform overwrite those values, and each later drag step changes one
 * field, rounds it to two decimals and sends the whole object. Nothing is sent until onSend has
 * been given a callback, and button alpha doubles as the enabled flag for done and reset.
 */
package com.belnovik.libcore.widget.t3dgs

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.blankj.utilcode.util.ColorUtils
import com.google.gson.Gson
import com.belnovik.libcore.R
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.belnovik.libcore.widget.operate.LoopScaleView3dgs
import com.belnovik.libcore.widget.t3dgs.bean.T3dgsCmd
import com.belnovik.libcore.widget.t3dgs.bean.transform.TransformPosition
import com.belnovik.libcore.widget.t3dgs.bean.transform.TransformRotation
import com.belnovik.libcore.widget.t3dgs.bean.transform.TransformScale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import com.belnovik.libcore.databinding.ViewWeb3dgsTransformpanelBinding as TransformPanelBinding
import java.math.BigDecimal
import java.math.RoundingMode
import com.alibaba.fastjson.JSON

/**
 * Inherits from FrameLayout only to hold the inflated panel as its single child; all four
 * constructors run the same setup.
 */
class Web3dgsTransform : FrameLayout {
    /**
     * Assigned in every constructor before initClick, which reads it, so it is set before any
     * other member runs.
     */
    lateinit var binding: TransformPanelBinding

    /**
     * Status requests run on this IO scope, so the onSend callback is invoked off the main thread
     * for those messages only; every other command is sent from the caller's thread.
     */
    private val ioScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    private val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Receives each outgoing command as a fastjson string of T3dgsCmd; while it is null, every
     * command is dropped with no error.
     */
    private var onSend: ((String) -> Unit)? = null

    /**
     * Axis selected in each panel: 0 is x, 1 is y, 2 is z. Scale has a single value, so
     * scaleTopSelect is never read here.
     */
    private var positionTopSelect: Int = 0
    private var rotationTopSelect: Int = 0
    private var scaleTopSelect: Int = 0

    //下面三个选项
    private var selectBottom: Int = 0
    var invert: Boolean = false
    private lateinit var position: TransformPosition
    private lateinit var rotation: TransformRotation
    private lateinit var scale: TransformScale

    /**
     * Open/closed flags for the position, rotation and scale tabs in that order. A tap on a tab
     * flips its own flag, and resetBottom clears the other two.
     */
    private var sphereLy: Boolean = false
    private var planeLy: Boolean = false
    private var brushLy: Boolean = false

    //position:0,rotation:1,scale:2,hide:-1,cance:-2
    enum class PanelButton(val value: Int) {
        /**
         * The numeric values are what clickBtn stores in selectBottom. 0 to 2 gate the up/down
         * handlers; -1 and -2 match none of them, so drags send nothing.
         */
        POSITION_SHOW(0),
        ROTATION_SHOW(1),
        SCALE_SHOW(2),
        HIDE(-1),
        CANCEL(-2);

        companion object {
            /**
             * Linear search over the five entries; any other number, such as 3, returns null.
             */
            fun fromValue(value: Int): PanelButton? {
                return values().find { it.value == value }
            }
        }
    }

    /**
     * Inflates with a null parent, binds that root and then adds it, so the layout's root becomes
     * this view's only child. The zero values last until the page answers a status request.
     */
    constructor(context: Context) : super(context) {
        binding = TransformPanelBinding.bind(inflate(context, R.layout.view_web3dgs_transformpanel, null))
        addView(binding.root)
        position = TransformPosition(0.0, 0.0, 0.0)
        rotation = TransformRotation(0.0, 0.0, 0.0)
        scale = TransformScale(0.0)
        initClick()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = TransformPanelBinding.bind(inflate(context, R.layout.view_web3dgs_transformpanel, null))
        addView(binding.root)
        position = TransformPosition(0.0, 0.0, 0.0)
        rotation = TransformRotation(0.0, 0.0, 0.0)
        scale = TransformScale(0.0)
        initClick()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = TransformPanelBinding.bind(inflate(context, R.layout.view_web3dgs_transformpanel, null))
        addView(binding.root)
        position = TransformPosition(0.0, 0.0, 0.0)
        rotation = TransformRotation(0.0, 0.0, 0.0)
        scale = TransformScale(0.0)
        initClick()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        binding = TransformPanelBinding.bind(inflate(context, R.layout.view_web3dgs_transformpanel, null))
        addView(binding.root)
        position = TransformPosition(0.0, 0.0, 0.0)
        rotation = TransformRotation(0.0, 0.0, 0.0)
        scale = TransformScale(0.0)
        initClick()
    }

    /**
     * Stores the button's value in selectBottom, and that value decides which drag handler may
     * send. The SHOW cases highlight one tab, show only its panel and request its status. HIDE
     * only hides the panels, and CANCEL only restores the unselected icons and text colours.
     */
    private fun clickBtn(button: PanelButton) {
        selectBottom = button.value
        val transparentColor = ColorUtils.getColor(R.color.ps_color_transparent)
        val selectLeftColor = ColorUtils.getColor(R.color.selectLeftColor)
        val blackColor = ColorUtils.getColor(R.color.color_black)
        val whiteColor = ColorUtils.getColor(R.color.ps_color_white)
        when (button) {
            PanelButton.POSITION_SHOW -> {
                binding.positionTab.helper.setBackgroundColorNormal(selectLeftColor)
                binding.rotationTab.helper.setBackgroundColorNormal(transparentColor)
                binding.scaleTab.helper.setBackgroundColorNormal(transparentColor)
                binding.positionPanel.root.visible()
                binding.rotationPanel.root.gone()
                binding.scalePanel.root.gone()
                binding.positionIcon.setImageResource(R.mipmap.web3dgs_position_selected)
                binding.rotationIcon.setImageResource(R.mipmap.web3dgs_rotation)
                binding.scaleIcon.setImageResource(R.mipmap.web3dgs_scale)
                binding.positionText.setTextColor(whiteColor)
                binding.rotationText.setTextColor(blackColor)
                binding.scaleText.setTextColor(blackColor)
                // Sent on the IO scope, so the status request may go out after the tab has already
                // switched on screen.
                ioScope.launch {
                    requestStatus("positionStatus")
                }
            }

            PanelButton.ROTATION_SHOW -> {
                binding.positionTab.helper.setBackgroundColorNormal(transparentColor)
                binding.rotationTab.helper.setBackgroundColorNormal(selectLeftColor)
                binding.scaleTab.helper.setBackgroundColorNormal(transparentColor)
                binding.positionPanel.root.gone()
                binding.rotationPanel.root.visible()
                binding.scalePanel.root.gone()
                binding.positionIcon.setImageResource(R.mipmap.web3dgs_position)
                binding.rotationIcon.setImageResource(R.mipmap.web3dgs_rotation_selected)
                binding.scaleIcon.setImageResource(R.mipmap.web3dgs_scale)
                binding.positionText.setTextColor(blackColor)
                binding.rotationText.setTextColor(whiteColor)
                binding.scaleText.setTextColor(blackColor)
                ioScope.launch {
                    requestStatus("rotationStatus")
                }
            }

            PanelButton.SCALE_SHOW -> {
                binding.positionTab.helper.setBackgroundColorNormal(transparentColor)
                binding.rotationTab.helper.setBackgroundColorNormal(transparentColor)
                binding.scaleTab.helper.setBackgroundColorNormal(selectLeftColor)
                binding.positionPanel.root.gone()
                binding.rotationPanel.root.gone()
                binding.scalePanel.root.visible()
                binding.positionIcon.setImageResource(R.mipmap.web3dgs_position)
                binding.rotationIcon.setImageResource(R.mipmap.web3dgs_rotation)
                binding.scaleIcon.setImageResource(R.mipmap.web3dgs_scale_selected)
                binding.positionText.setTextColor(blackColor)
                binding.rotationText.setTextColor(blackColor)
                binding.scaleText.setTextColor(whiteColor)
                ioScope.launch {
                    requestStatus("scaleStatus")
                }
            }

            // Leaves the tab colours as they were; selectBottom becomes -1, which stops all drag
            // commands until a tab is shown again.
            PanelButton.HIDE -> {
                binding.positionPanel.root.gone()
                binding.rotationPanel.root.gone()
                binding.scalePanel.root.gone()
            }

            // Does not hide panels or clear tab backgrounds. It only puts the icons and labels
            // back to their unselected look and sets selectBottom to -2.
            PanelButton.CANCEL -> {
                binding.positionText.setTextColor(blackColor)
                binding.rotationText.setTextColor(blackColor)
                binding.scaleText.setTextColor(blackColor)
                binding.positionIcon.setImageResource(R.mipmap.web3dgs_position)
                binding.rotationIcon.setImageResource(R.mipmap.web3dgs_rotation)
                binding.scaleIcon.setImageResource(R.mipmap.web3dgs_scale)
            }
        }
    }

    /**
     * Sent whenever an open tab is tapped again and its panel is hidden.
     */
    private fun cropUnSelectTab() {
        val sendJS = T3dgsCmd<Any?>().apply {
            this.cmd = "cropUnSelectTab"
        }
        onSend?.invoke(JSON.toJSONString(sendJS))
    }

    private fun reset() {
        val sendJS = T3dgsCmd<Any?>().apply {
            this.cmd = "transformReset"
        }
        onSend?.invoke(JSON.toJSONString(sendJS))

    }

    /**
     * Runs CANCEL first, so selectBottom is -2 before transformDone is sent and no drag can change
     * the values afterwards.
     */
    private fun done() {
        clickBtn(PanelButton.CANCEL)
        val sendJS = T3dgsCmd<Any?>().apply {
            this.cmd = "transformDone"
        }
        onSend?.invoke(JSON.toJSONString(sendJS))
    }

    private fun transformInvert() {
        val sendJS = T3dgsCmd<Any?>().apply {
            this.cmd = "TransformInvert"
        }
        onSend?.invoke(JSON.toJSONString(sendJS))
    }

    private fun transformDelete() {
        val sendJS = T3dgsCmd<Any?>().apply {
            this.cmd = "TransformDelete"
        }
        onSend?.invoke(JSON.toJSONString(sendJS))
    }

    /**
     * Runs from each constructor and again from showAndInit. setOnClickListener replaces earlier
     * listeners, so calling it twice does not stack handlers, but it does reset the tab
     * backgrounds and set both axis pickers back to x.
     */
    private fun initClick() {
        val transparentColor = ColorUtils.getColor(R.color.ps_color_transparent)
        binding.positionTab.helper.setBackgroundColorNormal(transparentColor)
        binding.rotationTab.helper.setBackgroundColorNormal(transparentColor)
        binding.scaleTab.helper.setBackgroundColorNormal(transparentColor)
        // These empty listeners make the containers clickable, so taps on the panel stop here and
        // do not reach views underneath.
        binding.contentLayout.setOnClickListener {

        }
        binding.positionPanel.root.setOnClickListener {

        }
        binding.rotationPanel.root.setOnClickListener {

        }
        binding.scalePanel.root.setOnClickListener {

        }
        binding.tabLayout.setOnClickListener {

        }

        // Toggle: if the tab is closed it opens and its panel shows; if it is open it hides and
        // cropUnSelectTab is sent. For example, with position open, a tap on rotation opens it and
        // resetBottom(2) clears sphereLy, so a later tap on position opens it again rather than
        // closing it.
        binding.positionTab.setOnClickListener {
            if (!sphereLy) {
                clickBtn(PanelButton.POSITION_SHOW)
                resetBottom(1)
            } else {
                clickBtn(PanelButton.HIDE)
                cropUnSelectTab()
                resetBottom(1)
            }
            // The flip comes after resetBottom, so this tab's own flag is never cleared by the
            // same tap.
            sphereLy = !sphereLy
        }
        binding.rotationTab.setOnClickListener {
            if (!planeLy) {
                clickBtn(PanelButton.ROTATION_SHOW)
                resetBottom(2)
            } else {
                clickBtn(PanelButton.HIDE)
                cropUnSelectTab()
                resetBottom(2)
            }
            planeLy = !planeLy
        }
        binding.scaleTab.setOnClickListener {
            if (!brushLy) {
                clickBtn(PanelButton.SCALE_SHOW)
                resetBottom(3)
            } else {
                clickBtn(PanelButton.HIDE)
                cropUnSelectTab()
                resetBottom(3)
            }
            brushLy = !brushLy
        }
        // Acts only while the button is enabled (alpha 1). It disables reset and done, sends
        // transformReset, and returns all three loop-scale views to their start.
        binding.resetButton.setOnClickListener {
            if (it.alpha == 1f) {
                it.alpha = 0.4f
                binding.doneButton.alpha = 0.4f
                reset()
                // updateReset(false) also calls reset(), so this path sends transformReset through
                // that call as well.
                updateReset(false)
                updateDone(false)
                binding.positionPanel.loopScaleView.reset()
                binding.rotationPanel.loopScaleView.reset()
                binding.scalePanel.loopScaleView.reset()
            }
        }

        // Each init below hooks up one panel; all three must run after the colours above are set,
        // since they restyle their own buttons.
        initPosition()
        initRotation()
        initScale()

    }

    /**
     * Invert and delete start at alpha 0.4. Only the position delete button is later changed, by
     * isSelectedPoint in updateTransform.
     */
    private fun initPosition() {
        binding.positionPanel.invertButton.alpha = 0.4f
        binding.positionPanel.deleteButton.alpha = 0.4f
        /**
         * position
         */
        binding.positionPanel.loopScaleView.setUpDownListener(object : LoopScaleView3dgs.OnUpDownListener {
            // The size argument is ignored; each callback is one fixed step. It enables done and
            // reset first, so any move can then be confirmed or undone.
            override fun down(size: Int) {
                updateReset(true)
                updateDone(true)
                positionDown()
            }

            override fun up(size: Int) {
                updateReset(true)
                updateDone(true)
                positionUp()
            }
        })

        binding.positionPanel.invertButton.setOnClickListener {
            transformInvert()
        }
        binding.positionPanel.deleteButton.setOnClickListener {
            transformDelete()
        }

        binding.positionPanel.xButton.setOnClickListener {
            updatePositionTop(0)
        }
        binding.positionPanel.yButton.setOnClickListener {
            updatePositionTop(1)
        }
        binding.positionPanel.zButton.setOnClickListener {
            updatePositionTop(2)
        }

        // Makes x the selected axis every time initClick runs.
        updatePositionTop(0)
    }

    /**
     * Same wiring as the position panel, but steps go to rotationUp and rotationDown, which act
     * only while selectBottom is 1.
     */
    private fun initRotation() {
        binding.rotationPanel.invertButton.alpha = 0.4f
        binding.rotationPanel.deleteButton.alpha = 0.4f
        /**
         * rotation
         */
        binding.rotationPanel.loopScaleView.setUpDownListener(object : LoopScaleView3dgs.OnUpDownListener {
            override fun down(size: Int) {
                updateReset(true)
                updateDone(true)
                rotationDown()
            }

            override fun up(size: Int) {
                updateReset(true)
                updateDone(true)
                rotationUp()
            }
        })

        binding.rotationPanel.invertButton.setOnClickListener {
            transformInvert()
        }
        binding.rotationPanel.deleteButton.setOnClickListener {
            transformDelete()
        }

        binding.rotationPanel.xButton.setOnClickListener {
            updateRotationTop(0)
        }
        binding.rotationPanel.yButton.setOnClickListener {
            updateRotationTop(1)
        }
        binding.rotationPanel.zButton.setOnClickListener {
            updateRotationTop(2)
        }

        updateRotationTop(0)
    }

    /**
     * Scale has no axis picker, so steps always change the single scale value, and only while
     * selectBottom is 2.
     */
    private fun initScale() {
        binding.scalePanel.invertButton.alpha = 0.4f
        binding.scalePanel.deleteButton.alpha = 0.4f
        /**
         * scale
         */
        binding.scalePanel.invertButton.setOnClickListener {
            transformInvert()
        }
        binding.scalePanel.deleteButton.setOnClickListener {
            transformDelete()
        }

        binding.scalePanel.loopScaleView.setUpDownListener(object : LoopScaleView3dgs.OnUpDownListener {
            override fun down(size: Int) {
                updateReset(true)
                updateDone(true)
                scaleDown()
            }

            override fun up(size: Int) {
                updateReset(true)
                updateDone(true)
                scaleUp()
            }
        })

        updateScaleTop()
    }

    /**
     * Stores the axis and recolours the x, y and z buttons. A value outside 0 to 2 is still stored
     * but changes no colours, and the position handlers then change no field yet still send.
     */
    private fun updatePositionTop(type: Int) {
        positionTopSelect = type
        val freeSpaceColor = ColorUtils.getColor(R.color.color_model_cache_legend_free_space)
        val selectLeftColor = ColorUtils.getColor(R.color.selectLeftColor)
        val blackColor = ColorUtils.getColor(R.color.color_black)
        val whiteColor = ColorUtils.getColor(R.color.ps_color_white)
        when (positionTopSelect) {
            0 -> {
                binding.positionPanel.xButton.helper.setBackgroundColorNormal(selectLeftColor)
                binding.positionPanel.yButton.helper.setBackgroundColorNormal(freeSpaceColor)
                binding.positionPanel.zButton.helper.setBackgroundColorNormal(freeSpaceColor)
                binding.positionPanel.xButton.helper.setTextColorNormal(whiteColor)
                binding.positionPanel.yButton.helper.setTextColorNormal(blackColor)
                binding.positionPanel.zButton.helper.setTextColorNormal(blackColor)
            }

            1 -> {
                binding.positionPanel.xButton.helper.setBackgroundColorNormal(freeSpaceColor)
                binding.positionPanel.yButton.helper.setBackgroundColorNormal(selectLeftColor)
                binding.positionPanel.zButton.helper.setBackgroundColorNormal(freeSpaceColor)
                binding.positionPanel.xButton.helper.setTextColorNormal(blackColor)
                binding.positionPanel.yButton.helper.setTextColorNormal(whiteColor)
                binding.positionPanel.zButton.helper.setTextColorNormal(blackColor)
            }

            2 -> {
                binding.positionPanel.xButton.helper.setBackgroundColorNormal(freeSpaceColor)
                binding.positionPanel.yButton.helper.setBackgroundColorNormal(freeSpaceColor)
                binding.positionPanel.zButton.helper.setBackgroundColorNormal(selectLeftColor)
                binding.positionPanel.xButton.helper.setTextColorNormal(blackColor)
                binding.positionPanel.yButton.helper.setTextColorNormal(blackColor)
                binding.positionPanel.zButton.helper.setTextColorNormal(whiteColor)
            }
        }

    }

    private fun updateRotationTop(type: Int) {
        rotationTopSelect = type
        val freeSpaceColor = ColorUtils.getColor(R.color.color_model_cache_legend_free_space)
        val selectLeftColor = ColorUtils.getColor(R.color.selectLeftColor)
        val blackColor = ColorUtils.getColor(R.color.color_black)
        val whiteColor = ColorUtils.getColor(R.color.ps_color_white)
        when (rotationTopSelect) {
            0 -> {
                binding.rotationPanel.xButton.helper.setBackgroundColorNormal(selectLeftColor)
                binding.rotationPanel.yButton.helper.setBackgroundColorNormal(freeSpaceColor)
                binding.rotationPanel.zButton.helper.setBackgroundColorNormal(freeSpaceColor)
                binding.rotationPanel.xButton.helper.setTextColorNormal(whiteColor)
                binding.rotationPanel.yButton.helper.setTextColorNormal(blackColor)
                binding.rotationPanel.zButton.helper.setTextColorNormal(blackColor)
            }

            1 -> {
                binding.rotationPanel.xButton.helper.setBackgroundColorNormal(freeSpaceColor)
                binding.rotationPanel.yButton.helper.setBackgroundColorNormal(selectLeftColor)
                binding.rotationPanel.zButton.helper.setBackgroundColorNormal(freeSpaceColor)
                binding.rotationPanel.xButton.helper.setTextColorNormal(blackColor)
                binding.rotationPanel.yButton.helper.setTextColorNormal(whiteColor)
                binding.rotationPanel.zButton.helper.setTextColorNormal(blackColor)
            }

            2 -> {
                binding.rotationPanel.xButton.helper.setBackgroundColorNormal(freeSpaceColor)
                binding.rotationPanel.yButton.helper.setBackgroundColorNormal(freeSpaceColor)
                binding.rotationPanel.zButton.helper.setBackgroundColorNormal(selectLeftColor)
                binding.rotationPanel.xButton.helper.setTextColorNormal(blackColor)
                binding.rotationPanel.yButton.helper.setTextColorNormal(blackColor)
                binding.rotationPanel.zButton.helper.setTextColorNormal(whiteColor)
            }

        }
    }

    private fun updateScaleTop() {

    }

    /**
     * Alpha is the state onDoneClick checks: exactly 1.0 means enabled and 0.4 means disabled.
     */
    private fun updateDone(enable: Boolean) {
        binding.doneButton.alpha = if (enable) 1.0f else 0.4f
    }

    /**
     * Disabling also sends transformReset, so every caller that passes false triggers a reset on
     * the receiving side.
     */
    private fun updateReset(enable: Boolean) {
        binding.resetButton.alpha = if (enable) 1.0f else 0.4f
        if (!enable) {
            reset()
        }
    }

    /**
     * Adds 2 to the selected axis per drag step, for example x 10.0 to 12.0, then rounds and sends
     * the whole rotation object.
     */
    private fun rotationUp() {
        if (selectBottom == 1) {
            when (rotationTopSelect) {
                0 -> {
                    rotation.x += 2
                }

                1 -> {
                    rotation.y += 2
                }

                2 -> {
                    rotation.z += 2
                }
            }
            // Rounds in place to two decimals, so a value arriving as 3.14159 from a status reply
            // goes out as 3.14.
            to3dgsDouble(rotation)
            val sendJS = T3dgsCmd<Any?>().apply {
                this.cmd = "rotation"
                this.data = rotation
            }
            onSend?.invoke(JSON.toJSONString(sendJS))
        }
    }

    /**
     * Mirror of rotationUp, taking 2 from the selected axis.
     */
    private fun rotationDown() {
        if (selectBottom == 1) {
            when (rotationTopSelect) {
                0 -> {
                    rotation.x -= 2
                }

                1 -> {
                    rotation.y -= 2
                }

                2 -> {
                    rotation.z -= 2
                }
            }
            to3dgsDouble(rotation)
            val sendJS = T3dgsCmd<Any?>().apply {
                this.cmd = "rotation"
                this.data = rotation
            }
            onSend?.invoke(JSON.toJSONString(sendJS))
        }
    }

    //缩小
    private fun scaleDown() {
        // Each step takes 0.01 off the scale with a floor of 0.01. For example, from the initial
        // 0.0 it first gives -0.01, which the floor lifts to 0.01; from 0.02 it gives 0.01 and
        // stays there.
        if (selectBottom == 2) {
            scale.scale = scale.scale - 0.01
            if (scale.scale <= 0.01) {
                scale.scale = 0.01
            }
            // BigDecimal of a double keeps its exact binary value, so drift such as
            // 0.30000000000000004 rounds HALF_UP to 0.3. A NaN or infinite scale would make
            // BigDecimal throw here.
            scale.scale = BigDecimal(scale.scale).setScale(2, RoundingMode.HALF_UP).toDouble()
            val sendJS = T3dgsCmd<Any?>().apply {
                this.cmd = "scale"
                this.data = scale
            }
            onSend?.invoke(JSON.toJSONString(sendJS))
        }
    }

    //放大
    private fun scaleUp() {
        // Each step adds 0.01 with no upper limit, for example 1.00 to 1.01, then rounds to two
        // decimals.
        if (selectBottom == 2) {
            scale.scale = scale.scale + 0.01
            scale.scale = BigDecimal(scale.scale).setScale(2, RoundingMode.HALF_UP).toDouble()

            val sendJS = T3dgsCmd<Any?>().apply {
                this.cmd = "scale"
                this.data = scale
            }
            onSend?.invoke(JSON.toJSONString(sendJS))
        }
    }

    /**
     * Public, but it only acts while selectBottom is 0, that is, while the position tab was last
     * shown.
     */
    fun positionUp() {
        if (selectBottom == 0) {
            // 0..10 runs 11 times, so one drag step moves the axis by 0.11 and sends 11 position
            // commands, for example 0.00, 0.01, …, 0.11.
            for (i in 0..10) {
                when (positionTopSelect) {
                    0 -> {
                        position.x += 0.01
                    }

                    1 -> {
                        position.y += 0.01
                    }

                    2 -> {
                        position.z += 0.01
                    }
                }
                // Rounding inside the loop keeps each of the 11 sent values at exactly two
                // decimals.
                to3dgsDouble(position)
                val sendJS = T3dgsCmd<Any?>().apply {
                    this.cmd = "position"
                    this.data = position
                }
                onSend?.invoke(JSON.toJSONString(sendJS))
            }
        }
    }

    /**
     * Mirror of positionUp: 11 steps of -0.01 per call, each sent, with no lower limit.
     */
    fun positionDown() {
        if (selectBottom == 0) {
            for (i in 0..10) {
                when (positionTopSelect) {
                    0 -> {
                        position.x -= 0.01
                    }

                    1 -> {
                        position.y -= (0.01)
                    }

                    2 -> {
                        position.z -= 0.01
                    }
                }
                to3dgsDouble(position)
                val sendJS = T3dgsCmd<Any?>().apply {
                    this.cmd = "position"
                    this.data = position
                }
                onSend?.invoke(JSON.toJSONString(sendJS))
            }
        }
    }

    /**
     * Asks for confirmation; on confirm it hides the panel and sends cancel before running
     * onClick. The first button's action is empty.
     */
    fun back(onClick: () -> Unit) {
        CommonHintDialog(context).show(
            getContext().getString(R.string.diacard_edit),
            "",
            getContext().getString(R.string.cancel),
            false,
            0,
            {
            },
            getContext().getString(R.string.m_model_g_crop_activity_quit_dialog_confirm),
            {
                cancel()
                onClick()
            }
        )
    }

    /**
     * Reassigns the done button's listener. It acts only while done is enabled; done() sends
     * transformDone before the caller's onClick runs.
     */
    fun onDoneClick(onClick: () -> Unit) {
        binding.doneButton.setOnClickListener {
            if (it.alpha == 1f) {
                done()
                onClick()
            }
        }
    }

    /**
     * Like back(), but on confirm it first runs CANCEL to restore the tab icons and labels, which
     * back() does not do.
     */
    fun onCancelClick(onClick: () -> Unit) {
        binding.cancelButton.setOnClickListener {
            CommonHintDialog(context).show(
                getContext().getString(R.string.diacard_edit),
                "",
                getContext().getString(R.string.cancel),
                false,
                0,
                {
                },
                getContext().getString(R.string.m_model_g_crop_activity_quit_dialog_confirm),
                {
                    clickBtn(PanelButton.CANCEL)
                    cancel()
                    onClick()
                }
            )
        }
    }

    /**
     * Here 1, 2 and 3 mean position, rotation and scale, which differ from the PanelButton values
     * 0, 1 and 2. It clears the open flags of the two other tabs.
     */
    private fun resetBottom(type: Int) {
        when (type) {
            1 -> {
                planeLy = false
                brushLy = false
            }

            2 -> {
                sphereLy = false
                brushLy = false
            }

            3 -> {
                sphereLy = false
                planeLy = false
            }
        }
    }

    /**
     * Mutates the object passed in, rather than a copy, rounding each axis HALF_UP to two
     * decimals.
     */
    fun to3dgsDouble(position: TransformPosition) {
        position.x = BigDecimal(position.x).setScale(2, RoundingMode.HALF_UP).toDouble()
        position.y = BigDecimal(position.y).setScale(2, RoundingMode.HALF_UP).toDouble()
        position.z = BigDecimal(position.z).setScale(2, RoundingMode.HALF_UP).toDouble()
    }

    fun to3dgsDouble(rotation: TransformRotation) {
        rotation.x = BigDecimal(rotation.x).setScale(2, RoundingMode.HALF_UP).toDouble()
        rotation.y = BigDecimal(rotation.y).setScale(2, RoundingMode.HALF_UP).toDouble()
        rotation.z = BigDecimal(rotation.z).setScale(2, RoundingMode.HALF_UP).toDouble()
    }

    /**
     * The event name doubles as the command, and updateTransform matches replies by the same three
     * names.
     */
    private fun requestStatus(event: String) {
        val sendJs = T3dgsCmd<Any?>().apply {
            this.cmd = event
        }
        onSend?.invoke(JSON.toJSONString(sendJs))
    }

    /**
     * Hides this whole view, not just a panel, then sends cancel.
     */
    fun cancel() {
        visibility = GONE
        val sendJS = T3dgsCmd<Any?>().apply {
            this.cmd = "cancel"
        }
        onSend?.invoke(JSON.toJSONString(sendJS))
    }

    /**
     * Hides the view like cancel() but sends discard, with no dialog and no CANCEL styling.
     */
    fun discard() {
        visibility = GONE
        val sendJS = T3dgsCmd<Any?>().apply {
            this.cmd = "discard"
        }
        onSend?.invoke(JSON.toJSONString(sendJS))
    }

    /**
     * Disables done and reset, then rebinds every listener. With shouldInitClick false it reopens
     * the tab stored in selectBottom, so after done or cancel (-2) it only reapplies CANCEL
     * styling and opens no panel.
     */
    fun showAndInit(shouldInitClick: Boolean) {
        binding.doneButton.alpha = 0.4f
        binding.resetButton.alpha = 0.4f
        initClick()
        if (shouldInitClick){
            // T3dgsConstant.cropDefaultBottom must be one of the PanelButton values, or fromValue
            // returns null and no tab is shown.
            selectBottom = T3dgsConstant.cropDefaultBottom
        }
        val selectDefaultBottom = PanelButton.fromValue(selectBottom)
        if (selectDefaultBottom != null){
            clickBtn(selectDefaultBottom)
        }
    }

    fun setDoneUi(onDoneUi: (Boolean) -> Unit) {

    }

    fun setResetUi(onResultUi: (Boolean) -> Unit) {

    }

    /**
     * Handles replies from the receiving side. Status replies replace the stored object, so later
     * drag steps start from the received values. A parse failure is caught and ignored, leaving
     * the previous object in place.
     */
    fun updateTransform(cmd: T3dgsCmd<*>) {
        when (cmd.cmd) {
            "positionStatus" -> {
                try {
                    // Parses cmd.data's toString() text, so data must print as the JSON of the
                    // matching object.
                    position = Gson().fromJson(cmd.data.toString(), TransformPosition::class.java)
                } catch (_: Throwable) {
                }
            }

            "rotationStatus" -> {
                try {
                    rotation = Gson().fromJson(cmd.data.toString(), TransformRotation::class.java)
                } catch (_: Throwable) {
                }
            }

            "scaleStatus" -> {
                try {
                    scale = Gson().fromJson(cmd.data.toString(), TransformScale::class.java)
                } catch (_: Throwable) {
                }
            }

            "isSelectedPoint" -> {
                try {
                    // A non-Boolean data value throws ClassCastException, which is swallowed, so
                    // the delete button keeps its current alpha.
                    val success = cmd.data as Boolean
                    binding.positionPanel.deleteButton.alpha = if (success){
                        1.0f
                    }else{
                        0.4f
                    }
                } catch (_: Throwable) {
                }
            }

        }
    }

    /**
     * Stores the single receiver for every command; a later call replaces the earlier one.
     */
    fun onSend(onClick: (String) -> Unit) {
        onSend = onClick
    }
}
