/*
 * Describes an offer item: offer and project ids plus a discount, an offer period, an offer price
 * and an original price. Prices and discount are doubles and the period is an int. The ids default
 * to null and the numbers to 0, and values are stored exactly as set.
 */
package com.belnovik.libcore.network.bean;

import androidx.annotation.Keep;

import androidx.annotation.Nullable;

@Keep
public final class OfferGoods {
    /**
     * The discount is not computed from offerPrice and originalPrice here. A caller that needs the
     * three to agree must set all of them itself.
     */
    private double discount;
    @Nullable
    private String offerId;
    private int offerPeriod;
    private double offerPrice;
    private double originalPrice;
    @Nullable
    private String projectId;

    public final double getDiscount() {
        return discount;
    }

    @Nullable
    public final String getOfferId() {
        return offerId;
    }

    public final int getOfferPeriod() {
        return offerPeriod;
    }

    public final double getOfferPrice() {
        return offerPrice;
    }

    public final double getOriginalPrice() {
        return originalPrice;
    }

    @Nullable
    public final String getProjectId() {
        return projectId;
    }

    public final void setDiscount(double discount) {
        this.discount = discount;
    }

    public final void setOfferId(@Nullable String offerId) {
        this.offerId = offerId;
    }

    public final void setOfferPeriod(int offerPeriod) {
        this.offerPeriod = offerPeriod;
    }

    public final void setOfferPrice(double offerPrice) {
        this.offerPrice = offerPrice;
    }

    public final void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public final void setProjectId(@Nullable String projectId) {
        this.projectId = projectId;
    }
}
