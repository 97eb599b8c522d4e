/*
 * Stateless callback that does nothing; ExportPaidAction passes it to exportModelByPayBenefits as
 * the first callback.
 */
package com.altetra.modelmodule.ui

/** 付费导出的空回调。 */
internal object ExportNoopAction : () -> Unit {
    override fun invoke() {
    }
}
