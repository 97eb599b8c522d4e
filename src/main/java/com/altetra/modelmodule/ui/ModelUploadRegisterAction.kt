/*
 * Opens user registration from the activity's context, giving AdvanceExport's name as the source
 * page.
 */
package com.altetra.modelmodule.ui

import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.helper.RouterModuleUser

internal class ModelUploadRegisterAction(private val activity: ModelUploadActivity) : () -> Unit {
    override fun invoke() {
        RouterModuleUser.naviToUserRegisterActivity(activity.mContext, GuestUserRegisterSourcePage.AdvanceExport.name)
    }
}
