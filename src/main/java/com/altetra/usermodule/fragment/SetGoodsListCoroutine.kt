package com.altetra.usermodule.fragment

/**
 * Set the flag first so dispatchActivities already sees the activity as checked.
 */
internal fun SetGoodsListCoroutine(fragment: UserHomeMineFragmentNew, goodsList: List<com.belnovik.libcore.network.bean.SubscriptionGoods>) {
    fragment.activityChecked = true
    fragment.dispatchActivities(goodsList)
}
