/*
 * Holds one order record: order, offer, project, transaction and user ids, prices and currency,
 * payment type, status codes, a purchase token and creation and update times. It is a plain
 * mutable holder with one getter and one setter per field and no checks, so values can be set in
 * any order. Nullable strings start as null, and numbers start as 0 or false, which is also what
 * remains when a mapper finds no key for them.
 */
package com.belnovik.libcore.network.bean;

import androidx.annotation.Keep;

import androidx.annotation.Nullable;

@Keep
public final class LastSubOrderInfo {
    /**
     * createTime and updateTime are longs stored exactly as given; no unit or zone conversion
     * happens in this class.
     */
    private long createTime;

    @Nullable
    private String currency;
    @Nullable
    private String currencyCode;
    private int id;
    /**
     * isOffer is a boolean but isUse below is an int, although both getters are named isX, so
     * isUse has to be compared against a number, not true.
     */
    private boolean isOffer;
    private int isUse;
    @Nullable
    private String offerId;
    @Nullable
    private String orderId;
    private int payType;
    /**
     * paymentPrice and price are separate doubles. Nothing here derives one from the other or from
     * priceDiscount, which is an int.
     */
    private double paymentPrice;
    private double price;
    private int priceDiscount;
    @Nullable
    private String projectId;
    @Nullable
    private String purchaseToken;
    @Nullable
    private String remarks;
    /**
     * An opaque string that is stored and returned unchanged; the same key also appears in
     * EditModelRespBean.
     */
    @Nullable
    private String serialize;
    /**
     * status and type are raw ints with no validation; any value that is set is kept.
     */
    private int status;
    @Nullable
    private String transactionId;
    private int type;
    private long updateTime;
    @Nullable
    private String userEmail;
    /**
     * userId is an int and userEmail a separate nullable string; neither is checked against the
     * other.
     */
    private int userId;

    public final long getCreateTime() {
        return createTime;
    }

    @Nullable
    public final String getCurrency() {
        return currency;
    }

    @Nullable
    public final String getCurrencyCode() {
        return currencyCode;
    }

    public final int getId() {
        return id;
    }

    @Nullable
    public final String getOfferId() {
        return offerId;
    }

    @Nullable
    public final String getOrderId() {
        return orderId;
    }

    public final int getPayType() {
        return payType;
    }

    public final double getPaymentPrice() {
        return paymentPrice;
    }

    public final double getPrice() {
        return price;
    }

    public final int getPriceDiscount() {
        return priceDiscount;
    }

    @Nullable
    public final String getProjectId() {
        return projectId;
    }

    @Nullable
    public final String getPurchaseToken() {
        return purchaseToken;
    }

    @Nullable
    public final String getRemarks() {
        return remarks;
    }

    @Nullable
    public final String getSerialize() {
        return serialize;
    }

    public final int getStatus() {
        return status;
    }

    @Nullable
    public final String getTransactionId() {
        return transactionId;
    }

    public final int getType() {
        return type;
    }

    public final long getUpdateTime() {
        return updateTime;
    }

    @Nullable
    public final String getUserEmail() {
        return userEmail;
    }

    public final int getUserId() {
        return userId;
    }

    public final boolean isOffer() {
        return isOffer;
    }

    /**
     * Returns an int despite its boolean-style name. The setter is named setUse, while the field
     * itself, and any key mapped from field names, stays isUse.
     */
    public final int isUse() {
        return isUse;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setCurrency(@Nullable String currency) {
        this.currency = currency;
    }

    public final void setCurrencyCode(@Nullable String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public final void setId(int id) {
        this.id = id;
    }

    /**
     * The setter name drops the is prefix but still writes the isOffer field.
     */
    public final void setOffer(boolean isOffer) {
        this.isOffer = isOffer;
    }

    public final void setOfferId(@Nullable String offerId) {
        this.offerId = offerId;
    }

    public final void setOrderId(@Nullable String orderId) {
        this.orderId = orderId;
    }

    public final void setPayType(int payType) {
        this.payType = payType;
    }

    public final void setPaymentPrice(double paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    public final void setPrice(double price) {
        this.price = price;
    }

    public final void setPriceDiscount(int priceDiscount) {
        this.priceDiscount = priceDiscount;
    }

    public final void setProjectId(@Nullable String projectId) {
        this.projectId = projectId;
    }

    public final void setPurchaseToken(@Nullable String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public final void setRemarks(@Nullable String remarks) {
        this.remarks = remarks;
    }

    public final void setSerialize(@Nullable String serialize) {
        this.serialize = serialize;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTransactionId(@Nullable String transactionId) {
        this.transactionId = transactionId;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public final void setUse(int isUse) {
        this.isUse = isUse;
    }

    public final void setUserEmail(@Nullable String userEmail) {
        this.userEmail = userEmail;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }
}
