/*
 * Changes the password and then signs in again with the new one. submitNewPassword sends the
 * change. On a data response or an empty response, it calls relogin with the current user's email
 * from UserInfoHelper and the new password. relogin stores the password, logs in, saves the
 * returned token, and refreshes the user info before calling onSuccess, so the caller's callback
 * waits for the whole chain. Errors at either step only dismiss the loading dialog.
 */
package com.altetra.usermodule.vm

import android.app.Application
import android.util.Log
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.helper.DataUpdateHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.altetra.usermodule.repository.UserChangePasswordRepository
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import com.belnovik.libcore.util.SafeSPUtils

class UserChangePasswordViewModel(private val app: Application) : KiriBaseViewModel<UserChangePasswordRepository>(app) {

    override fun autoLoadData() {

    }

    fun submitNewPassword(newPassword: String, onSuccess: () -> Unit) {
        requestData(
            mModel.changePassword(newPassword),

            onDataSuccessLoaded = {
                Log.i(TAG, "submitNewPassword: jdoe 修改成功" + it)
                relogin(onSuccess, UserInfoHelper.userInfo.email, newPassword)
            }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun emptyData(): () -> Boolean =
                    {
                        relogin(onSuccess, UserInfoHelper.userInfo.email, newPassword)
                        true
                    }

                override fun onErrorAll(): (Throwable) -> Boolean = {
                    Log.i(TAG, "onErrorAll: jdoe 更新新密码失败:" + it)
                    dismissLoadingDialog()
                    true
                }
            }
        )
    }

    //重新登陆-保存密码
    private fun relogin(onSuccess: () -> Unit, email: String, password: String) {
        // The password is saved before the login request is sent, so it is stored whichever way
        // that request ends.
        SafeSPUtils.putValue("password", password)

        requestData(
            mModel.login(email, password),
            onDataSuccessLoaded = {
                UserInfoHelper.loginOut()
                SafeSPUtils.putValue("token", it)
                DataUpdateHelper.autoRefreshUserInfo {

                    // onSuccess reaches the caller only when autoRefreshUserInfo invokes this
                    // lambda.
                    onSuccess()
                }
            }, innerDealExceptionProcessor = ReloginExceptionProcessor(onSuccess, this)
        )

    }

    class ReloginExceptionProcessor(
        private val onSuccess: () -> Unit,
        private val model: UserChangePasswordViewModel
    ) :
        InnerExceptionDealProcessor {

        /**
         * An empty login response follows the same path as a successful one, except that no token
         * is saved.
         */
        override fun emptyData(): () -> Boolean =
            {
                UserInfoHelper.loginOut()
                DataUpdateHelper.autoRefreshUserInfo {
                    onSuccess()
                }
                true
            }

        override fun onErrorAll(): (Throwable) -> Boolean = {
            model.dismissLoadingDialog()
            true
        }

    }
}
