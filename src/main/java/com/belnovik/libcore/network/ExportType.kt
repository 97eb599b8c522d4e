/*
 * Export kinds mapped to integer codes: 0, then 2 through 4.
 */
package com.belnovik.libcore.network

sealed class ExportType(val value: Int) {
    object NotExport : ExportType(0)
    object CouponsExport : ExportType(2)
    object SinglePurchaseExport : ExportType(3)
    object VipExport : ExportType(4)
}
