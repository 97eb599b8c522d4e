package top.quanotra.mkbaselib.widget.flowlayout

import android.content.Context
import android.util.AttributeSet

/**
 * Lays its children out left to right in rows (FlowLayout's layout).
 */
open class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    com.zhy.view.flowlayout.FlowLayout(context, attrs)
