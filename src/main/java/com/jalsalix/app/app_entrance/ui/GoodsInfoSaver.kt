/*
 * Saves the goods list as JSON in shared preferences, under a key that ends with the current
 * user's id. For each item whose styleType is "Returning User Offer", it starts a UI-scope request
 * to the view model for the old popup status. When that request succeeds, it shows the VIP goods
 * dialog for that item.
 */
package com.jalsalix.app.app_entrance.ui

import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.network.bean.SubscriptionGoods
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import com.blankj.utilcode.util.GsonUtils
import com.alibaba.fastjson.JSON

internal suspend fun HomeNaviActivity.goodsInfoSaver(goods: List<SubscriptionGoods>, self: HomeNaviActivity) {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS")
    SPUtils.getInstance().put("ActivityGoodsInfo${UserInfoHelper.userInfo.id}", GsonUtils.toJson(goods))

    goods.forEach { item ->
        if (TextUtils.equals("Returning User Offer", item.styleType)) {
            uiScope.launch {
                getViewModelOf(self).getActivityPopupStatusOld(
                    {
                        uiScope.launch {
                            Log.i(TAG, "jdoe老用户打折弹窗状态:失败")
                        }
                    },
                    {
                        uiScope.launch {
                            // Only the exact reply "false" makes result true. Any other reply,
                            // including null, gives false, and that value is what
                            // showVipGoodsDialog receives.
                            val result = TextUtils.equals("false", it)
                            Log.i(TAG, "jdoe老用户打折弹窗状态 成功 :$it,result:$result")
                            showVipGoodsDialog(self, result, item)
                        }
                    }
                )

            }
        }
    }
}
