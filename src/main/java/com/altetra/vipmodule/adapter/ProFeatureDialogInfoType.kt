/*
 * Closed set of two media kinds a dialog card can show.
 */
package com.altetra.vipmodule.adapter

sealed class ProFeatureDialogInfoType {
    object GIF:ProFeatureDialogInfoType()
    object Video : ProFeatureDialogInfoType()
}
