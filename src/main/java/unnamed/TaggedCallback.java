/*
 * Adapts one object to many callback interfaces by pairing a target with a kind byte; each method
 * casts the target to the type it needs and forwards the call. Methods shared by several uses
 * switch on kind to pick both branch and target type, while the others rely on the constructor
 * having been given a matching target; a wrong target fails with ClassCastException. Branches
 * cover video playback speed, camera images and stream updates, Firebase tasks, an event-log
 * database, IME input content and Play billing results. For billing, the pending launch is matched
 * against the returned purchases and completed with a success, restore or failure result.
 */
package unnamed;

import android.content.ClipData;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.jalsalix.app.KiriApplication;
import com.jalsalix.app.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class TaggedCallback implements Acceptor, OnSuccessListener, Continuation, OnCompleteListener, Applier, Reader, Starter, Checker, RateListener, ImageAvailableListener, EventConsumer, ValueSetter, Supplier2, Resetter, Transformer2 {
  /**
   * Selects the branch in the switching methods; values used are 1, 2, 4, 7, 10, 20 and 28, and
   * any other value falls to each switch's default.
   */
  public final byte kind;
  public final Object target;

  /**
   * Kind 28 matches no case label, so each switch takes its default; in startStreamUpdate the
   * builder is used as a CameraConfigBuilder.
   */
  public TaggedCallback(SurfaceRequestHolder holder, CameraConfigBuilder builder) {
    kind = 28;
    target = builder;
  }

  @Override
  public void setScale(float scale) {
    VideoOutputRenderer sink = ((VideoOutputRenderer) target);
    FrameRateHelper releaseHelper = sink.frameReleaseControl.releaseHelper;
    // The frame rate is recomputed only when the speed actually changes, but the operating rate is
    // refreshed on every call.
    if (releaseHelper.playbackSpeed != scale) {
      releaseHelper.playbackSpeed = scale;
      releaseHelper.updateFrameRate(false);
    }
    sink.updateOperatingRate(sink.inputFormat);
  }

  @Override
  public void accept(Object item) {
    EventReceiver holder = (EventReceiver) target;
    holder.onEvent((ReceivedEvent) item);
  }

  @Override
  public ActionResult apply(Object v) {
    ScoreUpdateAction action = (ScoreUpdateAction) target;
    return (ActionResult) action.invoke(v);
  }

  @Override
  public void setValue(StoredValue value) {
    ValueOwner holder = (ValueOwner) target;
    holder.value = value;
  }

  @Override
  public boolean isEmpty() {
    ObservableState holder = (ObservableState) target;
    int i = MainActivity.STABLE_FLAGS;
    // The UploadTask cast only checks the type; the result is true exactly when the observed value
    // is null.
    return (UploadTask) holder.getValue() == null;
  }

  @Override
  public void register(ComponentProvider provider) {
    RolloutStateUpdater holder = (RolloutStateUpdater) target;
    // The holder joins the subscribers set before the activated configs load, and the success
    // listener (tag 10) receives the handler, task and holder. Log level 3 is DEBUG.
    Completer source = ((ConfigComponent) (ConfigInterop) provider.get()).get("firebase").rolloutsHandler;
    Set source2 = (Set) source.subscribers;
    source2.add(holder);
    Task task = ((ConfigSource) source.activatedConfigs).load();
    task.addOnSuccessListener((Executor) source.executor, new TaggedTaskCallback(source, task, holder, (byte) 10));
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
    }
  }

  public void dispatchEvent(long time, ParsableBuffer buffer) {
    byte kind = this.kind;
    Object target = this.target;
    // Kind 2 writes SEI to a SeiReader's outputs, kind 20 writes SEI to a UserDataReader's
    // outputs, and every other kind parses closed-caption data.
    switch (kind) {
      case 2 -> ResultUtils.consumeSei(time, buffer, ((SeiReader) target).outputs);
      case 20 -> ResultUtils.consumeSei(time, buffer, ((UserDataReader) target).outputs);
      default -> ResultUtils.consumeCcData(time, buffer, ((UserDataReader) target).outputs);
    }
  }

  @Override
  public long toScaledTime(long input) {
    SampleRateSeeker source = (SampleRateSeeker) target;
    // Turns microseconds into a sample index and clamps it to the stream; for example, input
    // 2,000,000 at 44,100 Hz gives 88,200, which is then limited to [0, totalSamples - 1].
    return RangeUtil.constrainValue(input * source.sampleRate / 1000000L, 0L, source.totalSamples - 1L);
  }

  @Override
  public void onImage(CameraImageReader reader) {
    ImageQueue source = (ImageQueue) target;
    // The pending count is raised under the queue's lock before the image is handed on.
    synchronized (source.lock) {
      source.pendingImages++;
    }
    source.handleImage(reader);
  }

  @Override
  public Object clearDroppedEvents() {
    Store source = (Store) ((ClearDroppedEventsTask) target).store;
    SQLiteDatabase database = source.getDatabase();
    // Both statements share one transaction so the delete and the timestamp update commit
    // together; endTransaction in finally rolls back if setTransactionSuccessful was not reached.
    database.beginTransaction();
    try {
      database.compileStatement("DELETE FROM log_event_dropped").execute();
      database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + source.clock.getTime()).execute();
      database.setTransactionSuccessful();
      return null;
    } finally {
      database.endTransaction();
    }
  }

  public void update() {
    StateObserver action = (StateObserver) target;
    // Under the global lock, writeObservers is replaced by a new collection that also holds this
    // observer.
    synchronized (GlobalObservers.lock) {
      GlobalObservers.writeObservers = CollectionUtils2.plus(GlobalObservers.writeObservers, action);
    }
  }

  public boolean commitContent(TypedHolder holder, int flags, Bundle opts) {
    Listener listener = (Listener) target;
    boolean result = false;
    // With flag bit 1 on API 25+, permission is requested first, and a failure returns false
    // without dispatching. The extras bundle is copied before the content info is added, so the
    // caller's bundle is not modified.
    if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
      try {
        ((InputContent) holder.contentInfo).requestPermission();
      } catch (Exception exc) {
        Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exc);
        return false;
      }
      Parcelable parcel = (Parcelable) ((InputContent) holder.contentInfo).unwrap();
      if (opts == null) {
        opts = new Bundle();
      } else {
        opts = new Bundle(opts);
      }
      opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcel);
    }
    ClipData clip = new ClipData(((InputContent) holder.contentInfo).getDescription(), new ClipData.Item(((InputContent) holder.contentInfo).getContentUri()));
    PayloadBuilder builder;
    // API 31+ uses the platform builder, and older versions set the compat builder's fields
    // directly; both use source value 2.
    if (Build.VERSION.SDK_INT >= 31) {
      builder = new PlatformPayloadBuilder(clip, 2);
    } else {
      CompatPayloadBuilder compatBuilder = new CompatPayloadBuilder();
      builder = compatBuilder;
      compatBuilder.clip = clip;
      compatBuilder.source = 2;
    }
    builder.setLinkUri(((InputContent) holder.contentInfo).getLinkUri());
    builder.setExtras(opts);
    // A null result from performReceiveContent means all content was consumed, which is the only
    // case that returns true.
    if (ContentReceivers.performReceiveContent(listener, builder.build()) == null) {
      result = true;
    }
    return result;
  }

  public void run() {
    byte kind = this.kind;
    Object target = this.target;
    // Kind 1 completes the signal with Unit. Any other kind completes the screen-flash listener
    // under its lock, logging a warning first if none is pending.
    switch (kind) {
      case 1 -> ((CompletableSignal) target).complete(KotlinUnit.INSTANCE);
      default -> {
        ScreenFlashHolder source = (ScreenFlashHolder) target;
        synchronized (source.lock) {
          if (source.pendingListener == null) {
            CameraLog.warn("ScreenFlashWrapper", "apply: pendingListener is null!");
          }
          source.completePending();
        }
      }
    }
  }

  @Override
  public void onPurchasesUpdated(BillingResponse result, List purchases) {
    BillingManager billingManager = (BillingManager) target;
    PendingBillingLaunch launch = billingManager.pendingLaunch;
    // A null purchase list is treated as empty, so the counts in the log lines below still work.
    List list = purchases != null ? purchases : CollectionsUtil.EMPTY;
    if (launch == null) {
      Logger2.log(5, "feature.subscription", BuilderHelper.buildMessage("Billing purchase callback ignored: reason=noPendingLaunch, responseCode=", result.responseCode, list.size(), ", purchaseCount="));
      return;
    }
    SubscriptionBillingLaunchRequest request = launch.request;
    Cancellable launch2 = launch.deferred;
    // Callbacks for a launch marked inactive, or whose deferred result is no longer active, are
    // only logged.
    if (!launch.active || !launch2.isActive()) {
      Logger2.log(5, "feature.subscription", BuilderHelper.buildMessage("Billing purchase callback ignored: reason=inactivePendingLaunch, responseCode=", result.responseCode, list.size(), ", purchaseCount="));
      return;
    }
    // Any non-zero response code completes the launch with an error result built from that
    // response.
    if (result.responseCode != 0) {
      launch2.complete(billingManager.errorResult(result, request, launch.autoSwitch));
      return;
    }

    // Wrap each purchase with the fields used for matching it to the request
    ArrayList purchaseSuccessList = new ArrayList(Lists.sizeOrDefault(list, 10));
    for (PurchaseRecord purchase : (List<PurchaseRecord>) list) {
      ArrayList products = purchase.getProducts();
      String purchaseToken = purchase.getPurchaseToken();
      int purchaseState = purchase.getPurchaseState();
      AccountIds obj = purchase.getAccountIds();
      purchaseSuccessList.add(new PurchaseCandidate(products, purchaseToken, purchaseState, obj != null ? obj.profileId : null, purchase));
    }

    String oldProductId = request.oldPurchaseToken;
    String purchaseId = request.productId;
    // A non-blank old purchase token marks a subscription change, which uses the stricter
    // three-step matching below.
    boolean isSubscriptionChange = !(oldProductId == null || StringUtils.isBlank(oldProductId));

    cm7Match: ;
    PurchaseRecord matchedPurchase = null;
    if (isSubscriptionChange) {
      // Only purchased or pending purchases are considered
      ArrayList filtered = new ArrayList();
      for (Object item : purchaseSuccessList) {
        PurchaseCandidate ps = (PurchaseCandidate) item;
        if (ps.purchaseState == 1 || ps.purchaseState == 2) {
          filtered.add(item);
        }
      }
      // First try the account id, then a new purchase token, then the product id
      PurchaseCandidate found = null;
      // Each pass scans the filtered list in order and keeps its first hit, so when several
      // purchases qualify, the order in which they were returned decides.
      for (Object item : filtered) {
        PurchaseCandidate ps = (PurchaseCandidate) item;
        if (Objects2.areEqual(ps.profileId, request.accountId)) {
          found = ps;
          break;
        }
      }
      if (found == null) {
        for (Object item : filtered) {
          PurchaseCandidate ps = (PurchaseCandidate) item;
          if (!StringUtils.isBlank(ps.purchaseToken) && !ps.purchaseToken.equals(oldProductId)) {
            found = ps;
            break;
          }
        }
      }
      if (found == null) {
        for (Object item : filtered) {
          PurchaseCandidate ps = (PurchaseCandidate) item;
          if (ps.products.contains(purchaseId)) {
            found = ps;
            break;
          }
        }
      }
      matchedPurchase = found != null ? found.purchase : null;
    } else {
      // For a new purchase, the first candidate whose products contain the requested product id
      // wins, whatever its purchase state.
      for (Object item : purchaseSuccessList) {
        PurchaseCandidate ps = (PurchaseCandidate) item;
        if (ps.products.contains(purchaseId)) {
          matchedPurchase = ps.purchase;
          break;
        }
      }
    }

    ErrorSource source = ErrorSource.SDK_BUY_FAILED;
    // Without a match, the launch fails; the details list each purchase through the describer, or
    // read "purchases=[]" when none came back.
    if (matchedPurchase == null) {
      StringBuilder sb = new StringBuilder();
      sb.append("Billing purchase callback unmatched: purchaseCount=");
      sb.append(list.size());
      sb.append(", isSubscriptionChange=");
      sb.append(isSubscriptionChange);
      Logger2.log(5, "feature.subscription", sb.toString());
      request = launch.request;
      boolean autoSwitch = launch.autoSwitch;
      launch2.complete(BillingManager.failure(billingManager, request, source, "Google Play 未返回目标订阅购买结果", null,
              list.isEmpty() ? "purchases=[]" : CollectionUtils2.joinToString(list, null, "purchases=[", "]", 0, new PurchaseDescriber((byte) 15), 25),
              false, autoSwitch, null, 84));
    } else {
      JSONObject purchaseJson = matchedPurchase.json;
      StringBuilder sb = new StringBuilder();
      sb.append("Billing purchase callback matched: purchaseState=");
      sb.append(matchedPurchase.getPurchaseState());
      sb.append(", isSubscriptionChange=");
      sb.append(isSubscriptionChange);
      Logger2.log(3, "feature.subscription", sb.toString());
      request = launch.request;
      // State 1 completes with PurchaseSuccess and state 2 with PurchaseRestored; any other state
      // completes with a failure whose message includes that state number.
      switch (matchedPurchase.getPurchaseState()) {
        case 1:
          String productIds = request.productId;
          String basePlanId = request.basePlanId;
          String accountId = request.accountId;
          String orderKey = purchaseJson.optString("orderId");
          // optString yields an empty string for a missing key, so an absent or empty orderId ends
          // up as "" either way.
          if (TextUtils.isEmpty(orderKey)) {
            orderKey = null;
          }
          if (orderKey == null) {
            orderKey = "";
          }
          String purchaseToken = matchedPurchase.getPurchaseToken();
          long purchaseTime = purchaseJson.optLong("purchaseTime");
          String oldSubId = request.oldPurchaseToken;
          boolean noOldSubscription = oldSubId == null || StringUtils.isBlank(oldSubId);
          // The final flag is true when the request carried a non-blank old purchase token.
          PurchaseSuccess ps = new PurchaseSuccess(productIds, basePlanId, accountId, orderKey, purchaseToken, purchaseTime, !noOldSubscription);
          launch2.complete(ps);
          return;
        case 2:
          String productIds2 = request.productId;
          String basePlanId2 = request.basePlanId;
          String accountId2 = request.accountId;
          String purchaseToken2 = matchedPurchase.getPurchaseToken();
          long purchaseTime2 = purchaseJson.optLong("purchaseTime");
          String oldSubId2 = request.oldPurchaseToken;
          boolean noOldSubscription2 = oldSubId2 == null || StringUtils.isBlank(oldSubId2);
          PurchaseRestored pr = new PurchaseRestored(productIds2, basePlanId2, accountId2, purchaseToken2, purchaseTime2, !noOldSubscription2);
          launch2.complete(pr);
          return;
        default:
          String statusName = ComposerErrors.append(matchedPurchase.getPurchaseState(), "Google Play 返回未知购买状态：");
          Object failure = BillingManager.failure(billingManager, request, source, statusName, null, null, false, true, null, 92);
          launch2.complete(failure);
          return;
      }
    }
  }

  @Override
  public Object startStreamUpdate(FutureCompleter input) {
    byte kind = this.kind;
    Object target = this.target;
    switch (kind) {
      default -> {
        // Kind 28 and other unlisted kinds go here. The camera state is tagged with the
        // completer's hash, and the observer and its cancellation hook share one AtomicBoolean.
        // The returned label shows that hash in hex.
        CameraConfigBuilder builder = (CameraConfigBuilder) target;
        Integer hash = Integer.valueOf(input.hashCode());
        TagMap mutableState = (TagMap) builder.stateSource.tagBundle;
        mutableState.tags.put("androidx.camera.video.VideoCapture.streamUpdate", hash);
        AtomicBoolean switchState = new AtomicBoolean(false);
        StreamUpdateObserver cameraObserver = new StreamUpdateObserver(switchState, input, builder);
        StreamUpdateCancel operation = new StreamUpdateCancel(switchState, builder, cameraObserver, (byte) 6);
        input.addCancellationListener(operation, ProcessInfo.directExecutor());
        builder.stateSource.addObserver(cameraObserver);
        return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", input.hashCode());
      }
      case 10 -> {
        // Kind 10 queues the fetch on the shared executor and returns a label stamped with the
        // uptime at which it was queued.
        InputViewOwner owner = (InputViewOwner) target;
        ScheduledExecutorService executor = BuiltinSerializers.scheduledExecutor();
        DispatchRunnable2 task = new DispatchRunnable2(owner, input, (byte) 8);
        QueueExecutor executor2 = (QueueExecutor) executor;
        executor2.execute(task);
        long startTime = SystemClock.uptimeMillis();
        return owner + " [fetch@" + startTime + "]";
      }
    }
  }

  @Override
  public void onComplete(Task task) {
    byte kind = this.kind;
    Object target = this.target;
    switch (kind) {
      case 7 -> {
        // Kind 7 logs the exception on failure; on success it launches a task in the app scope
        // carrying the token. Any other kind completes the wakeful intent held as the target.
        KiriApplication application = (KiriApplication) target;
        int flags = KiriApplication.DEFAULT_FLAGS;
        // Calling getClass() makes a null task fail right here with NullPointerException.
        task.getClass();
        if (!task.isSuccessful()) {
          Object error = task.getException();
          Logger2.log(5, "app", "Fetching FCM registration token failed:" + error);
        } else {
          Object result = task.getResult();
          String token = (String) result;
          AppUtils2.launchWithStartDefaults(application.getAppScope(), null, null, new MultiTaskLambda(application, token, null, (byte) 12), 3);
        }
      }
      default -> InternalUtils.completeWakefulIntent((Intent) target);
    }
  }

  @Override
  public void onSuccess(Object v) {
    ResultCallback action = (ResultCallback) target;
    action.invoke(v);
  }

  @Override
  public Object then(Task task) {
    byte kind = this.kind;
    Object target = this.target;
    switch (kind) {
      case 4 -> {
        // Kind 4: when the failure message contains FID_ALREADY_USED, the installation data file
        // is deleted and a fresh token is requested; otherwise the original task is returned
        // unchanged.
        KeyHandle handle = (KeyHandle) target;
        if (!task.isSuccessful()) {
          Object error = task.getException();
          if (error instanceof Throwable exc) {
            if (!TextUtils.isEmpty(exc.getMessage())) {
              String msg = exc.getMessage();
              if (msg.contains("FID_ALREADY_USED:")) {
                Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
                ((InstallationsStore) (InstallationsApi) handle.installations).persistence.getDataFile().delete();
                return handle.requestToken();
              }
            }
          }
        }
        return task;
      }
      default -> {
        // Other kinds only count the latch down and return null.
        CountDownLatch latch = (CountDownLatch) target;
        latch.countDown();
        return null;
      }
    }
  }

  /**
   * The caller must pass a target whose type matches what the kind's methods cast it to.
   */
  public TaggedCallback(Object obj, byte b) {
    kind = b;
    target = obj;
  }

  @Override
  public Object applyToVoid(Object fileRef) {
    MultiBranchLambda action = (MultiBranchLambda) target;
    return (Void) action.invoke(fileRef);
  }
}
