/*
 * Keeps the signed-in account as one JSON string in SafeSPUtils and exposes it through companion
 * members that every caller shares. loginOrRefresh writes the account and announces it on
 * LiveEventBus. loginOut clears stored credentials and marks the session expired. deleteOneUser
 * wipes local folders and per-account database rows, then logs out and shows a confirmation
 * dialog. Reads go through the userInfo getter, which parses the stored JSON again on every
 * access, so login checks, guest checks and the creator name reflect the latest write.
 */
package com.belnovik.libcore.helper

import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.R
import com.belnovik.libcore.network.bean.UserInfo
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.belnovik.libcore.room.AppDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.belnovik.libcore.util.SafeSPUtils

/**
 * 这是一个用于处理用户信息的帮助类
 * 目前是负责读取、写入和删除用户信息，获取当前用户是否登录的状态
 */
class UserInfoHelper {

    /**
     * Everything here is process-wide state shared by all callers; the saved user is stored as
     * JSON in SafeSPUtils under KEY_SAVED_USER_INFO.
     */
    companion object {
        private const val KEY_SAVED_USER_INFO = "KEY_SAVED_USER_INFO"
        private const val TAG = "UserInfoHelper"

        private val scope = CoroutineScope(Dispatchers.IO)
        private val mainScope = CoroutineScope(Dispatchers.Main)

        /**
         * The getter is renamed on the JVM because this getter and the explicit isLoginExpired()
         * function would otherwise compile to the same isLoginExpired() signature. The same
         * applies to savedUserInfo and guestUser below.
         */
        @get:JvmName("loginExpired")
        var isLoginExpired = false
        fun isLoginExpired() = isLoginExpired
        /**
         * Saves a freshly fetched or logged-in account. Any exception inside the try is only
         * logged, so a failed write also skips the update event and the Crashlytics user id.
         */
        fun loginOrRefresh(userInfo: UserInfo) {
            isLoginExpired = false
            try {
                Log.i(TAG, "jdoe 保存的数据:${Gson().toJson(userInfo)}")
                // Another account logs in (e.g. after a guest session): its push token is sent again.
                if (userInfo.id != getUserInfo().id) SafeSPUtils.remove("firebaseTokenUpload")
                // Must come after the id comparison above. Writing first would make getUserInfo()
                // return this same user, and the comparison could never see a change of account.
                SafeSPUtils.putValue(KEY_SAVED_USER_INFO, Gson().toJson(userInfo))
                SafeSPUtils.putValue("isFirstQuizParam_${userInfo.email}", userInfo.quizStatus == 0)

                // Posted after the JSON is stored, so observers that call getUserInfo() read the
                // new account.
                LiveEventBus.get("EVENT_USER_INFO_UPDATE_EVENT", Boolean::class.java).post(true)
                //绑定到主账号
                Firebase.crashlytics.setUserId(userInfo.email)
            } catch (e: Exception) {
                Log.d(TAG, "saveUserInfo: 保存用户信息失败")
            }
        }

        /**
         * 删除指定用户信息
         */
        fun deleteOneUser(mContext: Context, email: String) {
            // The folders are deleted on the calling thread before anything else; only the
            // database work below moves to the IO scope.
            FileUtils.delete(ModelDealHelperNew.getUserOneFolder())//数据文件夹
            FileUtils.delete(PathUtils.getInternalAppCachePath() + File.separator + "image_cache")//缓存文件夹
            FileUtils.delete(PathUtils.getInternalAppCachePath() + File.separator + "image_manage_disk_cache")//图片缓存文件夹
            FileUtils.delete(PathUtils.getInternalAppCachePath() + File.separator + "WebView")//WebView文件夹

            // The database deletions are not awaited, so logout and the dialog below can run
            // before they finish.
            scope.launch {
                // The DAO calls use the email argument rather than the stored user, because
                // loginOut below clears the stored user and may run before this coroutine does.
                val db = AppDatabase.getOrCreateDatabase()
                db.getLocalPhotoParamsDao().deleteUserData(email)
                db.getPurchaseModelInfoParamDao().deleteAllByUser(email)
                db.getSearchHistoryParamDao().deleteAllByUser(email)
            }

            SafeSPUtils.putValue("KEY_USER_EMAIL", "")
            SafeSPUtils.remove("KEY_USER_EMAIL")

            SafeSPUtils.putValue("isFirstToQuizParamOver_${email}", false)
            SafeSPUtils.remove("isFirstToQuizParamOver_${email}")

            // Runs before the dialog is shown, so the stored account is already cleared while the
            // dialog is visible.
            loginOut()//登出
            CommonHintDialog(mContext).show(
                mContext.getString(R.string.deletion_ciomplete_dialog_title),
                confirmText = mContext.getString(R.string.ok)
            ) {
                // Runs only when the user confirms the dialog; the deletion event is posted before
                // calling RouterModuleUser.naviToUserGuidActivity.
                LiveEventBus.get(
                    "EVENT_USER_DELETED", Boolean::class.java
                ).post(true)
                RouterModuleUser.naviToUserGuidActivity(
                    mContext,
                    GuestUserRegisterSourcePage.NONE.name
                )
            }
        }

        /**
         * 登出并清除本地保存的登录数据
         */
        fun loginOut() {
            // Set before anything is cleared, so readers of isLoginExpired see the session as
            // ended even if a later removal fails.
            isLoginExpired = true
            //仅作本地登出，不进行网络请求
            LiveEventBus.get(
                "EVENT_USER_LOGOUT_LOCAL_ONLY", Boolean::class.java
            ).post(true)

            //清空本地记录的登录数据
            try {
                // Written through SPUtils' default instance rather than SafeSPUtils. Each step has
                // its own try, so one failing removal does not stop the rest.
                SPUtils.getInstance().put("KEY_LOGOUT", true)
            } catch (_: Throwable) {
            }

            try {
                // After this removal, the userInfo getter falls back to a new UserInfo().
                SafeSPUtils.remove(KEY_SAVED_USER_INFO)
            } catch (_: Throwable) {
            }

            try {
                SafeSPUtils.remove("password")
            } catch (_: Throwable) {
            }

            try {
                SafeSPUtils.remove("token")
            } catch (_: Throwable) {
            }

            // The next account's push token is sent again (FirebaseTokenUtil).
            try {
                SafeSPUtils.remove("firebaseTokenUpload")
            } catch (_: Throwable) {
            }

        }

        /**
         * 获取当前已经保存的本地UserInfo
         */
        fun getUserInfo() = userInfo
        @get:JvmName("savedUserInfo")
        val userInfo: UserInfo
            get() {
                // Returns the parsed user only when its email is non-empty. Otherwise, or when
                // parsing throws (including Gson returning null so that reading email fails), it
                // returns a new UserInfo().
                try {
                    val json = SafeSPUtils.getString(KEY_SAVED_USER_INFO)
                    val userInfo = Gson().fromJson(json, UserInfo::class.java)
                    if (userInfo.email.isNotEmpty()) {
                        return userInfo
                    }
                } catch (e: Exception) {
                    Log.d(TAG, "getUserInfo: 抛出异常")
                    return UserInfo()
                }
                Log.d(TAG, "getUserInfo: 获取用户信息失败，两个UserInfo不相等")
                return UserInfo()
            }
        /**
         * A guest is recognised only by status -1 in the stored user.
         */
        @get:JvmName("guestUser")
        val isGuestUser: Boolean get() = userInfo.status == -1
        fun isGuestUser() = isGuestUser
        /**
         * Falls back to the fixed name "GuestUser" when no email is stored, so data created
         * without an account still gets a label.
         */
        val userNameForCreateData: String
            get() {
                val email = userInfo.email
                return if (email.isEmpty()) "GuestUser" else email
            }


        /**
         * Login is judged only by a non-empty stored email, not by the token or by isLoginExpired.
         */
        fun checkUserIsLogin() = userInfo.email.isNotEmpty()
    }

}
