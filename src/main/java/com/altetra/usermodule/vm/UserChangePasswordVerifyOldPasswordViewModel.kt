/*
 * Checks the user's old password before a password change. checkOldPassword passes two processors
 * to requestData. CheckOldPasswordExceptionProcessor treats an empty response as success and any
 * error as a wrong old password. CheckOldPasswordCodeProcessor sends the response codes listed in
 * codeRange to that same wrong-password callback. Each outcome these processors handle therefore
 * ends in either onSuccess or onOldPasswordError.
 */
package com.altetra.usermodule.vm

import android.app.Application
import com.belnovik.libcore.network.ResponseCode
import com.belnovik.libcore.base.KiriBaseViewModel
import com.altetra.usermodule.repository.UserChangePasswordRepository
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor

class UserChangePasswordVerifyOldPasswordViewModel(app: Application) :
    KiriBaseViewModel<UserChangePasswordRepository>(app) {

    override fun autoLoadData() {

    }

    fun checkOldPassword(oldPassword: String, onOldPasswordError: () -> Unit, onSuccess: () -> Unit) {
        requestData(
            mModel.checkOldPassword(oldPassword),
            onDataSuccessLoaded = {
                onSuccess()
            }, innerDealExceptionProcessor = CheckOldPasswordExceptionProcessor(onSuccess, onOldPasswordError),
            selfDealProcessor = CheckOldPasswordCodeProcessor(onOldPasswordError)
        )
    }

    class CheckOldPasswordExceptionProcessor(
        private val onSuccess: () -> Unit,
        private val onOldPasswordError: () -> Unit
    ) : InnerExceptionDealProcessor {

        override fun emptyData(): () -> Boolean =
            {
                onSuccess()
                true
            }

        /**
         * Every error reaching this handler is reported through onOldPasswordError, because the
         * caller has no separate callback for other failures.
         */
        override fun onErrorAll(): (Throwable) -> Boolean = {
            onOldPasswordError()
            true
        }
    }

    class CheckOldPasswordCodeProcessor(private val onOldPasswordError: () -> Unit) : SelfDealExceptionProcessor() {

        /**
         * Only the codes in this list are handed to codeProcessor, which treats both of them the
         * same way.
         */
        override fun codeRange(): List<ResultApiCode> =
            listOf(ResultApiCode(ResponseCode.User.PasswordError.code), ResultApiCode(1000))

        /**
         * Both listed codes call onOldPasswordError. Any other code does nothing here, yet the
         * lambda still returns true.
         */
        override fun codeProcessor(): (Int) -> Boolean = {
            when (it) {
                ResponseCode.User.PasswordError.code -> {
                    onOldPasswordError()
                }
                1000 -> {
                    onOldPasswordError()
                }
                else -> {

                }

            }
            true
        }

    }
}
