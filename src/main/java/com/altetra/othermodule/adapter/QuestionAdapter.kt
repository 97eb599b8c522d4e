/*
 * Feeds a ViewPager with one question page per prebuilt view in viewItems, paired by index with
 * dataItems. Instantiating a page finds its RecyclerView, builds a fresh
 * QuestionRecyclerViewAdapter for that question's options, passes it the whole list plus the page
 * index, and attaches the view. destroyItem detaches that same view so it can be attached again
 * later.
 */
package com.altetra.othermodule.adapter

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.belnovik.libcore.network.bean.Question
import com.altetra.othermodule.R
import com.altetra.othermodule.ui.NewGuidMainActivity

class QuestionAdapter(
    context: NewGuidMainActivity?,
    private val viewItems: List<View>,
    private val dataItems: List<Question>
) : PagerAdapter() {
    var mycount = IntArray(10)
    /**
     * Overwritten by every instantiateItem call, so it holds the most recently created page, not
     * the visible one.
     */
    var holder: ViewHolder? = null
    /**
     * Read when a page's inner adapter is built, so it must be set before the pager asks for
     * pages.
     */
    var lifecycleOwner: LifecycleOwner? = null

    private var mContext: NewGuidMainActivity? = null
    private var convertView: View? = null
    override fun getCount(): Int {
        return viewItems.size
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        // The identity check works because instantiateItem returns the page view itself as the
        // key.
        return view === o
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(viewItems[position])
    }

    /**
     * Position indexes both viewItems and dataItems, so the lists must be the same length;
     * getCount uses only viewItems.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        holder = ViewHolder()
        convertView = viewItems[position]
        val adapter: QuestionRecyclerViewAdapter //适配器
        holder!!.recyclerView = convertView!!.findViewById<View>(R.id.question_recycler) as RecyclerView
        adapter = initAdapter(position)

        holder!!.recyclerView!!.layoutManager?.isAutoMeasureEnabled = true
        holder!!.recyclerView!!.layoutManager = LinearLayoutManager(mContext)
        holder!!.recyclerView!!.adapter = adapter
        adapter.setData(dataItems, position)
        adapter.currentQuestionIndex = position
        container.addView(convertView)
        return convertView!!
    }

    private fun initAdapter(position: Int): QuestionRecyclerViewAdapter {
        //题目类型

        if (dataItems[position].type == 3) {
            val questionnaireOptions = dataItems[position].questionnaireOptions
            if (questionnaireOptions != null) {
                for (item in questionnaireOptions) {
                    item.type = 3
                }
            }
        }

        val adapter = QuestionRecyclerViewAdapter(
            dataItems[position].questionnaireOptions, dataItems, lifecycleOwner
        )

        return adapter
    }

    private fun initEmpty() {}


    private fun initHeadView(adapter: QuestionRecyclerViewAdapter, position: Int) {
        val headView = mContext?.layoutInflater?.inflate(R.layout.question_head, null)
        val one: AppCompatTextView? = headView?.findViewById(R.id.header_title_one) //题目序号
        val two: AppCompatTextView? = headView?.findViewById(R.id.header_title_two) //题目总数
        val content: AppCompatTextView? = headView?.findViewById(R.id.header_title_txt) //题目内容
        // The zero-based position becomes a one-based label: position 2 of 10 questions shows 3
        // and /10.
        one?.text = (position + 1).toString()
        two?.text = "/" + dataItems.size
        content?.text = dataItems[position].title.toString()
        when (dataItems[position].type) {
            2 -> {
                content?.text =
                    dataItems[position].title + "(Multiple Choice)"
                val text = content?.text.toString()
                val spannableString = SpannableString(text)
                // A title of Pick colors gives a 28-character text whose suffix starts at 11, so
                // the gray color and 0.75 size cover indexes 11 to 28.
                val start = text.indexOf("(Multiple Choice)")
                val end = text.length
                spannableString.setSpan(
                    ForegroundColorSpan(
                        mContext!!.getColor(R.color.color_hint_8c8c8c)
                    ), start, end, 33
                )
                spannableString.setSpan(RelativeSizeSpan(0.75f), start, end, 33)
                content?.text = spannableString
            }
        }
        headView?.let { adapter.setHeaderView(it) }
    }

    inner class ViewHolder {
        var recyclerView: RecyclerView? = null
        var txtTitle: TextView? = null
        var rapQuestion: RadioGroup? = null
        var txtTopnum: TextView? = null
        var questionContent: TextView? = null
        var txtBottomnum: TextView? = null
    }

    fun submit(position: Int) {
    }

    init {
        mContext = context
    }
}
