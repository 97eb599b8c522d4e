/*
 * Orders drafts by createTime, so sorting puts the oldest draft first.
 */
package com.altetra.modelmodule.fragment.newFragments

import com.altetra.modelmodule.bean.DraftItem as DraftBean

internal class DraftComparator : Comparator<DraftBean> {
    /**
     * Ascending by createTime.
     */
    override fun compare(o1: DraftBean, o2: DraftBean): Int = compareValues(o1.createTime, o2.createTime)
}
