package com.altetra.modelmodule.bean

/**
 * Export state of a model as answered by the check-export request, in the order 未购买、免广券导出、单购导出、VIP导出.
 */
enum class ExportState(val code: Int) {
    NotPurchased(0),
    CouponsExported(1),
    SinglePurchaseExported(2),
    VipExported(3)
}
