/*
 * Holds the int codes that tell push message kinds apart, running 0 to 9 with no code repeated.
 * They are compile-time constants read statically, so INSTANCE, the only object the private
 * constructor allows, is never needed to reach them.
 */
package com.belnovik.libcore.bean.push;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this class.
 */
@Keep
public final class PushType {
    @NonNull
    public static final PushType INSTANCE = new PushType();

    private PushType() {

    }

    /**
     * 模型处理的状态: 失败
     */
    public static final int MODEL_PROCESSED_FAILED = 0;

    /**
     * 模型处理的状态: 成功
     */
    public static final int MODEL_PROCESSED_SUCCEEDED = 1;

    /**
     * 当前设备(机位) [第一次]订阅成功
     */
    public static final int FIRST_SUBSCRIBE_SUCCEEDED = 2;

    /**
     * 每周优惠券重置
     */
    public static final int WEEKLY_COUPONS_RESET = 3;

    /**
     * 召回用户的消息通知
     */
    public static final int USER_RECALL_PLAN = 4;

    /**
     * 模型裁剪成功
     */
    public static final int MODEL_CROP_SUCCEEDED = 5;

    /**
     * 模型裁剪失败
     */
    public static final int MODEL_CROP_FAILED = 6;


    /**
     * 跳转到指定的activity
     */
    public static final int JUMP_ACTIVITY_PAGE = 7;


    /**
     * 设备 成功
     */
    public static final int DEV_PROCESSED_SUCCEEDED = 8;

    /**
     * 设备 失败
     */
    public static final int DEV_PROCESSED_FAILED = 9;

}
