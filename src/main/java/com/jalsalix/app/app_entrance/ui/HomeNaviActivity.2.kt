package com.jalsalix.app.app_entrance.ui

import android.util.Log
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.R
import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.network.bean.SubscriptionGoods
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch
import util.JsonUtils

class HomeNaviActivity {

    // 把函数包装成 Observer,按被包装的函数判等
    class ObserverFunctionWrapper(private val function: (Any?) -> Unit) : Observer<Any?>,
        FunctionAdapter {
        override val functionDelegate: Function<*>
            get() = function

        /**
         * Two wrappers around the same function are equal, so a fresh wrapper matches one
         * registered earlier; any Observer that is also a FunctionAdapter compares by its
         * delegate.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                functionDelegate == other.functionDelegate
            } else {
                false
            }
        }

        /**
         * Hashes the delegate to stay consistent with equals.
         */
        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }

        override fun onChanged(value: Any?) {
            function(value)
        }
    }



    companion object {
        fun onUserDiscountDelayLogAndRefresh(list: List<SubscriptionGoods>,activity: HomeNaviActivity) {
            Log.i(activity.TAG, "jdoe: 新用户延期走到,请求活动成功:" + JsonUtils.toJson(list))
            // The list update is posted to the UI thread.
            activity.runOnUiThread {
                onSubscriptionListUpdate(activity,list)
            }
        }

        fun onUserDiscountDelayToast() {
            ToastUtils.P(R.string.network_unavailable)
        }

        /**
         * 关闭进度框,并以拍照来源跳转到注册页
         */
        private fun onTakePhotoRegisterNavi(const: HomeNaviActivity) {
            const.apply {
                dismissProgressDialog()
                RouterModuleUser.naviToUserRegisterActivity(
                    this@Companion.getContextOf(this),
                    GuestUserRegisterSourcePage.TakePicture.name
                )
            }
        }

        fun onApplySubscriptionGoods(list:List<SubscriptionGoods>,activity: HomeNaviActivity) {
            onSubscriptionGoodsList(activity,list)
        }

        fun onOldUserDiscountPopup(activity: HomeNaviActivity) {
            getViewModelOf(activity).saveActivityPopupStatus(
                id = 0,
                type = 2,
                onPopupCancel = {
                },
                onPopupSaveResult = { result ->
                }
            )
        }

        fun onDelayClosePopupCheck(activity: HomeNaviActivity) {
            getViewModelOf(activity).saveActivityPopupStatus(
                id = 0,
                type = 1,
                onPopupCancel = {
                    activity.uiScope.launch {
                        Log.i(activity.TAG, "jdoe: 新用户延期走到 关闭后,记录弹窗失败")
                        // The toast is posted to the UI thread because this failure path runs
                        // inside a coroutine.
                        activity.runOnUiThread {
                            ToastUtils.P(R.string.network_unavailable)
                        }
                    }
                },
                onPopupSaveResult = { result ->
                }
            )
        }

        /**
         * Records id 1 for the confirm action, where onDelayClosePopupCheck records id 0; both use
         * type 1.
         */
        fun onDelayConfirmPopupCheck(activity: HomeNaviActivity) {
            getViewModelOf(activity).saveActivityPopupStatus(
                id = 1,
                type = 1,
                onPopupCancel = {
                    activity.uiScope.launch {
                        Log.i(activity.TAG, "jdoe: 新用户延期走到 确认后,记录弹窗失败")
                        activity.runOnUiThread {
                            ToastUtils.P(R.string.network_unavailable)
                        }
                    }
                },
                onPopupSaveResult = { result ->
                    activity.uiScope.launch {
                        Log.i(activity.TAG, "jdoe: 新用户延期走到 成功后----重新请求活动数据")
                        // Only after the popup status is saved are the activity data requested
                        // again, so the refresh reflects the recorded confirmation.
                        checkUserDiscountDelayed(activity)
                    }
                }
            )
        }

        fun onGuestRedirectAction(activity: HomeNaviActivity) {
            if (UserInfoHelper.isGuestUser()) {
                // Posted before navigating, so observers of this event can finish while the
                // register page opens.
                LiveEventBus.get("EVENT_FINISH_LOCAL_PHOTOS").post(true)
                RouterModuleUser.naviToUserRegisterActivity(
                    activity,
                    GuestUserRegisterSourcePage.ShotPhotoLimit.name,
                )
            } else {
                // Non-guest users get the photo limit hint instead of registration.
                activity.uiScope.launch {
                    PhotoLimitHintNestedCoroutine(activity)
                }
            }
        }
    }

}
