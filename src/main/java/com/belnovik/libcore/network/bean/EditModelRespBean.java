/*
 * Wraps a single nullable string read from the JSON key serialize. It stays null when the key is
 * absent, so callers must check it before use.
 */
package com.belnovik.libcore.network.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

@Keep
public final class EditModelRespBean{


    @Nullable
    @SerializedName("serialize")
    private String serialize;

    @Nullable
    public final String getSerialize() {
        return serialize;
    }

    public final void setSerialize(@Nullable String serialize) {
        this.serialize = serialize;
    }
}
