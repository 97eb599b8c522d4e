package com.altetra.modelmodule.fragment.libfragments

/**
 * Applies three settings to the adapter's load-more module, in this order.
 */
fun init3dgsLoadMore(fragment: OfficialModelFragment) {
    OfficialModelFragment.adapterOf(fragment).loadMoreModule.y()
    OfficialModelFragment.adapterOf(fragment).loadMoreModule.A(true)
    OfficialModelFragment.adapterOf(fragment).loadMoreModule.G(false)
}
