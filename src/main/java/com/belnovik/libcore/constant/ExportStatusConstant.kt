package com.belnovik.libcore.constant

/**
 * The class is abstract with a private constructor, so it is never instantiated. It only holds the
 * status codes in its companion.
 */
abstract class ExportStatusConstant private constructor() {

    /**
     * The codes run consecutively from 100 to 108, so a new status needs a value not already
     * taken.
     */
    companion object {
        //VIP且下载量充足
        const val VIPExported = 100
        //官方模型
        const val OfficialModelExported = 101
        //VIP且下载量不足
        const val PaymentVIPAndExport = 102
        //普通买断
        const val PaymentSingle = 103
        //和SINGLE对应 标识是已购模型
        const val PurchasedExported = 104
        //免费
        const val FreeExported = 105
        //优惠券导出
        const val CouponsExported = 106
        //新版买断
        const val OrderExported = 107

        //Dev Nerf default setted
        const val DevNerfExported = 108
    }

}
