/*
 * Runs a crop-editing panel with three tabs (sphere, plane, brush) that edit shared crop shapes
 * and report each change to the host as a JSON string through the onSend callback. Each outgoing
 * message is a T3dgsCmd with a cmd name and optional data, serialized with fastjson. updateCrop
 * carries state the other way, replacing shapes or setting button states. Tab buttons call
 * clickBtn to show one layout and resetBottom to clear the other tabs' open flags, then wheel and
 * axis-button input mutates sphere or plane, rounds it to two decimals and sends it. Button alpha
 * doubles as enabled state (1 active, 0.4 disabled), and click handlers check it before acting.
 */
package com.belnovik.libcore.widget.t3dgs

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.blankj.utilcode.util.ColorUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.belnovik.libcore.widget.operate.LoopScaleView3dgs
import com.belnovik.libcore.widget.t3dgs.bean.T3dgsCmd
import com.belnovik.libcore.widget.t3dgs.bean.crop.T3dgsBrush
import com.belnovik.libcore.widget.t3dgs.bean.crop.T3dgsPlane
import com.belnovik.libcore.widget.t3dgs.bean.crop.T3dgsSphere
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import com.belnovik.libcore.databinding.ViewWeb3dgsCroppanelBinding as ViewWeb3dgsCropPanelBinding
import com.alibaba.fastjson.JSON

/**
 * A FrameLayout that inflates its own layout, so it can be built from code or from XML with any of
 * the standard view constructors.
 */
class Web3dgsCropPanel : FrameLayout {
    /**
     * Set in every constructor before initClick, which reads every view through it.
     */
    lateinit var binding: ViewWeb3dgsCropPanelBinding

    /**
     * Mutated in place by the wheel handlers and replaced whole by updateCrop, so each send
     * serializes whatever object is current at that moment.
     */
    lateinit var sphere: T3dgsSphere

    lateinit var plane: T3dgsPlane

    lateinit var brush: T3dgsBrush

    /**
     * Tab index: 0 sphere, 1 plane, 2 brush, -1 none. The wheel handlers ignore input unless this
     * matches their tab.
     */
    private var selectBottom = 0

    /**
     * Per-tab open flags, each toggled by its own button; resetBottom clears the other two so a
     * click on a different tab opens it instead of closing it.
     */
    private var brushLy = false

    private var planeLy = false

    private var sphereLy = false

    /**
     * Set by done() and cleared by discard(); the cancel dialog reads it to choose between sending
     * "cancel" and "discard".
     */
    private var clickedDone = false

    /**
     * Sole outlet for commands; while it is null, every send is skipped by the safe call.
     */
    private var onSend: ((cmd: String) -> Unit)? = null

    private var onDoneUi: ((done: Boolean) -> Unit)? = null

    private var onResetUi: ((isRest: Boolean) -> Unit)? = null

    /**
     * Flipped on each invert click; the cropInvert command carries no data, so this value is not
     * sent.
     */
    private var invertBtn: Boolean = false

    /**
     * Axis the wheel edits in each tab: sphere uses 0..3 for x, y, z, radius; plane uses 0..2 for
     * x, y, z.
     */
    private var sphereTopSelect: Int = 0
    private var planeTopSelect: Int = 0
    private var brushTopSelect: Int = 0
 /**
  * ioScope runs sends off the main thread; mainScope is used to write view state back on the main
  * thread.
  */
 private val ioScope = CoroutineScope(Dispatchers.IO)
   private val mainScope = CoroutineScope(Dispatchers.Main)



    private var changed = false

    /**
     * All four constructors do the same work: inflate with no parent, bind, add the root as a
     * child, create default shapes, then wire listeners. The shapes must exist before initClick,
     * because initClickBrush reads brush.size.
     */
    constructor(context: Context) : super(context) {
        binding = ViewWeb3dgsCropPanelBinding.bind(inflate(context, R.layout.view_web3dgs_croppanel, null))
        addView(binding.root)
        sphere = T3dgsSphere()
        plane = T3dgsPlane()
        brush = T3dgsBrush()
        initClick()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewWeb3dgsCropPanelBinding.bind(inflate(context, R.layout.view_web3dgs_croppanel, null))
        addView(binding.root)
        sphere = T3dgsSphere()
        plane = T3dgsPlane()
        brush = T3dgsBrush()
        initClick()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ViewWeb3dgsCropPanelBinding.bind(inflate(context, R.layout.view_web3dgs_croppanel, null))
        addView(binding.root)
        sphere = T3dgsSphere()
        plane = T3dgsPlane()
        brush = T3dgsBrush()
        initClick()
    }

