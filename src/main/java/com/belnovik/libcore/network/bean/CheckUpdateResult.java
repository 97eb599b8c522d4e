/*
 * Carries an update-check result that Gson maps from the keys named in each @SerializedName; the
 * class implements Serializable. The string fields are final and set to empty strings by the
 * no-argument constructor, and Gson writes them by reflection even though they are final. Only
 * isForceUpdate has a setter, so every other value is read-only after parsing.
 */
package com.belnovik.libcore.network.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import androidx.annotation.NonNull;

/**
 * 版本更新检查结果实体
 */
@Keep
public final class CheckUpdateResult implements Serializable {


    @SerializedName("name")
    @NonNull
    private final String name;

    @SerializedName("versionNumber")
    private long versionNumber;//版本号

    @SerializedName("remark")
    @NonNull
    private final String remark;//更新备注信息

    @SerializedName("type")
    private int type;//更新类型

    @SerializedName("status")
    private int status;//更新状态

    @SerializedName("isUp")
    private boolean isUp;

    @SerializedName("isForceUpdate")
    private boolean isForceUpdate;//是否需要强制更新


    @SerializedName("creator")
    @NonNull
    private final String creator;//创建者

    @SerializedName("operator")
    @NonNull
    private final String operator;//修改者

    @SerializedName("deviceType")
    @NonNull
    private final String deviceType;

    @SerializedName("imgName")
    @NonNull
    private final String imgName;//图片名称


    public CheckUpdateResult() {
        name = "";
        remark = "";
        creator = "";
        operator = "";
        deviceType = "";
        imgName = "";
    }

    @NonNull
    public final String getCreator() {
        return this.creator;
    }

    @NonNull
    public final String getDeviceType() {
        return this.deviceType;
    }


    @NonNull
    public final String getImgName() {
        return this.imgName;
    }


    @NonNull
    public final String getName() {
        return this.name;
    }


    @NonNull
    public final String getOperator() {
        return this.operator;
    }


    @NonNull
    public final String getRemark() {
        return this.remark;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getType() {
        return this.type;
    }

    public final long getVersionNumber() {
        return this.versionNumber;
    }

    public final boolean isForceUpdate() {
        return this.isForceUpdate;
    }

    public final boolean isUp() {
        return this.isUp;
    }

    /**
     * The only mutator in the class; it changes the parsed force-update flag in place.
     */
    public final void setForceUpdate(boolean isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    @Override
    @NonNull
    public String toString() {
        return "CheckUpdateResult(name='" + this.name + "', " + "versionNumber=" + this.versionNumber + ", " +
                "remark='" + this.remark + "', type=" + this.type + ", status=" + this.status + ", " +
                "isUp=" + this.isUp + ", " +
                "creator='" + this.creator + "', operator='" + this.operator + "', " +
                "deviceType='" + this.deviceType + "', imgName='" + this.imgName + "')";
    }
}
