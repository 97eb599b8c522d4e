/*
 * Shows each selectable item as one centered text row. The row whose position equals selectedIndex
 * is drawn in selectedColor and every other row in unselectColor. setSelected and setColor only
 * change that state and then redraw all rows, while convert reads it for each row.
 */
package top.quanotra.mkbaselib.widget.dialog

import android.annotation.SuppressLint
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.core.graphics.toColorInt
import androidx.core.view.isGone
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import top.quanotra.mkbaselib.R
import top.quanotra.mkbaselib.databinding.MkBaseLibDialogItemSingleChooseBinding

class DialogSingleChooseEasyAdapter<M : DialogDataSelectable> :
    BaseQuickAdapter<M, BaseDataBindingHolder<MkBaseLibDialogItemSingleChooseBinding>> {

    @SuppressLint("NotifyDataSetChanged")
    fun setColor(unselectColor:Int, selectedColor:Int){
        this@DialogSingleChooseEasyAdapter.unselectColor = unselectColor
        this@DialogSingleChooseEasyAdapter.selectedColor = selectedColor
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelected(index: Int) {
        // Any out-of-range index falls back to the first row. With 5 items, both -1 and 5 become
        // 0, and with an empty list every index becomes 0.
        selectedIndex = if (index < 0 || index >= data.size) {
            0
        } else {
            index
        }
        notifyDataSetChanged()
    }

    fun setSelected(mMainItemData: M) {
        // indexOf matches by equals, so an item not in the list gives -1, which selects row 0.
        setSelected(data.indexOf(mMainItemData))
    }

    private var selectedIndex = 0
    @ColorInt
    private var selectedColor = "#18AC5A".toColorInt()
    @ColorInt
    private var unselectColor = "#000000".toColorInt()

    constructor(mList: MutableList<M>?) : super(R.layout.mk_base_lib_dialog_item_single_choose, mList)


    override fun convert(
        holder: BaseDataBindingHolder<MkBaseLibDialogItemSingleChooseBinding>,
        item: M
    ) {
        val ui = DataBindingUtil.bind<MkBaseLibDialogItemSingleChooseBinding>(holder.itemView)
        ui ?:return

        ui.rlContent.isGone = true

        ui.tvData.text = item.itemData()
        ui.tvData.gravity = Gravity.CENTER
        if (selectedIndex == holder.adapterPosition) {
            ui.tvData.setTextColor(selectedColor)
        } else {
            ui.tvData.setTextColor(unselectColor)
        }

        // The divider is hidden only under the final row: with 4 items, position 3 has none.
        ui.viewLine.isGone = holder.adapterPosition == itemCount-1

        ui.rlContent.isGone = false
    }

}
