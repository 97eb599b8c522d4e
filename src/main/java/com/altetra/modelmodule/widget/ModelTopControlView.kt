/*
 * Frame layout built from a Context alone, with no XML attributes; initView adds no children.
 */
package com.altetra.modelmodule.widget

import android.content.Context
import android.widget.FrameLayout

/**
 * 上方nav view
 */
class ModelTopControlView(private val mContext: Context) : FrameLayout(mContext) {

    init {
        initView()
    }

    private fun initView() {

    }

}
