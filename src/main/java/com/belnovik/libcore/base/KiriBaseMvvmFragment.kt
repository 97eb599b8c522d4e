/*
 * Base MVVM fragment that narrows the view model to KiriBaseViewModel and adds nothing else to
 * MKBaseMvvmFragment.
 */
package com.belnovik.libcore.base

import androidx.databinding.ViewDataBinding

import top.quanotra.mkbaselib.base.mvvm.MKBaseMvvmFragment

abstract class KiriBaseMvvmFragment<VM : KiriBaseViewModel<*>, BD : ViewDataBinding> :
	MKBaseMvvmFragment<VM, BD>()
