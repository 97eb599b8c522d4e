/*
 * Callbacks for a playback's account change, error, success and cancellation, each given the
 * PlaybackInfo involved.
 */
package unnamed;

public interface PlaybackListener {
	void onAccountChanged(PlaybackInfo playbackInfo0);

	void onError(PlaybackInfo playbackInfo0);

	void onSuccess(PlaybackInfo playbackInfo0);

	void onCancelled(PlaybackInfo playbackInfo0);
}
