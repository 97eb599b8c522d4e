/*
 * Holds one VIP purchase record as three mutable fields. They are set through the constructor or
 * the setters and returned unchanged, with no checks, so any of them may be null.
 */
package com.belnovik.libcore.dbcenter.param;

/**
 * A VIP purchase of a user for one product id.
 */
public class PurchaseVIPInfoParam {

    /**
     * A boxed Long, so it can be null, unlike a primitive long.
     */
    private Long id;
    private String user;
    private String productId;

    public PurchaseVIPInfoParam(Long id, String user, String productId) {
        this.id = id;
        this.user = user;
        this.productId = productId;
    }

    public PurchaseVIPInfoParam() {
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

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
