/*
 * Source pages as singleton objects, each holding a fixed sourcePageName label.
 */
package com.belnovik.libcore.helper

sealed class SourcePage(val sourcePageName : String) {
    object HomeMainPage : SourcePage("APP 首页")
    object PremiumPage : SourcePage("会员页面初始化")
    object ModelExportPage : SourcePage("单个模型导出")
    object ChangeSubscription: SourcePage ("切换订阅")
}
