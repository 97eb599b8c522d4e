package com.belnovik.libcore.helper.constant;

import zj.l;

/**
 * 上报神策数据时使用的事件名
 */
public final class SensorsEventStr {
    @l
    public static final SensorsEventStr INSTANCE = new SensorsEventStr();

    private SensorsEventStr() {

    }

    /**
     * Each value equals its field name. Change a value only if the reported event name should
     * change too.
     */
    @l
    public static final String PullDownGesture = "PullDownGesture";
    @l
    public static final String WelcomeSurvey = "WelcomeSurvey";
    @l
    public static final String ExportClick = "ExportClick";
}
