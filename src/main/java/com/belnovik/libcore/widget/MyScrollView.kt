package com.belnovik.libcore.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * Vertical scroller for the update notes in the version dialog.
 */
class MyScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr)
