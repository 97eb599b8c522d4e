package com.altetra.modelmodule.fragment.libfragments

import com.belnovik.libcore.network.bean.MultiMediaBean

internal inline fun handleMediaList(
    fragment: OfficialModelFragment,
    list: ArrayList<MultiMediaBean>
) = with(fragment) {
    // Passes the list unchanged to the fragment's handleExplore.
    handleExplore(list)
}
