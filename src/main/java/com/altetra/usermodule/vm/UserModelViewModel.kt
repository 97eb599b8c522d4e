/*
 * Runs user-account requests through requestData, pairing each mModel call with an error processor
 * from this package. Guest sign-in chains two requests: the first stores the id and token, and the
 * second loads and saves the profile before onSuccess runs. pullUserInfo refreshes the profile and
 * then makes an activity-goods request; onSuccess fires from that request's result or from its
 * fallback.
 */
package com.altetra.usermodule.vm

import android.app.Application
import android.util.Log
import com.belnovik.libcore.network.ResponseCode
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.helper.ModelDealHelperNew
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.bean.SubscriptionGoods
import com.altetra.usermodule.repository.UserFeedbackRepository
import com.blankj.utilcode.util.GsonUtils
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.livedata.MKLiveData
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import com.blankj.utilcode.util.FileUtils
import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.util.EventPoster

class UserModelViewModel(app: Application) : KiriBaseViewModel<UserFeedbackRepository>(app) {


    /**
     * Built once per view model through DynamicDomainSupportHelper. Only getActivityGoodsInfo uses
     * it; every other call goes through mModel.
     */
    val apiNew: JalsaLixAppNewApi = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)

    /**
     * Called only from pullUserInfo, when the user held before the refresh is a logged-in guest.
     */
    private fun deleteGuestUserData() {

        val dir = ModelDealHelperNew.getUserOneFolder()
        FileUtils.delete(dir)
    }

    /**
     * successBlock receives the goods list on success. On errors handled by
     * ApiV2FallbackProcessor, onFallback runs instead.
     */
    private fun getActivityGoodsInfo(
        onFallback: () -> Unit,
        successBlock: (List<SubscriptionGoods>) -> Unit
    ) {
        requestData(apiNew.getActivityGoodsInfo(),
            onDataSuccessLoaded = {
                successBlock(it)
                Log.i(TAG, "获取到的数据:${GsonUtils.toJson(it)}")
            },
            innerDealExceptionProcessor = ApiV2FallbackProcessor(onFallback, model = this)
        )
    }

    val errorHintInfo = MKLiveData<Any>()

    // Only the verification-related codes notify the listener.
    private fun processLoginError(
        it: Int,
        onVerifyListener: (Boolean) -> Unit
    ) {
        // Inactivated and NotExist both report false. PasswordError, Disabled and InfoError have
        // empty branches, and unmatched codes do nothing.
        when (it) {
            ResponseCode.User.PasswordError.code -> {
            }

            ResponseCode.User.Inactivated.code,
            ResponseCode.User.NotExist.code -> {
                onVerifyListener.invoke(false)
            }

            ResponseCode.User.Disabled.code -> {
            }

            ResponseCode.User.InfoError.code -> {
            }

        }
    }

    /**
     * loginOrRefresh runs before the welcomeMp4 key is built, because the key reads the id back
     * from UserInfoHelper. For example, id 42 gives the key welcomeMp442.
     */
    private fun requestCurrentUserInfo(
        onFailed: (Throwable) -> Unit,
        onSuccess: () -> Unit
    ) {
        requestData(mModel.getUserInfo(),
            onDataSuccessLoaded = { userInfo ->
                SensorsHelper.eventLoginOK(userInfo.id.toString())
                UserInfoHelper.loginOrRefresh(userInfo)
                EventPoster.post("EVENT_FINISH_GUIDE_ACTIVITY")

                SPUtils.getInstance()
                    .put("welcomeMp4" + UserInfoHelper.getUserInfo().id, true)
                SafeSPUtils.putValue("email", userInfo.email)
                onSuccess()
            },
            innerDealExceptionProcessor = UserInfoErrorProcessor(onFailed))
    }

    /**
     * Saves userId under KEY_REGISTER_USER_EMAIL and the token, then requests the profile.
     * onSuccess runs only after both requests succeed, and a failure in either reaches onFailed.
     */
    fun startGuestUser(
        onFailed: (Throwable) -> Unit,
        onSuccess: () -> Unit,
    ) {
        requestData(mModel.startGuestUser(),
            onDataSuccessLoaded = {
                SafeSPUtils.putValue("KEY_REGISTER_USER_EMAIL", it.userId)
                SafeSPUtils.putValue("token", it.token)
                requestCurrentUserInfo(onFailed, onSuccess)
            },
            innerDealExceptionProcessor = GuestUserErrorProcessor(onFailed))

    }

    /**
     * The server's string result goes to onSuccess. Thrown errors reach onFailed as strings, and
     * the two handled response codes reach it as code strings along with a toast.
     */
    fun linkGoogle(
        idToken: String,
        clientId: String,
        onFailed: (String) -> Unit,
        onSuccess: (String) -> Unit,
    ) {
        requestData(mModel.linkGoogle(idToken, clientId),
            onDataSuccessLoaded = {
                onSuccess(it)
            },
            innerDealExceptionProcessor = GoogleLinkErrorProcessor(onFailed),
            selfDealProcessor = AppleLinkCodeProcessor(onFailed))
    }

    fun linkApple(
        idToken: String,
        anonymousId: String,
        onFailed: (String) -> Unit,
        onSuccess: (String) -> Unit,
    ) {
        requestData(mModel.linkApple(idToken, anonymousId),
            onDataSuccessLoaded = {
                onSuccess(it)
            },
            innerDealExceptionProcessor = AppleLinkErrorProcessor(onFailed),
            selfDealProcessor = GoogleLinkCodeProcessor(onFailed))
    }

    /**
     * onSuccess can come from a loaded response or from an empty-data response. On errors, only
     * the loading dialog is dismissed.
     */
    fun onSubmit(contactEmail: String, feedbackContent: String, onSuccess: () -> Unit) {

        requestData(mModel.feedback(contactEmail, feedbackContent),
            onDataSuccessLoaded = {
                onSuccess()
            },
            innerDealExceptionProcessor = FeedbackProcessor(onSuccess, model = this))
    }

    /**
     * onSuccess gets true only when firstLogin is 0, so firstLogin 1 gives false. On success, the
     * goods list is also cached as JSON under ActivityGoodsInfo plus the id, and the
     * discount-dialog event is posted.
     */
    fun pullUserInfo(
        onVerifyListener: (Boolean) -> Unit,
        onSuccess: (Boolean) -> Unit
    ) {
        requestData(
            mModel.queryCurrentLogInUserInfo(),
            onDataSuccessLoaded = {
                if (UserInfoHelper.checkUserIsLogin()) {
                    // The guest check runs before loginOrRefresh, so it reads the user state held
                    // before this refresh.
                    if (UserInfoHelper.isGuestUser) {
                        LiveEventBus.get("EVENT_GUEST_USER_LOGINED", Boolean::class.java)
                            .post(true)
                        deleteGuestUserData()
                    }
                }

                SafeSPUtils.putValue("email", it.email)
                SPUtils.getInstance()
                    .put("welcomeMp4" + it.id, true)
                SensorsHelper.eventLoginOK(it.id.toString())
                UserInfoHelper.loginOrRefresh(it)
                SPUtils.getInstance()
                    .put("isFirstLogin" + UserInfoHelper.getUserInfo().id, it.firstLogin)
                getActivityGoodsInfo(
                    onFallback = {
                        onSuccess(it.firstLogin == 0)
                    },
                    successBlock = { list ->
                        onSuccess(it.firstLogin == 0)
                        SPUtils.getInstance()
                            .put("ActivityGoodsInfo" + it.id, GsonUtils.toJson(list))
                        LiveEventBus.get("EVENT_SHOW_USER_DISCOUNT_DIALOG", Boolean::class.java)
                            .post(true)
                    }
                )
            },
            innerDealExceptionProcessor = object :InnerExceptionDealProcessor{
                // On any error, the loading dialog is dismissed and processLoginError receives the
                // PasswordError code; onSuccess is not called on this path.
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    Log.i(TAG, "onErrorAll: 登录失败:${it}")
                    dismissLoadingDialog()
                    processLoginError(ResponseCode.User.PasswordError.code, onVerifyListener)
                    true
                }

            }
        )
    }

    override fun autoLoadData() {
    }
}
