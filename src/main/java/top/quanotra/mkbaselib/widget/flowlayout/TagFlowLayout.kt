/*
 * Lays out tags in a flow layout and keeps the set of selected tag positions. That set survives
 * state saving by being written into a Bundle beside the parent's own state. Setting an adapter,
 * or any data change that adapter reports, clears the selection before changeAdapter runs. The
 * selection limit comes from the max_select attribute, defaulting to -1, and can be replaced
 * through setMaxSelectCount. The three listener setters simply store their callbacks.
 */
package top.quanotra.mkbaselib.widget.flowlayout

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import top.quanotra.mkbaselib.R

class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FlowLayout(context, attrs, defStyle) {

    companion object {
        private const val TAG = "TagFlowLayout"
        private const val KEY_CHOOSE_POS = "key_choose_pos"
        private const val KEY_DEFAULT = "key_default"
    }

    /**
     * 监听事件
     */
    private var mOnSelectListener: OnSelectListener? = null
    private var mOnTagClickListener: OnTagClickListener? = null
    private var mOnLongClickListener: OnTagLongClickListener? = null

    /**
     * 记录选中过的views
     */
    private val mSelectedViews = HashSet<Int>()
    private var mTagAdapter: TagAdapter<*>? = null

    /**
     * 设置最大选择个数 : 默认-1
     */
    private var mSelectedMax = -1

    init {
        // 获取自定义属性
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout)
        mSelectedMax = ta.getInt(R.styleable.TagFlowLayout_max_select, -1)
        ta.recycle()
    }

    private fun changeAdapter() {

    }

    private fun doSelect(child: View, position: Int) {

    }

    /**
     * 获得选中的position
     */
    val selectedList: Set<Int>
        get() = HashSet(mSelectedViews)

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only a Bundle built by onSaveInstanceState carries the selection, so any other state
        // goes straight to the parent.
        if (state !is Bundle) {
            super.onRestoreInstanceState(state)
            return
        }
        // Restored positions are added to whatever is already selected rather than replacing it.
        super.onRestoreInstanceState(state.getParcelable(KEY_DEFAULT))
        val selectPos = state.getIntArray(KEY_CHOOSE_POS)
        selectPos ?.forEach {
            mSelectedViews.add(it)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable(KEY_DEFAULT, super.onSaveInstanceState())
        // The set is copied in HashSet iteration order, so the saved order of positions is
        // arbitrary.
        val array = IntArray(mSelectedViews.size)
        var i = 0
        for (pos in mSelectedViews) {
            array[i] = pos
            i++
        }
        bundle.putIntArray(KEY_CHOOSE_POS, array)
        return bundle
    }

    fun setAdapter(adapter: TagAdapter<*>) {
        mTagAdapter = adapter
        // Clearing first means old positions never point at items of the changed data.
        mTagAdapter?.setOnDataChangedListener(object : TagAdapter.OnDataChangedListener {
            override fun onChanged() {
                mSelectedViews.clear()
                changeAdapter()
            }
        })
        mSelectedViews.clear()
        changeAdapter()
    }

    fun setMaxSelectCount(count: Int) {
        if (mSelectedMax != count) {
            mSelectedMax = count
        }
    }

    fun setOnLongClickListener(onTagLongClickListener: OnTagLongClickListener) {
        mOnLongClickListener = onTagLongClickListener
    }

    fun setOnSelectListener(onSelectListener: OnSelectListener) {
        mOnSelectListener = onSelectListener
    }

    fun setOnTagClickListener(onTagClickListener: OnTagClickListener) {
        mOnTagClickListener = onTagClickListener
    }

    /**
     * 选中监听
     */
    interface OnSelectListener {
        /**
         * 选中的全部条目
         *
         * @param selectPosSet 选中的position set
         */
        fun onSelected(selectPosSet: Set<Int>)
    }

    /**
     * 点击监听
     */
    interface OnTagClickListener {
        fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean
    }

    /**
     * 长按事件
     */
    interface OnTagLongClickListener {
        fun onTagLongClick(view: View, position: Int, parent: FlowLayout): Boolean
    }
}
