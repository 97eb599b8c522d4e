/*
 * Callback for a tap on an album row, given the row position and its folder.
 */
package com.belnovik.libcore.imgchoose.interfaces;

import com.belnovik.libcore.imgchoose.entity.LocalMediaFolder;

/**
 * @description：Picture Album selection click event
 */
public interface OnAlbumItemClickListener {
    void onItemClick(int position, LocalMediaFolder albumFolder);
}