    constructor(
            context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        binding = ViewWeb3dgsCropPanelBinding.bind(inflate(context, R.layout.view_web3dgs_croppanel, null))
        addView(binding.root)
        sphere = T3dgsSphere()
        plane = T3dgsPlane()
        brush = T3dgsBrush()
        initClick()
    }

    /**
     * Wires every listener and resets the tab fills, the axis and the two-button row. showAndInit
     * calls it again; setOnClickListener keeps one listener per view, so repeated calls replace
     * listeners rather than stacking them.
     */
    private fun initClick() {
        val transparent = ColorUtils.getColor(R.color.ps_color_transparent)
        binding.sphereBtn.setOnClickListener {
            // First click opens the sphere tab. A click while it is open closes every layout and
            // sends cropUnSelectTab, and the flag is flipped after either path.
            if (!sphereLy) {
                clickBtn(0)
                // Clears the plane and brush flags, so the next click on either of them opens that
                // tab.
                resetBottom(1)
            } else {
                clickBtn(-1)
                cropUnSelectTab()
                resetBottom(1)
            }
            sphereLy = !sphereLy
        }
        // Example: sphere open, plane clicked. planeLy is false, so clickBtn(1) runs,
        // resetBottom(2) clears sphereLy, and planeLy becomes true; a later sphere click opens
        // sphere again.
        binding.planeBtn.setOnClickListener {
            if (!planeLy) {
                clickBtn(1)
                resetBottom(2)
            } else {
                clickBtn(-1)
                cropUnSelectTab()
                resetBottom(2)
            }
            planeLy = !planeLy
        }
        binding.brushBtn.setOnClickListener {
            if (!brushLy) {
                clickBtn(2)
                resetBottom(3)
            } else {
                clickBtn(-1)
                cropUnSelectTab()
                resetBottom(3)
            }
            brushLy = !brushLy
        }

        // Acts only while enabled (alpha 1). It disables itself and Done, and updateReset(false)
        // sends cropReset.
        binding.resetBtn.setOnClickListener {
            if (it.alpha == 1f) {
                it.alpha = 0.4F
                updateReset(false)
                updateDone(false)
            }

        }
        binding.sphereBtn.helper.setFillColor(transparent)
        binding.planeBtn.helper.setFillColor(transparent)
        binding.brushBtn.helper.setFillColor(transparent)
        // The two-button row stays hidden until clickBtn opens a tab.
        binding.layout2btnsLy.gone()
        sphereTopSelect = 0
        initClickSphere()
        initClickPlane()
        initClickBrush()

        // Setting a listener makes each layout clickable, so taps on its empty areas are consumed
        // there instead of reaching views beneath the panel.
        binding.sphereLayout.root.setOnClickListener { }
        binding.planeLayout.root.setOnClickListener { }
        binding.brushLayout.root.setOnClickListener { }
        binding.cropInvertBtn.setOnClickListener {
            cropInvert()
        }
        // Delete is armed only by the host's isSelectedPoint message. The click disarms and dims
        // the button before sending, so a second tap sends nothing until the host selects again.
        binding.cropDeleteBtn.setOnClickListener {
            if (it.isSelected) {
                it.isSelected = false
                it.alpha = 0.4F
                cropDelete()
            }
        }
    }

