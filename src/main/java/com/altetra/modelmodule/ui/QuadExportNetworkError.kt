/*
 * Inside activity.post, hides progress and toasts the network-unavailable string;
 * QuadExportRequester passes it as requestRetopo's fourth outcome callback.
 */
package com.altetra.modelmodule.ui

import com.altetra.modelmodule.R

import top.quanotra.mkbaselib.base.toast

internal class QuadExportNetworkError(private val activity: ModelPreviewActivity) : () -> Unit {
    override fun invoke() { activity.post { activity.dismissProgressDialog(); activity.getString(R.string.network_unavailable).toast() } }
}
