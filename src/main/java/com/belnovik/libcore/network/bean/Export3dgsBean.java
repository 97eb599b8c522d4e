package com.belnovik.libcore.network.bean;

import zj.m;

/**
 * Holds the links of one 3dgs export (camera, JSON, PLY and splat files) plus a name. Every field
 * may be null.
 */
public final class Export3dgsBean {
    @m
    private String cameraUrl;
    /**
     * createTime is kept as a String here, unlike the long used in LastSubOrderInfo, so no parsing
     * or conversion happens.
     */
    @m
    private String createTime;
    @m
    private String jsonUrl;
    @m
    private String name;
    @m
    private String plyUrl;
    @m
    private String splatUrl;

    @m
    public final String getCameraUrl() {
        return cameraUrl;
    }

    @m
    public final String getCreateTime() {
        return createTime;
    }

    @m
    public final String getJsonUrl() {
        return jsonUrl;
    }

    @m
    public final String getName() {
        return name;
    }

    @m
    public final String getPlyUrl() {
        return plyUrl;
    }

    @m
    public final String getSplatUrl() {
        return splatUrl;
    }

    public final void setCameraUrl(@m String cameraUrl) {
        this.cameraUrl = cameraUrl;
    }

    public final void setCreateTime(@m String createTime) {
        this.createTime = createTime;
    }

    public final void setJsonUrl(@m String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    public final void setName(@m String name) {
        this.name = name;
    }

    public final void setPlyUrl(@m String plyUrl) {
        this.plyUrl = plyUrl;
    }

    public final void setSplatUrl(@m String splatUrl) {
        this.splatUrl = splatUrl;
    }
}