    /**
     * Records the tab, highlights its button, shows its layout and the two-button row, and resets
     * that tab's axis to x. -1 hides everything; any other value only sets selectBottom.
     */
    private fun clickBtn(type: Int) {
        selectBottom = type
        val mBtnSelect = ColorUtils.getColor(R.color.ps_color_transparent)
        val mBtnSelectClick = ColorUtils.getColor(R.color.selectLeftColor)
        when (type) {
            0 -> {//球形
                binding.sphereBtn.helper.setFillColor(mBtnSelectClick)
                binding.planeBtn.helper.setFillColor(mBtnSelect)
                binding.brushBtn.helper.setFillColor(mBtnSelect)
                binding.sphereLayout.root.visible()
                binding.planeLayout.root.gone()
                binding.brushLayout.root.gone()
                binding.layout2btnsLy.visible()
                // Resetting the axis also rounds the sphere and sends it after updateSphereTop's
                // delay.
                updateSphereTop(0)
            }

            1 -> {//平面
                binding.sphereBtn.helper.setFillColor(mBtnSelect)
                binding.planeBtn.helper.setFillColor(mBtnSelectClick)
                binding.brushBtn.helper.setFillColor(mBtnSelect)
                binding.sphereLayout.root.gone()
                binding.planeLayout.root.visible()
                binding.brushLayout.root.gone()
                binding.layout2btnsLy.visible()
                // Resets the plane axis to x, which also sets axisValue to "x" and sends the plane
                // at once.
                updatePlaneTop(0)
            }

            2 -> {//画笔
                binding.sphereBtn.helper.setFillColor(mBtnSelect)
                binding.planeBtn.helper.setFillColor(mBtnSelect)
                binding.brushBtn.helper.setFillColor(mBtnSelectClick)
                binding.sphereLayout.root.gone()
                binding.planeLayout.root.gone()
                binding.brushLayout.root.visible()
                binding.layout2btnsLy.visible()
                // This send runs on an IO thread, while most other sends run on the caller's
                // thread. The onSend receiver must accept both.
                ioScope.launch {
                    // Brush has no axis selector, so opening its tab sends the current brush
                    // directly.
                    val cmd = T3dgsCmd<Any>()
                    cmd.cmd = "brush"
                    cmd.data = brush
                    onSend?.invoke(JSON.toJSONString(cmd))
                }
            }

            -1 -> {
                binding.sphereBtn.helper.setFillColor(mBtnSelect)
                binding.planeBtn.helper.setFillColor(mBtnSelect)
                binding.brushBtn.helper.setFillColor(mBtnSelect)
                binding.sphereLayout.root.gone()
                binding.planeLayout.root.gone()
                binding.brushLayout.root.gone()
                binding.layout2btnsLy.gone()
            }
        }
    }

    /**
     * Hides the panel and clears clickedDone, then sends; the send does not depend on visibility.
     */
    fun discard() {
        clickedDone = false
        visibility = GONE
        val cmd = T3dgsCmd<Any>()
        cmd.cmd = "discard"
        onSend?.invoke(JSON.toJSONString(cmd))
    }

    /**
     * Marks the crop as confirmed, so a later cancel confirmation sends "cancel" instead of
     * "discard".
     */
    private fun done() {
        clickedDone = true
        val cmd = T3dgsCmd<Any>()
        cmd.cmd = "cropDone"
        onSend?.invoke(JSON.toJSONString(cmd))
    }

    private fun reset() {
        val cmd = T3dgsCmd<Any>()
        cmd.cmd = "cropReset"
        onSend?.invoke(JSON.toJSONString(cmd))
    }

    /**
     * Unlike discard, leaves clickedDone as it is.
     */
    fun cancel() {
        visibility = View.GONE
        val cmd = T3dgsCmd<Any>()
        cmd.cmd = "cancel"
        onSend?.invoke(JSON.toJSONString(cmd))
    }

    private fun plane() {
        val cmd = T3dgsCmd<Any>()
        cmd.cmd = "plane"
        cmd.data = sphere
        onSend?.invoke(JSON.toJSONString(cmd))
    }

    /**
     * Sends the sphere as it stands, without the two-decimal rounding used by the wheel paths.
     */
    private fun sphere() {
        val cmd = T3dgsCmd<Any>()
        cmd.cmd = "sphere"
        cmd.data = sphere
        onSend?.invoke(JSON.toJSONString(cmd))
    }

    private fun brush() {
        val cmd = T3dgsCmd<Any>()
        cmd.cmd = "brush"
        cmd.data = sphere
        onSend?.invoke(JSON.toJSONString(cmd))
    }

