/*
 * Forwards every page change event from a ViewPager to a MagicIndicator, so the indicator follows
 * the pager's selected page, drag offset and scroll state.
 */
package com.belnovik.libcore.helper

import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.MagicIndicator

object ViewPagerHelper {
    //将MagicIndicator和ViewPager进行关联
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager) {
        // Adds a listener rather than replacing one, so binding the same pair twice sends each
        // event to the indicator twice.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }
}
