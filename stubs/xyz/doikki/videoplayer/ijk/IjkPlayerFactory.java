// Stand-in for DKPlayer's IjkPlayerFactory (xyz.doikki.videoplayer.ijk), whose ijkplayer native libraries are not
// to be had: it makes DKPlayer's player on Android's MediaPlayer instead.
package xyz.doikki.videoplayer.ijk;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;

public class IjkPlayerFactory extends AndroidMediaPlayerFactory {
    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }
}
