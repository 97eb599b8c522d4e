/*
 * Groups the images of one bucket: a fixed id and name plus a mutable list that callers append to
 * through getData. The count and the cover path are read live from that list. isSelectTag checks
 * the shared selection in SelectedManager against the bucket id.
 */
package com.belnovik.libcore.imgchoose.entity;

import com.belnovik.libcore.imgchoose.utils.SelectedManager;

import java.util.ArrayList;

/**
 * One MediaStore bucket (album) with its images, newest first.
 */
public class LocalMediaFolder {
    private final long bucketId;
    private final String folderName;
    /**
     * getData returns this list itself, not a copy, so the order of its items is the order callers
     * added them.
     */
    private final ArrayList<LocalMedia> data = new ArrayList<>();

    public LocalMediaFolder(long bucketId, String folderName) {
        this.bucketId = bucketId;
        this.folderName = folderName;
    }

    public long getBucketId() {
        return bucketId;
    }

    public String getFolderName() {
        return folderName;
    }

    public ArrayList<LocalMedia> getData() {
        return data;
    }

    public int getFolderTotalNum() {
        return data.size();
    }

    public String getFirstImagePath() {
        // An empty album gives "" as its cover path instead of throwing.
        return data.isEmpty() ? "" : data.get(0).getPath();
    }

    /**
     * True when some selected image belongs to this album.
     */
    public boolean isSelectTag() {
        // Matches by bucket id rather than identity, so picks from another load of the same bucket
        // count too. Each call scans the whole selection.
        for (LocalMedia media : SelectedManager.getSelectedResult()) {
            if (media.getBucketId() == bucketId) {
                return true;
            }
        }
        return false;
    }
}
