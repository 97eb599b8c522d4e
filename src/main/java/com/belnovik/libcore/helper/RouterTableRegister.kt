package com.belnovik.libcore.helper

import com.alibaba.android.arouter.core.LogisticsCenter

/**
 * Hands the route tables to ARouter the way its register plugin does in an APK build: one
 * LogisticsCenter.register call per table. Without the plugin ARouter.init looks for the tables in
 * the app's dex files, and a JVM run has none. Call it before ARouter.init, so that init finds
 * ARouter's own interceptor service among them.
 */
object RouterTableRegister {

    private val tables = listOf(
        "Root\$\$arouterapi", "Providers\$\$arouterapi",
        "Root\$\$GlobalVersionApp", "Root\$\$GlobalVersionModel", "Root\$\$GlobalVersionOther",
        "Root\$\$GlobalVersionUser", "Root\$\$GlobalVersionVip", "Root\$\$GlobalVersionShare"
    )

    fun register() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        tables.forEach { register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$it") }
    }
}
