/*
 * Holds one model-purchase record as plain mutable fields. The record is filled either through the
 * six-argument constructor or field by field after the no-argument one. Each getter returns its
 * field as stored and each setter overwrites it. Nothing is checked, so any field, id included,
 * may be null.
 */
package com.belnovik.libcore.dbcenter.param;

/**
 * A model purchase kept until the server has verified it, per user and model serialize.
 */
public class PurchaseModelInfoParam {

    /**
     * A boxed Long, so a record can carry null here where a primitive long could not.
     */
    private Long id;
    private String user;
    private String serialize;
    private String content;
    private String signature;
    private String orderId;

    /**
     * Arguments are stored in the order given. user, serialize, content, signature and orderId are
     * all Strings, so swapping two of them compiles but stores them under the wrong field.
     */
    public PurchaseModelInfoParam(Long id, String user, String serialize, String content, String signature, String orderId) {
        this.id = id;
        this.user = user;
        this.serialize = serialize;
        this.content = content;
        this.signature = signature;
        this.orderId = orderId;
    }

    public PurchaseModelInfoParam() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getSerialize() {
        return serialize;
    }

    public void setSerialize(String serialize) {
        this.serialize = serialize;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
