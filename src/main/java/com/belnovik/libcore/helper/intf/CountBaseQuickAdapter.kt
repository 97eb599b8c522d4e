/*
 * Base for list adapters that also expose a selected-item count; the optional starting list is
 * copied into a new mutable list before the parent gets it.
 */
package com.belnovik.libcore.helper.intf

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class CountBaseQuickAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    @LayoutRes private val layoutResId: Int,
    data: List<T>? = null
): BaseQuickAdapter<T, VH>(layoutResId, data?.toMutableList()) {

    /**
     * Each subclass supplies its own storage for this count.
     */
    abstract var currentSelectedCount: Int

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
    }
}
