/*
 * Lists the guide and welcome pages named in reports. Each constant carries a string equal to its
 * own name, and toString returns that string.
 */
package com.belnovik.libcore.helper.constant;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

@Keep
public enum SensorsEventGuidPageEnum {
    Welcome1Page("Welcome1Page"),
    Welcome2Page("Welcome2Page"),
    Welcome3Page("Welcome3Page"),
    ThreeDGSPreviewPage("ThreeDGSPreviewPage");

    /**
     * Built once from values(), so getEntries returns the same list, in declaration order, on
     * every call.
     */
    private static final EnumEntries<SensorsEventGuidPageEnum> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    private final String pageName;

    SensorsEventGuidPageEnum(String pageName) {
        this.pageName = pageName;
    }

    @NonNull
    public static EnumEntries<SensorsEventGuidPageEnum> getEntries() {
        return $ENTRIES;
    }

    @NonNull
    public String toString() {
        return this.pageName;
    }
}
