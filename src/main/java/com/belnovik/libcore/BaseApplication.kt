package com.belnovik.libcore

import android.net.Uri
import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner

import com.blankj.utilcode.util.MetaDataUtils
import com.belnovik.libcore.base.view.KiriStatusView
import com.belnovik.libcore.helper.AppsFlyerHelper
import com.belnovik.libcore.helper.OldVersionClearHelper
import com.belnovik.libcore.helper.UserCacheHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.RouterTableRegister
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.interceptor.SelfTokenInterceptor
import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.dbcenter.utils.DatabaseManager
import com.google.firebase.FirebaseApp
import com.jalsalix.app.app_entrance.observers.TimerObserver
import com.jalsalix.moduleshare.config.UShareHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import top.quanotra.dynamicdomainsupport.bean.DomainConfigBean
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.dynamicdomainsupport.network.RetrofitBuilder
import top.quanotra.mkbaselib.BaseEasyLibCore
import top.quanotra.mkbaselib.base.MKBaseApplication
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import top.quanotra.mkbaselib.helper.bean.MKLanguageBean
import java.util.Locale

class BaseApplication : MKBaseApplication() {

    override fun onCreate() {
        // The route tables must be known before MKBaseApplication's ARouter.init looks up its services.
        RouterTableRegister.register()
        // FirebaseInitProvider does this first on a device; where providers start late it is done here.
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }

    /**
     * SafeSPUtils must be initialised first, because the language lookup below reads from it.
     */
    override fun onMainProcessInit() {
        // init sp util
        SafeSPUtils.init()
        // Empty, error and loading states show the app's own status views.
        BaseEasyLibCore.registerStatusViewClass(KiriStatusView::class.java)
        AppDatabase.initialize(this)
        DatabaseManager.init(this)
        val bdStatAppId = MetaDataUtils.getMetaDataInApp("BUGLY_APPID")
        Log.d("Application", "onCreate: metaData BUGLY_APPID is -> ${bdStatAppId}")


        Log.d("LogTag", "Init Language: ${SafeSPUtils.getString("SP_KEY_LANGUAGE")}")
        // The languages the language settings screen offers (LanguageTool's set), each named in itself.
        MKMultiLanguageHelper.registerAppLanguage(arrayListOf(Locale.ENGLISH, Locale.SIMPLIFIED_CHINESE, Locale.JAPANESE)
            .mapTo(ArrayList()) { MKLanguageBean(it.getDisplayName(it), it.language, it.country, it) })

        LiveEventBus.config().enableLogger(BuildConfig.DEBUG)
        initApi()
        // No server address is configured for the analytics SDK, so nothing is uploaded.
        SensorsDataAPI.startWithConfigOptions(this, SAConfigOptions(""))
        UShareHelper.init(this)
        AppsFlyerHelper.initAppsFlyer()
        // Uploads the push token while the app is in the foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(TimerObserver())
        // Clears what older versions left (model folders and records) and the user's downloaded-model cache.
        OldVersionClearHelper.dealVersionBelow15EtData()
        UserCacheHelper(UserInfoHelper.userNameForCreateData).clearCurrentUserDownloaded()
    }

    /**
     * Registers the app's API with the domain helper. The default domain is the api_base_url setting.
     */
    private fun initApi() {
        val url = Uri.parse(getString(R.string.api_base_url))
        val domain = DomainConfigBean()
            .setDomainProtocol(url.scheme)
            .setDomain(url.host)
            .setPort(if (url.port == -1) "" else url.port.toString())
        DynamicDomainSupportHelper.init(object : DynamicDomainSupportHelper.DynamicDomainSupportConfig {
            override val defaultDomain = domain

            override fun registerApi(): List<DynamicDomainSupportHelper.RegisterApiHelper<*>> = listOf(
                object : DynamicDomainSupportHelper.RegisterApiHelper<JalsaLixAppNewApi> {
                    override val tClass = JalsaLixAppNewApi::class

                    // The token header comes from the saved login; an expired token is refreshed by the interceptor.
                    override fun builder(): RetrofitBuilder<JalsaLixAppNewApi> = RetrofitBuilder.create(
                        JalsaLixAppNewApi::class.java, domain.appUrl, null, null,
                        listOf(SelfTokenInterceptor { SafeSPUtils.getString("token") }), BuildConfig.DEBUG
                    )
                }
            )
        })
    }

}
