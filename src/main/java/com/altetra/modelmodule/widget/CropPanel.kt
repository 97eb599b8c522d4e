/*
 * A panel over a 3D model view that lets the user rotate a crop box about one chosen axis with a
 * slider, move its boundary up or down, and then confirm, reset or discard the crop. It keeps two
 * crop records. lastCropModel comes from the task and changes only when a crop is confirmed;
 * tempCropModel holds the per-axis angles being edited now. The model view reports which axis is
 * picked, which sets originType and loads that axis's angle into the slider, and slider moves
 * write back into that axis. Button alpha serves as the enabled state, with 1.0 meaning clickable
 * and 0.4 not.
 */
package com.altetra.modelmodule.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.belnovik.libcore.bean.HistoryModel
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.network.bean.ModelTaskInfo
import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.widget.RotationSeekBar
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.belnovik.libcore.widget.operate.LoopScaleView
import com.belnovik.libcore.model_viewer.Vertex
import com.belnovik.model.viewer.model.RotateDirection
import com.belnovik.model.viewer.view.ModelView
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.ViewModeleditCroppanelBinding

// 模型裁剪
@SuppressLint("SetTextI18n") class CropPanel : FrameLayout, RotationSeekBar.OnProgressChangedListener,
  RotationSeekBar.OnTouchEventListener, LoopScaleView.OnUpDownListener {
  lateinit var binding: ViewModeleditCroppanelBinding
  private var mModelView: ModelView? = null
  /**
   * Invoked with false by showAndInit, so setOnShowTopListener must be called first or the
   * lateinit access throws.
   */
  private lateinit var onShowTop: (show: Boolean) -> Unit

  var isCroped = false      // 用户裁剪完成
  /**
   * Set to true by a reset and back to false by any slider or boundary move, so it is true only
   * when nothing has been edited since the last reset.
   */
  var resetClicked = false  // 重置按钮
  /**
   * When this is 0, slider moves still rotate the view but store no angle.
   */
  var originType = 0        // 0 未选择，1 代表X 2 代表Y 3代表Z
  private lateinit var modelInfo: ModelTaskInfo
  var seekbarDown = false   // 滑动条是否按下

  lateinit var lastCropModel: HistoryModel.Crop   // 上次完成裁剪后历史记录
  lateinit var tempCropModel: HistoryModel.Crop   // 这次裁剪片段引用  ( 旋转方向 )

  /**
   * All four constructors set these to 1, 2 and 3 so they match the originType codes.
   */
  private var ORIGIN_TYPE_X = 0
  private var ORIGIN_TYPE_Y = 0
  private var ORIGIN_TYPE_Z = 0

  constructor(context: Context) : super(context) {
    // The layout is inflated without a parent and then added, so its root becomes this frame's
    // child. All four constructors repeat the same setup.
    binding = ViewModeleditCroppanelBinding.bind(View.inflate(context, R.layout.view_modeledit_croppanel, null))
    addView(binding.root)
    lastCropModel = HistoryModel.Crop()
    tempCropModel = HistoryModel.Crop()
    ORIGIN_TYPE_X = 1
    ORIGIN_TYPE_Y = 2
    ORIGIN_TYPE_Z = 3
    // mModelView is still null here, so initClick skips the axis listener until showAndInit runs
    // initClick again.
    initClick()
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    binding = ViewModeleditCroppanelBinding.bind(View.inflate(context, R.layout.view_modeledit_croppanel, null))
    addView(binding.root)
    lastCropModel = HistoryModel.Crop()
    tempCropModel = HistoryModel.Crop()
    ORIGIN_TYPE_X = 1
    ORIGIN_TYPE_Y = 2
    ORIGIN_TYPE_Z = 3
    initClick()
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    binding = ViewModeleditCroppanelBinding.bind(View.inflate(context, R.layout.view_modeledit_croppanel, null))
    addView(binding.root)
    lastCropModel = HistoryModel.Crop()
    tempCropModel = HistoryModel.Crop()
    ORIGIN_TYPE_X = 1
    ORIGIN_TYPE_Y = 2
    ORIGIN_TYPE_Z = 3
    initClick()
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs,
      defStyleAttr, defStyleRes) {
    binding = ViewModeleditCroppanelBinding.bind(View.inflate(context, R.layout.view_modeledit_croppanel, null))
    addView(binding.root)
    lastCropModel = HistoryModel.Crop()
    tempCropModel = HistoryModel.Crop()
    ORIGIN_TYPE_X = 1
    ORIGIN_TYPE_Y = 2
    ORIGIN_TYPE_Z = 3
    initClick()
  }

  fun onCancelClick(onClick: () -> Unit) {
    binding.cropCancelBtn.setOnClickListener {
      // Confirming drops the edited angles, rolls the view back through cancel, then runs the
      // caller's callback. The negative action does nothing.
      val cancelDialog = CommonHintDialog(context)
      cancelDialog.show(StringUtils.getString(R.string.diacard_edit), "",
          StringUtils.getString(R.string.cancel), false, 0, {},
          StringUtils.getString(R.string.m_model_g_crop_activity_quit_dialog_confirm),
          actionConfirm = {
            tempCropModel = HistoryModel.Crop()
            cancel()
            onClick.invoke()
          })
    }
  }

  /**
   * Shows the same discard dialog as the cancel button, for callers handling back navigation.
   */
  fun back(onClick: () -> Unit) {
    val cancelDialog = CommonHintDialog(context)
    cancelDialog.show(StringUtils.getString(R.string.diacard_edit), "",
        StringUtils.getString(R.string.cancel), false, 0, {},
        StringUtils.getString(R.string.m_model_g_crop_activity_quit_dialog_confirm), actionConfirm = {
      tempCropModel = HistoryModel.Crop()
      cancel()
      onClick.invoke()
    })
  }

  fun setOnShowTopListener(onClick: (show: Boolean) -> Unit) {
    onShowTop = onClick;
  }

  fun onDoneClick(onClick: () -> Unit) {
    binding.cropDoneBtn.setOnClickListener {
      if (1.0f != it.alpha) return@setOnClickListener // 按钮不可点击
      // The first argument is true only while no crop has been confirmed in this panel and the
      // task's firstIint holds. The callback supplies the new boundary, centre, rotation and an
      // emptiness flag.
      mModelView?.postCrop(!isCroped and modelInfo.firstIint) { newBoundary, modelCenterPoint, rotateVector, isEmpty ->
        // 矫正上次裁剪记录为当前值 , 例 ( 重置时 不可以记录 )
        lastCropModel.hasModify = !resetClicked
        // After a reset with no edits since, the slider and both rotation records go back to zero,
        // so the confirmed crop stores no rotation and hasModify stays false.
        if (resetClicked) {
          binding.cropDegree.text = "0°"
          binding.cropRotateSeekbar.setProgress(0.0f) // 恢复 0
          // 清空旋转记录
          tempCropModel.rotate = HistoryModel.Crop.Rotate()
          lastCropModel.rotate.setRotate(tempCropModel.rotate)
        }

        // * 需要更新上次 Crop 信息
        if (isEmpty) {
          // 裁剪模型模型为空 ( 全部区域裁剪掉了 )
          mModelView?.resetCrop()// 恢复裁剪视图

          mModelView?.resetCamera() //如果裁剪没有盒子
          // 清空旋转记录
          tempCropModel.rotate = HistoryModel.Crop.Rotate()
          lastCropModel.rotate.setRotate(tempCropModel.rotate)

          Log.i("dev01", "dev01 第一次裁空时 参数:" + JSON.toJSONString(rotateVector))
          // 设置角度为初始 , 不可操作态
          lastCropModel.hasModify = false
          binding.cropDegree.text = "0°"
          binding.cropResetBtn.alpha = 0.4f
          binding.cropDoneBtn.alpha = 0.4f
          binding.cropRotateSeekbar.setProgressColor(ColorUtils.getColor(R.color.color_crop_blue)) // 恢复成中立色
          binding.cropRotateSeekbar.setProgress(0.0f)
          return@postCrop
        }

        // 裁剪打上 标记
        isCroped = true
        originType = 0
        lastCropModel.hasModify = true  // 裁剪操作
        modelInfo.firstCrop = false  // 已有过一次裁剪

        binding.cropDoneBtn.alpha = 0.4f  // 完成
        // 记录最近一次裁剪 ( 盒子 , 中心点 , 旋转 )
        newBoundary?.let { lastCropModel.boundary.setBoundary(it) }
        lastCropModel.center.setCenter(modelCenterPoint.x, modelCenterPoint.y, modelCenterPoint.z)
        lastCropModel.rotate.setRotate(rotateVector.x, rotateVector.y, rotateVector.z)
        // The edited angles are cleared; showAndInit reloads them from lastCropModel the next time
        // the panel opens.
        tempCropModel.rotate = HistoryModel.Crop.Rotate() //清空
        tempCropModel.rotate.setRotate(Vertex())
        visibility = GONE
        mModelView?.modelMode()
        onClick.invoke()
      }
    }
  }


  private fun initClick() {
    // Degrees from -180 to 180; onProgressChanged also ignores anything outside this range.
    binding.cropRotateSeekbar.setEnable(true)
    binding.cropRotateSeekbar.setmMin(-180.0f)
    binding.cropRotateSeekbar.setmMax(180.0f)
    // The touch listener toggles seekbarDown through pressed and upOrCancel, and onProgressChanged
    // depends on that flag.
    binding.cropRotateSeekbar.setOnTouchEventListener(this)
    binding.cropRotateSeekbar.setOnProgressChangedListener(this)
    binding.cropMoveBoundary.setUpDownListener(this)

    // 重置按钮
    binding.cropResetBtn.setOnClickListener {
      if (1.0f != it.alpha) return@setOnClickListener
      binding.cropResetBtn.alpha = 0.4f  // 重置不可点击
      resetClicked = true
      // Done becomes clickable only if the last record holds a modification, though reset() can
      // still enable it through its rotation check.
      binding.cropDoneBtn.alpha = if (!lastCropModel.hasModify) 0.4f else 1.0f
      reset()
    }

    // 监听方向改变
    if (mModelView != null) {
      // This is registered only when mModelView is set; the constructor call skips it and the call
      // from showAndInit adds it.
      mModelView!!.setOnModelRotateDirChangeListener { dir, angle ->
        Log.i("dev01", "invoke: dev01 旋转监听:" + angle + ",tmp:" + JSON.toJSONString(tempCropModel.rotate))
        // Axis changes are ignored while the panel is hidden.
        if (visibility != VISIBLE) return@setOnModelRotateDirChangeListener
        // 获取对应的角度
        var degree = 0.0f
        // 点击 旋转 颜色 角度
        var color = 0
        // For example, picking Y sets originType 2, turns the slider green and shows the stored
        // rotateY, so 30f shows as "30°". Any other direction leaves colour 0 and degree 0.
        if (dir == RotateDirection.X) {
          originType = 1
          color = ColorUtils.getColor(R.color.color_crop_red)
          degree = tempCropModel.rotate.rotateX
        } else if (dir == RotateDirection.Y) {
          originType = 2
          color = ColorUtils.getColor(R.color.color_crop_green)
          degree = tempCropModel.rotate.rotateY
        } else if (dir == RotateDirection.Z) {
          originType = 3
          color = ColorUtils.getColor(R.color.color_crop_blue)
          degree = tempCropModel.rotate.rotateZ
        }
        binding.cropRotateSeekbar.setProgress(degree)
        binding.cropDegree.text = "${degree.toInt()}°"
        binding.cropRotateSeekbar.setProgressColor(color)
      }
    }

    // 双击提示
    checkDoubleClickHintShow()
  }


  fun initModelView(modelView: ModelView) {
    mModelView = modelView
  }

  // 显示并初始化
  @SuppressLint("SetTextI18n")
  fun showAndInit(modelTaskInfo: ModelTaskInfo) {
    modelInfo = modelTaskInfo // 历史保存

    onShowTop.invoke(false)

    // Every confirm or reset afterwards reads and updates the crop record taken from the task.
    lastCropModel = modelInfo.lastCropModel // 获取历史裁剪记录
    // A new Rotate object holds the edits, so slider changes to tempCropModel never alter the
    // lastCropModel.rotate object before done.
    tempCropModel.rotate = HistoryModel.Crop.Rotate()
    tempCropModel.rotate.setRotate(lastCropModel.rotate)

    // Only a task that has never been cropped resets the label; otherwise the previous text stays.
    if (modelInfo.firstCrop) {
      binding.cropDegree.text = "0°" // 从没裁剪过 , 显示 0 度
    }
    binding.cropDoneBtn.alpha = 0.4f // 完成按钮点击
    // 重置按钮 ( 在有操作的情况下显示 )
    binding.cropResetBtn.alpha = if (lastCropModel.hasModify) 1.0f else 0.4f
    mModelView?.cropMode()
    // Runs again now that the view may be set: it registers the axis listener and reattaches the
    // button listeners.
    initClick()
  }

  private fun checkDoubleClickHintShow() {
    // The hint flag is stored per user email. Tapping OK saves true, and the re-check hides the
    // hint layout.
    val userClicked =
        SafeSPUtils.getBoolean("UserClickModelCropDoubleClickHint-" + UserInfoHelper.getUserInfo().email, false);
    binding.cropDoubletapLy.visibility = if (userClicked) GONE else VISIBLE
    if (!userClicked) {
      binding.cropDoubletapOk.setOnClickListener {
        SafeSPUtils.putValue("UserClickModelCropDoubleClickHint-" + UserInfoHelper.getUserInfo().email, true)
        checkDoubleClickHintShow();
      }
    }
  }

  // 进入
  override fun pressed() {
    // 禁用视图双击 ( 双击会改变 CropBorder 实现收起)
    seekbarDown = true
    mModelView?.disableTouch()
  }

  // 离开
  override fun upOrCancel() {
    // Clearing the flag makes onProgressChanged ignore the setProgress calls the code makes
    // itself, for example in the axis listener and in reset.
    seekbarDown = false
    // 启用视图双击 ( 双击会改变 CropBorder 实现收起)
    mModelView?.enableTouch()
  }

  /**
   * A boundary move counts as an edit, so it cancels the reset state and enables both done and
   * reset. down() does the same.
   */
  override fun up() {
    resetClicked = false
    binding.cropDoneBtn.alpha = 1.0f
    binding.cropResetBtn.alpha = 1.0f
    mModelView?.upBoundary()
  }


  override fun down() {
    resetClicked = false
    binding.cropDoneBtn.alpha = 1.0f
    binding.cropResetBtn.alpha = 1.0f
    mModelView?.downBoundary()
  }

  // 外部点击 取消 按钮
  fun cancel() {
    binding.cropDegree.text = "0°"
    // The edited angles always reset to zero, but the view's camera and crop are rolled back only
    // when the view reports a modification.
    tempCropModel.rotate = HistoryModel.Crop.Rotate()
    tempCropModel.rotate.setRotate(Vertex())
    Log.i("dev01", "cancel: 当前是否有修改模型:" + mModelView?.isModified())
    // 退出有可能模型被重置
    if (mModelView?.isModified() == true) {
      mModelView?.restoreLastCameraState()
      mModelView?.restoreLastCrop() // 恢复到上次裁剪
    }
    // The panel then hides, returns the view to model mode and records a discard event.
    visibility = GONE
    resetClicked = false
    mModelView?.modelMode()
    SensorsHelper.eventDiscardModelCropClick()
  }

  // 视图点击 重置 按钮
  private fun reset() {
    // The axis choice is cleared, so slider moves store nothing until an axis is picked again.
    originType = 0
    binding.cropDegree.text = "0°"
    binding.cropRotateSeekbar.setProgress(0.0f)

    tempCropModel.rotate = HistoryModel.Crop.Rotate()
    tempCropModel.rotate.setRotate(Vertex())

    // 裁剪完成不为 0
    val x = lastCropModel.rotate.rotateX
    val y = lastCropModel.rotate.rotateY
    val z = lastCropModel.rotate.rotateZ
    // Done is enabled when the last confirmed rotation is non-zero or a modification exists.
    // Angles such as 10 and -10 sum to 0, so they rely on hasModify alone.
    if (x + y + z != 0.0f || lastCropModel.hasModify == true) {
      binding.cropDoneBtn.alpha = 1.0f
    }

    // The view's crop and camera are reset, and the slider turns blue to show no rotation.
    mModelView?.resetCrop()
    mModelView?.resetCamera()
    binding.cropRotateSeekbar.setProgressColor(ColorUtils.getColor(R.color.color_crop_blue))// 恢复中立色  ( 相当于没有转动)
  }

  override fun onProgressChanged(
    seekBar: RotationSeekBar?,
    progress: Int,
    progressFloat: Float,
    fromUser: Boolean
  ) {
    // Only changes made while a finger is down are applied, so values set by code do not overwrite
    // stored angles.
    if (!seekbarDown) return // 没有手指按下的情况不做处理
    // For example, progress 45 with originType 3 sets the label to "45°", rotates the view by 45f
    // and stores rotateZ = 45f. The view gets the float value, while the stored angle comes from
    // the integer.
    if (progress >= -180 && progress <= 180) {
      // 显示进度值
      binding.cropDegree.text = "${progress}°"
      // 更新滑动值
      mModelView?.rotateCropModel(progressFloat)
      resetClicked = false
      binding.cropResetBtn.alpha = 1.0f
      binding.cropDoneBtn.alpha = 1.0f
      // 对应设置对应值
      if (originType == ORIGIN_TYPE_X) {
        tempCropModel.rotate.rotateX = progress.toFloat()
      } else if (originType == ORIGIN_TYPE_Y) {
        tempCropModel.rotate.rotateY = progress.toFloat()
      } else if (originType == ORIGIN_TYPE_Z) {
        tempCropModel.rotate.rotateZ = progress.toFloat()
      }
    }
  }

  /**
   * Intentionally empty; angles are handled entirely in onProgressChanged.
   */
  override fun getProgressOnActionUp(seekBar: RotationSeekBar?, progress: Int, progressFloat: Float) {
  }

  override fun getProgressOnFinally(seekBar: RotationSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
    // 手指松开
  }

}
