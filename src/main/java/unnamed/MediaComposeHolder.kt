/*
 * Runs onPlayerReady when built and whenever the updateTracks event listener fires; updateTracks
 * returns Nothing, so it ends only by throwing or cancellation.
 */
package unnamed

import androidx.media3.common.MediaLibraryInfo
import androidx.media3.common.Player

/**
 * 在播放器发生指定事件时调用回调的观察者。
 */
class MediaComposeHolder(
    val player: Player,
    trackType: Int,
    val trackIndices: IntArray,
    val onPlayerReady: (Player) -> Unit,
) {
    /**
     * Narrowed to Byte, so values outside -128..127 wrap.
     */
    val trackType: Byte = trackType.toByte()

    init {
        onPlayerReady(player)
    }

    suspend fun updateTracks(): Nothing {
        onPlayerReady(player)
        listenToEvents(player, trackType, *trackIndices) {
            onPlayerReady(player)
        }
    }

    companion object {
        init {
            MediaLibraryInfo.registerModule("media3.ui.compose")
        }
    }
}
