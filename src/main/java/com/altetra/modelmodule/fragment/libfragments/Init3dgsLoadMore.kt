/*
 * Closes the 3dgs adapter's paging: completes the pending load, marks its end, disables load-more.
 */
package com.altetra.modelmodule.fragment.libfragments

fun init3dgsLoadMore(fragment: OfficialModelFragment) {
    fragment.t3dgsAdapter.loadMoreModule.loadMoreComplete()
    fragment.t3dgsAdapter.loadMoreModule.loadMoreEnd(true)
    fragment.t3dgsAdapter.loadMoreModule.isEnableLoadMore = false
}
