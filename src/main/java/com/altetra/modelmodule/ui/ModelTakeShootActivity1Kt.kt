/*
 * Declares private string constants, each equal to its own name, and the JvmName annotation makes
 * the JVM class holding these top-level declarations ModelTakeShootActivity1Kt.
 */
@file:JvmName("ModelTakeShootActivity1Kt")

package com.altetra.modelmodule.ui

/**
 * Being private at the top level, each key can be read only from inside this file.
 */
private const val KEY_TAKE_MODE = "KEY_TAKE_MODE"

private const val KEY_DEVICE_SUPPORT_AUTO_SHOOT = "KEY_DEVICE_SUPPORT_AUTO_SHOOT"

private const val KEY_TAKEN_PHOTO_SIZE = "KEY_TAKEN_PHOTO_SIZE"

private const val KEY_MODEL_INFO = "KEY_MODEL_INFO"

private const val KEY_IS_FROM_UPLOAD_PAGE_CLICK = "KEY_IS_FROM_UPLOAD_PAGE_CLICK"

private const val KEY_IS_SOURCE_PAGE_TAKE_SHOOT = "KEY_IS_SOURCE_PAGE_TAKE_SHOOT"

private const val KEY_LOCAL_SAVED_PATH = "KEY_LOCAL_SAVED_PATH"

private const val KEY_IS_VIP = "KEY_IS_VIP"

private const val KEY_IS_HIDDEN_MODE_HINT = "KEY_IS_HIDDEN_MODE_HINT"

private const val KEY_GRAVITY_DATA = "KEY_GRAVITY_DATA"
