/*
 * Tells the adapter its whole data set changed, so every visible row rebinds.
 */
package com.altetra.modelmodule.fragment.newFragments

internal fun FragmentDraft.notifyAdapterAfterDelete() = adapter.notifyDataSetChanged()
