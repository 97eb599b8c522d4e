/*
 * Feeds a pager with one image preview fragment per string in the shared mutable list. Positions
 * past the end are clamped to the last entry. Each fragment's drag and finish callbacks are
 * relayed to the single listener given at construction. deleteItem changes the same list that
 * getCount and the lookups read, then asks for a refresh.
 */
package com.altetra.modelmodule.adapter

import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.altetra.modelmodule.fragment.ImagePreviewFragmentNew
import top.quanotra.mkbaselib.widget.viewpager.MKDynamicFragmentPagerAdapter

class PreviewImagePageAdapter(
    fm: FragmentManager,
    private val dataList: MutableList<String>,
    private val listener: ImagePreviewFragmentNew.OnImageTransactionListener
) : MKDynamicFragmentPagerAdapter<String>(fm) {
    override fun getItem(position: Int): Fragment {
        // Positions at or past the size map to the last index, e.g. size 3 and position 5 give
        // index 2.
        val index = if (position >= dataList.size) {
            dataList.size - 1
        } else {
            position
        }
        val ipfn = ImagePreviewFragmentNew.newInstance(dataList[index])
        // A new relay object is made per fragment, and it passes each call on unchanged.
        ipfn.setTransactionListener(object : ImagePreviewFragmentNew.OnImageTransactionListener {
            override fun transaction(event: MotionEvent, translationY: Float, rate: Float) {
                listener.transaction(event, translationY, rate)
            }

            override fun finishEvent() {
                listener.finishEvent()
            }
        })
        return ipfn
    }

    override fun getItemData(position: Int): String {
        val index = if (position >= dataList.size) {
            dataList.size - 1
        } else {
            position
        }
        return dataList[index]
    }

    override fun dataEquals(s: String, other: String): Boolean {
        return s == other
    }

    /**
     * Returns -1 when the string is absent; with duplicates the first match wins.
     */
    override fun getDataPosition(s: String): Int {
        return dataList.indexOf(s)
    }

    override fun getCount(): Int {
        return dataList.size
    }

    /**
     * Removes only the first equal string, then notifies so the pager reloads from the shorter
     * list.
     */
    fun deleteItem(removeCurrentSelected: String) {
        dataList.remove(removeCurrentSelected)
        notifyDataSetChanged()
    }
}