    /**
     * Applies a message from the host. The shape cases only cast, so data must already be an
     * instance of the matching class; otherwise runCatching absorbs the ClassCastException and the
     * old shape stays. The flag cases write views through mainScope, so they run on the main
     * thread whatever thread calls this.
     */
    fun updateCrop(cmd: T3dgsCmd<*>) {
        when (cmd.cmd) {
            "sphere" -> {
                runCatching {
                    // Replaces the object, so later wheel steps build on the host's values instead
                    // of the local ones.
                    sphere = cmd.data as T3dgsSphere
                }
            }

            "plane" -> {
                runCatching {
                    plane = cmd.data as T3dgsPlane
                }
            }

            "brush" -> {
                runCatching {
                    brush = cmd.data as T3dgsBrush
                }
            }

            //删除
            "cropDelete" -> {

            }

            //复原
            "cropReset" -> {

            }

            //反转
            "cropInvert" -> {

            }

            "cropDone" -> {

            }

            "isCanReset" -> {
                // The alpha set here is what the reset click listener tests, so this message is
                // what enables Reset.
                ioScope.launch {
                    mainScope.launch {
                        binding.resetBtn.alpha = if (cmd.data as Boolean) 1F else 0.4F
                    }
                }
            }

            "isSelectedPoint" -> {
                // Sets both alpha and selected state, because the delete listener checks
                // isSelected and the alpha only shows it.
                runCatching {
                    ioScope.launch {
                        mainScope.launch {
                            val isSelected = cmd.data as Boolean
                            binding.cropDeleteBtn.alpha = if (isSelected) 1F else 0.4F
                            binding.cropDeleteBtn.setSelected(isSelected)
                        }
                    }
                }
            }

            "isCanDone" -> {
                // Enables Done. The listener installed by onDoneClick acts only when alpha is
                // exactly 1.
                ioScope.launch {
                    mainScope.launch {
                        binding.doneBtn.alpha = if (cmd.data as Boolean) 1F else 0.4F
                    }
                }
            }
        }
    }


    /**
     * Changes appearance only; no command is sent.
     */
    private fun updateDone(isDone: Boolean) {
        binding.doneBtn.alpha = if (isDone) 1F else 0.4F
    }

    /**
     * Only the disabling path sends cropReset; passing true just restores full alpha.
     */
    private fun updateReset(isReset: Boolean) {
        binding.resetBtn.alpha = if (isReset) 1F else 0.4F
        if (isReset.not()) {
            reset()
        }
    }

    /**
     * Stores the callback only.
     */
    fun setDoneUi(onDoneUi: (done: Boolean) -> Unit) {
        this.onDoneUi = onDoneUi
    }

    /**
     * Stores the callback only.
     */
    fun setResetUi(onResetUi: (reset: Boolean) -> Unit) {
        this.onResetUi = onResetUi
    }

    /**
     * The panel installs no Done listener itself, so this must be called. A click while enabled
     * dims the button, sends cropDone, then runs the caller's action.
     */
    fun onDoneClick(onClick: () -> Unit) {
        binding.doneBtn.setOnClickListener {
            if (it.alpha == 1f) {
                it.alpha = 0.4F
                done()
                onClick.invoke()
            }
        }
    }

    /**
     * Shows a confirmation dialog. Dismissing it does nothing, and only the confirm action sends a
     * command and runs onClick.
     */
    fun onCancelClick(onClick: () -> Unit) {
        binding.cancelBtn.setOnClickListener {
            CommonHintDialog(context)
                .show(
                    it.context.getString(R.string.diacard_edit),
                    "",
                    it.context.getString(R.string.cancel),
                    false,
                    0,
                    {
                    },
                    it.context.getString(R.string.m_model_g_crop_activity_quit_dialog_confirm),
                    {
                        // After Done, sends "cancel". Otherwise discard() sends "discard" and
                        // clears the flag. Both hide the panel before the caller's action runs.
                        if (clickedDone) {
                            cancel()
                        } else {
                            clickedDone = false
                            discard()
                        }
                        onClick.invoke()
                    }
                )
        }
    }

