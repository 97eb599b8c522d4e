/*
 * Receives audio focus changes and wraps each change, together with this dispatcher, in an
 * IndexedRunnable. That task goes to MediaUtil.postOrRun with a handler built on the supplied
 * handler's looper.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

public final class AudioFocusDispatcher implements AudioManager.OnAudioFocusChangeListener {
   public final AudioManager.OnAudioFocusChangeListener listener;
   public final Handler handler;

   public AudioFocusDispatcher(AudioManager.OnAudioFocusChangeListener listener, Handler handler) {
      this.listener = listener;
      Looper looper = handler.getLooper();
      // reading the field makes sure MediaUtil is loaded
      String info = MediaUtil.INFO;
      // Only the looper of the passed handler is kept. The handler that postOrRun receives is a
      // new one with no callback.
      this.handler = new Handler(looper, null);
   }

   @Override
   public final void onAudioFocusChange(int focusChange) {
      IndexedRunnable task = new IndexedRunnable((byte) 2, focusChange, this);
      MediaUtil.postOrRun(this.handler, task);
   }
}
