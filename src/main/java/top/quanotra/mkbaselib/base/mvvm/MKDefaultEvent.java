/*
 * Bundles twelve MKLiveData channels named for default screen events: dialogs, starting and
 * finishing screens, back presses, view-state switches and toasts. Each channel sits in a
 * LazyValue holder built by LazyKt.lazy from a static factory that returns a new raw MKLiveData,
 * and its public getter returns the holder's value cast to the typed MKLiveData. The holders are
 * instance fields, so each MKDefaultEvent object has its own set. Payload types are fixed only by
 * the getters: Integer for toasts, String for showing a dialog, a String-keyed map for starting an
 * activity, and Boolean for the rest.
 */
package top.quanotra.mkbaselib.base.mvvm;

import ad.LazyKt;
import ad.LazyValue;

import java.util.Map;

import top.quanotra.mkbaselib.livedata.MKLiveData;

import androidx.annotation.NonNull;

public final class MKDefaultEvent {

    // 系统默认事件
    @NonNull
    private final LazyValue showDialogEvent$delegate = LazyKt.lazy(() -> showDialogEvent_delegate$lambda$0());
    /**
     * As with every holder here, the initializer only passes a lambda calling the static factory
     * to LazyKt.lazy; creating the MKLiveData is left to the holder.
     */
    @NonNull
    private final LazyValue dismissDialogEvent$delegate = LazyKt.lazy(() -> dismissDialogEvent_delegate$lambda$0());
    @NonNull
    private final LazyValue startActivityEvent$delegate = LazyKt.lazy(() -> startActivityEvent_delegate$lambda$0());
    @NonNull
    private final LazyValue finishEvent$delegate = LazyKt.lazy(() -> finishEvent_delegate$lambda$0());
    @NonNull
    private final LazyValue onBackPressedEvent$delegate = LazyKt.lazy(() -> onBackPressedEvent_delegate$lambda$0());
    @NonNull
    private final LazyValue changeViewToErrorEvent$delegate = LazyKt.lazy(() -> changeViewToErrorEvent_delegate$lambda$0());
    @NonNull
    private final LazyValue changeViewToEmptyEvent$delegate = LazyKt.lazy(() -> changeViewToEmptyEvent_delegate$lambda$0());
    @NonNull
    private final LazyValue changeViewToLoadingEvent$delegate = LazyKt.lazy(() -> changeViewToLoadingEvent_delegate$lambda$0());
    @NonNull
    private final LazyValue changeViewToNormalEvent$delegate = LazyKt.lazy(() -> changeViewToNormalEvent_delegate$lambda$0());
    @NonNull
    private final LazyValue onErrorViewEvent$delegate = LazyKt.lazy(() -> onErrorViewEvent_delegate$lambda$0());
    @NonNull
    private final LazyValue onEmptyViewEvent$delegate = LazyKt.lazy(() -> onEmptyViewEvent_delegate$lambda$0());
    @NonNull
    private final LazyValue onToastEvent$delegate = LazyKt.lazy(() -> onToastEvent_delegate$lambda$0());

    /**
     * The cast is unchecked: the holder yields a raw MKLiveData, so the Integer type argument is
     * asserted here and not verified at runtime; a value of another type posted through a raw
     * reference would fail only where it is read as Integer.
     */
    @NonNull
    public final MKLiveData<Integer> getOnToastEvent() {
        return (MKLiveData<Integer>) onToastEvent$delegate.getValue();
    }

    @NonNull
    public final MKLiveData<String> getShowDialogEvent() {
        return (MKLiveData<String>) showDialogEvent$delegate.getValue();
    }

    @NonNull
    public final MKLiveData<Boolean> getDismissDialogEvent() {
        return (MKLiveData<Boolean>) dismissDialogEvent$delegate.getValue();
    }

    /**
     * Start-activity requests travel as a String-to-Object map, so the keys and value types a
     * receiver expects are agreed between whoever posts and whoever observes, not set by this
     * class.
     */
    @NonNull
    public final MKLiveData<Map<String, Object>> getStartActivityEvent() {
        return (MKLiveData<Map<String, Object>>) startActivityEvent$delegate.getValue();
    }

    @NonNull
    public final MKLiveData<Boolean> getFinishEvent() {
        return (MKLiveData<Boolean>) finishEvent$delegate.getValue();
    }

    @NonNull
    public final MKLiveData<Boolean> getOnBackPressedEvent() {
        return (MKLiveData<Boolean>) onBackPressedEvent$delegate.getValue();
    }

    @NonNull
    public final MKLiveData<Boolean> getChangeViewToErrorEvent() {
        return (MKLiveData<Boolean>) changeViewToErrorEvent$delegate.getValue();
    }

    @NonNull
    public final MKLiveData<Boolean> getChangeViewToEmptyEvent() {
        return (MKLiveData<Boolean>) changeViewToEmptyEvent$delegate.getValue();
    }

    @NonNull
    public final MKLiveData<Boolean> getChangeViewToLoadingEvent() {
        return (MKLiveData<Boolean>) changeViewToLoadingEvent$delegate.getValue();
    }

    @NonNull
    public final MKLiveData<Boolean> getChangeViewToNormalEvent() {
        return (MKLiveData<Boolean>) changeViewToNormalEvent$delegate.getValue();
    }


    @NonNull
    public final MKLiveData<Boolean> getOnErrorViewEvent() {
        return (MKLiveData<Boolean>) onErrorViewEvent$delegate.getValue();
    }

    @NonNull
    public final MKLiveData<Boolean> getOnEmptyViewEvent() {
        return (MKLiveData<Boolean>) onEmptyViewEvent$delegate.getValue();
    }

    /**
     * Each factory is static and captures nothing, and every call returns a fresh MKLiveData with
     * no value set here.
     */
    private static final MKLiveData onToastEvent_delegate$lambda$0() {
        return new MKLiveData<>();
    }

    private static final MKLiveData showDialogEvent_delegate$lambda$0() {
        return new MKLiveData<>();
    }

    private static final MKLiveData dismissDialogEvent_delegate$lambda$0() {
        return new MKLiveData<>();
    }

    private static final MKLiveData startActivityEvent_delegate$lambda$0() {
        return new MKLiveData<>();
    }

    private static final MKLiveData finishEvent_delegate$lambda$0() {
        return new MKLiveData<>();
    }

    private static final MKLiveData onBackPressedEvent_delegate$lambda$0() {
        return new MKLiveData<>();
    }

    private static final MKLiveData changeViewToErrorEvent_delegate$lambda$0() {
        return new MKLiveData<>();
    }

    private static final MKLiveData changeViewToEmptyEvent_delegate$lambda$0() {
        return new MKLiveData<>();
    }

    private static final MKLiveData changeViewToLoadingEvent_delegate$lambda$0() {
        return new MKLiveData<>();
    }

    private static final MKLiveData changeViewToNormalEvent_delegate$lambda$0() {
        return new MKLiveData<>();
    }

    private static final MKLiveData onErrorViewEvent_delegate$lambda$0() {
        return new MKLiveData<>();
    }

    private static final MKLiveData onEmptyViewEvent_delegate$lambda$0() {
        return new MKLiveData<>();
    }
}
