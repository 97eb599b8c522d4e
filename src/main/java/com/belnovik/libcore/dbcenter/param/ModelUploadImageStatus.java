/*
 * Upload states, each tied to a fixed int code, with getStatus mapping a stored int back to a
 * constant.
 */
package com.belnovik.libcore.dbcenter.param;

public enum ModelUploadImageStatus {

    WAIT_UPLOAD(0),
    UPLOAD_SUCCESS(1),
    UPLOAD_INTERRUPTED(2),
    ;

    private final int code;

    private ModelUploadImageStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Codes are compared one by one; any unknown value, for example 7 or -1, falls back to
     * WAIT_UPLOAD, so the caller cannot tell it apart from a real 0.
     */
    public static ModelUploadImageStatus getStatus(int status) {
        if (status == WAIT_UPLOAD.getCode()) {
            return WAIT_UPLOAD;
        } else if (status == UPLOAD_SUCCESS.getCode()) {
            return UPLOAD_SUCCESS;
        } else if (status == UPLOAD_INTERRUPTED.getCode()) {
            return UPLOAD_INTERRUPTED;
        }
        return WAIT_UPLOAD;
    }


}
