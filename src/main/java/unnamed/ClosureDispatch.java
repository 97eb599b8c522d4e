/*
 * Packs many unrelated one-argument callbacks into one class: the constructor stores two captured
 * values plus a kind byte, and invoke switches on that byte, casting receiver, argument and the
 * call's argument to the types that branch expects. Some branches act on their captured objects
 * and return KotlinUnit.INSTANCE; others build and return a disposal, cleanup or handle object
 * from them; the last two return a copied SubscriptionUiState. Branches share no state, so an
 * instance always runs the same branch, and pairing a kind with captured values of other types
 * fails with ClassCastException at the first cast.
 */
package unnamed;

import android.opengl.EGLContext;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.google.android.filament.Engine;
import com.google.android.filament.Renderer;
import com.google.android.filament.Scene;
import com.jalsalix.app.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

// One-argument callback whose body is selected by kind; receiver and argument are the captured values.
public final class ClosureDispatch implements SuspendFunction1 {
   /**
    * Chooses the branch in invoke: values 0 to 28 have their own case, and every other byte value,
    * negative ones included, runs the default branch.
    */
   public final byte kind;
   /**
    * The first captured value; its runtime type must match what the branch for kind casts it to,
    * and it may be null only where that branch checks for null (case 9).
    */
   public final Object receiver;
   public final Object argument;

   /**
    * The kind comes last, after the two captured values, so callers list receiver, argument, kind.
    */
   public ClosureDispatch(Object receiver, Object argument, byte kind) {
      this.kind = kind;
      this.receiver = receiver;
      this.argument = argument;
   }

