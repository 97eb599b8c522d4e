/*
 * Serializable record of a file set: a version, a file count, and FileSaveKeyBean entries held
 * both in a keyed map that keeps insertion order and in a list. The count, map and list are stored
 * apart, and nothing here keeps them in step.
 */
package com.belnovik.libcore.dbcenter;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import androidx.annotation.NonNull;

@Keep
public final class FileMD5Bean implements Serializable {

    /**
     * 服务端版本
     */
    private int version;

    /**
     * 文件总个数
     */
    private int fileCounts;

    /**
     * 按 key 存放的文件信息
     */
    @NonNull
    private final LinkedHashMap<String, FileSaveKeyBean> fileMD5Map = new LinkedHashMap<>();

    /**
     * 文件列表
     */
    @NonNull
    private final ArrayList<FileSaveKeyBean> fileList = new ArrayList<>();

    /**
     * fileCounts is only what setFileCounts last stored; it is not taken from the list or map
     * size.
     */
    public final int getFileCounts() {
        return this.fileCounts;
    }

    public final void setFileCounts(int value) {
        this.fileCounts = value;
    }

    /**
     * Returns the field itself, so callers fill the map through this getter.
     */
    @NonNull
    public final LinkedHashMap<String, FileSaveKeyBean> getFileMD5Map() {
        return this.fileMD5Map;
    }

    @NonNull
    public final ArrayList<FileSaveKeyBean> getFileList() {
        return this.fileList;
    }

    public final int getVersion() {
        return this.version;
    }

    public final void setVersion(int value) {
        this.version = value;
    }

}
