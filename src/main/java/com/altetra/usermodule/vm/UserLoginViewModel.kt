/*
 * Drives email/password login and Apple/Google account linking for the user module. It calls the
 * repository in mModel through requestData and reports back through caller callbacks, two LiveData
 * hint fields, toasts and event-bus posts. A login runs tryLogin, which saves the returned token
 * and then calls pullUserInfo. Server error codes from login or the follow-up registration go to
 * processLoginError, which may register the address as a new account. pullUserInfo saves the user
 * in preferences and UserInfoHelper, clears guest data, then fetches activity goods through
 * getActivityGoodsInfo before reporting whether the server flags a first login.
 */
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
import com.belnovik.libcore.network.ResponseCode
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.livedata.MKLiveData
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor
import com.blankj.utilcode.util.FileUtils
import com.belnovik.libcore.base.ext.isEmail
import com.blankj.utilcode.util.GsonUtils
import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.util.EventPoster

class UserLoginViewModel(app: Application) : KiriBaseViewModel<UserLoginRegisterVerifyRepository>(app) {
    /**
     * Receives string resource ids (Int), not text: the email-format check in tryLogin and
     * processLoginError post the password and credential hints here.
     */
    val errorHintInfo = MKLiveData<Any>()
    /**
     * Receives already-resolved text rather than a resource id; processLoginError posts here when
     * the email is taken by a Google or Apple sign-in.
     */
    val errorHintEmailInfo = MKLiveData<Any>()
    /**
     * Empty: nothing here loads on its own, and every request starts from a public method.
     */
    override fun autoLoadData() {
    }

