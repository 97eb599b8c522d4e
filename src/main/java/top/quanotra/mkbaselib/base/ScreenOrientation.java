/*
 * Lists three orientation choices; getEntries hands out an EnumEntries list built once from
 * values() when the enum class initializes.
 */
package top.quanotra.mkbaselib.base;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

import androidx.annotation.NonNull;

public enum ScreenOrientation {
    LANDSCAPE,
    PORTRAIT,
    WHATEVER,
    ;

    private static final EnumEntries<ScreenOrientation> $ENTRIES = EnumEntriesKt.enumEntries(ScreenOrientation.values());

    public static @NonNull EnumEntries<ScreenOrientation> getEntries() {
        return $ENTRIES;
    }

}
