/*
 * Binds each LocalMedia to a cell of the picture grid. It shows the edit badge and a gif, webp or
 * long tag, loads a rounded thumbnail with Glide, and tints the image from the selection state
 * held in SelectedManager. Taps go to one OnImageItemClickListener, which decides whether a
 * selection change is accepted, and the cell then re-reads SelectedManager to redraw itself. Once
 * the selection reaches 200 items, unselected cells are masked and ignore selection taps.
 */
package com.belnovik.libcore.imgchoose.adapter;

import android.graphics.ColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.belnovik.libcore.R;
import com.belnovik.libcore.databinding.PsItemGridImageBinding;
import com.belnovik.libcore.imgchoose.config.PictureMimeType;
import com.belnovik.libcore.imgchoose.entity.LocalMedia;
import com.belnovik.libcore.imgchoose.utils.MediaUtils;
import com.belnovik.libcore.imgchoose.utils.SelectedManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import top.quanotra.mkbaselib.utils.MKDarkModeUtils;
import com.blankj.utilcode.util.SizeUtils;

public class PicAdapterNew extends BaseQuickAdapter<LocalMedia, BaseDataBindingHolder<PsItemGridImageBinding>> {

    private OnImageItemClickListener listener;
    /**
     * Set to true on every bind, so the mask step in convert always runs.
     */
    public boolean isHandleMask ;
    /**
     * Shared by all cells and rebuilt on each bind; the default and select tints follow selection
     * state, and the mask tint follows dark mode.
     */
    private ColorFilter  defaultColorFilter,selectColorFilter,maskColorFilter;

    public PicAdapterNew() {
        super(R.layout.ps_item_grid_image);
    }

