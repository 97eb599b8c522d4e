/*
 * Binds each LocalMediaFolder to a row of the album list. The row shows a rounded thumbnail of the
 * folder's first image, a label built from the name and item count, and a tag driven by the
 * folder's select flag. The folder that SelectedManager marks as current is highlighted. Row taps
 * go to one OnAlbumItemClickListener along with the folder and its position.
 */
package com.belnovik.libcore.imgchoose.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.belnovik.libcore.R;
import com.belnovik.libcore.databinding.PsAlbumFolderItemBinding;
import com.belnovik.libcore.imgchoose.entity.LocalMediaFolder;
import com.belnovik.libcore.imgchoose.interfaces.OnAlbumItemClickListener;
import com.belnovik.libcore.imgchoose.utils.SelectedManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import com.blankj.utilcode.util.SizeUtils;

public class PicAlbumAdapterNew extends BaseQuickAdapter<LocalMediaFolder, BaseDataBindingHolder<PsAlbumFolderItemBinding>> {
    private OnAlbumItemClickListener onAlbumItemClickListener;

    public PicAlbumAdapterNew() {
        super(R.layout.ps_album_folder_item);
    }

    @Override
    protected void convert(BaseDataBindingHolder<PsAlbumFolderItemBinding> holder, LocalMediaFolder data) {
        PsAlbumFolderItemBinding mBinding = holder.getDataBinding();
        // A holder without a data binding leaves the row untouched.
        if (mBinding == null) {
            return;
        }
        String name = data.getFolderName();
        int imageNum = data.getFolderTotalNum();
        String imagePath = data.getFirstImagePath();
        boolean selectedTag = data.isSelectTag();
        // INVISIBLE rather than GONE keeps the row layout the same whether or not the tag shows.
        mBinding.tvSelectTag.setVisibility(selectedTag ? View.VISIBLE : View.INVISIBLE);
        LocalMediaFolder currentLocalMediaFolder = SelectedManager.getCurrentLocalMediaFolder();
        // Folders are matched by bucket id, so with no current folder no row is highlighted.
        mBinding.getRoot().setSelected(currentLocalMediaFolder != null && data.getBucketId() == currentLocalMediaFolder.getBucketId());
        Glide.with(getContext())
             .asBitmap()
             .load(imagePath)
             .dontAnimate()
             .placeholder(new ColorDrawable(getContext().getColor(R.color.color_placeholder)))
             .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(SizeUtils.dp2px(8.0F), 0)))
             .into(mBinding.firstImage);
        // One string resource formats the name and count together into a single label.
        mBinding.tvFolderName.setText(getContext().getString(R.string.ps_camera_roll_num, name, imageNum));
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAlbumItemClickListener != null) {
                    // The position is read at tap time, not at bind time, so it follows later
                    // moves in the list.
                    onAlbumItemClickListener.onItemClick(holder.getAbsoluteAdapterPosition(), data);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Replaces any earlier listener; with null, taps only reach analytics.
     */
    public void setOnIBridgeAlbumWidget(OnAlbumItemClickListener onAlbumItemClickListener) {
        this.onAlbumItemClickListener = onAlbumItemClickListener;
    }

}
