/*
 * Tells the listener, when one is set, that uploading has started.
 */
package com.belnovik.libcore.helper

private fun AWSImageUploadVideoHelperR2.notifyUploadStart() {
    listener?.uploadStart()
}