    /**
     * Replaces any earlier sender; commands are dropped until one is set.
     */
    fun onSend(onClick: (cmd: String) -> Unit) {
        onSend = onClick
    }

    /**
     * Runs on each show. It disables Done and Reset, clears all open flags and rewires listeners,
     * then shows the layout for selectBottom: the last tab, or T3dgsConstant.cropDefaultBottom
     * when noAutoSelect is true.
     */
    fun showAndInit(noAutoSelect: Boolean) {
        binding.doneBtn.alpha = 0.4F
        binding.resetBtn.alpha = 0.4F
        sphereLy = false
        planeLy = false
        brushLy = false
        initClick()
        if (noAutoSelect) {
            selectBottom = T3dgsConstant.cropDefaultBottom
        }
        // Shows the layout only. The tab button stays unhighlighted and the two-button row stays
        // hidden, because initClick just hid it.
        updateBottom(selectBottom)
    }

    /**
     * Unlike clickBtn, only switches which layout is visible: no fill colors, no two-button row
     * and no send.
     */
    private fun updateBottom(type: Int) {
        selectBottom = type
        when (type) {
            0 -> {
                binding.sphereLayout.root.visible()
                binding.planeLayout.root.gone()
                binding.brushLayout.root.gone()
            }

            1 -> {
                binding.sphereLayout.root.gone()
                binding.planeLayout.root.visible()
                binding.brushLayout.root.gone()
            }

            2 -> {
                binding.sphereLayout.root.gone()
                binding.planeLayout.root.gone()
                binding.brushLayout.root.visible()
            }

            -1 -> {
                binding.sphereLayout.root.gone()
                binding.planeLayout.root.gone()
                binding.brushLayout.root.gone()
            }
        }

    }

    /**
     * Wheel moved down: subtracts value × 0.01 from the active axis, then rounds and sends. For
     * example, value 5 on radius 1.00 gives 0.95. With any other axis value nothing changes, but
     * the sphere is still sent.
     */
    fun sphereDown(value: Int) {
        Log.i("Web3dgsCropPanel", "sphereDown: 当前选中selectBottom：$selectBottom,sphere:$sphereTopSelect")
        if (selectBottom == 0) {
            when (sphereTopSelect) {
                0 -> {
                    sphere.x -= value * 0.01
                }

                1 -> {
                    sphere.y -= value * 0.01
                }

                2 -> {
                    sphere.z -= value * 0.01
                }

                3 -> {
                    sphere.r -= value * 0.01
                }
            }
            // Rounding to two decimals removes the drift from repeated 0.01 steps. For example,
            // 0.1 + 0.2 as doubles is 0.30000000000000004 and is stored back as 0.3.
            toT3dgsDouble(sphere)
            val cmd = T3dgsCmd<Any>()
            cmd.cmd = "sphere"
            cmd.data = sphere
            onSend?.invoke(JSON.toJSONString(cmd))
        }
    }

    /**
     * Mirror of sphereDown that adds the step instead; value 3 on x 0.50 gives 0.53. Only this
     * direction sets changed.
     */
    fun sphereUp(value: Int) {

        Log.i("Web3dgsCropPanel", "sphereUp: 当前选中selectBottom：$selectBottom,sphere:$sphere")
        if (selectBottom == 0) {
            when (sphereTopSelect) {
                0 -> {
                    sphere.x += value * 0.01
                }

                1 -> {
                    sphere.y += value * 0.01
                }

                2 -> {
                    sphere.z += value * 0.01
                }

                3 -> {
                    sphere.r += value * 0.01
                }
            }
            toT3dgsDouble(sphere)
            val cmd = T3dgsCmd<Any>()
            cmd.cmd = "sphere"
            cmd.data = sphere
            onSend?.invoke(JSON.toJSONString(cmd))
            changed = true
        }
    }

