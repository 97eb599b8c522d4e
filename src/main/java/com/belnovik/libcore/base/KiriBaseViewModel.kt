/*
 * Ties the base view model to a KiriCoreRepository model and adds nothing else.
 */
package com.belnovik.libcore.base

import android.app.Application

import top.quanotra.mkbaselib.base.mvvm.MKBaseViewModel

abstract class KiriBaseViewModel<M : KiriCoreRepository>(
    app: Application,
) : MKBaseViewModel<M>(app)
