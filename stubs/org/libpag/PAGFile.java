// Stand-in for libpag's PAGFile (Tencent's PAG animation renderer, not rebuilt): an animation with no content,
// which PAGView shows as nothing.
package org.libpag;

import android.content.res.AssetManager;

public class PAGFile {
    public static PAGFile Load(AssetManager manager, String path) {
        return new PAGFile();
    }
}
