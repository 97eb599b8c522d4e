/*
 * Gives each grid item offsets so that columns get equal widths and gaps of spacing. The column is
 * the adapter position modulo the span count. When edges are included, the outer sides and every
 * row's bottom get spacing, and the first row also gets a top. Otherwise only rows after the first
 * get rowSpacing on top.
 */
package top.quanotra.mkbaselib.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格等分间距：spanCount 列，列间距 spacing，行间距 rowSpacing（默认同 spacing）；
 * spacingIncludeEdge 为 true 时四周边缘也留间距。spanCount 为 0 时取 GridLayoutManager 的列数。
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val spacingIncludeEdge: Boolean,
    private val rowSpacing: Int = spacing
) : RecyclerView.ItemDecoration() {

    /** 列数取自 GridLayoutManager，边缘不留间距 */
    constructor(spacing: Int, rowSpacing: Int) : this(0, spacing, false, rowSpacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        // The span count falls back to 1 when none is given and the layout manager is not a
        // GridLayoutManager, which keeps the modulo and the divisions below from dividing by zero.
        val spans = if (spanCount > 0) spanCount else (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spans
        if (spacingIncludeEdge) {
            // Example: 3 spans and spacing 30 give left/right values of 30/10, 20/20 and 10/30, so
            // each gap is 10+20 = 30. Without edges the values are 0/20, 10/10 and 20/0.
            outRect.left = spacing - column * spacing / spans
            outRect.right = (column + 1) * spacing / spans
            if (position < spans) outRect.top = rowSpacing
            outRect.bottom = rowSpacing
        } else {
            outRect.left = column * spacing / spans
            outRect.right = spacing - (column + 1) * spacing / spans
            if (position >= spans) outRect.top = rowSpacing
        }
    }
}
