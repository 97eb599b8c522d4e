package com.belnovik.libcore.imgchoose.utils;

import com.belnovik.libcore.imgchoose.entity.LocalMedia;
import com.belnovik.libcore.imgchoose.entity.LocalMediaFolder;

import java.util.ArrayList;

/**
 * Shared picker state: the selected images in the order picked and the album on show. The callers
 * apply the limits (at most 200 picked, at least 20 to finish).
 */
public final class SelectedManager {
    private static final ArrayList<LocalMedia> selectedResult = new ArrayList<>();
    private static LocalMediaFolder currentLocalMediaFolder;

    public static ArrayList<LocalMedia> getSelectedResult() {
        return selectedResult;
    }

    public static int getSelectCount() {
        return selectedResult.size();
    }

    /**
     * MIME type of the first pick, or "" while nothing is picked.
     */
    public static String getTopResultMimeType() {
        return selectedResult.isEmpty() ? "" : selectedResult.get(0).getMimeType();
    }

    public static void clearSelectResult() {
        selectedResult.clear();
    }

    public static LocalMediaFolder getCurrentLocalMediaFolder() {
        return currentLocalMediaFolder;
    }

    public static void setCurrentLocalMediaFolder(LocalMediaFolder folder) {
        currentLocalMediaFolder = folder;
    }
}
