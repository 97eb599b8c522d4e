/*
 * Writes each distinct warning message to the Android log under the "LOTTIE" tag only once per
 * process, remembering logged messages in the static set MessageSet.loggedMessages.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;

public abstract class LottieLogger {
   public static final MessageSet messageCache = new MessageSet();

   public static void logOnce(String message) {
      LottieLogger.messageCache.getClass();
      HashSet loggedMessages = MessageSet.loggedMessages;
      if (loggedMessages.contains(message)) {
         return;
      }
      Log.w("LOTTIE", message, null);
      // The message is recorded only after the log call, so a message is skipped only once it has
      // been written.
      loggedMessages.add(message);
   }

   /**
    * Only the message text is the key, so the same message with a different throwable is not
    * logged again.
    */
   public static void logOnceWithThrowable(String message, Throwable throwable) {
      LottieLogger.messageCache.getClass();
      HashSet loggedMessages = MessageSet.loggedMessages;
      if (loggedMessages.contains(message)) {
         return;
      }
      Log.w("LOTTIE", message, throwable);
      loggedMessages.add(message);
   }
}
