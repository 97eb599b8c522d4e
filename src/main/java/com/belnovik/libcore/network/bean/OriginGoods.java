/*
 * Describes an item with nullable offer and project ids, a double price and an int type. It has no
 * constructor logic, so any value never set reads as null or 0.
 */
package com.belnovik.libcore.network.bean;

import androidx.annotation.Keep;

import androidx.annotation.Nullable;

@Keep
public final class OriginGoods {
    @Nullable
    private String offerId;
    private double price;
    @Nullable
    private String projectId;
    /**
     * type is a raw int code with no range check.
     */
    private int type;

    @Nullable
    public final String getOfferId() {
        return offerId;
    }

    public final double getPrice() {
        return price;
    }

    @Nullable
    public final String getProjectId() {
        return projectId;
    }

    public final int getType() {
        return type;
    }

    public final void setOfferId(@Nullable String offerId) {
        this.offerId = offerId;
    }

    public final void setPrice(double price) {
        this.price = price;
    }

    public final void setProjectId(@Nullable String projectId) {
        this.projectId = projectId;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
