/*
 * Serves a fixed fragment list to a ViewPager, keeping only the visible fragment resumed and
 * taking page titles from a parallel list by index.
 */
package top.quanotra.mkbaselib.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ViewPagerFragmentStatePagerAdapter(
        fm: FragmentManager,
        private val list: List<Fragment>,
        private val title: List<String>)
    : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = list.size

    override fun getItem(position: Int) = list[position]

    override fun getPageTitle(position: Int): CharSequence? {
        // title needs at least as many entries as list, or this index throws.
        return title[position]
    }

}
