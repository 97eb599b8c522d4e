/*
 * Shows the fragment's error status view, then calls its onLoadError hook.
 */
package com.altetra.modelmodule.fragment.libfragments

internal inline fun handleLoadError(
    fragment: OfficialModelFragment,
) {
    fragment.changeStatusViewToError()
    fragment.onLoadError()
}
