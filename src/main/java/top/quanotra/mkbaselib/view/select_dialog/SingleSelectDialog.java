/*
 * Builds a full-screen dialog that lists items in a single-column RecyclerView and reports the
 * user's pick to a listener. The private constructor stores its arguments and immediately inflates
 * the layout and wires the adapter. The list, default selection and colours are therefore fixed at
 * creation, while the listener can be set at any time before a tap and show() displays the dialog.
 * A null or empty list shows the empty-state view instead of the list. Every tap dismisses the
 * dialog, then reports either a cancel, when the row matches the remembered index, or a new
 * selection, which becomes the remembered index.
 */
package top.quanotra.mkbaselib.view.select_dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import top.quanotra.mkbaselib.R;

/**
 * 单项选择弹窗
 */
public final class SingleSelectDialog<T extends DialogDataSelectable> {

    private FullScreenDialog dialog;
    private Context context;
    private List<T> selectList;
    private T defaultSelectItem;
    /**
     * Index compared with tapped positions; a tap on this row reports cancelSelected. The
     * item-based builders pass -1, so even a tap on the highlighted default item reports selected
     * rather than cancel.
     */
    private int defaultSelectIndex = 0;
    private ColorBuilder colorBuilder;

    private RecyclerView recyclerView;
    private RelativeLayout rl_empty;
    private DialogSingleChooseEasyAdapter<T> easyAdapter;
    private StaggeredGridLayoutManager layoutManager;

    private OnItemSelectedListerner<T> selectedListerner;

    /**
     * Default chosen by index; without a ColorBuilder the adapter keeps its built-in colours.
     */
    public static <T extends DialogDataSelectable> SingleSelectDialog<T> Builder(Context context,
                                                                                 List<T> selectList,
                                                                                 int defaultSelectIndex) {
        return new SingleSelectDialog<T>(context, selectList, defaultSelectIndex, null, null);
    }

    /**
     * Default chosen by item; the index is passed as -1.
     */
    public static <T extends DialogDataSelectable> SingleSelectDialog<T> Builder(Context context,
                                                                                 List<T> selectList,
                                                                                 T defaultSelectItem) {
        return new SingleSelectDialog<T>(context, selectList, -1, defaultSelectItem, null);
    }

    public static <T extends DialogDataSelectable>  SingleSelectDialog<T> Builder(Context context,
                                                                                  List<T> selectList,
                                                                                  int defaultSelectIndex,
                                                                                  ColorBuilder builder) {
        return new SingleSelectDialog<T>(context, selectList, defaultSelectIndex, null, builder);
    }

    public static <T extends DialogDataSelectable> SingleSelectDialog<T> Builder(Context context,
                                                                                 List<T> selectList,
                                                                                 T defaultSelectItem,
                                                                                 ColorBuilder builder) {
        return new SingleSelectDialog<T>(context, selectList, -1, defaultSelectItem,
                builder);
    }


    /**
     * Read only when a row is tapped; while it is null, taps just dismiss the dialog.
     */
    public void setSelectedListerner(OnItemSelectedListerner selectedListerner) {
        this.selectedListerner = selectedListerner;
    }


