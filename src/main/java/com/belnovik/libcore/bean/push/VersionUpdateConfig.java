/*
 * Mutable holder for one stored version-update setting: a version code, a notify type and the time
 * it was last updated. A new object counts as empty, because versionCode starts at -1 and
 * notifyType starts at the type of UpdateType.None.
 */
package com.belnovik.libcore.bean.push;

import com.belnovik.libcore.helper.UpdateType;

import androidx.annotation.NonNull;

public final class VersionUpdateConfig {

    private long versionCode = -1;
    private int notifyType = UpdateType.None.INSTANCE.getType();
    private long lastUpdateTime;

    /**
     * Only versionCode decides emptiness. Setting it to any other value, for example 0, makes the
     * config non-empty even if the other fields are untouched.
     */
    public final boolean isEmpty() {
        return this.versionCode == -1;
    }

    public final long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public final void setLastUpdateTime(long value) {
        this.lastUpdateTime = value;
    }

    public final int getNotifyType() {
        return this.notifyType;
    }

    public final void setNotifyType(int value) {
        this.notifyType = value;
    }

    public final long getVersionCode() {
        return this.versionCode;
    }

    public final void setVersionCode(long value) {
        this.versionCode = value;
    }

    @NonNull
    public String toString() {
        return "VersionUpdateConfig(versionCode=" + this.versionCode + ", notifyType=" + this.notifyType + ", lastUpdateTime=" + this.lastUpdateTime + ")";
    }

}
