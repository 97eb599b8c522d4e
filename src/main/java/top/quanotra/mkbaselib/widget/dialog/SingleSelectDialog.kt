/*
 * Builds and shows a bottom-anchored dialog that lets the user pick one item from a list. The
 * constructor runs initView straight away. It inflates the data-bound layout, creates the
 * BaseDialog, and wires a one-column RecyclerView adapter, so show() only has to display the
 * dialog. The current choice is held in defaultSelectIndex: tapping a different row reports it
 * through selectedListener and dismisses, while tapping the current row reports a cancel and
 * leaves the dialog open. Instances come only from the create factories, which preselect either by
 * index or by item and can take an optional ColorBuilder.
 */
package top.quanotra.mkbaselib.widget.dialog

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import top.quanotra.mkbaselib.R
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import top.quanotra.mkbaselib.databinding.MkBaseLibDialogSingleSelectedBinding
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import top.quanotra.mkbaselib.widget.GridSpacingItemDecoration

/**
 * 单项选择弹窗
 */
class SingleSelectDialog<T : DialogDataSelectable> private constructor(
    private val context: Context,
    private val dataList: MutableList<T>,
    private var defaultSelectIndex: Int,
    private val defaultSelectItem: T?,
    private val colorBuilder: ColorBuilder?
) {
    /**
     * Assigned inside initView during construction, so it is ready before any public method can be
     * called.
     */
    private lateinit var dialog: BaseDialog

    /**
     * Calling this again while the dialog is already visible does nothing.
     */
    fun show() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    private lateinit var mBinding: MkBaseLibDialogSingleSelectedBinding
    /**
     * Assigned only when dataList has items; with an empty list the adapter is never created.
     */
    private lateinit var easyAdapter: DialogSingleChooseEasyAdapter<T>
    private val TAG = this.javaClass.simpleName

    /**
     * Listeners are read inside the click lambdas rather than here, so assigning selectedListener
     * after create still takes effect.
     */
    init {
        initView()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        val from = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate(
            from,
            R.layout.mk_base_lib_dialog_single_selected,
            null,
            false
        )
        val builder = BaseDialog.Builder(context).apply {
            setContentView(mBinding.root)
            setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
            setGravity(Gravity.BOTTOM)
        }
        // The content view is set on both the builder and the created dialog.
        dialog = builder.create().apply {
            setAutoLayout(true)
            setContentView(mBinding.root)
            setCancelable(true)
        }
        if (dataList.isNotEmpty()) {
            mBinding.rlEmpty.visibility = View.GONE
            mBinding.llData.visibility = View.VISIBLE
            dataList.forEach {
                Log.d(TAG, "initView: $it")
            }

            easyAdapter = DialogSingleChooseEasyAdapter(dataList)
            mBinding.rvData.apply {
                // A span count of 1 makes the grid a single vertical column.
                layoutManager = GridLayoutManager(this@SingleSelectDialog.context, 1)
                adapter = easyAdapter
                addItemDecoration(
                    GridSpacingItemDecoration(1, SizeUtils.dp2px(1f), false)//最后一个参数是是否显示边
                )
            }
            easyAdapter.run {
                setNewInstance(dataList)
                // Example: with defaultSelectIndex 2, tapping row 2 calls cancelSelected and the
                // dialog stays open. Tapping row 0 sets the index to 0, calls
                // selected(dataList[0], 0) and dismisses.
                setOnItemClickListener { _, _, position ->
                    if (defaultSelectIndex == position) {
                        //取消选择
                        selectedListener?.cancelSelected()
                    } else {
                        //选择和保存选择
                        defaultSelectIndex = position
                        selectedListener?.selected(dataList[position], position)
                        dialog.dismiss()
                    }

                }
            }
            // Tapping the background root does the same as the cancel text: it dismisses, reports
            // a cancel, and then records the click for SensorsData tracking.
            mBinding.rlRoot.setOnClickListener {
                dialog.dismiss()
                selectedListener?.cancelSelected()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            mBinding.actvCancel.setOnClickListener {
                dialog.dismiss()
                selectedListener?.cancelSelected()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            //判断是否需要高亮
            if (colorBuilder != null) {
                // With resource ids (isColorRef true) the ids are passed as they are. Otherwise
                // the stored strings are parsed with Color.parseColor. In both cases the default
                // colour comes first and the selected colour second.
                easyAdapter.setColor(
                    if (colorBuilder.isColorRef) colorBuilder.defaultTextColorResourcesId else Color.parseColor(colorBuilder.defaultTextColor),
                    if (colorBuilder.isColorRef) colorBuilder.selectedTextColorResourcesId else Color.parseColor(colorBuilder.selectedTextColor)
                )
            }
            // The item preselection wins only when it is non-null and its itemData is non-empty.
            // Otherwise the index is used, which is -1 when the dialog was built from an item.
            if (defaultSelectItem != null && !StringUtils.isEmpty(defaultSelectItem.itemData())) {//优先判定是否有传入特殊选中值
                easyAdapter.setSelected(defaultSelectItem)
            } else {
                easyAdapter.setSelected(defaultSelectIndex)
            }
        } else {
            //显示空界面
            mBinding.rlEmpty.visibility = View.VISIBLE
            mBinding.llData.visibility = View.GONE
        }

        // Caps the list height at 70% of the screen when rows at 50dp each would exceed 60%.
        // Example: 20 rows at 150px is 3000px, which beats 0.6 × 2400 = 1440, so the height
        // becomes 1680px. An empty list never triggers this.
        if (dataList.size * SizeUtils.dp2px(50f) > ScreenUtils.getScreenHeight() * .60) {
            val layoutParams = mBinding.llData.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = (ScreenUtils.getScreenHeight() * 0.70).toInt()
            mBinding.llData.layoutParams = layoutParams
        }
    }

    var selectedListener: OnItemSelectedListener<T>? = null

    var onDismissListener: OnDismissListener<T>? = null
    /**
     * Receives either the tapped item with its position, or a cancel from a repeat tap, the
     * background, or the cancel text.
     */
    interface OnItemSelectedListener<T : DialogDataSelectable> {
        fun selected(originalSelectedItem: T, position: Int)
        fun cancelSelected()
    }

    interface OnDismissListener<T> {
        fun dismiss()
    }

    /**
     * Colours come in one of two forms, chosen by the factory used. The string form leaves the ids
     * at 0 and isColorRef false. The resource form sets the ids and isColorRef true.
     */
    class ColorBuilder {
        var selectedTextColorResourcesId: Int = 0
        var defaultTextColorResourcesId: Int = 0

        var isColorRef = false

        var selectedTextColor: String? = null
        var defaultTextColor: String? = null

        companion object {
            @JvmStatic
            fun builder(selectedTextColor: String, defaultTextColor: String): ColorBuilder {
                return ColorBuilder(selectedTextColor, defaultTextColor)
            }

            @JvmStatic
            fun builder(
                selectedTextColorResourceId: Int,
                defaultTextColorResourceId: Int
            ): ColorBuilder {
                return ColorBuilder(selectedTextColorResourceId, defaultTextColorResourceId)
            }
        }

        private constructor(selectedTextColor: String, defaultTextColor: String) {
            this.selectedTextColor = selectedTextColor
            this.defaultTextColor = defaultTextColor
        }

        private constructor(
            selectedTextColorResourcesId: Int,
            defaultTextColorResourcesId: Int
        ) {
            this.selectedTextColorResourcesId = selectedTextColorResourcesId
            this.defaultTextColorResourcesId = defaultTextColorResourcesId
            isColorRef = true
        }

    }

    /**
     * The item-based factories pass -1 as the index, so no row equals it and the first tap on any
     * row always counts as a selection.
     */
    companion object {
        /**
         * 创建一个全新的单选弹窗
         * @param context  对话框依赖上下文
         * @param selectList 给出的单选元素列表
         * @param defaultSelectIndex 默认选中的单选值
         * @return  返回一个单项选择的对话框实体类
         */
        @JvmStatic
        fun <T : DialogDataSelectable> create(
            context: Context,
            selectList: MutableList<T>,
            defaultSelectIndex: Int
        ): SingleSelectDialog<T> {
            return SingleSelectDialog(context, selectList, defaultSelectIndex, null, null)
        }

        @JvmStatic
        fun <T : DialogDataSelectable> create(
            context: Context,
            selectList: MutableList<T>,
            defaultSelectItem: T
        ): SingleSelectDialog<T> {
            return SingleSelectDialog(context, selectList, -1, defaultSelectItem, null)
        }

        /**
         * 创建一个颜色的弹窗
         */

        @JvmStatic
        fun <T : DialogDataSelectable> create(
            context: Context,
            selectList: MutableList<T>,
            defaultSelectIndex: Int,
            builder: ColorBuilder?
        ): SingleSelectDialog<T> {
            return SingleSelectDialog(context, selectList, defaultSelectIndex, null, builder)
        }

        @JvmStatic
        fun <T : DialogDataSelectable> create(
            context: Context,
            selectList: MutableList<T>,
            defaultSelectItem: T,
            builder: ColorBuilder?
        ): SingleSelectDialog<T> {
            return SingleSelectDialog(context, selectList, -1, defaultSelectItem, builder)
        }
    }
}
