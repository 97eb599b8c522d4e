/*
 * A plain holder whose boxed fields can each be null, with a full constructor and setters for
 * filling an empty instance.
 */
package com.belnovik.libcore.dbcenter.param;

/**
 * Download record of one model file: where it was saved and its size in bytes.
 */
public class ModelDownloadUrlInfoParam {

    private Long id;
    private String localPath;
    private Long size;

    public ModelDownloadUrlInfoParam(Long id, String localPath, Long size) {
        this.id = id;
        this.localPath = localPath;
        this.size = size;
    }

    /**
     * The no-argument form leaves id, localPath and size null until the setters assign them.
     */
    public ModelDownloadUrlInfoParam() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }
}
