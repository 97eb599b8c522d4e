/*
 * Builds a dialog that lets the user pick one item from a list. The constructor inflates the
 * layout and shows either the empty placeholder or a one-column list, then marks the starting
 * choice in the adapter. Instances are made only through the companion Builder functions, which
 * take either a start index or a start item. Callers register an OnItemSelectedListener and call
 * show. Each tap dismisses the dialog and is reported through the listener. defaultSelectIndex
 * keeps the last reported position, so it carries over to later shows of the same instance.
 */
package top.quanotra.mkbaselib.view.select_dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.StringUtils
import top.quanotra.mkbaselib.R

class SingleSelectDialog<T : DialogDataSelectable> private constructor(
        private val context: Context,
        private val selectList: List<T>,
        private var defaultSelectIndex: Int,
        private val defaultSelectItem: T?,
        private val colorBuilder: ColorBuilder?,
) {
    companion object {
        fun <T : DialogDataSelectable> Builder(
                context: Context, selectList: List<T>, defaultSelectIndex: Int): SingleSelectDialog<T> {
            return SingleSelectDialog(context, selectList, defaultSelectIndex, null, null)
        }

        fun <T : DialogDataSelectable> Builder(
                context: Context, selectList: List<T>, defaultSelectItem: T): SingleSelectDialog<T> {
            // Passes -1 as the index. If the item's text is empty, -1 reaches the adapter and no
            // row is highlighted. On the item path, defaultSelectIndex stays -1 and never equals a
            // position. So the first tap, even on the highlighted item, calls selected rather than
            // cancelSelected.
            return SingleSelectDialog(context, selectList, -1, defaultSelectItem, null)
        }

        fun <T : DialogDataSelectable> Builder(
                context: Context,
                selectList: List<T>,
                defaultSelectIndex: Int,
                builder: ColorBuilder?,
        ): SingleSelectDialog<T> {
            return SingleSelectDialog(context, selectList, defaultSelectIndex, null, builder)
        }

        fun <T : DialogDataSelectable> Builder(
                context: Context,
                selectList: List<T>,
                defaultSelectItem: T,
                builder: ColorBuilder?,
        ): SingleSelectDialog<T> {
            return SingleSelectDialog(context, selectList, -1, defaultSelectItem, builder)
        }
    }

    /**
     * selected receives the tapped element of selectList and its index. cancelSelected is called
     * instead when the tapped index equals defaultSelectIndex.
     */
    interface OnItemSelectedListener<T : DialogDataSelectable> {
        fun selected(item: T, position: Int)
        fun cancelSelected()
    }

    private var selectedListener: OnItemSelectedListener<T>? = null
    private var dialog: FullScreenDialog? = null
    private var recyclerView: RecyclerView? = null
    private var rlEmpty: RelativeLayout? = null
    /**
     * Stays null when selectList is empty, so the ?. calls in initView skip the adapter, click and
     * selection setup.
     */
    private var easyAdapter: DialogSingleChooseEasyAdapter<T>? = null

    /**
     * initView runs during construction, so the dialog exists before show is called. The listener
     * is read only when a tap happens, so it can be set at any time before the user taps.
     */
    init {
        initView()
    }

    private fun initView() {
        val inflate = LayoutInflater.from(context).inflate(R.layout.mk_base_lib_dialog_single_selected, null, false)

        //初始化dialog
        val fullScreenDialog = FullScreenDialog(context, R.style.MkBaseLibBaseDialogStyle)
        fullScreenDialog.setContentView(inflate)
        fullScreenDialog.setCancelable(true)
        dialog = fullScreenDialog
        recyclerView = inflate.findViewById(R.id.rv_data)
        rlEmpty = inflate.findViewById(R.id.rl_empty)
        if (selectList.isEmpty()) {
            rlEmpty?.visibility = View.VISIBLE
        } else {
            // The adapter gets a mutable copy, while click handling indexes selectList. Both hold
            // the same items in the same order, so positions match.
            easyAdapter = DialogSingleChooseEasyAdapter(selectList.toMutableList())
            recyclerView?.apply {
                visibility = View.VISIBLE
                // A single vertical span makes the staggered grid lay rows out as a plain list.
                layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            }?.adapter = easyAdapter
            // Every tap closes the dialog. Tapping the current choice reports a cancel; any other
            // row is reported and becomes the current choice.
            easyAdapter?.setOnItemClickListener { _, _, position ->
                dialog?.dismiss()
                if (defaultSelectIndex == position) {
                    selectedListener?.cancelSelected()
                } else {
                    selectedListener?.selected(selectList[position], position)
                    defaultSelectIndex = position
                }
            }
            // The default item wins over the index unless it is null or StringUtils.isEmpty reports its
            // itemData as true.
            if (defaultSelectItem == null || StringUtils.isEmpty(defaultSelectItem.itemData())) {
                easyAdapter?.setSelected(defaultSelectIndex)
            } else {
                easyAdapter?.setSelected(defaultSelectItem)
            }
        }
    }

    fun setSelectedListener(listener: OnItemSelectedListener<T>) {
        selectedListener = listener
    }

    fun show() {
        //防止dialog重复显示崩溃
        dialog?.takeUnless { it.isShowing }?.show()
    }


    /**
     * Holds either two color strings or two color resource ids. Only the Int builder sets
     * isColorRef to true, which marks which pair was given. Instances are created only through the
     * companion builder functions.
     */
    class ColorBuilder private constructor(
            private var selectedTextColor: String? = null,
            private var defaultTextColor: String? = null,
            private var selectedTextColorResourceId: Int = 0,
            private var defaultTextColorResourceId: Int = 0,
            private var isColorRef: Boolean = false,
    ) {

        companion object {

            fun builder(
                    selectedTextColor: String,
                    defaultTextColor: String): ColorBuilder {
                return ColorBuilder(selectedTextColor = selectedTextColor, defaultTextColor = defaultTextColor)
            }

            fun builder(
                    selectedTextColor: Int,
                    defaultTextColor: Int): ColorBuilder {
                return ColorBuilder(selectedTextColorResourceId = selectedTextColor,
                        defaultTextColorResourceId = defaultTextColor, isColorRef = true)
            }
        }

    }
}
