package com.altetra.usermodule.vm

import android.app.Application
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.helper.ModelDealHelperNew
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.bean.SubscriptionGoods
import com.altetra.usermodule.repository.UserLoginRegisterVerifyRepository
import common.CacheStore
import common.EventBusHelper
import errorcode.ErrorCode
import json.JsonUtils
import tips.AccountTips
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.livedata.MKLiveData
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor
import top.quanotra.mkbaselib.utils.util.FileUtils
import validator.EmailValidator

class UserLoginViewModel(app: Application) : KiriBaseViewModel<UserLoginRegisterVerifyRepository>(app) {
    val errorHintInfo = MKLiveData<Any>()
    val errorHintEmailInfo = MKLiveData<Any>()
    override fun autoLoadData() {
    }

    val apiNew = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)

    private fun deleteGuestUserData() {
        // 删除临时用户数据
        val path = ModelDealHelperNew.getUserOneFolder()
        FileUtils.delete(path)
    }

    fun linkApple(idToken: String, anonymousId: String, onFailed: (String) -> Unit, onSuccess: (String) -> Unit) {
        requestData(
            mModel.linkApple(idToken, anonymousId),
            onSuccess = {
                onSuccess(it)
            },
            processor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return { e ->
                        onFailed(e.toString())
                        true
                    }
                }

                override fun onNetworkError(): (Throwable) -> Boolean {
                    return { e ->
                        onFailed(e.toString())
                        true
                    }
                }
            },
            selfDealExceptionProcessor = object : SelfDealExceptionProcessor() {
                override fun codeProcessor(): (Int) -> Boolean {
                    return { code ->
                        // 自定义处理的就在这里面写
                        if (code == ErrorCode.ThirdParty.AlreadyLinked.code) {
                            onFailed(code.toString())
                            ToastUtils.showShort(AccountTips.alreadyLinked())
                        } else if (code == ErrorCode.ThirdParty.UsedByGoogle.code) {
                            onFailed(code.toString())
                            ToastUtils.showShort(AccountTips.accountInUse())
                        }
                        true
                    }
                }

                override fun codeRange(): MutableList<ResultApiCode> {
                    return mutableListOf(
                        ResultApiCode(ErrorCode.ThirdParty.AlreadyLinked.code),
                        ResultApiCode(ErrorCode.ThirdParty.UsedByGoogle.code),
                    )
                }
            }
        )
    }

    fun linkGoogle(idToken: String, clientId: String, onFailed: (String) -> Unit, onSuccess: (String) -> Unit) {
        requestData(
            mModel.linkGoogle(idToken, clientId),
            onSuccess = {
                onSuccess(it)
            },
            processor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return { e ->
                        onFailed(e.toString())
                        true
                    }
                }

                override fun onNetworkError(): (Throwable) -> Boolean {
                    return { e ->
                        onFailed(e.toString())
                        true
                    }
                }
            },
            selfDealExceptionProcessor = object : SelfDealExceptionProcessor() {
                override fun codeProcessor(): (Int) -> Boolean {
                    return { code ->
                        // 自定义处理的就在这里面写
                        if (code == ErrorCode.ThirdParty.AlreadyLinked.code) {
                            onFailed(code.toString())
                            ToastUtils.showShort(AccountTips.alreadyLinked())
                        } else if (code == ErrorCode.ThirdParty.UsedByApple.code) {
                            onFailed(code.toString())
                            ToastUtils.showShort(AccountTips.accountInUse())
                        }
                        true
                    }
                }

                override fun codeRange(): MutableList<ResultApiCode> {
                    return mutableListOf(
                        ResultApiCode(ErrorCode.ThirdParty.AlreadyLinked.code),
                        ResultApiCode(ErrorCode.ThirdParty.UsedByApple.code),
                    )
                }
            }
        )
    }

    fun tryLogin(
        email: String,
        password: String,
        onVerifyListener: (Boolean) -> Unit,
        onNetworkError: (Throwable) -> Unit,
        onSuccess: (Boolean) -> Unit
    ) {
        if (!EmailValidator.isValid(email)) {
            dismissLoadingDialog()
            errorHintInfo.postValue(R.string.incorrect_email_or_password)
            return
        }
        showLoadingDialog()
        requestData(mModel.login(email, password), onSuccess = {
            Log.i(TAG, "tryLogin: 登录成功")
            CacheStore.put("token", it)
            pullUserInfo(email, password, onVerifyListener, onSuccess)
        }, processor = object : InnerExceptionDealProcessor {
            override fun onErrorAll(): (Throwable) -> Boolean {
                return { e ->
                    Log.i(TAG, "onErrorAll: 进入errorAll中")
                    Firebase.crashlytics.log("tryLogin error:$e")
                    dismissLoadingDialog()
                    processLoginError(email, password, ErrorCode.Login.WrongPassword.code, onVerifyListener)
                    true
                }
            }

            override fun onNetworkError(): (Throwable) -> Boolean {
                return { e ->
                    Firebase.crashlytics.log("tryLogin network error:$e")
                    dismissLoadingDialog()
                    onNetworkError.invoke(e)
                    true
                }
            }
        }, selfDealExceptionProcessor = object : SelfDealExceptionProcessor() {
            override fun codeProcessor(): (Int) -> Boolean {
                return { code ->
                    Log.i(TAG, "codeProcessor: 进入自己定义处理的错误码:$code")
                    // 自定义处理的就在这里面写
                    dismissLoadingDialog()
                    processLoginError(email, password, code, onVerifyListener)
                    true
                }
            }

            override fun codeRange(): MutableList<ResultApiCode> {
                return mutableListOf(
                    ResultApiCode(ErrorCode.Login.NeedRegister.code),
                    ResultApiCode(ErrorCode.Login.EmailNotVerified.code),
                    ResultApiCode(ErrorCode.Login.AccountBlocked.code),
                    ResultApiCode(ErrorCode.Login.WrongPassword.code),
                    ResultApiCode(ErrorCode.Login.UserNotFound.code),
                    ResultApiCode(ErrorCode.Login.InvalidPassword.code),
                    ResultApiCode(ErrorCode.ThirdParty.UsedByGoogle.code),
                    ResultApiCode(ErrorCode.ThirdParty.UsedByApple.code),
                )
            }
        })
    }

    private fun processLoginError(
        email: String,
        password: String,
        code: Int,
        onVerifyListener: (Boolean) -> Unit
    ) {
        when (code) {
            ErrorCode.Login.NeedRegister.code -> { // 登录转注册
                val userId = if (UserInfoHelper.checkUserIsLogin() && UserInfoHelper.isGuestUser()) {
                    UserInfoHelper.getUserInfo().id
                } else {
                    0L
                }
                var isGuest = false
                if (userId > 0L) {
                    isGuest = true
                }
                requestData(mModel.registerUser(email, password, "", userId), onSuccess = {
                    onVerifyListener(isGuest)
                }, processor = object : InnerExceptionDealProcessor {
                    override fun emptyData(): () -> Boolean {
                        return {
                            onVerifyListener(isGuest)
                            true
                        }
                    }

                    override fun onErrorAll(): (Throwable) -> Boolean {
                        return {
                            dismissLoadingDialog()
                            ToastUtils.showShort(R.string.network_unavailable)
                            true
                        }
                    }

                    override fun onNetworkError(): (Throwable) -> Boolean {
                        return {
                            dismissLoadingDialog()
                            ToastUtils.showShort(R.string.network_unavailable)
                            true
                        }
                    }
                }, selfDealExceptionProcessor = object : SelfDealExceptionProcessor() {
                    override fun codeProcessor(): (Int) -> Boolean {
                        return { errorCode ->
                            Log.i(TAG, "codeProcessor: 登录转注册时,进入自己定义处理的错误码:$errorCode")
                            dismissLoadingDialog()
                            processLoginError(email, password, errorCode, onVerifyListener)
                            true
                        }
                    }

                    override fun codeRange(): MutableList<ResultApiCode> {
                        return mutableListOf(
                            ResultApiCode(ErrorCode.Login.NeedRegister.code),
                            ResultApiCode(ErrorCode.Login.EmailNotVerified.code),
                            ResultApiCode(ErrorCode.Login.AccountBlocked.code),
                            ResultApiCode(ErrorCode.Login.WrongPassword.code),
                            ResultApiCode(ErrorCode.Login.UserNotFound.code),
                            ResultApiCode(ErrorCode.Login.InvalidPassword.code),
                            ResultApiCode(ErrorCode.ThirdParty.UsedByGoogle.code),
                            ResultApiCode(ErrorCode.ThirdParty.UsedByApple.code),
                        )
                    }
                })
            }

            ErrorCode.Login.WrongPassword.code -> { // 密码错误
                errorHintInfo.postValue(R.string.incorrect_email_or_password)
            }

            ErrorCode.Login.EmailNotVerified.code, ErrorCode.Login.NeedRegister.code -> { // 邮箱未验证,弹出验证框
                onVerifyListener(false)
            }

            ErrorCode.Login.AccountBlocked.code -> { // 不做处理
            }

            ErrorCode.Login.InvalidPassword.code -> {
                errorHintInfo.postValue(R.string.password_valid_hint)
            }

            ErrorCode.Login.UserNotFound.code -> {
                errorHintInfo.postValue(R.string.incorrect_email_or_password)
            }

            ErrorCode.ThirdParty.UsedByGoogle.code -> {
                errorHintEmailInfo.postValue(StringUtils.getString(R.string.login_used_google_des))
            }

            ErrorCode.ThirdParty.UsedByApple.code -> {
                errorHintEmailInfo.postValue(StringUtils.getString(R.string.login_used_apple_des))
            }
        }

    }

    /**
     * 再次请求用户信息
     */
    fun pullUserInfo(
        email: String,
        password: String,
        onVerifyListener: (Boolean) -> Unit,
        onSuccess: (Boolean) -> Unit
    ) {
        requestData(mModel.queryCurrentLogInUserInfo(), onSuccess = {
            Log.i(TAG, "pullUserInfo: 登录后,拉去用户信息成功 ${it.id}")
            if (UserInfoHelper.checkUserIsLogin() && UserInfoHelper.isGuestUser()) {
                LiveEventBus.get("EVENT_GUEST_USER_LOGINED", Boolean::class.java).post(true)
                // 删除临时用户数据
                deleteGuestUserData()
            }
            CacheStore.put("email", it.email)
            CacheStore.put("password", password)
            EventBusHelper.post("EVENT_FINISH_GUIDE_ACTIVITY")
            SPUtils.getInstance().put("welcomeMp4" + UserInfoHelper.getUserInfo().id, true)
            SensorsHelper.eventLoginOK(it.id.toString())
            UserInfoHelper.loginOrRefresh(it)
            SPUtils.getInstance().put("isFirstLogin" + UserInfoHelper.getUserInfo().id, it.firstLogin)
            getActivityGoodsInfo(onFailed = {
                onSuccess(it.firstLogin == 0)
            }, onData = { goodsInfoList ->
                onSuccess(it.firstLogin == 0)
                SPUtils.getInstance().put(
                    "ActivityGoodsInfo" + it.id,
                    JsonUtils.toJson(goodsInfoList)
                )
                LiveEventBus.get("EVENT_SHOW_USER_DISCOUNT_DIALOG", Boolean::class.java).post(true)
            })
        }, processor = object : InnerExceptionDealProcessor {
            override fun onErrorAll(): (Throwable) -> Boolean {
                return {
                    dismissLoadingDialog()
                    processLoginError(email, password, ErrorCode.Login.WrongPassword.code, onVerifyListener)
                    true
                }
            }
        })
    }

    /**
     * 再次请求用户信息
     */
    fun pullUserInfo(onVerifyListener: (Boolean) -> Unit, onSuccess: (Boolean) -> Unit) {
        requestData(mModel.queryCurrentLogInUserInfo(), onSuccess = {
            if (UserInfoHelper.checkUserIsLogin() && UserInfoHelper.isGuestUser()) {
                LiveEventBus.get("EVENT_GUEST_USER_LOGINED", Boolean::class.java).post(true)
                // 删除临时用户数据
                deleteGuestUserData()
            }
            CacheStore.put("email", it.email)
            SPUtils.getInstance().put("welcomeMp4" + UserInfoHelper.getUserInfo().id, true)
            SensorsHelper.eventLoginOK(it.id.toString())
            UserInfoHelper.loginOrRefresh(it)
            SPUtils.getInstance().put("isFirstLogin" + UserInfoHelper.getUserInfo().id, it.firstLogin)
            Log.i(TAG, "pullUserInfo: 登录成功后,开始获取活动数据")
            getActivityGoodsInfo(onFailed = {
                onSuccess(it.firstLogin == 0)
            }, onData = { goodsInfoList ->
                onSuccess(it.firstLogin == 0)
                SPUtils.getInstance().put(
                    "ActivityGoodsInfo" + it.id,
                    JsonUtils.toJson(goodsInfoList)
                )
                LiveEventBus.get("EVENT_SHOW_USER_DISCOUNT_DIALOG", Boolean::class.java).post(true)
            })
        }, processor = object : InnerExceptionDealProcessor {
            override fun onErrorAll(): (Throwable) -> Boolean {
                return {
                    Log.i(TAG, "onErrorAll: 登录失败:$it")
                    dismissLoadingDialog()
                    true
                }
            }
        })
    }

    private fun getActivityGoodsInfo(onFailed: () -> Unit,
                                     onData: (List<SubscriptionGoods>) -> Unit) {
        requestData(apiNew.getActivityGoodsInfo(), onSuccess = {
            onData(it)
            Log.i(TAG, "获取到的数据:${JsonUtils.toJson(it)}")
        }, processor = object : InnerExceptionDealProcessor {
            override fun onErrorAll(): (Throwable) -> Boolean {
                return {
                    onFailed()
                    Log.i(TAG, "jdoe 加载v2接口失败:$it")
                    true
                }
            }
        })
    }
}
