/*
 * Plain mutable record for one order: server and store identifiers, product and offer, price and
 * currency, promo code, pay type and status, a server sync flag and the user id. It is read and
 * written only through getters and setters, whose only logic is a null check in five of the
 * setters.
 */
package com.altetra.core.database.entity;

public final class SubscriptionRecoveryOrderEntity {
    private String serverOrderId = "";
    private String currency = "";
    /**
     * Stamped with the wall-clock milliseconds at construction, so each new instance records when
     * it was created until setCreateTime overwrites it.
     */
    private long createTime = System.currentTimeMillis();
    /**
     * Starts as "subs" rather than empty, unlike every other string field.
     */
    private String googlePayType = "subs";
    private String productId = "";
    private String backup = "";
    private String promoCode = "";
    private String sourcePage = "";
    /**
     * Boxed Float with a default of -1.0F. setPriceAmount accepts null, so a reader of
     * getPriceAmount must handle null as well as -1.0F.
     */
    private Float priceAmount = -1.0F;
    private String gpaId = "";
    private String currencyCode = "";
    /**
     * payType and payStatus start at 0 and sync2ServerResult at false, because none of them is
     * given an initializer.
     */
    private int payType;
    private int payStatus;
    private String offerId = "";
    private String gpaToken = "";
    private String remarks = "";
    private boolean sync2ServerResult;
    private String userId = "";

    public final String getBackup() {
        return this.backup;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getCurrencyCode() {
        return this.currencyCode;
    }

    public final String getGooglePayType() {
        return this.googlePayType;
    }

    public final String getGpaId() {
        return this.gpaId;
    }

    public final String getGpaToken() {
        return this.gpaToken;
    }

    public final String getOfferId() {
        return this.offerId;
    }

    public final int getPayStatus() {
        return this.payStatus;
    }

    public final int getPayType() {
        return this.payType;
    }

    public final Float getPriceAmount() {
        return this.priceAmount;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final String getPromoCode() {
        return this.promoCode;
    }

    public final String getRemarks() {
        return this.remarks;
    }

    public final String getServerOrderId() {
        return this.serverOrderId;
    }

    public final String getSourcePage() {
        return this.sourcePage;
    }

    public final boolean getSync2ServerResult() {
        return this.sync2ServerResult;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setBackup(String string) {
        // getClass() on a null string throws NullPointerException, so backup, googlePayType,
        // remarks, serverOrderId and userId can never be set to null. The other string setters
        // have no such check and store null as given.
        string.getClass();
        this.backup = string;
    }

    public final void setCreateTime(long value) {
        this.createTime = value;
    }

    public final void setCurrency(String string) {
        this.currency = string;
    }

    public final void setCurrencyCode(String string) {
        this.currencyCode = string;
    }

    public final void setGooglePayType(String string) {
        string.getClass();
        this.googlePayType = string;
    }

    public final void setGpaId(String string) {
        this.gpaId = string;
    }

    public final void setGpaToken(String string) {
        this.gpaToken = string;
    }

    public final void setOfferId(String string) {
        this.offerId = string;
    }

    public final void setPayStatus(int value) {
        this.payStatus = value;
    }

    public final void setPayType(int value) {
        this.payType = value;
    }

    public final void setPriceAmount(Float number) {
        this.priceAmount = number;
    }

    public final void setProductId(String string) {
        this.productId = string;
    }

    public final void setPromoCode(String string) {
        this.promoCode = string;
    }

    public final void setRemarks(String string) {
        string.getClass();
        this.remarks = string;
    }

    public final void setServerOrderId(String string) {
        string.getClass();
        this.serverOrderId = string;
    }

    public final void setSourcePage(String string) {
        this.sourcePage = string;
    }

    public final void setSync2ServerResult(boolean value) {
        this.sync2ServerResult = value;
    }

    public final void setUserId(String string) {
        string.getClass();
        this.userId = string;
    }
}
