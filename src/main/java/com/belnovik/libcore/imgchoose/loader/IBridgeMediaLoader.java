package com.belnovik.libcore.imgchoose.loader;

import com.belnovik.libcore.imgchoose.entity.LocalMediaFolder;
import com.belnovik.libcore.imgchoose.interfaces.OnQueryAllAlbumListener;

/**
 * Loads the device albums; the result arrives on the main thread.
 */
public interface IBridgeMediaLoader {
    void loadAllAlbum(OnQueryAllAlbumListener<LocalMediaFolder> query);
}
