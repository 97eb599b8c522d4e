/*
 * Shows each item's itemData text in a row and colors it. The row whose adapter position equals
 * selectedIndex gets selectedColor, and every other row gets unselectColor. Each public setter
 * changes this state and then calls notifyDataSetChanged, so every visible row is bound again with
 * the new values.
 */
package top.quanotra.mkbaselib.view.select_dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.Log
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import top.quanotra.mkbaselib.R

class DialogSingleChooseEasyAdapter<M : DialogDataSelectable>(list: MutableList<M>? = null) :
        BaseQuickAdapter<M, BaseViewHolder>(R.layout.mk_base_lib_dialog_item_single_choose, list) {
    private val TAG = DialogSingleChooseEasyAdapter::class.java.simpleName
    /**
     * Starts at 0, so the first row is highlighted until a setter runs. A value of -1, or any
     * index outside the list, matches no row, so nothing is highlighted.
     */
    private var selectedIndex = 0
    private var selectedColor = Color.parseColor("#FF9900")
    private var unselectColor = Color.parseColor("#000000")

    override fun convert(holder: BaseViewHolder, item: M) {
        holder.apply {
            Log.d(TAG, "convert: ${item.itemData()}")
            val textView = getView<TextView>(R.id.tv_data)
            textView.text = item.itemData()
            if (selectedIndex == adapterPosition) {
                textView.setTextColor(selectedColor)
            } else {
                textView.setTextColor(unselectColor)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelected(selected: M) {
        // indexOf compares by equals, so an item that is not in data gives -1 and no row is
        // highlighted.
        this.selectedIndex = data.indexOf(selected)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelected(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setColor(unselectColor: Int, selectedColor: Int) {
        this.unselectColor = unselectColor
        this.selectedColor = selectedColor
        notifyDataSetChanged()
    }
}
