package com.belnovik.libcore.network.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import zj.m;

@Keep
public final class EditModelRespBean{


    /**
     * Null when the key is absent. SerializedName ties the JSON key to "serialize" even if the
     * field is renamed.
     */
    @m
    @SerializedName("serialize")
    private String serialize;

    @m
    public final String getSerialize() {
        return serialize;
    }

    public final void setSerialize(@m String serialize) {
        this.serialize = serialize;
    }
}