    @Override
    protected void convert(BaseDataBindingHolder<PsItemGridImageBinding> holder, LocalMedia media) {
        PsItemGridImageBinding mBinding = holder.getDataBinding();
        // A holder without a data binding leaves the cell untouched.
        if (mBinding == null) {
            return;
        }
        //判断 media   是否被编辑过
        if (media.isEditorImage() && media.isCut()) {
            // The badge needs both flags, so media that was edited but not cut shows no badge.
            mBinding.ivEditor.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivEditor.setVisibility(View.GONE);
        }
        // Shown by default and hidden only when none of the three tags applies; gif wins over
        // webp, and webp over long.
        mBinding.tvMediaTag.setVisibility(View.VISIBLE);
        // Gif tag
        if (PictureMimeType.isHasGif(media.getMimeType())) {
            mBinding.tvMediaTag.setText("gif");
        } else if (PictureMimeType.isHasWebp(media.getMimeType())) {
            mBinding.tvMediaTag.setText("webp");
        } else if (MediaUtils.isLongImage(media.getWidth(), media.getHeight())) {
            mBinding.tvMediaTag.setText("Long");
        } else {
            mBinding.tvMediaTag.setVisibility(View.GONE);
        }

        defaultColorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(getContext(), R.color.ps_color_20),BlendModeCompat.SRC_ATOP);
        selectColorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(getContext(), R.color.ps_color_80),BlendModeCompat.SRC_ATOP);
        maskColorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(getContext(),  MKDarkModeUtils.INSTANCE.isDarkMode(getContext()) ? R.color.ps_color_half_grey : R.color.ps_color_half_white),BlendModeCompat.SRC_ATOP);
        mBinding.tvCheck.setVisibility(View.VISIBLE);
        mBinding.btnCheck.setVisibility(View.VISIBLE);
        isHandleMask = true;
        // Stores the adapter position on the media object itself, so it holds the position from
        // the last bind of that item.
        media.position = holder.getAbsoluteAdapterPosition();
        // Applies the checked state and its tint first; the mask step below may overwrite that
        // tint.
        selectedMedia(mBinding, isSelected(media));
        if (isHandleMask) {
            boolean enabledMask = false;
            // Only unselected media can be masked, and only while the selection is not empty.
            if (SelectedManager.getSelectCount() > 0 && !SelectedManager.getSelectedResult().contains(media)) {
                int maxSelectNum = 200;
                // Example: with 200 items selected, an unselected cell is masked; at 199 it is
                // not, and selected cells never are.
                enabledMask = SelectedManager.getSelectCount() == maxSelectNum ? true : false;
            }
            if (enabledMask) {
                mBinding.ivPicture.setColorFilter(maskColorFilter);
                media.setMaxSelectEnabledMask(true);
            } else {
                // Without the mask the tint from selectedMedia stays, and clearing the flag lets
                // taps select again.
                media.setMaxSelectEnabledMask(false);
            }
        }

        String path = media.getPath();
        // Corners are rounded by 8 dp with no margin, and a flat colour shows until the bitmap
        // arrives.
        Glide.with(getContext())
             .asBitmap()
             .load(path)
             .dontAnimate()
             .placeholder(new ColorDrawable(getContext().getColor(R.color.color_placeholder)))
             .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(SizeUtils.dp2px(8.0F), 0)))
             .into(mBinding.ivPicture);


        // Tapping the check label behaves exactly like tapping the check button.
        mBinding.tvCheck.setOnClickListener(view -> {
            mBinding.btnCheck.performClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mBinding.btnCheck.setOnClickListener(view -> {
            // A masked cell ignores selection taps but still reports the click to analytics.
            if (!media.isMaxSelectEnabledMask()) {
                if (this.listener != null) {
                    int resultCode = this.listener.onSelected(mBinding.tvCheck, holder.getAbsoluteAdapterPosition(), media);
                    // A result of -1 means the listener refused the change, so the checkbox is
                    // left as it was.
                    if (resultCode == -1) {
                     SensorsDataAutoTrackHelper.trackViewOnClick(view);
                     return;
                    }
                    // The new state is read back from SelectedManager rather than toggled here, so
                    // the cell matches what the listener stored.
                    selectedMedia(mBinding, isSelected(media));
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mBinding.getRoot().setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onItemLongClick(v, holder.getAbsoluteAdapterPosition());
            }
            // Returning false does not consume the long press, so the click listener may also run
            // when the finger lifts.
            return false;
        });
        // Images open the preview, other media toggle their selection
        mBinding.getRoot().setOnClickListener(view -> {
            // Masked cells neither open the preview nor change the selection.
            if (media.isMaxSelectEnabledMask()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (listener != null) {
                boolean isHasImage=PictureMimeType.isHasImage(media.getMimeType());
                if (isHasImage) {
                    listener.onItemClick(mBinding.tvCheck, holder.getAbsoluteAdapterPosition(), media);
                } else {
                    //不可预览的
                    mBinding.btnCheck.performClick();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private void selectedMedia(PsItemGridImageBinding mBinding, boolean isChecked) {
        // Changes the selected flag only when it differs, but always reapplies the tint.
        if(mBinding.tvCheck.isSelected()!=isChecked){
            mBinding.tvCheck.setSelected(isChecked);
        }
        mBinding.ivPicture.setColorFilter(isChecked?selectColorFilter:defaultColorFilter);
    }

    /**
     * whether the media is in the current selection
     */
    private boolean isSelected(LocalMedia currentMedia) {
        List<LocalMedia> selectedResult = SelectedManager.getSelectedResult();
        // The match uses List.contains, so it depends on how LocalMedia defines equality.
        return selectedResult.contains(currentMedia);
    }

    public interface OnImageItemClickListener {
        /**
         * Return -1 to refuse the selection change; any other value makes the cell refresh from
         * SelectedManager.
         */
        int onSelected(View view, int position, LocalMedia media);

        void onItemClick(View view, int position, LocalMedia media);

        /**
         * onItemLongClick
         *
         * @param v
         * @param position
         */
        void onItemLongClick(View v, int position);
    }

    public void setOnImageItemClickListener( OnImageItemClickListener listener) {
        this.listener = listener;
    }

    public boolean isDataEmpty() {
        // True when the adapter holds no items.
        return getData().size() == 0;
    }

}
