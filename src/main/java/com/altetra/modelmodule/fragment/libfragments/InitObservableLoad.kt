/*
 * Starts the fragment's local-cache observer first, then its network observer.
 */
package com.altetra.modelmodule.fragment.libfragments

fun initObservableLoad(fragment: OfficialModelFragment) {
    OfficialModelFragment.observeLocalCache(fragment)
    OfficialModelFragment.observeNetwork(fragment)
}
