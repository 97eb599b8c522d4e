package com.altetra.modelmodule.ui

/**
 * Callback that does nothing when invoked, for places needing a () -> Unit.
 */
private object UpdateUploadTipsNoOp : () -> Unit by {}
