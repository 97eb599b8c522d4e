/*
 * Connects DomainManage to a set of API wrappers, each an ApiCore built from a RetrofitBuilder and
 * stored under its interface's Java class name. init keeps the config, seeds a DomainControlBean
 * with the default domain, initializes DomainManage and then builds every registered API with the
 * current domain as base URL. getApi and getApiCore look wrappers up by class name and throw a
 * RuntimeException when none is registered. changeDomain stores the new choice through
 * DomainManage and rebuilds all wrappers.
 */
package top.quanotra.dynamicdomainsupport.manage

import android.util.Log
import kotlin.reflect.KClass
import top.quanotra.dynamicdomainsupport.bean.DomainConfigBean
import top.quanotra.dynamicdomainsupport.bean.DomainControlBean
import top.quanotra.dynamicdomainsupport.network.ApiCore
import top.quanotra.dynamicdomainsupport.network.RetrofitBuilder

class DynamicDomainSupportHelper private constructor() {

    private val TAG by lazy { this.javaClass.simpleName }
    private val autoUpdateDomain = true
    val defaultDomain
        get() = config.defaultDomain

    private var apiMap = HashMap<String, ApiCore<*>>()

    private lateinit var config: DynamicDomainSupportConfig

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> getApi(tClass: Class<T>): T =
            getInstance().apiMap[tClass.name]?.api as? T
                ?: throw RuntimeException("Please init in Helper before use ${tClass.simpleName}")

        @Suppress("UNCHECKED_CAST")
        fun <T : Any> getApiCore(tClass: Class<T>): ApiCore<T> =
            getInstance().apiMap[tClass.name] as ApiCore<T>?
                ?: throw RuntimeException("Please init in Helper before use ${tClass.simpleName}")

        private val helper by lazy { DynamicDomainSupportHelper() }

        fun getInstance() = helper

        fun init(config: DynamicDomainSupportConfig) {
            getInstance().init(config)
        }
    }

    private fun init(config: DynamicDomainSupportConfig) {
        this@DynamicDomainSupportHelper.config = config

        val domainControlBean = DomainControlBean().apply {
            this.defaultDomain = config.defaultDomain
        }
        // Must precede initAllRetrofit, whose getCurrentDomain call throws while DomainManage has
        // no instance.
        DomainManage.init(domainControlBean)

        initAllRetrofit()
    }

    private fun initAllRetrofit() {
        config.registerApi().forEach { item ->
            Log.d(TAG, "initAllRetrofit: ${config.defaultDomain}")
            val builder = item.builder().apply {
                this.setBaseUrl(DomainManage.getInstance().getCurrentDomain())
            }
            // A second registration of the same class replaces the first.
            apiMap[item.tClass.java.name] = ApiCore(builder)
        }
    }

    private fun reInitApi() {
        // Keeps each key and reuses its builder, only swapping the base URL and wrapping it in a
        // new ApiCore.
        apiMap.forEach { item ->
            val builder = item.value.getBuilder().apply {
                this.setBaseUrl(DomainManage.getInstance().getCurrentDomain())
            }
            apiMap[item.key] = ApiCore(builder)
        }
    }

    interface DynamicDomainSupportConfig {
        val defaultDomain: DomainConfigBean

        fun registerApi(): List<RegisterApiHelper<*>>
    }

    interface RegisterApiHelper<T : Any> {
        fun builder(): RetrofitBuilder<T>
        val tClass: KClass<T>
    }

    fun changeDomain(domainConfigBean: DomainConfigBean) {
        Log.d(TAG, "changeDomain: 域名检查并重新配置")
        DomainManage.getInstance().changeSelectedDomain(domainConfigBean)
        // Both keys are written before reInitApi, so the rebuilt wrappers read the new domain from
        // getCurrentDomain.
        DomainManage.getInstance().setSelectedDomain(domainConfigBean)
        reInitApi()
    }
}
