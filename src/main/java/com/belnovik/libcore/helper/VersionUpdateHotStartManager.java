/*
 * Tells hot starts apart from the first foreground entry, using two volatile static flags shared
 * by the whole process. The first onAppForeground call only records that the app has come to the
 * front; each later call raises a pending flag. consumePendingCheck clears that flag when it is
 * set.
 */
package com.belnovik.libcore.helper;

import androidx.annotation.NonNull;

/**
 * Tracks whether the current foreground event is a background-to-foreground hot start.
 */
public final class VersionUpdateHotStartManager {

    @NonNull
    public static final VersionUpdateHotStartManager INSTANCE = new VersionUpdateHotStartManager();

    private static volatile boolean hasEnteredForegroundOnce = false;
    private static volatile boolean pendingHotStartCheck = false;

    private VersionUpdateHotStartManager() {
    }

    public final void onAppForeground() {
        if (!hasEnteredForegroundOnce) {
            hasEnteredForegroundOnce = true;
            return;
        }
        pendingHotStartCheck = true;
    }

    /**
     * Returns true once per raised flag, so two foreground events before one consume still yield a
     * single true.
     */
    public final boolean consumePendingCheck() {
        if (!pendingHotStartCheck) {
            return false;
        }
        pendingHotStartCheck = false;
        return true;
    }
}
