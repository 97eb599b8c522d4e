/*
 * Tracks a Player's display size and whether its controls should show, both as observable state.
 * attachPlayer installs the player, runs work against it through SqlExecutor, and always detaches
 * it in finally, including on cancellation. Each updatePlayer call recomputes the size and then
 * the control visibility from the player's current tracks.
 */
package unnamed

class VideoSizeTracker(var autoHideEnabled: Boolean) {

    val videoSize: ObservableState<ScaledSize?> = StateFactory.create(null)
    val controlsVisible: ObservableState<Boolean> = StateFactory.create(true)
    var player: Player? = null
    var attachedOwner: Any? = null

    companion object {
        init {
            NativeLibLoader.load("media3.ui.compose")
        }

        fun computeVideoSize(player: Player?): ScaledSize? {
            if (player != null) {
                player.ensureVideoSize()
                val width = player.currentVideoSize.width
                player.ensureVideoSize()
                val height = player.currentVideoSize.height
                // Width in the high 32 bits, height in the low 32 bits
                var packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                val w = Float.fromBits((packed shr 32).toInt())
                val h = Float.fromBits((packed and 0xffffffffL).toInt())
                // A zero width or height returns null instead of a size.
                if (w != 0.0f && h != 0.0f) {
                    player.ensureVideoSize()
                    val par = player.currentVideoSize.pixelWidthHeightRatio
                    // Example: 1920 by 1080 with a ratio of 0.75 passes a width of 1440 to
                    // ScaledSize.scale, while a ratio of exactly 1 keeps the packed size
                    // unchanged.
                    if (par < 1.0) {
                        packed = ScaledSize.scale(packed, 2, w * par, 0.0f)
                    } else if (par > 1.0) {
                        packed = ScaledSize.scale(packed, 1, 0.0f, h / par)
                    }
                    return ScaledSize(packed)
                }
            }
            return null
        }
    }

    suspend fun attachPlayer(player: Player?) {
        try {
            updatePlayer(player)
            if (player != null) {
                SqlExecutor.execute(player, ErrorHandler(this, player, 10))
            }
        } finally {
            updatePlayer(null)
        }
    }

    fun setControlsVisible(visible: Boolean) {
        controlsVisible.value = visible
    }

    fun updatePlayer(player: Player?) {
        this.player = player
        // With auto-hide enabled, detaching leaves the last size in place instead of clearing it
        // to null.
        if (player != null || !autoHideEnabled) {
            videoSize.value = computeVideoSize(player)
        }
        updateControlsVisibility(player)
    }

    fun updateControlsVisibility(player: Player?) {
        if (player != null) {
            val hasTracks = player.isCommandAvailable(30) && !player.currentTracks.groups.isEmpty()
            // Without readable tracks, the controls are forced visible only when auto-hide is off,
            // and otherwise the current value stays.
            if (!autoHideEnabled && !hasTracks) {
                setControlsVisible(true)
            }
            // When tracks exist but type 2 is unsupported, support for type 3 hides the controls
            // and its absence shows them. If type 2 is supported, visibility is unchanged.
            if (hasTracks && (!player.isCommandAvailable(30) || !player.currentTracks.isTypeSupported(2))) {
                if (player.isCommandAvailable(30) && player.currentTracks.isTypeSupported(3)) {
                    setControlsVisible(false)
                } else {
                    setControlsVisible(true)
                }
            }
        } else {
            // With no player, visibility becomes true if it already was true or auto-hide is off,
            // and otherwise stays false.
            setControlsVisible(if (controlsVisible.value || !autoHideEnabled) true else false)
        }
    }
}
