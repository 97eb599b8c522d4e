/*
 * Carries two ints that Gson parses from the keys bits and count. Both read 0 when a key is
 * absent, and @Keep preserves the field names those keys map to.
 */
package com.belnovik.libcore.network.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 模型队列信息
 **/
@Keep
public final class ModelQueueInfo implements Serializable {
    @SerializedName("bits")
    private int bits;
    @SerializedName("count")
    private int count;

    public final int getBits() {
        return this.bits;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setBits(int bits) {
        this.bits = bits;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}
