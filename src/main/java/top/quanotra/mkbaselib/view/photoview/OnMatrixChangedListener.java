/*
 * Callback interface whose only method receives a RectF when notified.
 */
package top.quanotra.mkbaselib.view.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    /**
     * 矩阵发生改变时调用
     * @param rect  MATRIX限定的矩形边界
     */
    void onMatrixChanged(RectF rect);
}
