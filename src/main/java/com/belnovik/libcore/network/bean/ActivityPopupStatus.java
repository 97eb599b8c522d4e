/*
 * Holds a popup status code and an endHouse value. @Keep stops code shrinking from removing or
 * renaming them.
 */
package com.belnovik.libcore.network.bean;

import androidx.annotation.Keep;

/**
 * 活动弹窗状态
 */
@Keep
public final class ActivityPopupStatus {
    /**
     * Starts at -1, so an instance that never receives a value reads -1 rather than 0.
     */
    private int endHouse  = -1;
    private int popupStatus;

    public final int getEndHouse() {
        return endHouse;
    }

    public final int getPopupStatus() {
        return popupStatus;
    }

    public final void setEndHouse(int endHouse) {
        this.endHouse = endHouse;
    }

    public final void setPopupStatus(int popupStatus) {
        this.popupStatus = popupStatus;
    }
}
