package com.belnovik.libcore.widget.dialog

/**
 * State shared by the new-user and returning-user discount dialogs and the plan (activity) dialogs.
 */
internal object DiscountDialogState {
    /** Time (ms) of the last failed product query; moved forward at most once per 5 minutes. */
    var lastFailedTime = 0L

    /** styleType of the returning-user offer (see GoodsInfoSaver), also sent as its payment remark. */
    const val OLD_USER_BACK_FLOW = "Returning User Offer"
}
