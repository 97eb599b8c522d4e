/*
 * Callbacks for incoming frames, status, failure output and close, plus shared default options.
 */
package unnamed;

public interface ConnectionListener {
  ListenerDefaults DEFAULT_OPTIONS = new ListenerDefaults((byte) 14, false);

  void onFrame(FrameData frame);

  void onStatus(WrappedException2 status);

  void onFailure(CodecOutput output);

  void onClosed();
}
