package top.quanotra.mkbaselib.widget.flowlayout

/**
 * The tags of a TagFlowLayout; the layout listens for data changes.
 */
abstract class TagAdapter<T> {
    private var mOnDataChangedListener: OnDataChangedListener? = null

    fun setOnDataChangedListener(listener: OnDataChangedListener) {
        mOnDataChangedListener = listener
    }

    interface OnDataChangedListener {
        fun onChanged()
    }
}
