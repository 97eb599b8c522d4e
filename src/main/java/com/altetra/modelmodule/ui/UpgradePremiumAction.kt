/*
 * Zero-argument callback that routes from the shoot activity to the upgrade-premium screen, with
 * ShotPhotoLimit as the source tag.
 */
package com.altetra.modelmodule.ui

import com.belnovik.libcore.helper.RouterModuleVip

class UpgradePremiumAction(private val activity: ModelTakeShootActivity1) : () -> Unit {
    override fun invoke() {

        RouterModuleVip.naviToUpgradePremiumActivity(
            activity,
            "ShotPhotoLimit"
        )

    }
}
