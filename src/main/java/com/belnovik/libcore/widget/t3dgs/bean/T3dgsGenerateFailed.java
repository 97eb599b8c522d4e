/*
 * Bean describing a failed generation request: error code and message, two request identifiers, a
 * status code, whether a retry is allowed, a retry delay and a timestamp. Unset strings and time
 * are null, numbers 0 and retryable false, so statusCode reads 0 when it was never filled in.
 */
package com.belnovik.libcore.widget.t3dgs.bean;

import androidx.annotation.Keep;

import java.util.Date;

import androidx.annotation.Nullable;

@Keep
public final class T3dgsGenerateFailed {

    @Nullable
    private String code;

    @Nullable
    private String extendedRequestId;

    @Nullable
    private String message;

    @Nullable
    private String requestId;

    /**
     * Stored as a double with no unit fixed here; the reader decides how to interpret it.
     */
    private double retryDelay;

    /**
     * False by default, so a bean filled without this field reports the failure as not retryable.
     */
    private boolean retryable;

    private int statusCode;

    @Nullable
    private Date time;

    @Nullable
    public final String getCode() {
        return code;
    }

    @Nullable
    public final String getExtendedRequestId() {
        return extendedRequestId;
    }

    @Nullable
    public final String getMessage() {
        return message;
    }

    @Nullable
    public final String getRequestId() {
        return requestId;
    }

    public final double getRetryDelay() {
        return retryDelay;
    }

    public final boolean getRetryable() {
        return retryable;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    /**
     * Returns the stored Date itself, and Date is mutable, so changing the returned object changes
     * this bean's time.
     */
    @Nullable
    public final Date getTime() {
        return time;
    }

    public final void setCode(@Nullable String code) {
        this.code = code;
    }

    public final void setExtendedRequestId(@Nullable String extendedRequestId) {
        this.extendedRequestId = extendedRequestId;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }

    public final void setRequestId(@Nullable String requestId) {
        this.requestId = requestId;
    }

    public final void setRetryDelay(double retryDelay) {
        this.retryDelay = retryDelay;
    }

    public final void setRetryable(boolean retryable) {
        this.retryable = retryable;
    }

    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public final void setTime(@Nullable Date time) {
        this.time = time;
    }
}