    /**
     * Resolved once when the view model is built; only getActivityGoodsInfo uses it, while every
     * other request goes through mModel.
     */
    val apiNew = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)

    /**
     * Deletes the folder that ModelDealHelperNew.getUserOneFolder() returns; both pullUserInfo
     * overloads call it only when UserInfoHelper reports a logged-in guest.
     */
    private fun deleteGuestUserData() {
        // 删除临时用户数据
        val path = ModelDealHelperNew.getUserOneFolder()
        FileUtils.delete(path)
    }

    /**
     * Links an Apple identity, given idToken and anonymousId. onSuccess gets the string the
     * repository returns. onFailed gets an exception's toString() or, for the two conflict codes,
     * the code as a decimal string.
     */
    fun linkApple(idToken: String, anonymousId: String, onFailed: (String) -> Unit, onSuccess: (String) -> Unit) {
        requestData(
            mModel.linkApple(idToken, anonymousId),
            onDataSuccessLoaded = {
                onSuccess(it)
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean {
                    // Generic failures and network failures take the same path, so callers can
                    // tell them apart only by the exception text.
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
            selfDealProcessor = object : SelfDealExceptionProcessor() {
                override fun codeProcessor(): (Int) -> Boolean {
                    // Each conflict code calls onFailed before its toast, so the caller is told
                    // about the failure before the message is shown.
                    return { code ->
                        // 自定义处理的就在这里面写
                        if (code == ResponseCode.ThirdParty.AlreadyLinked.code) {
                            onFailed(code.toString())
                            ToastUtils.showShort(R.string.login_used_des)
                        } else if (code == ResponseCode.ThirdParty.UsedByGoogle.code) {
                            onFailed(code.toString())
                            ToastUtils.showShort(R.string.login_used_google_des)
                        }
                        true
                    }
                }

                // Keep in step with codeProcessor above: these are exactly the two codes it
                // branches on.
                override fun codeRange(): MutableList<ResultApiCode> {
                    return mutableListOf(
                        ResultApiCode(ResponseCode.ThirdParty.AlreadyLinked.code),
                        ResultApiCode(ResponseCode.ThirdParty.UsedByGoogle.code),
                    )
                }
            }
        )
    }

    /**
     * Same flow as linkApple for a Google idToken and clientId. The second conflict code is
     * UsedByApple instead of UsedByGoogle, with the matching toast.
     */
    fun linkGoogle(idToken: String, clientId: String, onFailed: (String) -> Unit, onSuccess: (String) -> Unit) {
        requestData(
            mModel.linkGoogle(idToken, clientId),
            onDataSuccessLoaded = {
                onSuccess(it)
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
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
            selfDealProcessor = object : SelfDealExceptionProcessor() {
                // Toast text names the provider that already owns the account, mirroring the
                // branches in linkApple.
                override fun codeProcessor(): (Int) -> Boolean {
                    return { code ->
                        // 自定义处理的就在这里面写
                        if (code == ResponseCode.ThirdParty.AlreadyLinked.code) {
                            onFailed(code.toString())
                            ToastUtils.showShort(R.string.login_used_des)
                        } else if (code == ResponseCode.ThirdParty.UsedByApple.code) {
                            onFailed(code.toString())
                            ToastUtils.showShort(R.string.login_used_apple_des)
                        }
                        true
                    }
                }

                override fun codeRange(): MutableList<ResultApiCode> {
                    return mutableListOf(
                        ResultApiCode(ResponseCode.ThirdParty.AlreadyLinked.code),
                        ResultApiCode(ResponseCode.ThirdParty.UsedByApple.code),
                    )
                }
            }
        )
    }

    /**
     * Email/password login. onNetworkError receives only transport failures. onSuccess receives
     * true when the server's firstLogin is 0. onVerifyListener runs when the account needs email
     * verification or was just registered, with true only for a converted guest.
     */
    fun tryLogin(
        email: String,
        password: String,
        onVerifyListener: (Boolean) -> Unit,
        onNetworkError: (Throwable) -> Unit,
        onSuccess: (Boolean) -> Unit
    ) {
        // The format check runs before any request, so a malformed address costs no network call
        // and shows the same hint as a wrong password.
        if (!email.isEmail()) {
            dismissLoadingDialog()
            errorHintInfo.postValue(R.string.incorrect_email_or_password)
            return
        }
        // Opened only after validation. Each error handler below dismisses it, while the success
        // path here does not.
        showLoadingDialog()
        // The token is saved before pullUserInfo runs its query for the current user.
        requestData(mModel.login(email, password), onDataSuccessLoaded = {
            Log.i(TAG, "tryLogin: 登录成功")
            SafeSPUtils.putValue("token", it)
            pullUserInfo(email, password, onVerifyListener, onSuccess)
        }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
            override fun onErrorAll(): (Throwable) -> Boolean {
                // Any non-network failure without a listed code is treated as PasswordError, so
                // the user sees incorrect_email_or_password in errorHintInfo.
                return { e ->
                    Log.i(TAG, "onErrorAll: 进入errorAll中")
                    Firebase.crashlytics.log("tryLogin error:$e")
                    dismissLoadingDialog()
                    processLoginError(email, password, ResponseCode.User.PasswordError.code, onVerifyListener)
                    true
                }
            }

            override fun onNetworkError(): (Throwable) -> Boolean {
                // Only this path hands the raw throwable to the caller; a Crashlytics log line is
                // written first.
                return { e ->
                    Firebase.crashlytics.log("tryLogin network error:$e")
                    dismissLoadingDialog()
                    onNetworkError.invoke(e)
                    true
                }
            }
        }, selfDealProcessor = object : SelfDealExceptionProcessor() {
            override fun codeProcessor(): (Int) -> Boolean {
                // Every listed code passes unchanged to processLoginError, which chooses between a
                // hint, a verification prompt or registration.
                return { code ->
                    Log.i(TAG, "codeProcessor: 进入自己定义处理的错误码:$code")
                    // 自定义处理的就在这里面写
                    dismissLoadingDialog()
                    processLoginError(email, password, code, onVerifyListener)
                    true
                }
            }

            override fun codeRange(): MutableList<ResultApiCode> {
                // The registration request in processLoginError lists the same eight codes, so
                // both requests map server errors the same way.
                return mutableListOf(
                    ResultApiCode(ResponseCode.User.NotExist.code),
                    ResultApiCode(ResponseCode.User.Inactivated.code),
                    ResultApiCode(ResponseCode.User.Disabled.code),
                    ResultApiCode(ResponseCode.User.PasswordError.code),
                    ResultApiCode(ResponseCode.User.InfoError.code),
                    ResultApiCode(ResponseCode.User.PasswordInvalid.code),
                    ResultApiCode(ResponseCode.ThirdParty.UsedByGoogle.code),
                    ResultApiCode(ResponseCode.ThirdParty.UsedByApple.code),
                )
            }
        })
    }

    /**
     * Maps a server user or third-party error code to a UI reaction. Callers dismiss the loading
     * dialog before calling. A code with no branch below produces no hint or callback.
     */
    private fun processLoginError(
        email: String,
        password: String,
        code: Int,
        onVerifyListener: (Boolean) -> Unit
    ) {
        when (code) {
            // An unknown email is registered with the typed password instead of failing, which
            // turns the login into a sign-up.
            ResponseCode.User.NotExist.code -> { // 登录转注册
                // A logged-in guest passes its own id and anyone else passes 0. Guest id 42 gives
                // userId 42 and isGuest true; a normal or logged-out user gives 0 and false.
                val userId = if (UserInfoHelper.checkUserIsLogin() && UserInfoHelper.isGuestUser()) {
                    UserInfoHelper.getUserInfo().id
                } else {
                    0L
                }
                var isGuest = false
                if (userId > 0L) {
                    isGuest = true
                }
                requestData(mModel.registerUser(email, password, "", userId), onDataSuccessLoaded = {
                    onVerifyListener(isGuest)
                }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                    // A success with no body counts as success as well, so onVerifyListener runs
                    // in both cases.
                    override fun emptyData(): () -> Boolean {
                        return {
                            onVerifyListener(isGuest)
                            true
                        }
                    }

                    override fun onErrorAll(): (Throwable) -> Boolean {
                        // Any failure without a listed code shows the network-unavailable toast
                        // during registration, even when it is not a network error.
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
                }, selfDealProcessor = object : SelfDealExceptionProcessor() {
                    override fun codeProcessor(): (Int) -> Boolean {
                        // Error codes from registration re-enter processLoginError. For example,
                        // PasswordInvalid from the server ends as password_valid_hint in
                        // errorHintInfo.
                        return { errorCode ->
                            Log.i(TAG, "codeProcessor: 登录转注册时,进入自己定义处理的错误码:$errorCode")
                            dismissLoadingDialog()
                            processLoginError(email, password, errorCode, onVerifyListener)
                            true
                        }
                    }

                    override fun codeRange(): MutableList<ResultApiCode> {
                        return mutableListOf(
                            ResultApiCode(ResponseCode.User.NotExist.code),
                            ResultApiCode(ResponseCode.User.Inactivated.code),
                            ResultApiCode(ResponseCode.User.Disabled.code),
                            ResultApiCode(ResponseCode.User.PasswordError.code),
                            ResultApiCode(ResponseCode.User.InfoError.code),
                            ResultApiCode(ResponseCode.User.PasswordInvalid.code),
                            ResultApiCode(ResponseCode.ThirdParty.UsedByGoogle.code),
                            ResultApiCode(ResponseCode.ThirdParty.UsedByApple.code),
                        )
                    }
                })
            }

            // Same hint as InfoError and the bad-format check in tryLogin.
            ResponseCode.User.PasswordError.code -> { // 密码错误
                errorHintInfo.postValue(R.string.incorrect_email_or_password)
            }

            // The caller gets false, the same value a non-guest registration passes, and handles
            // it as the email-verification case.
            ResponseCode.User.Inactivated.code, ResponseCode.User.NotExist.code -> { // 邮箱未验证,弹出验证框
                onVerifyListener(false)
            }

            // No hint or callback is given; the caller has already dismissed the dialog.
            ResponseCode.User.Disabled.code -> { // 不做处理
            }

            ResponseCode.User.PasswordInvalid.code -> {
                errorHintInfo.postValue(R.string.password_valid_hint)
            }

            ResponseCode.User.InfoError.code -> {
                errorHintInfo.postValue(R.string.incorrect_email_or_password)
            }

            // Goes to errorHintEmailInfo as resolved text, unlike the password-side hints, which
            // carry a resource id.
            ResponseCode.ThirdParty.UsedByGoogle.code -> {
                errorHintEmailInfo.postValue(StringUtils.getString(R.string.login_used_google_des))
            }

            ResponseCode.ThirdParty.UsedByApple.code -> {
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
        // Fetches the current user after a password login and saves the session. The guest check
        // runs before loginOrRefresh receives the fetched user. The server's email is stored, but
        // the typed password is stored. With firstLogin 0, onSuccess(true) runs; any other value
        // gives false, whether or not the goods request succeeds. Only a goods response caches
        // ActivityGoodsInfo<id> and posts EVENT_SHOW_USER_DISCOUNT_DIALOG.
        requestData(mModel.queryCurrentLogInUserInfo(), onDataSuccessLoaded = {
            Log.i(TAG, "pullUserInfo: 登录后,拉去用户信息成功 ${it.id}")
            if (UserInfoHelper.checkUserIsLogin() && UserInfoHelper.isGuestUser()) {
                // Listeners hear that a guest logged in before the guest folder is deleted.
                LiveEventBus.get("EVENT_GUEST_USER_LOGINED", Boolean::class.java).post(true)
                // 删除临时用户数据
                deleteGuestUserData()
            }
            SafeSPUtils.putValue("email", it.email)
            SafeSPUtils.putValue("password", password)
            EventPoster.post("EVENT_FINISH_GUIDE_ACTIVITY")
            SPUtils.getInstance().put("welcomeMp4" + it.id, true)
            SensorsHelper.eventLoginOK(it.id.toString())
            UserInfoHelper.loginOrRefresh(it)
            SPUtils.getInstance().put("isFirstLogin" + UserInfoHelper.getUserInfo().id, it.firstLogin)
            getActivityGoodsInfo(onFailed = {
                onSuccess(it.firstLogin == 0)
            }, onData = { goodsInfoList ->
                onSuccess(it.firstLogin == 0)
                SPUtils.getInstance().put(
                    "ActivityGoodsInfo" + it.id,
                    GsonUtils.toJson(goodsInfoList)
                )
                LiveEventBus.get("EVENT_SHOW_USER_DISCOUNT_DIALOG", Boolean::class.java).post(true)
            })
        }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
            // A failure loading the profile after the token was saved still ends as the
            // wrong-password hint.
            override fun onErrorAll(): (Throwable) -> Boolean {
                return {
                    dismissLoadingDialog()
                    processLoginError(email, password, ResponseCode.User.PasswordError.code, onVerifyListener)
                    true
                }
            }
        })
    }

    /**
     * 再次请求用户信息
     */
    fun pullUserInfo(onVerifyListener: (Boolean) -> Unit, onSuccess: (Boolean) -> Unit) {
        // Saves the session like the overload above but without credentials: it stores no password
        // and posts no EVENT_FINISH_GUIDE_ACTIVITY. On failure it calls onVerifyListener(false)
        // instead of posting a hint.
        requestData(mModel.queryCurrentLogInUserInfo(), onDataSuccessLoaded = {
            if (UserInfoHelper.checkUserIsLogin() && UserInfoHelper.isGuestUser()) {
                // Same guest check and ordering as the other overload: it runs before
                // loginOrRefresh receives the fetched user.
                LiveEventBus.get("EVENT_GUEST_USER_LOGINED", Boolean::class.java).post(true)
                // 删除临时用户数据
                deleteGuestUserData()
            }
            SafeSPUtils.putValue("email", it.email)
            SPUtils.getInstance().put("welcomeMp4" + it.id, true)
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
                    GsonUtils.toJson(goodsInfoList)
                )
                LiveEventBus.get("EVENT_SHOW_USER_DISCOUNT_DIALOG", Boolean::class.java).post(true)
            })
        }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
            override fun onErrorAll(): (Throwable) -> Boolean {
                return {
                    Log.i(TAG, "onErrorAll: 登录失败:$it")
                    dismissLoadingDialog()
                    onVerifyListener(false)
                    true
                }
            }
        })
    }

    /**
     * Fetches activity subscription goods through apiNew. onData gets the list and onFailed runs
     * on a general failure. Neither path touches the loading dialog, which is left to the
     * pullUserInfo callers.
     */
    private fun getActivityGoodsInfo(onFailed: () -> Unit,
                                     onData: (List<SubscriptionGoods>) -> Unit) {
        requestData(apiNew.getActivityGoodsInfo(), onDataSuccessLoaded = {
            onData(it)
            Log.i(TAG, "获取到的数据:${GsonUtils.toJson(it)}")
        }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
            // Only onErrorAll is overridden, so onFailed runs only for failures that reach this
            // handler.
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
