package com.belnovik.libcore.imgchoose.entity;

/**
 * One image row read from MediaStore. path is the content uri used for display, realPath the file
 * path handed to compression. Instances are compared by identity, so a selection only matches the
 * objects of the same load.
 */
public class LocalMedia {
    public long id;
    public long bucketId;
    public String path;
    public String realPath;
    public String mimeType;
    public int width;
    public int height;
    /**
     * Adapter position, set on every bind.
     */
    public int position;
    private int num;
    private boolean maxSelectEnabledMask;

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return realPath;
    }

    /**
     * Nothing is cropped or edited in this picker, so the display path is the one to use.
     */
    public String getAvailablePath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getBucketId() {
        return bucketId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isMaxSelectEnabledMask() {
        return maxSelectEnabledMask;
    }

    public void setMaxSelectEnabledMask(boolean maxSelectEnabledMask) {
        this.maxSelectEnabledMask = maxSelectEnabledMask;
    }

    /**
     * This picker has no editor; no image is ever edited.
     */
    public boolean isEditorImage() {
        return false;
    }

    /**
     * This picker has no cropping; no image is ever cut.
     */
    public boolean isCut() {
        return false;
    }
}
