/*
 * Recycler adapter that shows each item's itemData() text in one row. It colours the row whose
 * position equals selectedIndex with the selected colour and every other row with the unselected
 * one. Changing the colours or the selection rebinds all rows through notifyDataSetChanged.
 */
package top.quanotra.mkbaselib.view.select_dialog;

import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import top.quanotra.mkbaselib.R;

public class DialogSingleChooseEasyAdapter<M extends DialogDataSelectable> extends BaseQuickAdapter<M,BaseViewHolder> {

    private String TAG = getClass().getSimpleName();
    private int selectedColor = Color.parseColor("#FF9900");
    private int unselectColor = Color.parseColor("#000000");
    /**
     * Starts at 0, so the first row is highlighted until setSelected is called; a value of -1
     * matches no adapter position and highlights nothing.
     */
    private int selectedIndex = 0;

    public DialogSingleChooseEasyAdapter(List<M> data) {
        super(R.layout.mk_base_lib_dialog_item_single_choose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, M item) {

        Log.d(TAG, "convert: "+item.itemData());
        TextView tv_data = helper.getView(R.id.tv_data);
        tv_data.setText(item.itemData());

        if (selectedIndex == helper.getAdapterPosition()){
            tv_data.setTextColor(selectedColor);
        }else{
            tv_data.setTextColor(unselectColor);
        }




    }

    public void setColor(int unselectedTextColor,int selectedTextColor){

        this.unselectColor =unselectedTextColor;
        this.selectedColor = selectedTextColor;

        notifyDataSetChanged();
    }

    public void setSelected(int selectedIndex) {
        this.selectedIndex = selectedIndex;

        if (selectedIndex >= 0 && selectedIndex >= getData().size()) {
        }


        notifyDataSetChanged();
    }

    public void setSelected(M selected){
        // indexOf compares with equals(); an item not in the list gives -1, so no row is
        // highlighted.
        int i = getData().indexOf(selected);
        setSelected(i);
    }

}
