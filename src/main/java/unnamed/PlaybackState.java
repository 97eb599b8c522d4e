/*
 * Immutable snapshot of a player's state. Every change is made by building a new object through
 * one of the with methods, each of which copies all fields and replaces one or a few; create gives
 * the initial snapshot. Four position and timing fields are volatile rather than final. While
 * playback is live-tracking, estimateCurrentLiveOffset reads the stored offset and its timestamp
 * together and projects the offset forward by the elapsed time, scaled by playback speed.
 * withPositionUpdated stores that projection together with a fresh timestamp.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

public final class PlaybackState {
    /**
     * Single shared SourceId that create uses for both trackSelection and periodId.
     */
    public static final SourceId EMPTY_SPEC = new SourceId(new Object());
    public final MediaTimeline mediaSource;
    public final boolean isLoading;
    public final TimelineInfo timeline;
    public final SourceId periodId;
    public final boolean playWhenReady;
    public final int playbackSuppression;
    public final int repeatMode;
    public final PlaybackSpeedParams playbackParameters;
    /**
     * The four volatile fields here are the only non-final ones, so a write made to them on one
     * thread becomes visible to readers on others.
     */
    public volatile long bufferedPositionUs;
    public volatile long totalBufferedDurationUs;
    public volatile long currentLiveOffsetUs;
    /**
     * Set from SystemClock.elapsedRealtime() by withPositionUpdated and withSourceUpdate, and set
     * to 0 by create. estimateCurrentLiveOffset measures elapsed time from this value.
     */
    public volatile long lastUpdateTimeMs;
    public final boolean shuffleModeEnabled;
    public final TrackGroupInfo trackGroups;
    public final List metadata;
    public final SourceId trackSelection;

    public final int playbackState;
    public final PlaybackFailure playbackError;

    public final long positionUs;
    public final long durationUs;

    public PlaybackState(
        MediaTimeline mediaSource,
        SourceId trackSelection,
        long positionUs,
        long durationUs,
        int playbackState,
        PlaybackFailure playbackError,
        boolean isLoading,
        TimelineInfo timeline,
        TrackGroupInfo trackGroups,
        List metadata,
        SourceId periodId,
        boolean playWhenReady,
        int playbackSuppression,
        int repeatMode,
        PlaybackSpeedParams playbackParameters,
        long bufferedPositionUs,
        long totalBufferedDurationUs,
        long currentLiveOffsetUs,
        long lastUpdateTimeMs,
        boolean shuffleModeEnabled) {
        this.mediaSource = mediaSource;
        this.trackSelection = trackSelection;
        this.positionUs = positionUs;
        this.durationUs = durationUs;
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.isLoading = isLoading;
        this.timeline = timeline;
        this.trackGroups = trackGroups;
        this.metadata = metadata;
        this.periodId = periodId;
        this.playWhenReady = playWhenReady;
        this.playbackSuppression = playbackSuppression;
        this.repeatMode = repeatMode;
        this.playbackParameters = playbackParameters;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.currentLiveOffsetUs = currentLiveOffsetUs;
        this.lastUpdateTimeMs = lastUpdateTimeMs;
        this.shuffleModeEnabled = shuffleModeEnabled;
    }

    /**
     * Builds the initial snapshot from empty media, timeline and metadata, the shared EMPTY_SPEC
     * ids, playbackState 1, no error and playWhenReady false. Speed uses its defaults and all
     * buffer and timing values are zero, so only trackGroups comes from the caller.
     */
    public static PlaybackState create(TrackGroupInfo trackGroups) {
        return new PlaybackState(
            MediaTimeline.EMPTY,
            EMPTY_SPEC,
            /* positionUs= */ -9223372036854775807L,
            /* durationUs= */ 0,
            /* playbackState= */ 1,
            /* playbackError= */ null,
            /* isLoading= */ false,
            TimelineInfo.EMPTY,
            trackGroups,
            FixedList.EMPTY,
            EMPTY_SPEC,
            /* playWhenReady= */ false,
            /* playbackSuppression= */ 1,
            /* repeatMode= */ 0,
            PlaybackSpeedParams.DEFAULT,
            /* bufferedPositionUs= */ 0,
            /* totalBufferedDurationUs= */ 0,
            /* currentLiveOffsetUs= */ 0,
            /* lastUpdateTimeMs= */ 0,
            /* shuffleModeEnabled= */ false);
    }

    /**
     * Returns a copy whose live offset is the projected value and whose timestamp is now, so the
     * next estimate projects from this point. The clock is read once inside the estimate and again
     * for the timestamp, so the two readings can differ by the time between the calls.
     */
    public PlaybackState withPositionUpdated() {
        return new PlaybackState(mediaSource,
            trackSelection,
            positionUs,
            durationUs,
            playbackState,
            playbackError,
            isLoading,
            timeline,
            trackGroups,
            metadata,
            periodId,
            playWhenReady,
            playbackSuppression,
            repeatMode,
            playbackParameters,
            bufferedPositionUs,
            totalBufferedDurationUs,
            estimateCurrentLiveOffset(),
            SystemClock.elapsedRealtime(),
            shuffleModeEnabled);
    }

    /**
     * Copy with only isLoading replaced.
     */
    public PlaybackState withLoading(boolean isLoading) {
        return new PlaybackState(mediaSource,
            trackSelection,
            positionUs,
            durationUs,
            playbackState,
            playbackError,
            isLoading,
            timeline,
            trackGroups,
            metadata,
            periodId,
            playWhenReady,
            playbackSuppression,
            repeatMode,
            playbackParameters,
            bufferedPositionUs,
            totalBufferedDurationUs,
            currentLiveOffsetUs,
            lastUpdateTimeMs,
            shuffleModeEnabled);
    }

    /**
     * Copy with only periodId replaced by the argument.
     */
    public PlaybackState withTrackSelection(SourceId periodId) {
        return new PlaybackState(mediaSource,
            trackSelection,
            positionUs,
            durationUs,
            playbackState,
            playbackError,
            isLoading,
            timeline,
            trackGroups,
            metadata,
            periodId,
            playWhenReady,
            playbackSuppression,
            repeatMode,
            playbackParameters,
            bufferedPositionUs,
            totalBufferedDurationUs,
            currentLiveOffsetUs,
            lastUpdateTimeMs,
            shuffleModeEnabled);
    }

    /**
     * Copy that takes its source id, position, duration, total buffered duration, timeline, track
     * groups and metadata from the arguments. It also restamps lastUpdateTimeMs with the current
     * elapsed realtime.
     */
    public PlaybackState withSourceUpdate(
        SourceId sourceId,
        long newBufferedPositionUs,
        long newPositionUs,
        long durationUs,
        long newTotalBufferedDurationUs,
        TimelineInfo timeline,
        TrackGroupInfo trackGroups,
        List metadata) {
        return new PlaybackState(mediaSource,
            sourceId,
            newPositionUs,
            durationUs,
            playbackState,
            playbackError,
            isLoading,
            timeline,
            trackGroups,
            metadata,
            periodId,
            playWhenReady,
            playbackSuppression,
            repeatMode,
            playbackParameters,
            bufferedPositionUs,
            newTotalBufferedDurationUs,
            newBufferedPositionUs,
            SystemClock.elapsedRealtime(),
            shuffleModeEnabled);
    }

    /**
     * Copy with suppression, repeat mode and playWhenReady replaced. playWhenReady and repeatMode
     * both feed isLiveTracking, so this call can switch live projection on or off.
     */
    public PlaybackState withPlaybackControls(int playbackSuppression, int repeatMode, boolean playWhenReady) {
        return new PlaybackState(mediaSource,
            trackSelection,
            positionUs,
            durationUs,
            playbackState,
            playbackError,
            isLoading,
            timeline,
            trackGroups,
            metadata,
            periodId,
            playWhenReady,
            playbackSuppression,
            repeatMode,
            playbackParameters,
            bufferedPositionUs,
            totalBufferedDurationUs,
            currentLiveOffsetUs,
            lastUpdateTimeMs,
            shuffleModeEnabled);
    }

    /**
     * Copy with only playbackError replaced. playbackState keeps its previous value.
     */
    public PlaybackState withPlaybackError(PlaybackFailure playbackError) {
        return new PlaybackState(mediaSource,
            trackSelection,
            positionUs,
            durationUs,
            playbackState,
            playbackError,
            isLoading,
            timeline,
            trackGroups,
            metadata,
            periodId,
            playWhenReady,
            playbackSuppression,
            repeatMode,
            playbackParameters,
            bufferedPositionUs,
            totalBufferedDurationUs,
            currentLiveOffsetUs,
            lastUpdateTimeMs,
            shuffleModeEnabled);
    }

    /**
     * Copy with only playbackState replaced. A value of 3 is one of the conditions for live
     * tracking.
     */
    public PlaybackState withPlaybackState(int playbackState) {
        return new PlaybackState(mediaSource,
            trackSelection,
            positionUs,
            durationUs,
            playbackState,
            playbackError,
            isLoading,
            timeline,
            trackGroups,
            metadata,
            periodId,
            playWhenReady,
            playbackSuppression,
            repeatMode,
            playbackParameters,
            bufferedPositionUs,
            totalBufferedDurationUs,
            currentLiveOffsetUs,
            lastUpdateTimeMs,
            shuffleModeEnabled);
    }

    /**
     * Copy with only shuffleModeEnabled replaced.
     */
    public PlaybackState withShuffleModeEnabled(boolean shuffleModeEnabled) {
        return new PlaybackState(mediaSource,
            trackSelection,
            positionUs,
            durationUs,
            playbackState,
            playbackError,
            isLoading,
            timeline,
            trackGroups,
            metadata,
            periodId,
            playWhenReady,
            playbackSuppression,
            repeatMode,
            playbackParameters,
            bufferedPositionUs,
            totalBufferedDurationUs,
            currentLiveOffsetUs,
            lastUpdateTimeMs,
            shuffleModeEnabled);
    }

    /**
     * Copy with only mediaSource replaced.
     */
    public PlaybackState withMediaSource(MediaTimeline mediaSource) {
        return new PlaybackState(mediaSource, trackSelection, positionUs, durationUs, playbackState,
            playbackError, isLoading, timeline, trackGroups, metadata, periodId, playWhenReady,
            playbackSuppression, repeatMode, playbackParameters, bufferedPositionUs,
            totalBufferedDurationUs, currentLiveOffsetUs, lastUpdateTimeMs, shuffleModeEnabled);
    }

    /**
     * Returns the stored offset unchanged unless isLiveTracking holds. Example: usToMs gives 5000,
     * 333 ms have passed since lastUpdateTimeMs, and the speed is 0.75. The product 249.75 is
     * truncated to 249 by the long cast, so msToUs receives 5249.
     */
    public long estimateCurrentLiveOffset() {
        if (!isLiveTracking()) {
            return currentLiveOffsetUs;
        }
        long lastUpdateTimeMs;
        long liveOffsetUs;
        // Read both volatile fields until they form a consistent pair
        do {
            lastUpdateTimeMs = this.lastUpdateTimeMs;
            liveOffsetUs = currentLiveOffsetUs;
        } while (lastUpdateTimeMs != this.lastUpdateTimeMs);
        // Milliseconds elapsed since the stored timestamp, measured on the same elapsed-realtime
        // clock that stamped it.
        long elapsedRealtime = SystemClock.elapsedRealtime() - lastUpdateTimeMs;
        return TimeUtils.msToUs(
            TimeUtils.usToMs(liveOffsetUs) + (long) (elapsedRealtime * playbackParameters.speed));
    }

    /**
     * True only when playbackState is 3, playWhenReady is true and repeatMode is 0. Any other
     * combination keeps the offset at its stored value.
     */
    public boolean isLiveTracking() {
        return playbackState == 3
            && playWhenReady
            && repeatMode == 0;
    }
}
