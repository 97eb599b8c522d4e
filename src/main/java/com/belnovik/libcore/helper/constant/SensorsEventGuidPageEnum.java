package com.belnovik.libcore.helper.constant;

import androidx.annotation.Keep;

import pd.a_2;
import pd.c;

import zj.l;

@Keep
public enum SensorsEventGuidPageEnum {
    Welcome1Page("Welcome1Page"),
    Welcome2Page("Welcome2Page"),
    Welcome3Page("Welcome3Page"),
    ThreeDGSPreviewPage("ThreeDGSPreviewPage");

    private static final a_2<SensorsEventGuidPageEnum> $ENTRIES = c.c(values());

    @l
    private final String pageName;

    SensorsEventGuidPageEnum(String pageName) {
        this.pageName = pageName;
    }

    @l
    public static a_2<SensorsEventGuidPageEnum> getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the reported page name. Renaming a constant leaves reports unchanged, but editing
     * its string changes them.
     */
    @l
    public String toString() {
        return this.pageName;
    }
}
