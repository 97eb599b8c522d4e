/*
 * A ViewPager that remembers the selected page and reports each selection to an optional listener
 * as the previous and new index. currentPage starts at -1. The first scroll callback seeds it, so
 * a later selection reports a real previous page. A selection made before any scroll reports -1 as
 * the previous page.
 */
package com.altetra.vipmodule.viewpagervideo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;


public class CusViewPager extends ViewPager {
    /**
     * 记录当前选中的position,供事件分发使用
     **/
    public int currentPage = -1;
    public PageChangeListener pageListener;

    public void setPageListener(PageChangeListener pageListener) {
        this.pageListener = pageListener;
    }

    public CusViewPager(@NonNull Context context) {
        super(context);
        init();
    }

    public CusViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        setClipChildren(true);
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only the first scroll callback seeds the value; later scrolls leave it to
                // onPageSelected.
                if (currentPage == -1) {
                    currentPage = position;
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (pageListener != null) {
                    pageListener.onPageChanged(currentPage, position);
                }
                // Updated after notifying, so the listener receives the old page as lastPos.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public interface PageChangeListener {
        /**
         * @param lastPos    上次选择的下标
         * @param currentPos 当前滚到的下标
         */
        void onPageChanged(int lastPos, int currentPos);
    }
}
