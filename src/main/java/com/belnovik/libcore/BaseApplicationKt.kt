/*
 * Exposes the running application, taken from MKBaseApplication.getInstance() on first read and
 * then kept.
 */
@file:JvmName("BaseApplicationKt")

package com.belnovik.libcore

import android.app.Application

import top.quanotra.mkbaselib.base.MKBaseApplication

val appContext: Application by lazy {
    MKBaseApplication.getInstance()
}
