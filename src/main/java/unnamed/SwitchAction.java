/*
 * Runs one of many unrelated small actions, chosen by the kind byte given at construction, against
 * a single target object. Each branch casts target to the type it needs, so the kind and the
 * target type must match when the action is built. A mismatch throws ClassCastException. Branches
 * that only act return KotlinUnit.INSTANCE. The others return the value they build or read. Every
 * throwable, checked ones included, is rethrown as it is through sneakyThrow.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import com.google.android.filament.Fence;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

public final class SwitchAction implements Action2 {

    /**
     * Byte values 0 to 28 select a named case, and any other value falls through to the default
     * branch.
     */
    public final byte kind;
    public final Object target;


    public SwitchAction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Catching Throwable lets checked exceptions, such as InterruptedException from await,
        // leave invoke even though it declares none.
        try {
            switch (kind) {
                case 0:
                    return ((ProfileHolder)target).cache.get(34);

                case 1:
                    ((CloseableSource)target).close();
                    return KotlinUnit.INSTANCE;

                case 2:
                    ((DeleteAccountViewModel)target).onEvent(DeleteAccountEvent.INSTANCE);
                    return KotlinUnit.INSTANCE;

                case 3: {
                    final ScopeOwner2 owner = (ScopeOwner2) target;
                    return new ScopeDelegate(owner, (byte) 1);
                }

                case 4:
                    ((EditNicknameViewModel)target).onEvent(EditNicknameEvent.INSTANCE);
                    return KotlinUnit.INSTANCE;

                case 5:
                    // Unlike most action branches, this one returns whatever release returns
                    // instead of Unit.
                    return EngineResources.release((Fence)target);

                case 6:
                    ((FeedbackViewModel)target).onEvent(FeedbackEvent.INSTANCE);
                    return KotlinUnit.INSTANCE;

                case 7: {
                    final File file = (File)target;
                    // The removal holds ObserverRegistration.LOCK, so it cannot interleave with
                    // other code that uses REGISTRY under the same lock. The key is the absolute
                    // path, so a relative File removes the same entry as its absolute form.
                    synchronized (ObserverRegistration.LOCK) {
                        ObserverRegistration.REGISTRY.remove(file.getAbsolutePath());
                    }
                    return KotlinUnit.INSTANCE;
                }

                case 8:
                    ((LatchHolder)target).latch.await();
                    return KotlinUnit.INSTANCE;

                case 9:
                    ((PendingWork)target).runPending();
                    return KotlinUnit.INSTANCE;

                case 10: {
                    final HelperParams params = (HelperParams) target;
                    final Context context = params.context;
                    final String name = params.name;
                    final CallbackHolder callbackHolder = new CallbackHolder((byte) 29, false);
                    // The callback field is cleared after construction, before the holder is
                    // handed to the helper.
                    callbackHolder.callback = null;
                    final CacheSettings budget = params.budget;
                    final SQLiteOpenHelper helper = new DatabaseHelper(context, name, callbackHolder, budget);
                    // Write-ahead logging is set on the helper before it is returned, so callers
                    // get it already configured.
                    helper.setWriteAheadLoggingEnabled(params.writeAheadLoggingEnabled);
                    return helper;
                }

                case 11:
                    return ((ValueBox)target).value;

                case 12: {
                    // Ordinals 0 to 4 come back unchanged as the result. Any other ordinal goes to
                    // noBranchMatched, and null is returned if that call returns.
                    final int ordinal = ((ModeSource)target).getMode().ordinal();
                    switch (ordinal) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            return ordinal;
                        default:
                            WhenErrors.noBranchMatched();
                            return null;
                    }
                }

                case 13: {
                    final Http2Connection createStream = (Http2Connection) target;
                    final Settings settings = Http2Connection.z;
                    try {
                        createStream.w.t(2, 0, false);
                        return KotlinUnit.INSTANCE;
                    } catch (final IOException e) {
                        final ErrorCode protocolError = ErrorCode.PROTOCOL_ERROR;
                        createStream.b(protocolError, protocolError, e);
                        return KotlinUnit.INSTANCE;
                    }
                }

                case 14: {
                    final ContextHolder contextHolder = (ContextHolder)target;
                    final Context context = (Context) contextHolder.delegate;
                    // The budget is 20% of the heap by default and 15% on a low-RAM device. Any
                    // exception during the lookup leaves the current value in place.
                    double percent = 0.2;
                    try {
                        final ActivityManager lowRamManager = context.getSystemService(ActivityManager.class);
                        if (lowRamManager.isLowRamDevice()) {
                            percent = 0.15;
                        }
                    }
                    catch (Exception ignored) {}
                    // Written as negated comparisons, so NaN also fails the range check.
                    if (!(percent >= 0.0) || !(percent <= 1.0)) {
                        Preconditions.fail("percent must be in the range [0.0, 1.0].");
                        return null;
                    }
                    final CacheSettings cacheSettings = new CacheSettings((byte) 9);
                    // 256 is used as the memory class when the lookup below throws.
                    int memoryClass = 256;
                    try {
                        final ActivityManager activityManager = context.getSystemService(ActivityManager.class);
                        // 0x100000: the app requested a large heap
                        final boolean largeHeap = (context.getApplicationInfo().flags & 0x100000) != 0;
                        memoryClass = (largeHeap ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass());
                    }
                    catch (Exception ignored2) {}
                    // For example, 0.2 times 256 MiB (268435456 bytes) gives 53687091.2, and the
                    // cast truncates it to 53687091. The 1024L operands keep the product in long
                    // arithmetic, so large memory classes cannot overflow int.
                    final long maxSize = (long)(percent * (memoryClass * 1024L * 1024L));
                    final DefaultBitmapPool defaultBitmapPool = new DefaultBitmapPool();
                    defaultBitmapPool.maxSize = maxSize;
                    defaultBitmapPool.settings = cacheSettings;
                    // The map is given the same byte limit as the pool it points back to.
                    final LruMap lruMap = new LruMap();
                    lruMap.pool = defaultBitmapPool;
                    // access-ordered so the least recently used entry comes first
                    lruMap.map = new LinkedHashMap<>(0, 0.75F, true);
                    lruMap.maxSize = maxSize;
                    // A memory class of 0 would make maxSize 0 and fail here.
                    if (!(maxSize > 0L)) {
                        Preconditions.fail("maxSize <= 0");
                        throw null;
                    }
                    // The map is attached to the pool only after maxSize has passed the positive
                    // check.
                    defaultBitmapPool.lruMap = lruMap;
                    return new BitmapCache(defaultBitmapPool, cacheSettings);
                }

                case 15:
                    return DelayUtils.wrap(((CoroutineScope2)target).context());

                case 16: {
                    // Cases 16 and 17 both look up the input-method service from the context of
                    // the owner's view.
                    final Object systemService = ((View) ((InputViewOwner)target).view).getContext().getSystemService("input_method");
                    return (InputMethodManager) systemService;
                }

                case 17: {
                    final Object systemService = ((View) ((InputSessionOwner)target).view).getContext().getSystemService("input_method");
                    return (InputMethodManager) systemService;
                }

                case 18: {
                    final LoadState state = ((VisibilityHolder)target).state;
                    // This is false only when the state is active and not yet complete.
                    return !state.isActive() || state.isComplete();
                }

                case 19: {
                    final FullScreenOverlay overlay = (FullScreenOverlay)target;
                    final PanelState exiting = overlay.exiting;
                    // This is true only when the panel is expanded and the flow's current value is
                    // false.
                    return exiting.isExpanded() && !(boolean) exiting.flow.getValue();
                }

                case 20:
                    return CoreUtils.coerceFloatBetween((Float) target, 0.0f, 1.0f);

                case 21:
                    ((LoginViewModel)target).onEvent(LoginEvent.INSTANCE);
                    return KotlinUnit.INSTANCE;

                case 22: {
                    final ResponseSink collector = (ResponseSink)target;
                    final ViewModelState viewModel = collector.viewModel;
                    // The owner is always marked cancelled, and the dispatch is marked only if one
                    // exists.
                    viewModel.owner.cancelled = true;
                    final Dispatch dispatch = viewModel.dispatch;
                    if (dispatch != null) {
                        dispatch.cancelled = true;
                    }
                    return KotlinUnit.INSTANCE;
                }

                case 23: {
                    final Disposer disposer = (Disposer)target;
                    // Dispose runs only when the disposed flag reads false and a disposable is
                    // present. This branch does not set the flag itself.
                    if (!(boolean)disposer.disposed.getValue()) {
                        final Disposable disposable = disposer.disposable;
                        if (disposable != null) {
                            disposable.dispose();
                            return KotlinUnit.INSTANCE;
                        }
                    }
                    return KotlinUnit.INSTANCE;
                }

                case 24: {
                    final View view = ((FlowSource)target).view;
                    return new BaseInputConnection(view, false);
                }

                case 25: {
                    final ManagedValues values = (ManagedValues) ((ComposeHolder)target).owner.values;
                    // An already-entered store is left alone. If composing is already true, a
                    // warning is logged, but the store still installs and composing is set again.
                    if (!values.entered) {
                        if (values.composing) {
                            ComposeLog.warn("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                        }
                        values.install();
                        values.composing = true;
                    }
                    return KotlinUnit.INSTANCE;
                }

                case 26:
                    ((EffectSink)target).onEvent(EffectEvent.INSTANCE);
                    return KotlinUnit.INSTANCE;

                case 27:
                    // Reading through Number accepts any boxed numeric type and converts it to
                    // float.
                    return ((Number) ((StateSource2)target).getValue()).floatValue();

                case 28:
                    return UiMessageMapperKt.toImmutableState((UiMessage) target);

                default:
                    // Handles every kind outside 0 to 28, expecting target to be a ValueHolder2
                    // whose value is an AnimationValue.
                    return AnimationStateBase.unwrap((AnimationValue) ((ValueHolder2)target).getValue());
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw keyword here only lets the method end
            // without a value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from await) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable leaves as it is, with no wrapping.
        throw (T) thrown;
    }
}
