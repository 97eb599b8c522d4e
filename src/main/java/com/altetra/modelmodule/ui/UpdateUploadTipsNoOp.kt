/*
 * A function object that does nothing when invoked, because it delegates to an empty lambda.
 */
package com.altetra.modelmodule.ui

internal object UpdateUploadTipsNoOp : () -> Unit by {}
