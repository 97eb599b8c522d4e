/*
 * Callback interface receiving the tapped view plus x and y coordinates.
 */
package top.quanotra.mkbaselib.view.photoview;

import android.view.View;

/**
 * 点击图片以外的地方
 */
public interface OnViewTapListener {


    void onViewTap(View view, float x, float y);
}
