/*
 * A single Runnable that picks one of many small jobs by its type byte. Each case casts the shared
 * target to the class that job needs, so the type and target must be paired correctly or run
 * throws ClassCastException. The two typed constructors fix the type to 2 or 3, and the general
 * constructor accepts any pairing. Every throwable, checked ones included, escapes run unchanged
 * through sneakyThrow. Any type not matched by cases 0 to 28 falls to the default intent-timeout
 * job.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable implements Runnable {

   /**
    * Shared by every case; its runtime class must match what the case chosen by type casts it to.
    */
   public final Object target;
   public final byte type;

   /**
    * Selects case 2, which reports event 1034 on the player's track registry; the int argument is
    * not stored.
    */
   public TaskRunnable(PlayerImpl player, int marker) {
      super();
      this.type = 2;
      this.target = player;
   }

   /**
    * Selects case 3, which delivers the message; only the message is kept as target.
    */
   public TaskRunnable(PlayerImpl player, PlaybackMessage msg) {
      super();
      this.type = 3;
      this.target = msg;
   }

   public TaskRunnable(Object target, byte type) {
      this.type = type;
      this.target = target;
   }

   /**
    * Case 4. This returns early if the loader has no callback. Otherwise it fetches the font,
    * builds a typeface and metadata, and reports the result to onLoaded. If any step throws, the
    * error goes to onFailed instead. cleanUp runs on both paths.
    */
   private void loadEmojiFont() {
      FontRequestLoader loader = (FontRequestLoader)this.target;
      synchronized(loader.lock) {
         // The callback is checked under the loader's lock because it is read there again before
         // each report.
         if(loader.callback == null) {
            return;
         }
      }

      try {
         FontInfo font = loader.fetchFont();
         int result = font.resultCode;
         if(result == 2) {
            synchronized(loader.lock) {
            }
         }

         // Any non-zero result code, such as 1, is thrown here. The catch below turns it into an
         // onFailed report.
         if(result != 0) {
            throw new RuntimeException("fetchFonts result is not OK. (" + result + ")");
         }

         EmojiMetadata metadata;
         // Three trace sections are nested here. Each is closed in its own finally block so that
         // begin and end calls stay balanced even when a step throws.
         Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
         try {
            Context context = loader.context;
            FontInfo[] fonts = new FontInfo[]{font};
            Trace.beginSection("TypefaceCompat.createFromFontInfo");
            Typeface typeface;
            try {
               typeface = TypefaceFactory.impl.createFromFontInfo(context, fonts, 0);
            } finally {
               Trace.endSection();
            }

            MappedByteBuffer buffer = FontFiles.map(loader.context, font.uri);
            // If the file cannot be mapped or no typeface was made, the loader fails instead of
            // building metadata.
            if(buffer == null || typeface == null) {
               throw new RuntimeException("Unable to open file.");
            }

            Trace.beginSection("EmojiCompat.MetadataRepo.create");
            try {
               metadata = new EmojiMetadata(typeface, FontMetadataReader.read(buffer));
            } finally {
               Trace.endSection();
            }
         } finally {
            Trace.endSection();
         }

         // The callback is read again under the lock and may be null by now; in that case nothing
         // is reported, but cleanUp still runs.
         synchronized(loader.lock) {
            LoadCallback callback = loader.callback;
            if(callback != null) {
               callback.onLoaded(metadata);
            }
         }

         loader.cleanUp();
      } catch (Throwable error) {
         // Failures from any stage above, including the result-code check, are reported here.
         synchronized(loader.lock) {
            LoadCallback callback = loader.callback;
            if(callback != null) {
               callback.onFailed(error);
            }
         }

         loader.cleanUp();
      }
   }

   public void run() {
      try {
         switch (this.type) {
            case 0:
               ((RunnableHolder)this.target).execute();
               return;
            case 1: {
               CustomAudioSessionState player = (CustomAudioSessionState)this.target;
               AudioSessionState state = player.sessionState;
               Context context = player.context;
               // A result of -1 is stored as 0. For example, if the id cannot be generated and the
               // current state is already 0, nothing further happens.
               int sessionId = InternalUtils.getAudioManager(context).generateAudioSessionId();
               if(sessionId == -1) {
                  sessionId = 0;
               }

               Looper looper = Looper.myLooper();
               Object current;
               // The state that is compared depends on the calling thread. On the background
               // looper the background copy is used. Otherwise the thread must be the foreground
               // looper, which checkState asserts.
               if(looper == ((HandlerHolder)state.backgroundHandler).handler.getLooper()) {
                  current = state.backgroundState;
               } else {
                  InternalUtils.checkState(looper == ((HandlerHolder)state.foregroundHandler).handler.getLooper());
                  current = state.foregroundState;
               }

               // Only a changed id is propagated. It is written to the foreground copy first and
               // then posted so the background copy follows.
               if(((Integer)current).intValue() != sessionId) {
                  Integer newState = (Integer)(state.foregroundState = sessionId);
                  SessionUpdateTask update = new SessionUpdateTask(state, newState, (byte)0);
                  HandlerHolder background = (HandlerHolder)state.backgroundHandler;
                  // The update is posted only while the background thread is alive, because
                  // posting to a dead looper would be lost.
                  if(background.handler.getLooper().getThread().isAlive()) {
                     background.post(update);
                  }

                  HandlerHolder messageHandler = player.internalPlayer.messageHandler;
                  MessageHolder holder = HandlerHolder.obtainMessageHolder();
                  Handler handler = messageHandler.handler;
                  // Message 40 carries the session id as its first argument. It goes to the front
                  // of the player's queue so it runs before work that is already waiting.
                  Message message = handler.obtainMessage(40, sessionId, 0);
                  holder.message = message;
                  handler.sendMessageAtFrontOfQueue(message);
                  holder.recycle();
               }

               return;
            }
            case 2: {
               TrackRegistry tracks = ((PlayerImpl)this.target).tracks;
               // Reports event 1034 with the registry's current event info.
               tracks.onEvent(tracks.currentEventInfo(), 1034, new Unreachable((byte)21));
               return;
            }
            case 3: {
               PlaybackMessage message = (PlaybackMessage)this.target;

               try {
                  synchronized(message) {
                  }

                  try {
                     message.target.handleMessage(message.type, message.data);
                  } finally {
                     // The message is marked delivered even if the handler throws.
                     message.markDelivered(true);
                  }
               } catch (PlaybackError error) {
                  // Only PlaybackError is logged and reported here; other throwables reach the
                  // outer catch.
                  Logger3.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error);
                  ConsumerSlot.reportError(error);
               }

               return;
            }
            case 4:
               loadEmojiFont();
               return;
            case 5: {
               // The items collection is expected to be empty. Any element makes this throw
               // through CallbackSet.unexpectedElement.
               Iterator iterator = ((ItemsHolder)this.target).items.iterator();
               if(iterator.hasNext()) {
                  throw CallbackSet.unexpectedElement(iterator);
               }

               return;
            }
            case 6: {
               CameraUseCaseState camera = (CameraUseCaseState)this.target;
               // This does nothing if no camera core is set. Otherwise it releases the core, then
               // removes each pending key's camera from the registry under the registry lock. Keys
               // that are not in the map are skipped.
               if(camera.cameraCore != null) {
                  camera.release();
                  CameraRegistry registry = (CameraRegistry)camera.cameraSetupHelper;
                  Set pending = (Set)camera.pendingCalls;
                  synchronized(registry.lock) {
                     for(CameraKey key : (Set<CameraKey>)pending) {
                        if(registry.cameraMap.containsKey(key)) {
                           registry.removeCamera((CameraEntry)registry.cameraMap.get(key));
                        }
                     }
                  }
               }

               return;
            }
            case 7:
               ((EnvironmentLight)this.target).scheduled = false;
               return;
            case 8:
               ((PendingAction)this.target).run();
               return;
            case 9: {
               ConnectivityChange change = (ConnectivityChange)this.target;
               MeterNetworkListener listener = (MeterNetworkListener)change.listener.get();
               // When the listener yields null, the change is dropped.
               if(listener != null) {
                  int networkType = change.stateSource.currentState();
                  BandwidthEstimator meter = listener.meter;
                  synchronized(meter) {
                     int current = meter.networkType;
                     // The update proceeds only when the type was unset (0) or reset is enabled,
                     // and either the type differs or no country is known yet. For example,
                     // current 0, new 2 and no country means it proceeds; current 2, new 2, a
                     // known country and no reset flag means it is skipped.
                     if((current == 0 || meter.resetOnNetworkTypeChange) && (current != networkType || meter.countryCode == null)) {
                        meter.networkType = networkType;
                        // Types 0, 1 and 8 are stored but do not reset the estimate or the
                        // samples.
                        if(networkType != 1 && networkType != 0 && networkType != 8) {
                           if(meter.countryCode == null) {
                              Context context = meter.context;
                              String country;
                              TelephonyManager telephony;
                              String networkCountryIso;
                              // The country comes from the network's country code when it is
                              // available, and from the default locale otherwise. Either way it is
                              // upper-cased, and it is looked up only once, while it is still
                              // null.
                              if(context != null
                                    && (telephony = (TelephonyManager)context.getSystemService("phone")) != null
                                    && !TextUtils.isEmpty(networkCountryIso = telephony.getNetworkCountryIso())) {
                                 country = InternalUtils.toUpperInvariant(networkCountryIso);
                              } else {
                                 country = InternalUtils.toUpperInvariant(Locale.getDefault().getCountry());
                              }

                              meter.countryCode = country;
                           }

                           meter.bitrateEstimate = meter.initialBitrateEstimate(networkType);
                           long now = SystemClock.elapsedRealtime();
                           // Elapsed time is counted only while streams are active; otherwise 0 is
                           // reported. The pending bytes are flushed before every counter and the
                           // sliding window are reset.
                           int elapsed = meter.streamCount > 0 ? (int)(now - meter.sampleStartTimeMs) : 0;
                           meter.notifyBandwidthSample(meter.sampleBytes, elapsed, meter.bitrateEstimate);
                           meter.sampleStartTimeMs = now;
                           meter.sampleBytes = 0L;
                           meter.totalBytes = 0L;
                           meter.totalElapsedMs = 0L;
                           WindowBase sampleWindow = meter.slidingWindow;
                           ((ArrayList)sampleWindow.samples).clear();
                           sampleWindow.sortOrder = -1;
                           sampleWindow.nextIndex = 0;
                           sampleWindow.totalWeight = 0;
                        }
                     }
                  }
               }

               return;
            }
            case 10: {
               CounterHolder counter = (CounterHolder)this.target;
               --counter.count;
               return;
            }
            case 11:
               ((Refresher)this.target).check();
               return;
            case 12: {
               LifecycleDispatch dispatch = (LifecycleDispatch)this.target;
               LifecycleOwner2 owner = dispatch.owner;
               // Pause is sent when no resumes remain. Stop is sent only if the owner is also
               // paused and no starts remain. For example, counts of 0 and 0 send ON_PAUSE and
               // then ON_STOP.
               if(dispatch.resumeCount == 0) {
                  dispatch.paused = true;
                  owner.handleEvent(LifecycleEvent.ON_PAUSE);
               }

               if(dispatch.startCount == 0 && dispatch.paused) {
                  owner.handleEvent(LifecycleEvent.ON_STOP);
                  dispatch.stopped = true;
               }

               return;
            }
            case 13: {
               RecordingRetry retry = (RecordingRetry)((TypedHolder2)this.target).secondary;
               // This retries only while the retry is not done. The next attempt runs as a
               // listener on the recorder's setup future, on the recorder's executor.
               if(!retry.done) {
                  CameraLog.log("Recorder", "Retry setupVideo #" + retry.attempt);
                  SetupEvent event = retry.event;
                  SetupConfig config = retry.config;
                  VideoRecorder recorder = retry.recorder;
                  recorder.setupFuture().addListener(new SwitchRunnable(retry, event, config, (byte)28), recorder.executor);
               }

               return;
            }
            case 14:
               SetupHelper.handle((SetupHelper)this.target);
               return;
            case 15:
               ((Worker)this.target).finish();
               return;
            case 16: {
               InputViewOwner queueOwner = (InputViewOwner)this.target;
               // The queue's own monitor is held while it is read, so the stored string matches
               // one state of the queue.
               synchronized((ArrayDeque)queueOwner.extra) {
                  SharedPreferences.Editor editor = ((SharedPreferences)queueOwner.holder).edit();
                  StringBuilder builder = new StringBuilder();
                  Iterator iterator = ((ArrayDeque)queueOwner.extra).iterator();

                  while(iterator.hasNext()) {
                     String operation = (String)iterator.next();
                     // Each entry is followed by a comma, so ["a", "b"] is stored as "a,b,". An
                     // empty queue stores "".
                     builder.append(operation);
                     builder.append(",");
                  }

                  // apply writes asynchronously and does not report failure.
                  editor.putString("topic_operation_queue", builder.toString()).apply();
               }

               return;
            }
            case 17: {
               SideSheetBehavior behavior = (SideSheetBehavior)((BehaviorHolder)this.target).behavior;
               byte state = behavior.t;
               // State 2 is reset to 0; other states are left unchanged.
               if(state == 2 && state != 0) {
                  behavior.t = 0;
               }

               return;
            }
            case 18: {
               View view = (View)this.target;
               ((InputMethodManager)view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
               return;
            }
            case 19: {
               LongKeyMap sessions = (LongKeyMap)((Dialogs)this.target).sessions;
               // A null sessions map means there is nothing to release.
               if(sessions != null) {
                  Iterator iterator = sessions.values().iterator();

                  while(iterator.hasNext()) {
                     Releasable session = (Releasable)iterator.next();
                     session.release();
                  }
               }

               return;
            }
            case 20:
               ((Stopper)this.target).stop();
               return;
            case 21: {
               FocusState focus = (FocusState)this.target;
               InputViewOwner owner = (InputViewOwner)focus.owner;
               // The pending editor action is cleared before anything else, so it is dropped on
               // every path below.
               focus.pendingEditorAction = null;
               ItemList actions = focus.pendingItems;
               View inputView = focus.inputView;
               // If another text editor already holds focus, the queued actions are discarded
               // without acting on them.
               if(!inputView.isFocused()) {
                  View focused = inputView.getRootView().findFocus();
                  if(focused != null && focused.onCheckIsTextEditor()) {
                     actions.clear();
                     return;
                  }
               }

               Object[] items = actions.items;
               int size = actions.size;
               Boolean restart = null;
               Boolean showKeyboard = null;

               // Folds the queued actions in order. Ordinals 0 and 1 set both restart and show to
               // TRUE or FALSE. Ordinals 2 and 3 change only show, and only while
               // equalsOrNull(restart, FALSE) does not hold. For example, actions [0, 3] leave
               // restart TRUE and set show from whether 3 is ShowKeyboard.
               for(int i = 0; i < size; ++i) {
                  KeyboardAction action = (KeyboardAction)items[i];
                  switch (action.ordinal()) {
                     case 0:
                        restart = Boolean.TRUE;
                        showKeyboard = restart;
                        break;
                     case 1:
                        restart = Boolean.FALSE;
                        showKeyboard = restart;
                        break;
                     case 2:
                     case 3:
                        if(!Check.equalsOrNull(restart, Boolean.FALSE)) {
                           showKeyboard = action == KeyboardAction.ShowKeyboard;
                        }
                        break;
                     default:
                        // An unknown ordinal stops the job before the queue is cleared.
                        Unreachable.fail();
                        return;
                  }
               }

               // The queue is cleared before the keyboard calls so that the same actions are not
               // replayed.
               actions.clear();
               // When restart is TRUE, input is restarted before the keyboard is shown or hidden;
               // when it is FALSE, the restart comes after.
               if(Check.equalsOrNull(restart, Boolean.TRUE)) {
                  ((InputMethodManager)((LazySerializer)owner.extra).getValue()).restartInput((View)owner.holder);
               }

               if(showKeyboard != null) {
                  if(showKeyboard.booleanValue()) {
                     ((TypedHolder)((BehaviorHolder)owner.behaviorHolder).behavior).focusView();
                  } else {
                     ((TypedHolder)((BehaviorHolder)owner.behaviorHolder).behavior).hideKeyboard();
                  }
               }

               if(Check.equalsOrNull(restart, Boolean.FALSE)) {
                  ((InputMethodManager)((LazySerializer)owner.extra).getValue()).restartInput((View)owner.holder);
               }

               return;
            }
            case 22: {
               HandlerThread thread = (HandlerThread)this.target;
               // The loop is asked to quit, then the caller waits at most 1000 ms for the thread
               // to end.
               thread.quit();
               thread.join(1000L);
               return;
            }
            case 23: {
               ExecutorService executor = (ExecutorService)this.target;
               // Running tasks are interrupted, then the caller waits up to one second.
               // InterruptedException from either wait leaves run through sneakyThrow.
               executor.shutdownNow();
               executor.awaitTermination(1L, TimeUnit.SECONDS);
               return;
            }
            case 24: {
               PendingNameHolder holder = (PendingNameHolder)this.target;
               boolean changed;
               String name;
               // The mark and the name are read and the mark is cleared as one step under the
               // reference's monitor. The sink is called outside the lock, and only when a change
               // was marked.
               synchronized((AtomicMarkableReference)holder.pendingName) {
                  changed = ((AtomicMarkableReference)holder.pendingName).isMarked();
                  if(changed) {
                     name = (String)((AtomicMarkableReference)holder.pendingName).getReference();
                     ((AtomicMarkableReference)holder.pendingName).set(name, false);
                  } else {
                     name = null;
                  }
               }

               if(changed) {
                  ((ValueSink)holder.sink).onNamePublished((String)holder.key, name);
               }

               return;
            }
            case 25: {
               FlagHolder2 flags = (FlagHolder2)this.target;
               ((AtomicReference)flags.snapshot).set(null);
               Map published = null;
               synchronized(flags) {
                  // When marked, the values are copied into an unmodifiable map under both locks
                  // and the mark is cleared while the same reference is kept. The copy is
                  // published outside the locks.
                  if(((AtomicMarkableReference)flags.flagged).isMarked()) {
                     MapHolder values = (MapHolder)((AtomicMarkableReference)flags.flagged).getReference();
                     synchronized(values) {
                        published = Collections.unmodifiableMap(new HashMap(values.values));
                     }

                     AtomicMarkableReference flagged = (AtomicMarkableReference)flags.flagged;
                     flagged.set(flagged.getReference(), false);
                  }
               }

               if(published != null) {
                  PendingNameHolder pending = (PendingNameHolder)flags.pending;
                  ((ValueSink)pending.sink).onSamplesPublished((String)pending.key, published, flags.tag);
               }

               return;
            }
            case 26:
               ((SurfaceRequestHolder)this.target).release();
               return;
            case 27: {
               OverlayHolder overlay = (OverlayHolder)this.target;
               overlay.sink.reset(null);
               return;
            }
            case 28: {
               VsyncSamplerApi33 sampler = (VsyncSamplerApi33)this.target;
               // The sampler registers itself as the callback for the next vsync.
               sampler.choreographer.postVsyncCallback(sampler);
               return;
            }
            default: {
               // Types outside 0 to 28 end here. A warning naming the intent's action is logged,
               // and the task is completed with null.
               IntentHandler handler = (IntentHandler)this.target;
               StringBuilder builder = new StringBuilder();
               builder.append("Service took too long to process intent: ");
               builder.append(handler.intent.getAction());
               builder.append(" finishing.");
               Log.w("FirebaseMessaging", builder.toString());
               handler.task.trySetResult(null);
               return;
            }
         }
      } catch (Throwable thrown) {
         // Rethrows the original throwable unchanged, checked or not, so callers see the real type
         // rather than a wrapper.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked after erasure, so any throwable passes. The declared return
      // type lets callers write throw sneakyThrow(...) so the compiler sees that the call does not
      // return.
      throw (T)thrown;
   }
}
