package com.altetra.modelmodule.fragment.newFragments

import bean.DraftBean

internal class DraftComparator : Comparator<DraftBean> {
    /**
     * Ascending by sortKey(); compareValues places null keys before non-null ones.
     */
    override fun compare(o1: DraftBean, o2: DraftBean): Int = compareValues(o1.sortKey(), o2.sortKey())
}
