package com.belnovik.libcore.bean.push

//  0、失败推送 1、成功推送 2、定阅第一次成功推送 3、周定阅每周重置推送
object PushType {
    /**
     * The header comment covers only codes 0–3, so each new code needs its own distinct value.
     */
    const val MODEL_PROCESSED_FAILED = 0 // 建模失败
    const val MODEL_PROCESSED_SUCCEEDED = 1 // 建模成功
    const val FIRST_SUBSCRIBE_SUCCEEDED = 2 // 第一次定阅
    const val WEEKLY_COUPONS_RESET = 3 // 每周定阅重置
    const val USER_RECALL_PLAN = 4 // 用户推送
    const val MODEL_CROP_SUCCEEDED = 5 // 裁剪成功
    const val MODEL_CROP_FAILED = 6 // 裁剪失败
    const val JUMP_ACTIVITY_PAGE = 7
    const val DEV_PROCESSED_SUCCEEDED = 8
    const val DEV_PROCESSED_FAILED = 9
}
