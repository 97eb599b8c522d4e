/*
 * Checks the server for a newer app build and turns the answer into event-bus messages and small
 * JSON records in shared preferences. checkUpdate issues the request and routes success, empty
 * data and errors into caller blocks. startCheckDisplay hands a newer result straight back to its
 * caller. startCheckSilent instead queues dealResult on the main thread, which decides from the
 * stored VersionUpdateConfig whether to post a version-dialog event. Two preference keys are
 * shared: one holds the last version, type and prompt time, and the other holds the red-point
 * record read by checkRedPointIsShouldShow and cleared by setNotifyClosed.
 */
package com.belnovik.libcore.helper

import android.annotation.SuppressLint
import android.icu.text.SimpleDateFormat
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.bean.LocalNotifyConfig
import com.belnovik.libcore.bean.push.VersionUpdateConfig
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.bean.CheckUpdateResult
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.GsonUtils
import com.belnovik.libcore.util.SafeSPUtils

class CheckVersionUpdateHelper {
    private val api by lazy { DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java) }

    /**
     * Within this class it only formats timestamps for log lines and has no effect on any prompt
     * decision.
     */
    @SuppressLint("SimpleDateFormat")
    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy:MM:dd HH:mm:ss")

    /**
     * Returns true when the timestamp falls on a different calendar day than today, the inverse of
     * TimeUtils.isToday. So a strong reminder shown yesterday at 23:50 passes at 00:10 today,
     * while one shown this morning does not. The five-minute comparison below appears only in the
     * log and does not change the result.
     */
    private fun checkIsToday(timestampMilliseconds: Long):Boolean {
        Log.d(TAG, "checkIsToday: ${System.currentTimeMillis()}")
        Log.d(TAG, "checkIsToday:  ${System.currentTimeMillis() - timestampMilliseconds}")
        Log.d(TAG, "checkIsToday: ${System.currentTimeMillis() - timestampMilliseconds > 1000*60*5}")
        return !TimeUtils.isToday(timestampMilliseconds)
    }

    private fun checkUpdate(
        errorBlock: () -> Unit,
        noDataBlock: () -> Unit,
        block: (result: CheckUpdateResult) -> Unit,
    ){
        // The success lambda forwards the parsed CheckUpdateResult to block, and the processor
        // object maps empty data and general errors onto noDataBlock and errorBlock; the other
        // handlers delegate to the interface defaults.
        requestData(api.fetchAppUpdateInfo(606111420L, 1),
            false,
            {
                block.invoke(it)
                Log.d(TAG, "checkUpdate: gugu$it")
            },
            object : InnerExceptionDealProcessor {
                override fun emptyData(): () -> Boolean {
                    return {
                        noDataBlock()
                        Log.d(TAG, "emptyData: ")
                        true
                    }
                }

                override fun notFound(): () -> Boolean {
                    return super.notFound()
                }

                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        errorBlock()
                        Log.d(TAG, "onErrorAll: ${it.message}")
                        true
                    }
                }

                override fun onNetworkError(): (Throwable) -> Boolean {
                    errorBlock()
                    return super.onNetworkError()
                }

                override fun onOtherCodeError(): (Int, String) -> Boolean {
                    return super.onOtherCodeError()
                }

                override fun onTokenExpired(): () -> Boolean {
                    return super.onTokenExpired()
                }

                override fun refused(): () -> Boolean {
                    return super.refused()
                }
            })
    }

    /**
     * The red-point record is updated before any decision, so a new server version marks it even
     * when no dialog follows.
     */
    private fun dealResult(result: CheckUpdateResult) {
        /**加入本地小红点数据**/
        addNewNotifyRecords(result.versionNumber)
        val lastConfig = getLastConfig()
        Log.i(TAG,"获取到的上次配置versionCode(-1为空):${lastConfig.versionCode},服务器版本号:${result.versionNumber}")
        // Same version as the stored one: whether to prompt depends on the type and, for a strong
        // reminder, on when it was last shown. isEmpty is checked first, so a default config
        // returned after a failed read never counts as a match.
        if (!lastConfig.isEmpty() && lastConfig.versionCode == result.versionNumber) {
            Log.d(TAG,"dealResult: 检查Type${result.type}")
            val type = result.type
            // Forced updates prompt on every check, and the stored time is refreshed each time.
            if (type == UpdateType.ForceUpdate.type) {//强制弹框 ，都不判断
                Log.i(TAG,"dealResult: 进入强制提示")
                showVersionDialog(result,  true)
                lastConfig.lastUpdateTime = System.currentTimeMillis()
                updateConfig(lastConfig)
            } else if (type == UpdateType.UpdateStrong.type) {//强提醒，每天最多提示一次
                Log.d(TAG,"dealResult: 强提醒 检查是否大于今天")
                // The stored time must be in the past and on an earlier day. A stored time later
                // than now, such as after the clock moved back, suppresses the prompt until the
                // clock passes it.
                if(System.currentTimeMillis()>lastConfig.lastUpdateTime && checkIsToday(lastConfig.lastUpdateTime)){
                    Log.d(TAG,"dealResult: 强提醒  没有提示 last:${dateFormat.format(lastConfig.lastUpdateTime)},now:${dateFormat.format(System.currentTimeMillis())}")
                    showVersionDialog(result,  false)
                    lastConfig.lastUpdateTime = System.currentTimeMillis()
                    updateConfig(lastConfig)
                }else{
                    Log.d(TAG,"dealResult: 强提醒 已经提示过了 不提示了  last:${dateFormat.format(lastConfig.lastUpdateTime)},now:${dateFormat.format(System.currentTimeMillis())}")
                    LiveEventBus.get("EVENT_SHOW_ONE_YEAR_ANNIVERSARY_DIALOG", Boolean::class.java)
                        .post(true)
                }
            } else if (type == UpdateType.None.type || type == UpdateType.UpdateWeak.type) {
                // None and UpdateWeak never prompt for an already-seen version; any other type
                // falls through every branch, and only the event below is posted.
                Log.i(TAG,"不提示更新")
                LiveEventBus.get("EVENT_SHOW_ONE_YEAR_ANNIVERSARY_DIALOG", Boolean::class.java).post(true)
            }
            // Posted for every type on this path before returning; only the two prompt branches
            // above rewrite the stored config here.
            LiveEventBus.get("EVENT_HAS_NEW_VERSION_UPDATE", Boolean::class.java).post(true)
            return
        }

        // Reached when nothing is stored or the server version differs, e.g. stored 5 and server
        // 6. Any type except None prompts, forced only for ForceUpdate, so UpdateWeak prompts once
        // here but not on later checks of the same version.
        Log.i(TAG,"是首次保存或版本号不同,判类型 ${result.type}")
        if(result.type != UpdateType.None.type){
            showVersionDialog(result,result.type == UpdateType.ForceUpdate.type)
        }else{
            LiveEventBus.get("EVENT_SHOW_ONE_YEAR_ANNIVERSARY_DIALOG", Boolean::class.java).post(true)
        }

        Log.i(TAG,
            "首次保存过1,再更新一下时间... 下次要5分钟后提示  last:${dateFormat.format(lastConfig.lastUpdateTime)},now:${dateFormat.format(System.currentTimeMillis())}"
        )

        // A fresh config replaces the old one rather than editing it, so the new version, its type
        // and the current time become the baseline for the next comparison.
        val vdc = VersionUpdateConfig().apply {
            versionCode = result.versionNumber//记录服务器版本号
            notifyType = result.type
            lastUpdateTime = System.currentTimeMillis()
        }
        updateConfig(vdc)

        Log.i(TAG,
            "首次保存过2,再更新一下时间... 下次要5分钟后提示  last:${dateFormat.format(getLastConfig().lastUpdateTime)},now:${dateFormat.format(System.currentTimeMillis())}"
        )

        LiveEventBus.get("EVENT_HAS_NEW_VERSION_UPDATE", Boolean::class.java).post(true)
    }

    private fun showVersionDialog(result: CheckUpdateResult,
                                  updateForce: Boolean
                                  ){
        // The force flag is written onto the result itself, so observers of
        // EVENT_SHOW_VERSION_DIALOG read it from the posted object; this method only posts and
        // shows nothing by itself.
        result.setForceUpdate(updateForce)
        LiveEventBus.get("EVENT_SHOW_VERSION_DIALOG", CheckUpdateResult::class.java)
            .post(result)
    }

    /**
     * Reports to the caller instead of the event bus: hasNoVersion(false) on request errors, and
     * hasNoVersion(true) on empty data or a version that is not newer.
     */
    fun startCheckDisplay(
        hasNoVersion: (hasError: Boolean) -> Unit,
        showDialog: (result: CheckUpdateResult) -> Unit,
    ){
        checkUpdate(errorBlock = { hasNoVersion(false) }, noDataBlock = { hasNoVersion(true) }) {
            // Example: installed 120 and server 120 calls hasNoVersion(true) and removes the
            // stored config. Server 121 goes to showDialog with the force flag set only for
            // ForceUpdate. Nothing is saved on this path, so it is not limited to once a day as
            // dealResult is.
            if (it.versionNumber <= AppUtils.getAppVersionCode()) {//有版本更新 但是不满足， 直接移除
                hasNoVersion(true)
                removeConfig()
            } else {
                it.setForceUpdate(it.type==UpdateType.ForceUpdate.type )
                showDialog(it)
            }
        }
    }

    /**
     * On errors or empty data it posts the anniversary event, so observers waiting on the update
     * check still continue.
     */
    fun startCheckSilent() {
        checkUpdate(errorBlock = {
            Log.i(TAG, "获取更新失败:")
            LiveEventBus.get("EVENT_SHOW_ONE_YEAR_ANNIVERSARY_DIALOG", Boolean::class.java).post(true)
        }, noDataBlock = {
            Log.i(TAG, "当前版本是最新版本")
            LiveEventBus.get("EVENT_SHOW_ONE_YEAR_ANNIVERSARY_DIALOG", Boolean::class.java).post(true)
        }) {
            Log.i(TAG, "获取更新成功")
            Log.i(TAG, "获取更新成功:${GsonUtils.toJson(it)}")
            // removeConfig already posts EVENT_HAS_NEW_VERSION_UPDATE, so observers receive it
            // twice on this path.
            if (it.versionNumber <= AppUtils.getAppVersionCode()) {//本地版本不低于远程，移除
                removeConfig()
                LiveEventBus.get("EVENT_HAS_NEW_VERSION_UPDATE", Boolean::class.java).post(true)
                LiveEventBus.get("EVENT_SHOW_ONE_YEAR_ANNIVERSARY_DIALOG", Boolean::class.java).post(true)
                return@checkUpdate
            }else{
                // dealResult is queued on the main looper rather than called inline, so its
                // preference writes and event posts run on the main thread.
                Handler(Looper.getMainLooper()).post {
                    dealResult(it)
                }
            }

        }
    }

    companion object {
        /**
         * Preference key holding the JSON of the last VersionUpdateConfig written by updateConfig.
         */
        private const val configIfHasNotification = "configIfHasNotification"
        private const val TAG = "更新CheckVersionUpdateHelper"

        /**
         * 读取失败时返回空配置
         */
        private fun getLastConfig(): VersionUpdateConfig {
            // A missing key yields an empty string, which Gson parses to null. The !! then throws,
            // and the catch turns that, like any malformed JSON, into a default
            // VersionUpdateConfig.
            return try {
                Gson().fromJson(
                    SafeSPUtils.getString(configIfHasNotification, ""),
                    VersionUpdateConfig::class.java
                )!!
            } catch (e: Throwable) {
                VersionUpdateConfig()
            }
        }


        /**
         * Preference key holding the JSON LocalNotifyConfig behind the red point.
         */
        private const val localNotifyData = "localNotifyData"


        /**
         * Clears the red-point flag first, then notifies observers, then deletes the stored
         * version config.
         */
        private fun removeConfig() {
            Log.d(TAG, "startCheckSilent: 版本号小于当前版本，直接移除")
            setNotifyClosed()
            LiveEventBus.get("EVENT_HAS_NEW_VERSION_UPDATE", Boolean::class.java).post(true)
            SafeSPUtils.remove(configIfHasNotification)
        }

        /**
         * Overwrites the whole stored record with vdc as it is; nothing from the previous record
         * is merged in.
         */
        private fun updateConfig(vdc: VersionUpdateConfig) {
            val json = Gson().toJson(vdc)
            SafeSPUtils.putValue(configIfHasNotification, json)
        }

        /**
         * Records a server version for the red point only when it differs from the stored one, so
         * repeated checks of one version keep any closed state set by setNotifyClosed.
         */
        fun addNewNotifyRecords(getVersionCode: Long) {
            val isSame: Boolean
            try {
                val localConfig = Gson().fromJson(
                    SafeSPUtils.getString(localNotifyData, ""),
                    LocalNotifyConfig::class.java
                )
                // A null parse of a missing key throws on isEmpty and lands in the empty catch. So
                // absent, unreadable and different-version records all fall through to the write
                // below.
                isSame = !localConfig.isEmpty() && localConfig.versionCode == getVersionCode
                Log.i(TAG,
                    "本地是否有数据empty:${!localConfig.isEmpty()},from versionCode:${localConfig.versionCode},versionCode:$getVersionCode,result:$isSame"
                )
                if (isSame) {
                    return
                }
            } catch (_: Throwable) {
            }

            Log.i(TAG,"本地没有数据,保存到sp文件中:$getVersionCode")
            val json = Gson().toJson(LocalNotifyConfig(getVersionCode))
            SafeSPUtils.putValue(localNotifyData, json)
            LiveEventBus.get("EVENT_HAS_NEW_VERSION_UPDATE", Boolean::class.java).post(true)
        }

        /**
         * Both records must be present: with no version config, or an empty or unreadable
         * red-point record, it returns false; otherwise it returns the stored isShowNotify.
         */
        fun checkRedPointIsShouldShow(): Boolean {
            if (getLastConfig().isEmpty()) {//没有数据直接返回false
                return false
            }
            return try {
                val localConfig = Gson().fromJson(
                    SafeSPUtils.getString(localNotifyData, ""),
                    LocalNotifyConfig::class.java
                )
                if (localConfig.isEmpty()) {
                    false
                } else {
                    return localConfig.isShowNotify
                }
            } catch (e: Exception) {
                false
            }
        }

        /**
         * Marks the current red-point record as seen by rewriting it with isShowNotify false.
         */
        fun setNotifyClosed() {
            try {
                val localConfig = Gson().fromJson(
                    SafeSPUtils.getString(localNotifyData, ""),
                    LocalNotifyConfig::class.java
                )
                // An empty record is deleted and the method returns without posting the event,
                // unlike the rewrite and failed-read cases.
                if (localConfig.isEmpty()) {
                    SafeSPUtils.remove(localNotifyData)
                    return
                } else {
                    localConfig.isShowNotify = false
                    val json = Gson().toJson(localConfig)
                    SafeSPUtils.putValue(localNotifyData, json)
                }
            } catch (e: Exception) {
            }
            LiveEventBus.get("EVENT_HAS_NEW_VERSION_UPDATE", Boolean::class.java).post(true)
        }
    }
}
