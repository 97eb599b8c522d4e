/*
 * Feeds ViewPager2 pages from a SparseArray of fragments: the page count is the array size, and
 * each page position is looked up as a key.
 */
package top.quanotra.mkbaselib.base.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerFragmentStateAdapter : FragmentStateAdapter {
    protected var mFragments: SparseArray<Fragment>? = null

    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(fragmentManager, lifecycle) {}
    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle, mFragments: SparseArray<Fragment>?)
            : super(fragmentManager, lifecycle) {
        this.mFragments = mFragments
    }

    override fun getItemCount(): Int {
        // A null array yields zero pages.
        return mFragments?.size() ?: 0
    }

    override fun createFragment(position: Int): Fragment {
        // Positions are used as keys, so the pages need keys 0 through size minus one.
        return mFragments!![position]
    }
}
