package top.quanotra.mkbaselib.base;

import pd.EnumEntriesKt;
import pd.PlayState;

import zj.NonNull2;

public enum ScreenOrientation {
    LANDSCAPE,
    PORTRAIT,
    WHATEVER,
    ;

    /**
     * Built once from values(), so getEntries returns the same shared instance on every call.
     */
    private static final PlayState<ScreenOrientation> $ENTRIES = EnumEntriesKt.enumEntries(ScreenOrientation.values());

    public static @NonNull2 PlayState<ScreenOrientation> getEntries() {
        return $ENTRIES;
    }

}