    /**
     * Plane has no radius, so only planeTopSelect 0..2 moves x, y or z; any other value sends the
     * plane unchanged.
     */
    fun planeDown(value: Int) {
        if (selectBottom == 1) {
            when (planeTopSelect) {
                0 -> {
                    plane.x -= value * 0.01
                }

                1 -> {
                    plane.y -= value * 0.01
                }

                2 -> {
                    plane.z -= value * 0.01
                }
            }
            toT3dgsDouble(plane)
            val cmd = T3dgsCmd<Any>()
            cmd.cmd = "plane"
            cmd.data = plane
            onSend?.invoke(JSON.toJSONString(cmd))
        }
    }

    /**
     * Mirror of planeDown: value 10 on z 0.00 gives 0.10 before rounding and sending.
     */
    fun planeUp(value: Int) {
        if (selectBottom == 1) {
            when (planeTopSelect) {
                0 -> {
                    plane.x += value * 0.01
                }

                1 -> {
                    plane.y += value * 0.01
                }

                2 -> {
                    plane.z += value * 0.01
                }
            }
            toT3dgsDouble(plane)
            val cmd = T3dgsCmd<Any>()
            cmd.cmd = "plane"
            cmd.data = plane
            onSend?.invoke(JSON.toJSONString(cmd))
        }
    }

    /**
     * The wheel reports direction through up or down with an Int value. The axis buttons choose
     * which field that value moves.
     */
    private fun initClickSphere() {
        //球形
        binding.sphereLayout.loopScaleView.setUpDownListener(object : LoopScaleView3dgs.OnUpDownListener {
            override fun up(value: Int) {
                sphereUp(value)
            }

            override fun down(value: Int) {
                sphereDown(value)
            }

        })
        binding.sphereLayout.xBtn.setOnClickListener {
            updateSphereTop(0)
        }

        binding.sphereLayout.yBtn.setOnClickListener {
            updateSphereTop(1)
        }
        binding.sphereLayout.zBtn.setOnClickListener {
            updateSphereTop(2)
        }
        binding.sphereLayout.radiusBtn.setOnClickListener {
            updateSphereTop(3)
        }

    }

    /**
     * Same wiring as the sphere tab without a radius button; every axis click also sends the
     * plane.
     */
    private fun initClickPlane() {
        //平面
        binding.planeLayout.loopScaleView.setUpDownListener(object : LoopScaleView3dgs.OnUpDownListener {
            override fun up(value: Int) {
                planeUp(value)
            }

            override fun down(value: Int) {
                planeDown(value)
            }
        })
        binding.planeLayout.xBtn.setOnClickListener {
            updatePlaneTop(0)
        }

        binding.planeLayout.yBtn.setOnClickListener {
            updatePlaneTop(1)
        }
        binding.planeLayout.zBtn.setOnClickListener {
            updatePlaneTop(2)
        }

    }