    /**
     * dialog is always created by the constructor, so this only guards against showing it twice.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    private SingleSelectDialog(Context context,
                               List<T> selectList,
                               int defaultSelectIndex,
                               T defaultSelectItem,
                               ColorBuilder builder) {
        this.context = context;
        this.selectList = selectList;
        this.defaultSelectIndex = defaultSelectIndex;
        this.defaultSelectItem = defaultSelectItem;
        this.colorBuilder = builder;
        // initView runs last because it reads every field assigned above.
        initView();
    }

    private void initView() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.mk_base_lib_dialog_single_selected, null, false);

        dialog = new FullScreenDialog(context, R.style.MkBaseLibBaseDialogStyle);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);

        recyclerView = dialogView.findViewById(R.id.rv_data);
        rl_empty = dialogView.findViewById(R.id.rl_empty);

        // In the empty case the adapter and layout manager stay null and only the empty view is
        // made visible.
        if (selectList == null || selectList.size() == 0) {
            rl_empty.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            easyAdapter = new DialogSingleChooseEasyAdapter<>(selectList);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(easyAdapter);
            easyAdapter.setNewInstance(selectList);
            easyAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Dismissing first closes the dialog on every tap, even when no listener is
                    // set.
                    dialog.dismiss();
                    if (selectedListerner == null) {
                        return;
                    }
                    // Example: built with index 2, tapping row 2 calls cancelSelected and leaves
                    // the index at 2. Tapping row 4 calls selected(item 4, 4) and stores 4, so a
                    // later tap on row 4 cancels. The adapter's highlight is not changed by taps.
                    if (defaultSelectIndex == position) {
                        selectedListerner.cancelSelected();
                        return;
                    }
                    selectedListerner.selected(selectList.get(position), position);
                    defaultSelectIndex = position;
                }
            });
            //初始化色彩
            if (colorBuilder != null) {
                // Each colour is resolved through ContextCompat.getColor when the builder was made
                // from resource ids. Otherwise it goes through Color.parseColor on the string,
                // which throws IllegalArgumentException for text it cannot parse.
                easyAdapter.setColor(colorBuilder.isColorRef ? ContextCompat.getColor(context, colorBuilder.defaultTextColorResouceId) : Color.parseColor(colorBuilder.defaultTextColor),
                        colorBuilder.isColorRef ? ContextCompat.getColor(context, colorBuilder.selectedTextColorResouceId) : Color.parseColor(colorBuilder.selectedTextColor)
                );
            }
            //优先使用
            if ((defaultSelectItem != null) && !StringUtils.isEmpty(defaultSelectItem.itemData())) {
                easyAdapter.setSelected(defaultSelectItem);
            }else{
                easyAdapter.setSelected(defaultSelectIndex);
            }
        }


    }

    /**
     * Holds either two colour resource ids or two colour strings; isColorRef records which
     * constructor ran and so which pair initView reads.
     */
    public  final static class ColorBuilder {
        //选中的字颜色
        private int selectedTextColorResouceId;
        //未选中的字颜色
        private int defaultTextColorResouceId;
        //是否为资源id还是直接为色彩
        private boolean isColorRef = false;

        private String selectedTextColor;
        private String defaultTextColor;

        private ColorBuilder(int selectedTextColorResouceId, int defaultTextColorResouceId) {
            this.selectedTextColorResouceId = selectedTextColorResouceId;
            this.defaultTextColorResouceId = defaultTextColorResouceId;
            isColorRef = true;
        }

        private ColorBuilder(String selectedTextColor, String defaultTextColor) {
            this.selectedTextColor = selectedTextColor;
            this.defaultTextColor = defaultTextColor;
        }

        /**
         * #FF9100,#FF9100
         *
         * @param selectedTextColor
         * @param defaultTextColor
         * @return
         */
        public static ColorBuilder builder(String selectedTextColor, String defaultTextColor) {
            return new ColorBuilder(selectedTextColor, defaultTextColor);
        }


        /**
         * Both arguments are colour resource ids, later resolved with ContextCompat.getColor, not
         * ARGB colour values.
         */
        public static ColorBuilder builder(int selectedTextColorResouceId, int defaultTextColorResouceId) {
            return new ColorBuilder(selectedTextColorResouceId, defaultTextColorResouceId);
        }
    }


    /**
     * Gets one call per tap, after the dialog is dismissed: cancelSelected for the remembered row,
     * otherwise selected with the item and its position.
     */
    public interface OnItemSelectedListerner<T extends DialogDataSelectable> {
        /**
         * cancel选中
         */
        void cancelSelected();

        /**
         * 被选中
         *
         * @param selected
         */
        void selected(T selected, int index);
    }
}
