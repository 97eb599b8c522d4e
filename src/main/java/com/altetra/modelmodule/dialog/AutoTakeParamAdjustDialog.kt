/*
 * Shows a centered modal dialog for editing six groups of x, y and z values: original, processed
 * and move-fast-hint values for the gyroscope and for linear acceleration. The six constructor
 * lists prefill the matching edit fields when show() runs. On save, each group is parsed and
 * checked in a fixed order, and its listener is called. The first invalid group stops the save
 * with a toast. The dialog closes only when at least one group was saved. The binding and the
 * dialog are both lazy and are created once per instance, so the same views and any typed text are
 * reused across show() calls.
 */
package com.altetra.modelmodule.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.DialogAutoTakeParamAdjustBinding

import top.quanotra.mkbaselib.base.ktx.safeRun
import top.quanotra.mkbaselib.base.toastLong
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog

/**
 * 自动采集参数调整弹窗
 */
class AutoTakeParamAdjustDialog(
    private val mContext: Context,
    private val gyroscopeOriginalList: List<Double>,
    private val gyroscopeDealList: List<Double>,
    private val linearAccelerationOriginalList: List<Double>,
    private val linearAccelerationDealList: List<Double>,
    private val gyroscopeMoveFastList: List<Double>,
    private val linearAccelerationMoveFastList: List<Double>
) {

    /**
     * 配置弹窗
     */
    private val mDialog: BaseDialog by lazy {
        // The dialog is built on first access to mDialog. setContentView reads mBinding.root, so
        // that first access also inflates the layout. With cancelable false, the back key does not
        // close the dialog; only dismiss() does.
        BaseDialog.Builder(mContext)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setContentView(mBinding.root)
            .create()
            .apply {
                // Touches outside the dialog are ignored as well, so the save and cancel handlers
                // that call dismiss() are the only way to close it.
                setCanceledOnTouchOutside(false)
            }
    }

    /**
     * Dialog布局Binding
     */
    private val mBinding: DialogAutoTakeParamAdjustBinding by lazy {
        // The layout is inflated with no parent and not attached, because its root is handed to
        // the dialog as content at dialog creation. show(), the save handler and the cancel
        // handler all read and write this one binding instance.
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_auto_take_param_adjust,
            null,
            false
        )
    }

    /**
     * 显示弹窗
     */
    fun show(
        gyroscopeOriginalListener: (x: Double, y: Double, z: Double) -> Unit,
        gyroscopeDealListener: (x: Double, y: Double, z: Double) -> Unit,
        linearAccelerationOriginalListener: (x: Double, y: Double, z: Double) -> Unit,
        linearAccelerationDealListener: (x: Double, y: Double, z: Double) -> Unit,
        gyroscopeMoveFastListener: (x: Double, y: Double, z: Double) -> Unit,
        linearAccelerationMoveFastListener: (x: Double, y: Double, z: Double) -> Unit,
    ) {

        // show() forces mDialog, which forces mBinding, so the edit fields filled in below already
        // belong to the visible dialog.
        mDialog.show()


        // 传入陀螺仪原始值
        gyroscopeOriginalList.apply {
            // Each list must hold at least three items, because index 2 is read unconditionally. A
            // group's fields are filled only when all three values are above 0, so [0.5, 0.0, 1.2]
            // leaves all three fields unchanged, whether empty or holding earlier text. Values
            // appear in Double.toString form, so 1.0 is shown as "1.0".
            if (this[0] > 0 && this[1] > 0 && this[2] > 0) {
                mBinding.apply {
                    acetGyroscopeOriginalX.setText(gyroscopeOriginalList[0].toString())
                    acetGyroscopeOriginalY.setText(gyroscopeOriginalList[1].toString())
                    acetGyroscopeOriginalZ.setText(gyroscopeOriginalList[2].toString())
                }
            }
        }

        // 传入陀螺仪处理值
        gyroscopeDealList.apply {
            if (this[0] > 0 && this[1] > 0 && this[2] > 0) {
                mBinding.apply {
                    acetGyroscopeDealX.setText(gyroscopeDealList[0].toString())
                    acetGyroscopeDealY.setText(gyroscopeDealList[1].toString())
                    acetGyroscopeDealZ.setText(gyroscopeDealList[2].toString())
                }
            }
        }

        // 传入加速度原始值
        linearAccelerationOriginalList.apply {
            if (this[0] > 0 && this[1] > 0 && this[2] > 0) {
                mBinding.apply {
                    acetLinearAccelerationOriginalX.setText(
                        linearAccelerationOriginalList[0].toString())
                    acetLinearAccelerationOriginalY.setText(
                        linearAccelerationOriginalList[1].toString())
                    acetLinearAccelerationOriginalZ.setText(
                        linearAccelerationOriginalList[2].toString())
                }
            }
        }

        // 传入加速度处理值
        linearAccelerationDealList.apply {
            if (this[0] > 0 && this[1] > 0 && this[2] > 0) {
                mBinding.apply {
                    acetLinearAccelerationDealX.setText(
                        linearAccelerationDealList[0].toString())
                    acetLinearAccelerationDealY.setText(
                        linearAccelerationDealList[1].toString())
                    acetLinearAccelerationDealZ.setText(
                        linearAccelerationDealList[2].toString())
                }
            }
        }

        // 传入陀螺仪过快提示阈值
        gyroscopeMoveFastList.apply {
            // The move-fast hint values use the same all-positive prefill rule as the four groups
            // above.
            if (this[0] > 0 && this[1] > 0 && this[2] > 0) {
                mBinding.apply {
                    acetGyroscopeMoveFastHintX.setText(gyroscopeMoveFastList[0].toString())
                    acetGyroscopeMoveFastHintY.setText(gyroscopeMoveFastList[1].toString())
                    acetGyroscopeMoveFastHintZ.setText(gyroscopeMoveFastList[2].toString())
                }
            }
        }

        // 传入加速度计过快提示阈值
        linearAccelerationMoveFastList.apply {
            if (this[0] > 0 && this[1] > 0 && this[2] > 0) {
                mBinding.apply {
                    acetLinearAccelerationMoveFastHintX.setText(
                        linearAccelerationMoveFastList[0].toString())
                    acetLinearAccelerationMoveFastHintY.setText(
                        linearAccelerationMoveFastList[1].toString())
                    acetLinearAccelerationMoveFastHintZ.setText(
                        linearAccelerationMoveFastList[2].toString())
                }
            }
        }


        // The save handler treats a group as edited when any one of its three fields is non-empty.
        // Edited groups are processed in this order: gyroscope original, gyroscope processed,
        // acceleration original, acceleration processed, gyroscope move-fast, acceleration
        // move-fast. A failing group toasts and returns from the safeRun block, skipping every
        // later group and the final dismiss check. Listeners of groups that passed before it have
        // already been called, and the dialog stays open. Setting the click listener again on each
        // show() replaces the previous one, so each handler captures that call's listeners.
        mBinding.acbtSave.setOnClickListener {
            safeRun {
                // Records whether at least one group passed validation. It decides between closing
                // the dialog and showing the "no changes" toast at the end.
                var isDealed = false

                // 旋转速率原始值
                if (
                    mBinding.acetGyroscopeOriginalX.text.toString().isNotEmpty() ||
                    mBinding.acetGyroscopeOriginalY.text.toString().isNotEmpty() ||
                    mBinding.acetGyroscopeOriginalZ.text.toString().isNotEmpty()
                ) {
                    // 陀螺仪原始限制值 x y z
                    val gyroscopeOriginalX: Double =
                        mBinding.acetGyroscopeOriginalX.text.run {
                            toString().ifEmpty { "0" }.toDouble()
                        }
                    val gyroscopeOriginalY: Double =
                        mBinding.acetGyroscopeOriginalY.text.run {
                            toString().ifEmpty { "0" }.toDouble()
                        }
                    val gyroscopeOriginalZ: Double =
                        mBinding.acetGyroscopeOriginalZ.text.run {
                            toString().ifEmpty { "0" }.toDouble()
                        }
                    // 对数据进行处理
                    if (checkDataIsRight(gyroscopeOriginalX, gyroscopeOriginalY, gyroscopeOriginalZ)) {
                        // The flag is set before the listener runs, so it stays true even if a
                        // later group fails and returns.
                        isDealed = true
                        // 最后数据回调
                        gyroscopeOriginalListener(gyroscopeOriginalX, gyroscopeOriginalY, gyroscopeOriginalZ)
                    } else {
                        "旋转速率原始限制值 参数不正确，每一项不可以为空并且值不能小于0.01".toastLong()
                        // 然后return掉
                        return@safeRun
                    }
                }

                // 陀螺仪处理值
                if (
                    mBinding.acetGyroscopeDealX.text.toString().isNotEmpty() ||
                    mBinding.acetGyroscopeDealY.text.toString().isNotEmpty() ||
                    mBinding.acetGyroscopeDealZ.text.toString().isNotEmpty()
                ) {
                    // 陀螺仪处理限制值 x y z
                    val gyroscopeDealX = mBinding.acetGyroscopeDealX.text.run {
                        toString().ifEmpty { "0" }.toDouble()
                    }
                    val gyroscopeDealY = mBinding.acetGyroscopeDealY.text.run {
                        toString().ifEmpty { "0" }.toDouble()
                    }
                    val gyroscopeDealZ = mBinding.acetGyroscopeDealZ.text.run {
                        toString().ifEmpty { "0" }.toDouble()
                    }
                    // 对数据进行处理
                    if (checkDataIsRight(gyroscopeDealX, gyroscopeDealY, gyroscopeDealZ)) {
                        // The processed gyroscope group follows the same parse, validate, callback
                        // or toast-and-return pattern as the original group.
                        isDealed = true
                        // 最后数据回调
                        gyroscopeDealListener(gyroscopeDealX, gyroscopeDealY, gyroscopeDealZ)
                    } else {
                        "角度限制值 参数不正确，每一项不可以为空并且值不能小于0.01".toastLong()
                        // 然后return掉
                        return@safeRun
                    }
                }

                // 加速度计原始数据
                if (
                    mBinding.acetLinearAccelerationOriginalX.text.toString().isNotEmpty() ||
                    mBinding.acetLinearAccelerationOriginalY.text.toString().isNotEmpty() ||
                    mBinding.acetLinearAccelerationOriginalZ.text.toString().isNotEmpty()
                ) {
                    // 加速度计原始限制值 x y z
                    val linearAccelerationOriginalX = mBinding.acetLinearAccelerationOriginalX.text.run {
                        toString().ifEmpty { "0" }.toDouble()
                    }
                    val linearAccelerationOriginalY = mBinding.acetLinearAccelerationOriginalY.text.run {
                        toString().ifEmpty { "0" }.toDouble()
                    }
                    val linearAccelerationOriginalZ = mBinding.acetLinearAccelerationOriginalZ.text.run {
                        toString().ifEmpty { "0" }.toDouble()
                    }
                    // 对数据进行处理
                    if (checkDataIsRight(linearAccelerationOriginalX, linearAccelerationOriginalY, linearAccelerationOriginalZ)) {
                        // The acceleration original group is handled the same way. Its callback
                        // happens only after both gyroscope groups, when edited, have passed.
                        isDealed = true
                        // 最后数据回调
                        linearAccelerationOriginalListener(
                            linearAccelerationOriginalX,
                            linearAccelerationOriginalY,
                            linearAccelerationOriginalZ
                        )
                    } else {
                        "加速度原始数据限制值 参数不正确，每一项不可以为空并且值不能小于0.01".toastLong()
                        // 然后return掉
                        return@safeRun
                    }
                }

                // 加速度计处理数据
                if (
                    mBinding.acetLinearAccelerationDealX.text.toString().isNotEmpty() ||
                    mBinding.acetLinearAccelerationDealY.text.toString().isNotEmpty() ||
                    mBinding.acetLinearAccelerationDealZ.text.toString().isNotEmpty()
                ) {
                    // 加速度计处理限制值 x y z
                    val linearAccelerationDealX =
                        mBinding.acetLinearAccelerationDealX.text.run {
                            toString().ifEmpty { "0" }.toDouble()
                        }
                    val linearAccelerationDealY =
                        mBinding.acetLinearAccelerationDealY.text.run {
                            toString().ifEmpty { "0" }.toDouble()
                        }
                    val linearAccelerationDealZ =
                        mBinding.acetLinearAccelerationDealZ.text.run {
                            toString().ifEmpty { "0" }.toDouble()
                        }
                    // 对数据进行处理
                    if (checkDataIsRight(linearAccelerationDealX, linearAccelerationDealY, linearAccelerationDealZ)) {
                        // The processed acceleration group is handled the same way. Its toast text
                        // differs, but the check is the same shared 0.01 minimum.
                        isDealed = true
                        // 最后数据回调
                        linearAccelerationDealListener(linearAccelerationDealX, linearAccelerationDealY, linearAccelerationDealZ)
                    } else {
                        "位移限制值 参数不正确，每一项不可以为空并且值不能小于0.01".toastLong()
                        // 然后return掉
                        return@safeRun
                    }
                }

                // 陀螺仪过快提示阈值
                if (
                    mBinding.acetGyroscopeMoveFastHintX.text.toString().isNotEmpty() ||
                    mBinding.acetGyroscopeMoveFastHintY.text.toString().isNotEmpty() ||
                    mBinding.acetGyroscopeMoveFastHintZ.text.toString().isNotEmpty()
                ) {
                    // 陀螺仪过快提示阈值 x y z
                    val gyroscopeMoveFastX =
                        mBinding.acetGyroscopeMoveFastHintX.text.run {
                            toString().ifEmpty { "0" }.toDouble()
                        }
                    val gyroscopeMoveFastY =
                        mBinding.acetGyroscopeMoveFastHintY.text.run {
                            toString().ifEmpty { "0" }.toDouble()
                        }
                    val gyroscopeMoveFastZ =
                        mBinding.acetGyroscopeMoveFastHintZ.text.run {
                            toString().ifEmpty { "0" }.toDouble()
                        }
                    // 对数据进行处理
                    if (checkDataIsRight(gyroscopeMoveFastX, gyroscopeMoveFastY, gyroscopeMoveFastZ)) {
                        // The gyroscope move-fast group uses the same shared 0.01 minimum as the
                        // other limit groups.
                        isDealed = true
                        // 最后数据回调
                        gyroscopeMoveFastListener(gyroscopeMoveFastX, gyroscopeMoveFastY, gyroscopeMoveFastZ)
                    } else {
                        "陀螺仪过快提示阈值 参数不正确，每一项不可以为空并且值不能小于0.01".toastLong()
                        // 然后return掉
                        return@safeRun
                    }
                }

                // 加速度计过快提示阈值
                if (
                    mBinding.acetLinearAccelerationMoveFastHintX.text.toString().isNotEmpty() ||
                    mBinding.acetLinearAccelerationMoveFastHintY.text.toString().isNotEmpty() ||
                    mBinding.acetLinearAccelerationMoveFastHintZ.text.toString().isNotEmpty()
                ) {
                    // X, Y and Z hold the acceleration move-fast values. They are parsed with the
                    // same empty-to-"0" rule as the other groups.
                    val X = mBinding.acetLinearAccelerationMoveFastHintX.text.run {
                        toString().ifEmpty { "0" }.toDouble()
                    }
                    val Y = mBinding.acetLinearAccelerationMoveFastHintY.text.run {
                        toString().ifEmpty { "0" }.toDouble()
                    }
                    val Z = mBinding.acetLinearAccelerationMoveFastHintZ.text.run {
                        toString().ifEmpty { "0" }.toDouble()
                    }
                    // 对数据进行处理
                    if (checkDataIsRight(X, Y, Z)) {
                        isDealed = true
                        // 最后数据回调
                        linearAccelerationMoveFastListener(X, Y, Z)
                    } else {
                        "加速计过快提示阈值 参数不正确，每一项不可以为空并且值不能小于0.01".toastLong()
                        // 然后return掉
                        return@safeRun
                    }
                }

                // This point is reached only when no edited group failed. If all eighteen fields
                // are empty, no group is processed and no listener runs. The flag then stays
                // false, so the toast is shown and the dialog remains open.
                if (isDealed) {
                    dismiss()
                } else {
                    "没有任何修改".toastLong()
                }

            }
        }
        // Cancel closes the dialog without calling any listener. Text typed into the fields stays
        // in the binding, so it appears again when show() is next called on this instance, unless
        // prefill overwrites it.
        mBinding.actvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 判断数据是否可用
     */
    private fun checkDataIsRight(gyroscopeOriginalX: Double, gyroscopeOriginalY: Double, gyroscopeOriginalZ: Double): Boolean {
        // Every group shares this check, despite the gyroscope-only parameter names. The lower
        // bound is inclusive: 0.01 passes, while 0.009, 0 and any negative value fail. A single
        // failing axis rejects the whole triple.
        if (
            gyroscopeOriginalX < 0.01 ||
            gyroscopeOriginalY < 0.01 ||
            gyroscopeOriginalZ < 0.01
        ) {
            return false
        }
        return true
    }

    /**
     * 关闭弹窗
     */
    fun dismiss() {
        // Both the save and cancel handlers close the dialog through this method. Because mDialog
        // is lazy, calling dismiss() before any show() first builds the dialog and inflates the
        // layout.
        mDialog.dismiss()
    }
}