    /**
     * Each progress change, whether from the user or from code, sets brush.size to the raw
     * progress and sends the brush.
     */
    private fun initClickBrush() {
        //画笔
        binding.brushLayout.sizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val cmd = T3dgsCmd<Any>()
                // Progress is stored as is, with no 0.01 scaling, so progress 25 gives size 25.0.
                brush.size = progress.toDouble()
                cmd.cmd = "brush"
                cmd.data = brush
                onSend?.invoke(JSON.toJSONString(cmd))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })

        // Runs after the listener is attached, so if this changes the bar's progress the listener
        // fires and sends a brush command with the same size.
        binding.brushLayout.sizeSeekBar.progress=brush.size.toInt()
    }

    /**
     * Sets the wheel's axis and highlights its button; for 0..3 it rounds the sphere and sends it.
     * For -1 it highlights x without sending, and sphereTopSelect becomes -1, so wheel steps then
     * change no field but still send.
     */
    private fun updateSphereTop(type: Int) {
        sphereTopSelect = type
        val mBtnSelect = ColorUtils.getColor(R.color.color_model_cache_legend_free_space)
        val mBtnSelectClick = ColorUtils.getColor(R.color.selectLeftColor)
        when (type) {
            -1 -> {
                binding.sphereLayout.xBtn.helper.setFillColor(mBtnSelectClick)
                binding.sphereLayout.yBtn.helper.setFillColor(mBtnSelect)
                binding.sphereLayout.zBtn.helper.setFillColor(mBtnSelect)
                binding.sphereLayout.radiusBtn.helper.setFillColor(mBtnSelect)
            }

            0 -> {//x
                binding.sphereLayout.xBtn.helper.setFillColor(mBtnSelectClick)
                binding.sphereLayout.yBtn.helper.setFillColor(mBtnSelect)
                binding.sphereLayout.zBtn.helper.setFillColor(mBtnSelect)
                binding.sphereLayout.radiusBtn.helper.setFillColor(mBtnSelect)
                toT3dgsDouble(sphere)
                // The rounded sphere is sent 100 ms later from the main thread. A wheel edit made
                // within that time is included in what is sent.
                mainScope.launch {
                    delay(100)
                    val cmd = T3dgsCmd<Any>()
                    cmd.cmd = "sphere"
                    cmd.data = sphere
                    onSend?.invoke(JSON.toJSONString(cmd))
                }
            }

            1 -> {//y
                binding.sphereLayout.xBtn.helper.setFillColor(mBtnSelect)
                binding.sphereLayout.yBtn.helper.setFillColor(mBtnSelectClick)
                binding.sphereLayout.zBtn.helper.setFillColor(mBtnSelect)
                binding.sphereLayout.radiusBtn.helper.setFillColor(mBtnSelect)
                toT3dgsDouble(sphere)
                mainScope.launch {
                    delay(100)
                    val cmd = T3dgsCmd<Any>()
                    cmd.cmd = "sphere"
                    cmd.data = sphere
                    onSend?.invoke(JSON.toJSONString(cmd))
                }
            }

            2 -> {//z
                binding.sphereLayout.xBtn.helper.setFillColor(mBtnSelect)
                binding.sphereLayout.yBtn.helper.setFillColor(mBtnSelect)
                binding.sphereLayout.zBtn.helper.setFillColor(mBtnSelectClick)
                binding.sphereLayout.radiusBtn.helper.setFillColor(mBtnSelect)
                toT3dgsDouble(sphere)
                mainScope.launch {
                    delay(100)
                    val cmd = T3dgsCmd<Any>()
                    cmd.cmd = "sphere"
                    cmd.data = sphere
                    onSend?.invoke(JSON.toJSONString(cmd))
                }
            }

            3 -> {//半径
                binding.sphereLayout.xBtn.helper.setFillColor(mBtnSelect)
                binding.sphereLayout.yBtn.helper.setFillColor(mBtnSelect)
                binding.sphereLayout.zBtn.helper.setFillColor(mBtnSelect)
                binding.sphereLayout.radiusBtn.helper.setFillColor(mBtnSelectClick)
                toT3dgsDouble(sphere)
                mainScope.launch {
                    delay(100)
                    val cmd = T3dgsCmd<Any>()
                    cmd.cmd = "sphere"
                    cmd.data = sphere
                    onSend?.invoke(JSON.toJSONString(cmd))
                }
            }
        }
    }

    /**
     * Also writes the axis letter into plane.axisValue, which goes out with the plane. For -1 it
     * picks "x" and highlights x without rounding or sending.
     */
    private fun updatePlaneTop(type: Int) {
        planeTopSelect = type
        val mBtnSelect = ColorUtils.getColor(R.color.color_model_cache_legend_free_space)
        val mBtnSelectClick = ColorUtils.getColor(R.color.selectLeftColor)
        when (type) {
            -1 -> {
                plane.axisValue = "x"
                binding.planeLayout.xBtn.helper.setFillColor(mBtnSelectClick)
                binding.planeLayout.yBtn.helper.setFillColor(mBtnSelect)
                binding.planeLayout.zBtn.helper.setFillColor(mBtnSelect)
            }

            0 -> {//x
                plane.axisValue = "x"
                binding.planeLayout.xBtn.helper.setFillColor(mBtnSelectClick)
                binding.planeLayout.yBtn.helper.setFillColor(mBtnSelect)
                binding.planeLayout.zBtn.helper.setFillColor(mBtnSelect)
                toT3dgsDouble(plane)
                // Unlike the sphere path, sent at once on an IO thread with no delay.
                ioScope.launch {
                    val cmd = T3dgsCmd<Any>()
                    cmd.cmd = "plane"
                    cmd.data = plane
                    onSend?.invoke(JSON.toJSONString(cmd))
                }
            }

            1 -> {//y
                plane.axisValue = "y"
                binding.planeLayout.xBtn.helper.setFillColor(mBtnSelect)
                binding.planeLayout.yBtn.helper.setFillColor(mBtnSelectClick)
                binding.planeLayout.zBtn.helper.setFillColor(mBtnSelect)
                toT3dgsDouble(plane)
                ioScope.launch {
                    val cmd = T3dgsCmd<Any>()
                    cmd.cmd = "plane"
                    cmd.data = plane
                    onSend?.invoke(JSON.toJSONString(cmd))
                }
            }

            2 -> {//z
                plane.axisValue = "z"
                binding.planeLayout.xBtn.helper.setFillColor(mBtnSelect)
                binding.planeLayout.yBtn.helper.setFillColor(mBtnSelect)
                binding.planeLayout.zBtn.helper.setFillColor(mBtnSelectClick)
                toT3dgsDouble(plane)
                ioScope.launch {
                    val cmd = T3dgsCmd<Any>()
                    cmd.cmd = "plane"
                    cmd.data = plane
                    onSend?.invoke(JSON.toJSONString(cmd))
                }
            }
        }
    }


    /**
     * Sends a bare command; the host's isCanReset and isCanDone replies then drive the buttons.
     */
    private fun cropInvert() {
        invertBtn = !invertBtn
        val cmd = T3dgsCmd<Any>()
        cmd.cmd = "cropInvert"
        onSend?.invoke(JSON.toJSONString(cmd))
    }

    // 需要删除选中区域
    private fun cropDelete() {
        val cmd = T3dgsCmd<Any>()
        cmd.cmd = "cropDelete"
        onSend?.invoke(JSON.toJSONString(cmd))
    }

    /**
     * Sent when an open tab is closed by clicking its button again.
     */
    private fun cropUnSelectTab() {
        val cmd = T3dgsCmd<Any>()
        cmd.cmd = "cropUnSelectTab"
        onSend?.invoke(JSON.toJSONString(cmd))
    }

    /**
     * Sends a command named by key with no data.
     */
    private fun requestStatus(key: String) {
        val cmd = T3dgsCmd<Any>()
        cmd.cmd = key
        onSend?.invoke(JSON.toJSONString(cmd))
    }


    /**
     * mode counts from 1 (1 sphere, 2 plane, 3 brush), while clickBtn counts from 0. Each mode
     * clears the other two tabs' open flags and leaves its own flag for the caller to flip.
     */
    private fun resetBottom(mode: Int) {
        when (mode) {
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
     * Rounds in place with HALF_UP on the exact binary value of each double. For example,
     * BigDecimal(1.005) holds 1.00499999..., so it becomes 1.0, not 1.01.
     */
    private fun toT3dgsDouble(sphere: T3dgsSphere) {
        sphere.apply {
            x = BigDecimal(x).setScale(2, RoundingMode.HALF_UP).toDouble()
            y = BigDecimal(y).setScale(2, RoundingMode.HALF_UP).toDouble()
            z = BigDecimal(z).setScale(2, RoundingMode.HALF_UP).toDouble()
            r = BigDecimal(r).setScale(2, RoundingMode.HALF_UP).toDouble()
        }
    }

    /**
     * Same rounding for the plane's position; axisValue is left as is.
     */
    private fun toT3dgsDouble(plane: T3dgsPlane) {
        plane.apply {
            x = BigDecimal(x).setScale(2, RoundingMode.HALF_UP).toDouble()
            y = BigDecimal(y).setScale(2, RoundingMode.HALF_UP).toDouble()
            z = BigDecimal(z).setScale(2, RoundingMode.HALF_UP).toDouble()
        }
    }

    /**
     * Rounds only size, in place, with the same HALF_UP rule.
     */
    fun toT3dgsDouble(sphere: T3dgsBrush) {
        sphere.apply {
            size = BigDecimal(size).setScale(2, RoundingMode.HALF_UP).toDouble()
        }
    }
}