   /**
    * Gets its result only from the branch picked by kind; arg is ignored by the branches that work
    * only with the captured values.
    */
   @Override
   public final Object invoke(Object arg) {
      byte kind = this.kind;
      // Percent reported by case 6 when the upload's totalBytes is zero or negative, so no
      // division is attempted.
      int noProgress = 0;
      // Stays null unless case 28 finds a FeatureUpgradeTrigger with a non-null feature; the null
      // then reaches the copied state as "no prompt".
      UpgradePrompt prompt = null;
      // Returned by case 27 and by the unmatched-feature path of case 28; stays null when no value
      // is found.
      Object result = null;
      switch (kind) {
         case 0: {
            BiCallback callback = (BiCallback) this.receiver;
            PointerController controller = (PointerController) this.argument;
            // Forwards the event's offset together with the controller's bounds as read at the
            // moment of the call, not when this closure was built.
            callback.invoke(((OffsetEvent) arg).offset, controller.currentState().bounds);
            return KotlinUnit.INSTANCE;
         }
         case 1: {
            ReadableState state = (MutableState2) this.receiver;
            ArrayList items = (ArrayList) this.argument;
            WindowInfo scope = (WindowInfo) arg;
            ListAction action = new ListAction(items, (byte) 3);
            // isPlacing is raised only while the list action built from items runs, so code
            // reached from that action sees the scope as placing.
            scope.isPlacing = true;
            action.invoke(scope);
            scope.isPlacing = false;
            state.getValue();
            return KotlinUnit.INSTANCE;
         }
         case 2: {
            LayoutNodeHolder holder = (LayoutNodeHolder) this.receiver;
            ApplyOptions options = (ApplyOptions) this.argument;
            DrawTarget target = (DrawTarget) arg;
            holder.delegate.apply(target, options);
            return KotlinUnit.INSTANCE;
         }
         case 3: {
            CoroutineScope2 scope = (CoroutineScope2) this.receiver;
            MutableState2 state = (MutableState2) this.argument;
            SurfaceView view = (SurfaceView) arg;
            // The surface task is launched only on API level 34 and only when the build
            // fingerprint does not contain "robolectric"; on any other level the call does nothing
            // and returns Unit.
            if (Build.VERSION.SDK_INT == 34 && !TextUtils2.contains(Build.FINGERPRINT, "robolectric")) {
               TaskDispatcher dispatcher = DispatcherRegistry.DEFAULT;
               CoroutineLauncher.launch(scope, MainDispatchers.main, null, new SurfaceAttachTask(view, state, null), 2);
            }
            return KotlinUnit.INSTANCE;
         }
         case 4: {
            Completer tracker = (Completer) this.receiver;
            CallbackRef callbackRef = (CallbackRef) this.argument;
            MotionEvent event = (MotionEvent) arg;
            // A masked action of 0 is ACTION_DOWN: only a down event sets dispatchState from the
            // callback's boolean, for example true gives Dispatching; later events of the gesture
            // still go to the callback but its return value is ignored.
            if (event.getActionMasked() == 0) {
               tracker.dispatchState = ((Boolean) ((MotionEventCallback) callbackRef.current()).invoke(event)).booleanValue()
                       ? DispatchState.Dispatching
                       : DispatchState.NotDispatching;
            } else {
               ((MotionEventCallback) callbackRef.current()).invoke(event);
            }
            return KotlinUnit.INSTANCE;
         }
         case 5: {
            MutableState2 flag = (MutableState2) this.receiver;
            Animatable2 animatable = (Animatable2) this.argument;
            float floatValue = (Float) arg;
            // The flag is set to true before the animation target changes, so it is already true
            // when the animatable starts toward the new value.
            flag.setValue(Boolean.TRUE);
            animatable.setTarget(floatValue);
            return KotlinUnit.INSTANCE;
         }
         case 6: {
            UploadState upload = (UploadState) this.receiver;
            UploadPartRequest part = (UploadPartRequest) this.argument;
            long longValue = (Long) arg;
            int partNumber = part.partNumber;
            // Once the upload is cancelled, later byte counts are dropped without touching
            // partProgress or the listener.
            if (!upload.cancelled.get()) {
               UpdateFlag flag = new UpdateFlag();
               // ProgressMerger combines this part's new byte count with the stored one and
               // records in flag whether the entry changed; only a change refreshes the
               // last-update time from the clock's time source.
               upload.partProgress.compute(partNumber, (new ProgressMerger(longValue, flag))::invoke);
               if (flag.changed) {
                  TimestampHolder clock = upload.clock;
                  ((AtomicLong) clock.lastUpdate).set(((Number) ((Producer) clock.timeSource).invoke()).longValue());
               }
               // Sum the bytes of all parts and report a capped percentage when it grows.
               synchronized (upload.lock) {
                  // Cancellation is checked again under the lock because another thread may cancel
                  // between the first check and taking the lock.
                  if (!upload.cancelled.get()) {
                     Collection collection = upload.partProgress.values();
                     long total = 0L;
                     for (Long bytes : (Collection<Long>) collection) {
                        total += bytes;
                     }
                     // The summed bytes are clamped to the range 0 to totalBytes, so parts that
                     // over-report cannot push the total past the file size.
                     long uploaded = CoreUtils.coerceInLong(total, 0L, upload.totalBytes);
                     long totalBytes = upload.totalBytes;
                     // Percent is capped at 99, so part byte counts alone never report completion:
                     // 750 of 1000 bytes gives 75, and 1000 of 1000 gives 99.
                     int percent = totalBytes > 0L
                             ? CoreUtils.coerceInInt((int) ((double) uploaded / totalBytes * 100.0), 0, 99)
                             : noProgress;
                     // Only a rise is reported: an equal or lower percent, such as a part's count
                     // shrinking after a retry, produces no listener call.
                     if (percent > upload.lastPercent.get()) {
                        upload.lastPercent.set(percent);
                        ProgressListener listener = upload.listener;
                        long reportedTotal = upload.totalBytes;
                        int size = upload.completedParts.size();
                        int partCount = upload.partCount;
                        // Both numbers end up equal to partCount when more parts are recorded as
                        // completed than exist: 12 completed of 10 is reported as 10 of 10.
                        if (size > partCount) {
                           size = partCount;
                           partCount = size;
                        }
                        listener.onProgress(new UploadProgress(uploaded, percent, reportedTotal, size, partCount));
                     }
                  }
               }
            }
            return KotlinUnit.INSTANCE;
         }
         case 7: {
            Disposable sink = (Disposable) this.receiver;
            ResultListener listener = (ResultListener) this.argument;
            // The value is always offered to the sink first; the optional listener, when present,
            // sees the same value afterwards.
            sink.offer(arg);
            if (listener != null) {
               listener.onResult(arg);
            }
            return KotlinUnit.INSTANCE;
         }
         case 8: {
            ShutdownController controller = (ShutdownController) this.receiver;
            Throwable cause = (Throwable) this.argument;
            Throwable error = (Throwable) arg;
            synchronized (controller.lock) {
               // A close error is attached only when a captured cause exists: a
               // CancellationException is dropped, and any other error is added to the cause as
               // suppressed.
               if (cause != null) {
                  if (error != null) {
                     if (error instanceof CancellationException) {
                        error = null;
                     }
                     if (error != null) {
                        CoreUtils.addSuppressedTo(cause, error);
                     }
                  }
               } else {
                  // Without a captured cause the close cause is null, even if the call passed an
                  // error.
                  cause = null;
               }
               // The close cause is stored before the state becomes ShutDown, and both happen
               // under controller.lock, so a reader holding that lock never sees ShutDown with the
               // old cause.
               controller.closeCause = cause;
               MutableStateFlow state = controller.state;
               ControllerState shutDown = ControllerState.ShutDown;
               state.updateState(null, shutDown);
            }
            return KotlinUnit.INSTANCE;
         }
         case 9: {
            LifecycleOwner3 owner = (LifecycleOwner3) this.receiver;
            LifecycleStateTracker tracker = (LifecycleStateTracker) this.argument;
            LifecycleObserverAdapter observer = new LifecycleObserverAdapter(tracker, (byte) 4);
            // With an owner, the observer adapter is attached to its lifecycle when that lifecycle
            // is non-null.
            if (owner != null) {
               TaskSource lifecycle = owner.getLifecycle();
               if (lifecycle != null) {
                  lifecycle.addObserver(observer);
               }
            }
            // Without an owner there is no lifecycle to observe, so the tracker is put directly
            // into the state that ON_RESUME leads to and refreshed.
            if (owner == null) {
               LifecycleObserver event = LifecycleObserver.ON_RESUME;
               tracker.currentState = event.getTargetState();
               tracker.refresh();
            }
            // The returned disposal object holds the owner, the observer and the tracker; the
            // owner may be null here.
            return new DisposeAction(owner, observer, tracker, (byte) 8);
         }
         case 10: {
            ReferenceCounter counter = (ReferenceCounter) this.receiver;
            Object key = this.argument;
            // Entries are created on first use per key, so repeated calls with one key share one
            // RefEntry and raise its count by one each time.
            MutableObjectMap entries = counter.registry().entries;
            Object entry = entries.get(key);
            if (entry == null) {
               entry = new RefEntry(key);
               entries.set(key, entry);
            }
            RefEntry refEntry = (RefEntry) entry;
            refEntry.count++;
            // The returned task wraps an executor built from this entry, the counter and the key;
            // creating it does not change the count.
            ClosableExecutor release = new ClosableExecutor(refEntry, counter, key);
            return new CleanupTask(release, (byte) 16);
         }
         case 11: {
            ReferenceCounter counter = (ReferenceCounter) this.receiver;
            TaskSource lifecycle = (TaskSource) this.argument;
            // Same counting as case 10, but always under the fixed lifecycle key; the lifecycle is
            // passed only to the returned disposal object.
            SharedKey key = SharedKey.LIFECYCLE;
            MutableObjectMap entries = counter.registry().entries;
            Object entry = entries.get(key);
            if (entry == null) {
               entry = new RefEntry(key);
               entries.set(key, entry);
            }
            RefEntry refEntry = (RefEntry) entry;
            refEntry.count++;
            ClosableExecutor release = new ClosableExecutor(refEntry, counter, key);
            return new DisposeAction(release, lifecycle, counter, (byte) 9);
         }
         case 12: {
            // Cases 12 to 16 change nothing at call time; each pairs the engine with one resource
            // in a disposal object whose kind byte picks its behavior.
            Engine engine = (Engine) this.receiver;
            Scene scene = (Scene) this.argument;
            return new DisposeHandle(engine, scene, (byte) 0);
         }
         case 13: {
            Engine engine = (Engine) this.receiver;
            AssetLoader loader = (AssetLoader) this.argument;
            return new ResourceDisposer(engine, loader, (byte) 27);
         }
         case 14: {
            Engine engine = (Engine) this.receiver;
            ResourceLoader loader = (ResourceLoader) this.argument;
            return new ResourceDisposer(engine, loader, (byte) 28);
         }
         case 15: {
            Engine engine = (Engine) this.receiver;
            Renderer renderer = (Renderer) this.argument;
            return new ResourceDisposer(engine, renderer, (byte) 29);
         }
         case 16: {
            Engine engine = (Engine) this.receiver;
            EGLContext context = (EGLContext) this.argument;
            return new ResourceDisposer(engine, context, (byte) 25);
         }
         case 17: {
            ChangeNotifier notifier = (ChangeNotifier) this.receiver;
            VisibilityState state = (VisibilityState) this.argument;
            // The callback runs when the state is inactive, or when a previous call left pending
            // set; pending then records inactivity, so inactive, active, active gives two
            // callbacks and then none.
            if (!state.isActive() || notifier.pending) {
               notifier.callback.invoke(state);
               notifier.pending = !state.isActive();
            }
            return new NoOpDisposable((byte) 2);
         }
         case 18: {
            // The monitor and callback are only paired in a disposal object; nothing is registered
            // by this call.
            DisplayMonitor monitor = (DisplayMonitor) this.receiver;
            DisplayCallback callback = (DisplayCallback) this.argument;
            return new ResourceDisposer(monitor, callback, (byte) 26);
         }
         case 19: {
            AtomicBoolean stopped = (AtomicBoolean) this.receiver;
            AtomicReference trackerRef = (AtomicReference) this.argument;
            MotionEvent event = (MotionEvent) arg;
            // Work is skipped once stopped is set, or when no tracker is stored or the stored one
            // is disabled.
            if (!stopped.get()) {
               TouchTracker tracker = (TouchTracker) trackerRef.get();
               if (tracker != null && tracker.enabled) {
                  tracker.consumed = false;
                  // The pointer is looked up by the id the tracker's supplier returns at this
                  // moment, so the id can change between events.
                  PointerSample sample = CoreUtils.pointerAt(event, ((Number) tracker.pointerIdSupplier.invoke()).intValue());
                  sample.event().getX();
                  sample.event().getY();
               }
            }
            return KotlinUnit.INSTANCE;
         }
         case 20: {
            OverlayHost host = (OverlayHost) this.receiver;
            OverlayEntry entry = (OverlayEntry) this.argument;
            // Registration happens immediately; the returned handle keeps the host and entry for
            // later.
            host.register(entry);
            return new DisposeHandle(host, entry, (byte) 1);
         }
         case 21: {
            ScrollDispatcher dispatcher = (ScrollDispatcher) this.receiver;
            ScrollConfig config = (ScrollConfig) this.argument;
            ScrollDelta delta = (ScrollDelta) arg;
            // Reverse scrolling flips the sign of the delta after one component of the packed
            // offset is zeroed.
            float sign = delta.reverse ? -1.0F : 1.0F;
            long offset = delta.offset;
            // Orientation selects which component of the packed offset is set to zero before
            // scaling.
            dispatcher.dispatch(1, PackedOffsets.scale(config.orientation == Orientation2.Horizontal
                    ? PackedOffsets.withComponent(offset, 1, 0.0F)
                    : PackedOffsets.withComponent(offset, 2, 0.0F), sign));
            return KotlinUnit.INSTANCE;
         }
         case 22: {
            SavedStateSource source = (SavedStateSource) this.receiver;
            StateRegistry registry = (StateRegistry) this.argument;
            Bundle bundle = (Bundle) arg;
            // The bundle passed in is read against the captured registry, and the value read for
            // the source is the result.
            return new BundleReader(bundle, registry).read(source);
         }
         case 23: {
            LifecycleOwner3 owner = (LifecycleOwner3) this.receiver;
            ScreenObserver screenObserver = (ScreenObserver) this.argument;
            // Unlike case 9, the owner and its lifecycle are used without null checks, so this
            // kind needs a non-null owner.
            LifecycleObserverAdapter observer = new LifecycleObserverAdapter(screenObserver, (byte) 6);
            owner.getLifecycle().addObserver(observer);
            return new DisposeHandle(owner, observer, (byte) 2);
         }
         case 24: {
            PlaceableNode placeable = (PlaceableNode) this.receiver;
            LayerNode node = (LayerNode) this.argument;
            // The placeable is placed at position 0, 0 on the layer taken from the captured node.
            WindowInfo.place((WindowInfo) arg, placeable, 0, 0, node.placementLayer, 4);
            return KotlinUnit.INSTANCE;
         }
         case 25: {
            List awaiters = (List) this.receiver;
            FrameScheduler scheduler = (FrameScheduler) this.argument;
            Throwable error = (Throwable) arg;
            // Every awaiter is resumed with the error when one is given, otherwise with Unit.
            if (error != null) {
               Iterator iterator = awaiters.iterator();
               while (iterator.hasNext()) {
                  ((AwaitHandleImpl) (AwaitHandle) iterator.next()).resumeWithError(error);
               }
            } else {
               for (AwaitHandle handle : (List<AwaitHandle>) awaiters) {
                  KotlinUnit unit = KotlinUnit.INSTANCE;
                  ((AwaitHandleImpl) handle).resume(unit);
               }
            }
            // Awaiters leave the pending list only after all are resumed, and only this removal is
            // done under the scheduler's lock.
            synchronized (scheduler.lock) {
               scheduler.pending.removeAll(awaiters);
            }
            return KotlinUnit.INSTANCE;
         }
         case 26: {
            LifecycleOwner3 owner = (LifecycleOwner3) this.receiver;
            SessionObserver sessionObserver = (SessionObserver) this.argument;
            LifecycleObserverAdapter observer = new LifecycleObserverAdapter(sessionObserver, (byte) 7);
            owner.getLifecycle().addObserver(observer);
            return new DisposeHandle(owner, observer, (byte) 3);
         }
         case 27: {
            HashMap converters = (HashMap) this.receiver;
            ConversionContext context = (ConversionContext) this.argument;
            ConversionKey key = (ConversionKey) arg;
            // The key must map to a ValuePair; a missing key goes to throwIllegalState with the
            // message "Required value was null.".
            Object value = converters.get(key);
            if (value != null) {
               ValuePair pair = (ValuePair) value;
               // The pair's two parts and the captured context are handed to the key, which builds
               // the result.
               result = key.resolve(context, pair.first, pair.second);
            } else {
               Preconditions2.throwIllegalState("Required value was null.");
            }
            return result;
         }
         case 28: {
            UpgradeTrigger trigger = (UpgradeTrigger) this.receiver;
            UpgradeSource source = (UpgradeSource) this.argument;
            SubscriptionUiState state = (SubscriptionUiState) arg;
            int defaultIndex = SubscriptionViewModel.DEFAULT_INDEX;
            FeatureUpgradeTrigger featureTrigger;
            // Only a FeatureUpgradeTrigger can carry a feature; any other trigger, or a null
            // feature, leaves prompt null.
            if (trigger instanceof FeatureUpgradeTrigger) {
               featureTrigger = (FeatureUpgradeTrigger) trigger;
            } else {
               featureTrigger = null;
            }
            if (featureTrigger != null) {
               ProFeature feature = featureTrigger.feature;
               if (feature != null) {
                  // Pick the label, description and preview media for the feature that triggered the upgrade.
                  switch (feature.ordinal()) {
                     case 0: {
                        VideoMedia video = new VideoMedia("redpandacompress_Featureless_Object_Scan.mp4");
                        prompt = new UpgradePrompt(R.string.common_featureless_object_scan_label,
                                R.string.subscription_featureless_scan_upgrade_description, video);
                        break;
                     }
                     case 1: {
                        VideoMedia video = new VideoMedia("video_threedgs.mp4");
                        prompt = new UpgradePrompt(R.string.subscription_pro_3dgs_title,
                                R.string.subscription_pro_3dgs_description, video);
                        break;
                     }
                     case 2: {
                        VideoMedia video = new VideoMedia("video_faster_processing.mp4");
                        prompt = new UpgradePrompt(R.string.common_pro_faster_processing_label,
                                R.string.subscription_pro_faster_processing_description, video);
                        break;
                     }
                     case 3: {
                        // Ordinals 3 and 4 reuse one video file and differ only in their label and
                        // description strings.
                        VideoMedia video = new VideoMedia("video_photos_per_scan.mp4");
                        prompt = new UpgradePrompt(R.string.common_pro_500_photos_per_scan_label,
                                R.string.subscription_pro_500_photos_per_scan_description, video);
                        break;
                     }
                     case 4: {
                        VideoMedia video = new VideoMedia("video_photos_per_scan.mp4");
                        prompt = new UpgradePrompt(R.string.common_video_max_length_title,
                                R.string.subscription_video_duration_upgrade_description, video);
                        break;
                     }
                     case 5: {
                        VideoMedia video = new VideoMedia("video_retopology.mp4");
                        prompt = new UpgradePrompt(R.string.common_pro_quad_mesh_retopology_label,
                                R.string.subscription_pro_retopology_description, video);
                        break;
                     }
                     case 6: {
                        VideoMedia video = new VideoMedia("video_pbr_materials.mp4");
                        prompt = new UpgradePrompt(R.string.common_pbr_materials_label,
                                R.string.subscription_pro_pbr_materials_description, video);
                        break;
                     }
                     case 7: {
                        VideoMedia video = new VideoMedia("video_generate_rig.mp4");
                        prompt = new UpgradePrompt(R.string.common_generate_rig_label,
                                R.string.subscription_pro_rig_generation_description, video);
                        break;
                     }
                     case 8: {
                        VideoMedia video = new VideoMedia("video_export_different_format.mp4");
                        prompt = new UpgradePrompt(R.string.common_export_different_format_label,
                                R.string.subscription_pro_different_export_formats_description, video);
                        break;
                     }
                     case 9: {
                        // Ordinals 9 and 10 show a drawable image instead of a video, and ordinal
                        // 14 uses ExportSuccessMedia.
                        ImageMedia image = new ImageMedia(R.drawable.img_vip_features_polygon_counts);
                        prompt = new UpgradePrompt(R.string.common_pro_higher_polygon_counts_label,
                                R.string.subscription_pro_polygon_count_description, image);
                        break;
                     }
                     case 10: {
                        ImageMedia image = new ImageMedia(R.drawable.img_vip_features_uploads_5gb);
                        prompt = new UpgradePrompt(R.string.subscription_pro_uploads_5gb_label,
                                R.string.subscription_pro_uploads_5gb_description, image);
                        break;
                     }
                     case 11: {
                        VideoMedia video = new VideoMedia("video_texture_resolution.mp4");
                        prompt = new UpgradePrompt(R.string.common_pro_higher_texture_resolution_label,
                                R.string.subscription_pro_texture_resolution_description, video);
                        break;
                     }
                     case 12: {
                        VideoMedia video = new VideoMedia("video_rebake_texture.mp4");
                        prompt = new UpgradePrompt(R.string.common_rebake_texture_label,
                                R.string.subscription_pro_texture_rebake_description, video);
                        break;
                     }
                     case 13: {
                        VideoMedia video = new VideoMedia("redpandacompress_Unlimited_Exports.mp4");
                        prompt = new UpgradePrompt(R.string.common_pro_unlimited_exports_label,
                                R.string.subscription_pro_unlimited_exports_description, video);
                        break;
                     }
                     case 14: {
                        ExportSuccessMedia media = new ExportSuccessMedia();
                        prompt = new UpgradePrompt(R.string.subscription_export_success_upgrade_title,
                                R.string.subscription_export_success_upgrade_description, media);
                        break;
                     }
                     default:
                        // An ordinal with no branch goes to noMatch and returns the still-null
                        // result.
                        WhenBranches.noMatch();
                        return result;
                  }
                  result = prompt;
               }
            }
            // The trigger, source and prompt (possibly null) are passed into the copy of the
            // incoming state.
            result = SubscriptionUiState.copy(state, trigger, source, prompt, false, false, false, false, false, false, false,
                    false, false, null, 0, null, null, false, 131064);
            return result;
         }
         default: {
            // Runs for every kind other than 0 to 28; pending may be null, meaning no purchase
            // awaits.
            PendingPurchase pending = (PendingPurchase) this.receiver;
            SubscriptionViewModel viewModel = (SubscriptionViewModel) this.argument;
            SubscriptionUiState state = (SubscriptionUiState) arg;
            List plans = PlanCatalog.defaultPlans();
            // Three flags follow the same test: each is true exactly when a pending purchase
            // exists.
            boolean hasPending = pending != null;
            boolean hasPendingForPlans = pending != null;
            boolean hasPendingForButtons = pending != null;
            // The pending notice also needs the user not to be subscribed already: pending with an
            // active subscription gives false.
            boolean showPendingNotice = pending != null && !viewModel.isSubscribed;
            // The error is copied only while it is not dismissed; a dismissed error becomes null
            // in the new state.
            PurchaseError error = state.error;
            return SubscriptionUiState.copy(state, null, null, null, hasPending, hasPendingForPlans, hasPendingForButtons,
                    false, false, false, showPendingNotice, false, false, null, 0, plans,
                    !ErrorChecks.isDismissed(error) ? error : null, false, 68615);
         }
      }
   }
}
