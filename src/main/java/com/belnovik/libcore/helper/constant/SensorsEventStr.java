/*
 * Event names for analytics reports, kept as compile-time constants, each string equal to its
 * field name.
 */
package com.belnovik.libcore.helper.constant;

import androidx.annotation.NonNull;

/**
 * 上报神策数据时使用的事件名
 */
public final class SensorsEventStr {
    /**
     * The constants are static, so no call needs this instance.
     */
    @NonNull
    public static final SensorsEventStr INSTANCE = new SensorsEventStr();

    private SensorsEventStr() {

    }

    @NonNull
    public static final String PullDownGesture = "PullDownGesture";
    @NonNull
    public static final String WelcomeSurvey = "WelcomeSurvey";
    @NonNull
    public static final String ExportClick = "ExportClick";
}
