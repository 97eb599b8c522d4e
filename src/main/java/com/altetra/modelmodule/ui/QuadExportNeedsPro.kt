/*
 * Inside activity.post, hides progress, then shows the become-pro dialog for quad export.
 */
package com.altetra.modelmodule.ui

internal class QuadExportNeedsPro(private val activity: ModelPreviewActivity) : () -> Unit {
    override fun invoke() { activity.post { activity.dismissProgressDialog(); activity.showQuadBecomeProDialog() } }
}
