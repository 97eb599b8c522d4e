/*
 * Hands the fetched goods list to callback first, then logs it as JSON.
 */
package com.altetra.usermodule.fragment

internal fun FetchGoodsInfoCoroutine(callback: (List<com.belnovik.libcore.network.bean.SubscriptionGoods>) -> Unit, goodsList: List<com.belnovik.libcore.network.bean.SubscriptionGoods>, fragment: UserHomeMineFragmentNew) {
    callback(goodsList)
    // Serialization errors are swallowed here, after callback has already received the list.
    kotlin.runCatching {
        android.util.Log.i(fragment.TAG,"获取到的数据:${com.blankj.utilcode.util.GsonUtils.toJson(goodsList)}")
    }
}
