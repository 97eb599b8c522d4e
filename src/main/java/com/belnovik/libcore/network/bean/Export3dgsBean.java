/*
 * Groups six nullable strings for one export: a name, a creation time and the cameraUrl, jsonUrl,
 * plyUrl and splatUrl values. Each getter returns null until the matching setter has run.
 */
package com.belnovik.libcore.network.bean;

import androidx.annotation.Nullable;

public final class Export3dgsBean {
    @Nullable
    private String cameraUrl;
    /**
     * createTime is a String here, not the long used in LastSubOrderInfo, so any time arithmetic
     * needs parsing first.
     */
    @Nullable
    private String createTime;
    @Nullable
    private String jsonUrl;
    @Nullable
    private String name;
    @Nullable
    private String plyUrl;
    @Nullable
    private String splatUrl;

    @Nullable
    public final String getCameraUrl() {
        return cameraUrl;
    }

    @Nullable
    public final String getCreateTime() {
        return createTime;
    }

    @Nullable
    public final String getJsonUrl() {
        return jsonUrl;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    @Nullable
    public final String getPlyUrl() {
        return plyUrl;
    }

    @Nullable
    public final String getSplatUrl() {
        return splatUrl;
    }

    public final void setCameraUrl(@Nullable String cameraUrl) {
        this.cameraUrl = cameraUrl;
    }

    public final void setCreateTime(@Nullable String createTime) {
        this.createTime = createTime;
    }

    public final void setJsonUrl(@Nullable String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setPlyUrl(@Nullable String plyUrl) {
        this.plyUrl = plyUrl;
    }

    public final void setSplatUrl(@Nullable String splatUrl) {
        this.splatUrl = splatUrl;
    }
}
