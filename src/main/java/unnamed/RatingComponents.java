/*
 * Composable UI functions for a screen backed by ModelListViewModel, built on Jetpack Compose.
 * ratingScreen resolves the view model, collects its state and hands it, with a dispatch callback
 * and a share opener, to ratingScreenContent. ratingScreenContent draws ratingHeader and a
 * progress overlay, always calls the export UI, and adds one dialog for each non-null state field.
 * ratingList and ratingSheet build paged, draggable content whose pager states, effects and
 * callbacks are written with composer.n0 and read back with composer.P(). ratingChip and
 * ratingToggleChip draw small chips that share the shadow, colour and shape constants through
 * applyShadow. Each composable opens with composer.f0, folds per-argument checks into a bit mask,
 * then either runs its body or calls composer.X(), and finally stores a lambda holding its
 * arguments on the scope from composer.u().
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.jalsalix.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Holds only static members and is declared abstract, so it is not instantiated.
 */
public abstract class RatingComponents {
    /**
     * ratingChip and ratingToggleChip both pass this as the first ShadowParams value, together
     * with shadowColor, 0L and 0.16f.
     */
    public static final float shadowElevation = 4.4f;

    public static final long shadowColor = r00.f(4279374612L);
    /**
     * Both overlay colours run a raw value through r00.f and then Color2.b with 0.3f or 0.6f. In
     * both chips overlayColor is the third argument of le9.a, while overlayColorStrong goes
     * through ComposeHelpersKt.b with 1.0f and becomes le9.a's seventh argument.
     */
    public static final long overlayColor = Color2.b(r00.f(4290559164L), 0.3f);
    public static final long overlayColorStrong = Color2.b(r00.f(4293388263L), 0.6f);
    public static final float defaultCornerRadius = 20.0f;
    /**
     * Built once in the static block; applyShadow wraps this one RatingShape instance in a
     * ShapeModifier for every chip that is given a StoreHolder.
     */
    public static final RatingShape sharedShape;

    static {
        CopyDispatcher dispatcher = new CopyDispatcher((byte) 17);
        us2 localKey = lu3.a;
        sharedShape = new RatingShape(dispatcher);
    }

    /**
     * Builds the modifier chain in this order: the caller's modifier, Collections2.L with size and
     * a ShadowParams, Logger3.i with size, applyShadow with store, then
     * InternalUtils.chainImageLoadDefaults carrying onClick. le9.a then draws it with size,
     * overlayColor and the overlayColorStrong border around the fixed content
     * AppUtilKt.cachedLambda5.
     */
    public static final void ratingChip(Modifier2 modifier, StoreHolder store, Action2 onClick, jn3 composer, int changed) {
        composer.f0(-77308292);
        // Each parameter owns a three-bit slot: modifier uses 2/4, store 16/32 and onClick
        // 128/256. The higher value is ORed in when the composer check on that argument returns
        // true, and the lower value otherwise.
        int changedBits = changed | (composer.f(modifier) ? 4 : 2) | (composer.f(store) ? 32 : 16) | (composer.h(onClick) ? 256 : 128);
        // Mask 147 keeps bit 0 plus the low bit of each slot, and it equals 146 only when all
        // three slots carry their low value. Example with changed = 0: a new onClick sets 256
        // instead of 128, so the masked value drops to 18 and the body runs instead of
        // composer.X().
        if (composer.U(changedBits & 1, (changedBits & 147) != 146)) {
            DpValue size = DpFactory.a(32.0f);
            Modifier2 colored = applyShadow(Logger3.i(Collections2.L(modifier, size, new ShadowParams(shadowElevation, shadowColor, 0L, 0.16f, 32)), size), store);
            // When composer.P() returns ComposeEmpty.a, DistanceUtils.h(composer) supplies the
            // Padding that is passed on with onClick.
            Object restored = composer.P();
            Modifier2 sb = InternalUtils.chainImageLoadDefaults(colored, (Padding) (restored == ComposeEmpty.a ? DistanceUtils.h(composer) : restored), null, false, null, onClick, 28);
            bp0 lerped = ComposeHelpersKt.b(overlayColorStrong, 1.0f);
            ContentSlot lambda = AppUtilKt.cachedLambda5;
            le9.a(sb, size, overlayColor, 0L, 0.0f, 0.0f, lerped, lambda, composer, 14156160, 56);
        } else {
            composer.X();
        }
        // Reached after either branch. A non-null scope gets a ChipUpdateLambda holding the
        // original arguments and the unmodified changed value, not changedBits.
        ScopeUpdate scope = composer.u();
        if (scope != null) {
            scope.d = new ChipUpdateLambda(modifier, store, onClick, changed, (byte) 20);
        }
    }

    /**
     * Hosts sheet content. It keeps a coroutine scope and a StoreHolder, builds a cancel action
     * around onDismiss, passes a SuspendTask to ModelDialogKt.k under a dependency list, and
     * renders ItemContentLambda through ModelDialogKt.c.
     */
    public static final void ratingSheet(ItemList2 ratingListState, AnimationOwner sheetPagerState, boolean isAtEnd, float maxHeight, Action2 onDismiss, Action2 onFollow, ml3 onItemClick, ml3 onAfterItemClick, Action2 onPrimaryAction, Modifier2 modifier, jn3 composer, int changed) {
        composer.f0(73072815);
        // The modifier slot is always treated as defaulted.
        int changedBits = changed | (composer.h(ratingListState) ? 4 : 2) | (composer.f(sheetPagerState) ? 32 : 16) | (composer.g(isAtEnd) ? 256 : 128) | (composer.c(maxHeight) ? 2048 : 1024) | (composer.h(onDismiss) ? 16384 : 8192) | (composer.h(onFollow) ? 131072 : 65536) | (composer.h(onItemClick) ? 1048576 : 524288) | (composer.h(onAfterItemClick) ? 8388608 : 4194304) | (composer.h(onPrimaryAction) ? 67108864 : 33554432) | 805306368;
        // Set to EmptyModifier.b when the body runs and to the caller's modifier when it is
        // skipped. This value, not modifier, is what the SliderDrawer restart lambda receives.
        Modifier2 resultModifier;
        // The ten slots start at 2, 16, 128 and so on, and 306783378 is the sum of every slot's
        // low value. The ORed 805306368 sets the modifier slot's low bit and the bit above it, so
        // only the other nine arguments can make the masked value differ.
        if (composer.U(changedBits & 1, (changedBits & 306783379) != 306783378)) {
            // The scope is created by ModelDialogKt.x only when composer.P() returns the empty
            // marker, and is then stored with n0. It has no restart condition, so it is never
            // rebuilt because of argument changes.
            Object restored = composer.P();
            EmptyMarker empty = ComposeEmpty.a;
            if (restored == empty) {
                restored = ModelDialogKt.x(composer);
                composer.n0(restored);
            }
            CoroutineScope2 scope = (CoroutineScope2) restored;
            Object restored2 = composer.P();
            if (restored2 == empty) {
                // followed also has no inputs: a new StoreHolder is made only on an empty read and
                // is handed to ItemContentLambda.
                restored2 = new StoreHolder();
                composer.n0(restored2);
            }
            StoreHolder followed = (StoreHolder) restored2;
            // CancelAction is rebuilt in three cases: onDismiss's slot holds 16384 within mask
            // 57344, composer.h reports a different scope, or sheetPagerState's slot holds 32
            // within mask 112.
            boolean shouldRestart = (changedBits & 57344) == 16384 | composer.h(scope);
            int pagerStateBits = changedBits & 112;
            boolean restart = pagerStateBits == 32 | shouldRestart;
            Object restored3 = composer.P();
            if (restart || restored3 == empty) {
                restored3 = new CancelAction(onDismiss, scope, sheetPagerState, (byte) 15);
                composer.n0(restored3);
            }
            Action2 cancel = (Action2) restored3;
            // Passed to ModelDialogKt.k together with the task. It holds the size of
            // ratingListState.b rather than the list itself, so replacing the items with a list of
            // the same length leaves that entry equal.
            Object[] dependencyList = {sheetPagerState, ratingListState.a.a, Boolean.valueOf(isAtEnd), Boolean.valueOf(ratingListState.h), Boolean.valueOf(ratingListState.g), Integer.valueOf(ratingListState.b.size())};
            // restart2 is a 0/1 int built from four slot tests: pager state (32 in 112), isAtEnd
            // (256 in 896), ratingListState (4 in 14, or composer.h on it) and onFollow (131072 in
            // 458752). Any one of them rebuilds the SuspendTask.
            int restart2 = (pagerStateBits == 32 ? 1 : 0) | ((changedBits & 896) == 256 ? 1 : 0) | ((changedBits & 14) != 4 && !composer.h(ratingListState) ? 0 : 1) | ((changedBits & 458752) == 131072 ? 1 : 0);
            Object restored4 = composer.P();
            if (restart2 != 0 || restored4 == empty) {
                SuspendTask task = new SuspendTask(sheetPagerState, isAtEnd, ratingListState, onFollow, null);
                composer.n0(task);
                restored4 = task;
            }
            ModelDialogKt.k(dependencyList, (am3) restored4, composer);
            // ItemContentLambda receives maxHeight, the followed holder, the pager and list state,
            // cancel, and the item and primary-action callbacks. onDismiss reaches the content
            // only through cancel.
            ModelDialogKt.c(Dimens.c, null, ModelDialogKt.J(-83597415, new ItemContentLambda(maxHeight, followed, sheetPagerState, ratingListState, cancel, onPrimaryAction, onItemClick, onAfterItemClick), composer), composer, 3072, 6);
            resultModifier = EmptyModifier.b;
        } else {
            composer.X();
            resultModifier = modifier;
        }
        ScopeUpdate scope2 = composer.u();
        if (scope2 != null) {
            scope2.d = new SliderDrawer(ratingListState, sheetPagerState, isAtEnd, maxHeight, onDismiss, onFollow, onItemClick, onAfterItemClick, onPrimaryAction, resultModifier, changed);
        }
    }

    /**
     * Draws a header surface on Dimens.c. Its UploadStepAction content receives uiState, both
     * callbacks and the MutableState2 returned by ModelDialogKt.K.
     */
    public static final void ratingHeader(ModelMainUiState uiState, ml3 onHeaderAction, Action2 onHeaderCancelSelection, jn3 composer, int changed) {
        composer.f0(1673346983);
        int changedBits = changed | (composer.h(uiState) ? 4 : 2) | (composer.h(onHeaderAction) ? 32 : 16) | (composer.h(onHeaderCancelSelection) ? 256 : 128);
        if (composer.U(changedBits & 1, (changedBits & 147) != 146)) {
            Object[] dependencyList = new Object[0];
            Object restored = composer.P();
            if (restored == ComposeEmpty.a) {
                // ResetLambda is created only on an empty read. Together with an empty dependency
                // array, it is the only input ModelDialogKt.K gets, and the resulting state is
                // passed on as authLauncher.
                restored = new ResetLambda((byte) 17);
                composer.n0(restored);
            }
            MutableState2 authLauncher = (MutableState2) ModelDialogKt.K(dependencyList, (Action2) restored, composer, 48);
            le9.a(Dimens.c, null, r00.f(4294177779L), 0L, 0.0f, 0.0f, null, ModelDialogKt.J(-1087125332, new UploadStepAction(onHeaderAction, uiState, authLauncher, onHeaderCancelSelection, (byte) 0), composer), composer, 12583302, 122);
        } else {
            composer.X();
        }
        ScopeUpdate scope = composer.u();
        if (scope != null) {
            // Uses ModelUpdate with tag 1. ratingScreenContent registers the same class with tag 0
            // and its own arguments.
            scope.d = new ModelUpdate(uiState, onHeaderAction, onHeaderCancelSelection, changed, (byte) 1);
        }
    }

    /**
     * Picks the view model, either the caller's or one resolved from the store owner, and collects
     * resolvedViewModel.d as the UI state. It hands all ten callbacks to a ViewModelLambda given
     * to ModelDialogKt.h. It then lays out ratingScreenContent with the view model's dispatch and
     * a share opener, followed by ViewModelHelpers.b on networkTrigger.
     */
    public static final void ratingScreen(ModelListViewModel viewModel, ml3 onSearchTextChange, ml3 onToggleSearch, ml3 onCategoryClick, ml3 onSummaryExpandSpecification, ml3 onSummaryClose, ml3 onHeaderAction, ml3 onHeaderCancelSelection, ml3 onConfirmUpload, ml3 onCreateUpload, ml3 onDeleteMyUpload, jn3 composer, int changed) {
        composer.f0(-602502233);
        // The viewModel slot is fixed at 2, its unchanged value, because that argument is never
        // checked. Eleven three-bit slots do not fit in one int, so onDeleteMyUpload's slot starts
        // again at 2/4 in changedBits2.
        int changedBits = changed | 2 | (composer.h(onSearchTextChange) ? 32 : 16) | (composer.h(onToggleSearch) ? 256 : 128) | (composer.h(onCategoryClick) ? 2048 : 1024) | (composer.h(onSummaryExpandSpecification) ? 16384 : 8192) | (composer.h(onSummaryClose) ? 131072 : 65536) | (composer.h(onHeaderAction) ? 1048576 : 524288) | (composer.h(onHeaderCancelSelection) ? 8388608 : 4194304) | (composer.h(onConfirmUpload) ? 67108864 : 33554432) | (composer.h(onCreateUpload) ? 536870912 : 268435456);
        int changedBits2;
        if (composer.h(onDeleteMyUpload)) {
            changedBits2 = 4;
        } else {
            changedBits2 = 2;
        }
        ModelListViewModel resolvedViewModel;
        // Skipping requires both that the first ten slots read as unchanged (306783378) and that
        // changedBits2 holds 2 in its low two bits.
        if (composer.U(changedBits & 1, (changedBits & 306783379) != 306783378 || (changedBits2 & 3) != 2)) {
            composer.Z();
            int maskedBits;
            // When bit 0 of changed is set and composer.B() is false, the given viewModel is kept;
            // otherwise one is resolved from LocalStoreOwner. Either way the viewModel slot (mask
            // 14) is cleared in maskedBits.
            if ((changed & 1) != 0 && !composer.B()) {
                composer.X();
                maskedBits = changedBits & ~14;
                resolvedViewModel = viewModel;
            } else {
                StoreOwner owner = LocalStoreOwner.a(composer);
                // With no store owner, lr2.o receives the message and the method returns at once,
                // skipping everything below.
                if (owner == null) {
                    lr2.o("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                FactoryHolder factory = SqlExecutor.M(OwnerHelpers.c(owner), composer);
                x32 extras = OwnerHelpers.b(owner);
                // The instance is looked up by the ModelListViewModel class, using the owner, the
                // factory from SqlExecutor.M and the owner's extras.
                resolvedViewModel = (ModelListViewModel) ViewModelResolver.e(ReflectionHelper.a(ModelListViewModel.class), owner, factory, extras, composer);
                maskedBits = changedBits & ~14;
            }
            composer.r();
            // collectedState wraps resolvedViewModel.d. Its value is read further down as the
            // ModelMainUiState passed to ratingScreenContent.
            CallbackState collectedState = e08.i(resolvedViewModel.d, composer);
            Object restored = composer.P();
            EmptyMarker empty = ComposeEmpty.a;
            // On an empty read, DistanceUtils.j(composer) supplies networkTrigger. It is later
            // given to both ViewModelLambda and ViewModelHelpers.b.
            ResourceSource networkTrigger = (ResourceSource) (restored == empty ? DistanceUtils.j(composer) : restored);
            Context context = (Context) composer.j(Launcher2.b);
            // Context and Resources come from the Launcher2 locals and are passed through
            // StateFactory.e. ViewModelLambda receives these states rather than the raw objects.
            MutableState2 contextState = StateFactory.e(context, composer);
            MutableState2 resources = StateFactory.e((Resources) composer.j(Launcher2.c), composer);
            Object restored2 = composer.P();
            if (restored2 == empty) {
                restored2 = ModelDialogKt.x(composer);
                composer.n0(restored2);
            }
            CoroutineScope2 scope = (CoroutineScope2) restored2;
            FileOpener exportHandler = (FileOpener) composer.j(ProtoSerializers.a);
            // StatusLambda depends on both the view model and the context, so a new Context
            // instance rebuilds it before AppUtils.g receives it.
            boolean restart = composer.h(resolvedViewModel) | composer.h(context);
            Object restored3 = composer.P();
            if (restart || restored3 == empty) {
                restored3 = new StatusLambda(resolvedViewModel, context, (byte) 10);
                composer.n0(restored3);
            }
            ml3 contextAction = (ml3) restored3;
            int viewModelFlag = ModelListViewModel.v;
            AppUtils.g(resolvedViewModel, context, null, contextAction, composer, 8);
            // ORs composer checks on the view model, context state, scope and resources with one
            // slot test per callback. For example, onSummaryClose sets 131072 inside 458752, and
            // onDeleteMyUpload sets 4 inside 14 of changedBits2. Any true term rebuilds
            // ViewModelLambda.
            boolean restart2 = composer.h(resolvedViewModel) | composer.f(contextState) | (maskedBits & 458752) == 131072 | (maskedBits & 234881024) == 67108864
                    | (maskedBits & 1879048192) == 536870912 | (changedBits2 & 14) == 4 | composer.h(scope) | composer.f(resources)
                    | (maskedBits & 3670016) == 1048576 | (maskedBits & 896) == 256 | (maskedBits & 112) == 32 | (maskedBits & 57344) == 16384
                    | (maskedBits & 7168) == 2048 | (maskedBits & 29360128) == 8388608;
            Object restored4 = composer.P();
            if (restart2 || restored4 == empty) {
                restored4 = new ViewModelLambda(resolvedViewModel, onSummaryClose, onConfirmUpload, onCreateUpload, onDeleteMyUpload, scope, onHeaderAction, onToggleSearch, onSearchTextChange, onSummaryExpandSpecification, onCategoryClick, onHeaderCancelSelection, contextState, networkTrigger, resources, null);
                composer.n0(restored4);
            }
            // The ViewModelLambda goes to ModelDialogKt.h together with resolvedViewModel.
            ModelDialogKt.h((am3) restored4, composer, resolvedViewModel);
            ColumnLayout column = Dimens.c;
            PainterHolder painterHolder = StyleUtilsKt.c(LocalTheme.b, false);
            // Same sequence as in ratingScreenContent. The composite key hash, the locals map and
            // the modifier from ToolbarKt.u are stored through UiHelpers2.k after composer.h0()
            // and the composer.S branch. The content and ViewModelHelpers.b come before
            // composer.q(true).
            int currentCompositeKeyHash = Long.hashCode(composer.T);
            LocalTimeZone compositionLocalMap = composer.l();
            Modifier2 materializedModifier = ToolbarKt.u(composer, column);
            ScopeUtil.b0.getClass();
            composer.h0();
            if (composer.S) {
                composer.k(IconTag.b1);
            } else {
                composer.q0();
            }
            UiHelpers2.k(LocalTheme.x, composer, painterHolder);
            UiHelpers2.k(LocalTheme.w, composer, compositionLocalMap);
            UiHelpers2.k(LocalTheme.y, composer, Integer.valueOf(currentCompositeKeyHash));
            UiHelpers2.h(composer);
            UiHelpers2.k(LocalTheme.v, composer, materializedModifier);
            ModelMainUiState uiState = (ModelMainUiState) collectedState.getValue();
            boolean viewModelChanged = composer.h(resolvedViewModel);
            Object restored5 = composer.P();
            if (viewModelChanged || restored5 == empty) {
                // dispatch wraps ModelListViewModel.dispatch bound to resolvedViewModel. It is
                // rebuilt only when composer.h reports a different view model.
                restored5 = new ReceiverDispatchFunction(1, resolvedViewModel, ModelListViewModel.class, "dispatch", "dispatch(Ljava/lang/Object;)V", 0, (byte) 15);
                composer.n0(restored5);
            }
            ml3 dispatch = (ml3) (ErasedCallback) restored5;
            boolean openerChanged = composer.h(exportHandler);
            Object restored6 = composer.P();
            if (openerChanged || restored6 == empty) {
                // openShare wraps FileOpener.requestOpen on the handler from ProtoSerializers.a.
                // It is rebuilt when that handler changes.
                restored6 = new DispatchingAction(0, exportHandler, FileOpener.class, "requestOpen", "requestOpen()V", 0, (byte) 26);
                composer.n0(restored6);
            }
            Action2 openShare = (Action2) (ErasedCallback) restored6;
            // ratingScreenContent gets the collected state, dispatch as its action callback, and
            // openShare. The changed argument is the literal 8, not a value derived from
            // maskedBits.
            ratingScreenContent(uiState, dispatch, openShare, composer, 8);
            ViewModelHelpers.b(networkTrigger, null, null, composer, 6, 6);
            composer.q(true);
        } else {
            composer.X();
            resolvedViewModel = viewModel;
        }
        ScopeUpdate update = composer.u();
        if (update != null) {
            update.d = new ViewModelUpdate(resolvedViewModel, onSearchTextChange, onToggleSearch, onCategoryClick, onSummaryExpandSpecification, onSummaryClose, onHeaderAction, onHeaderCancelSelection, onConfirmUpload, onCreateUpload, onDeleteMyUpload, changed);
        }
    }

    /**
     * Cancels the CoroutineJob held in state2, if any, and sets state3 to whether targetValue is
     * exactly 0. It then launches ProgressSuspendLambda in coroutineScope2 and stores the new job
     * in state2, so each call replaces the previous job. Example: a target of 0f marks state3
     * true, while 0.5f marks it false.
     */
    public static final void animateProgress(CoroutineScope2 coroutineScope2, MutableState2 state2, MutableState2 state3, Animatable2 animatable, float targetValue) {
        CoroutineJob job = (CoroutineJob) state2.getValue();
        if (job != null) {
            job.cancel(null);
        }
        state3.setValue(targetValue == 0.0f);
        state2.setValue(AppUtils2.launchWithStartDefaults(coroutineScope2, null, null, new ProgressSuspendLambda(targetValue, animatable, null), 3));
    }

    /**
     * Renders a vertically draggable, paged list. It validates the starting tab, maps each
     * category key to a pager state, wires three keyed effects for page and tab syncing, and draws
     * ListContent inside a surface. The surface's corner radius and top gap follow progress and
     * revealProgress.
     */
    public static final void ratingList(List items, List ownerFilterOptions, int categoryTabIndex, float progress, float revealProgress, Action2 onRequestDismiss, ml3 onMyUploadClick, am3 onCreateUploadClick, Action2 onCurrentlyScrolledItemIndexChange, ml3 onItemClick, Action2 onItemLongClick, Modifier2 modifier, jn3 composer, int changed) {
        composer.f0(-1933340684);
        int changedBits = changed | (composer.f(items) ? 4 : 2) | (composer.f(ownerFilterOptions) ? 32 : 16) | (composer.d(categoryTabIndex) ? 256 : 128) | (composer.c(progress) ? 2048 : 1024) | (composer.c(revealProgress) ? 16384 : 8192) | (composer.h(onRequestDismiss) ? 131072 : 65536) | (composer.h(onMyUploadClick) ? 1048576 : 524288) | (composer.h(onCreateUploadClick) ? 8388608 : 4194304) | (composer.h(onCurrentlyScrolledItemIndexChange) ? 67108864 : 33554432) | (composer.h(onItemClick) ? 536870912 : 268435456);
        int changedBits2 = (composer.h(onItemLongClick) ? 4 : 2) | (composer.f(modifier) ? 32 : 16);
        if (composer.U(changedBits & 1, (changedBits & 306783379) != 306783378 || (changedBits2 & 19) != 18)) {
            // categoryTabIndex is kept only when 0 <= index < ownerFilterOptions.size(). For
            // example, index 5 with three options, or index -1, yields initialPage 0, and an empty
            // option list always gives 0.
            Integer validIndex = categoryTabIndex;
            if (categoryTabIndex < 0 || categoryTabIndex >= ownerFilterOptions.size()) {
                validIndex = null;
            }
            int initialPage;
            if (validIndex != null) {
                initialPage = validIndex;
            } else {
                initialPage = 0;
            }
            int optionsBits = changedBits & 112;
            boolean optionsChanged = optionsBits == 32;
            Object restored = composer.P();
            EmptyMarker empty = ComposeEmpty.a;
            // ListSizeProvider over ownerFilterOptions is rebuilt when the options slot holds 32
            // within mask 112. TextMetrics.renderWithStyle receives it along with initialPage to
            // produce categoryTabState.
            if (optionsChanged || restored == empty) {
                restored = new ListSizeProvider(ownerFilterOptions, (byte) 5);
                composer.n0(restored);
            }
            ItemState categoryTabState = TextMetrics.renderWithStyle(initialPage, (Action2) restored, composer, 2);
            // Plain values go through StateFactory.e here. PageSyncTask and ChainEffect receive
            // these states rather than the raw index and callback.
            MutableState2 categoryTabIndexState = StateFactory.e(initialPage, composer);
            MutableState2 currentOnCurrentlyScrolledItemIndexChange = StateFactory.e(onCurrentlyScrolledItemIndexChange, composer);
            boolean tabStateChanged = composer.f(categoryTabState);
            Object restored1 = composer.P();
            // isProgrammaticScroll starts false and is recreated as false whenever composer.f
            // reports a different categoryTabState.
            if (tabStateChanged || restored1 == empty) {
                restored1 = StateFactory.d(Boolean.FALSE);
                composer.n0(restored1);
            }
            MutableState2 isProgrammaticScroll = (MutableState2) restored1;
            int shiftedBits = changedBits >> 3;
            // All three AnimationOwner instances come from AnimationFactory.a on every run. The
            // key map below is rebuilt when composer.f reports a change in any of them or the
            // options slot changes.
            AnimationOwner tabPagerState = AnimationFactory.a(composer);
            AnimationOwner ownerFilterPagerState = AnimationFactory.a(composer);
            AnimationOwner otherPagerState = AnimationFactory.a(composer);
            // Java binds & before ^, so the first test is ((shiftedBits & 14) ^ 6) > 4 on the
            // options slot shifted down by three bits.
            boolean pagerStatesChanged = ((shiftedBits & 14 ^ 6) > 4 && composer.f(ownerFilterOptions) || (shiftedBits & 6) == 4) | composer.f(tabPagerState) | composer.f(ownerFilterPagerState) | composer.f(otherPagerState);
            Object restored2 = composer.P();
            if (pagerStatesChanged || restored2 == empty) {
                // Each option is paired with its pager state under category.key, and MapCopy.k0
                // turns the pairs into the map that is looked up by key below.
                ArrayList pairs = new ArrayList<>(Collections2.H(ownerFilterOptions, 10));
                Iterator iterator = ownerFilterOptions.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    // index becomes negative only after wrapping past Integer.MAX_VALUE. In that
                    // case Collections2.n0() is called and a NullPointerException is thrown.
                    if (index < 0) {
                        Collections2.n0();
                        throw null;
                    }
                    ModelCategoryTabUiState category = (ModelCategoryTabUiState) item;
                    // The first two categories get their own pager state, the rest share one.
                    AnimationOwner pagerState;
                    if (index != 0) {
                        pagerState = index != 1 ? otherPagerState : ownerFilterPagerState;
                    } else {
                        pagerState = tabPagerState;
                    }
                    String key = category.key;
                    pairs.add(new ApiParam(key, pagerState));
                    index = nextIndex;
                }
                restored2 = MapCopy.k0(pairs);
                composer.n0(restored2);
            }
            Map categoryPagerStatesByKey = (Map) restored2;
            // The current tab is the option at categoryTabState.k(). If Z0 gives null there,
            // initialPage is tried instead, and if that is also null currentPagerState stays null.
            ModelCategoryTabUiState resolvedTab = (ModelCategoryTabUiState) CollectionUtils2.Z0(categoryTabState.k(), ownerFilterOptions);
            String resolvedTabKey;
            if (resolvedTab != null) {
                resolvedTabKey = resolvedTab.key;
            } else {
                ModelCategoryTabUiState fallbackTab = (ModelCategoryTabUiState) CollectionUtils2.Z0(initialPage, ownerFilterOptions);
                if (fallbackTab != null) {
                    resolvedTabKey = fallbackTab.key;
                } else {
                    resolvedTabKey = null;
                }
            }
            AnimationOwner currentPagerState;
            if (resolvedTabKey != null) {
                // A key that is absent from the map also leaves currentPagerState null.
                currentPagerState = (AnimationOwner) categoryPagerStatesByKey.get(resolvedTabKey);
            } else {
                currentPagerState = null;
            }
            Integer pageKey = initialPage;
            Integer optionCount = ownerFilterOptions.size();
            // MemberHistoryLoader is given to ModelDialogKt.i under keys initialPage and the
            // option count. It is rebuilt when the options slot changes, categoryTabState differs,
            // or composer.d reports a new initialPage.
            boolean pageSyncChanged = optionsBits == 32 | composer.f(categoryTabState) | composer.d(initialPage);
            Object restored3 = composer.P();
            if (pageSyncChanged || restored3 == empty) {
                restored3 = new MemberHistoryLoader(ownerFilterOptions, categoryTabState, initialPage, null);
                composer.n0(restored3);
            }
            ModelDialogKt.i(pageKey, optionCount, (am3) restored3, composer);
            Integer optionCount2 = ownerFilterOptions.size();
            // PageSyncTask is rebuilt on a change of categoryTabState, the options,
            // categoryTabIndexState, or onItemClick's slot (536870912 within 1879048192). It is
            // keyed on categoryTabState plus the option count.
            boolean tabSyncChanged = composer.f(categoryTabState) | optionsBits == 32 | composer.f(categoryTabIndexState) | (changedBits & 1879048192) == 536870912;
            Object restored4 = composer.P();
            if (tabSyncChanged || restored4 == empty) {
                restored4 = new PageSyncTask(categoryTabState, ownerFilterOptions, categoryTabIndexState, onItemClick, null, (byte) 22);
                composer.n0(restored4);
            }
            ModelDialogKt.i(categoryTabState, optionCount2, (am3) restored4, composer);
            // ChainEffect receives the tab state, the programmatic-scroll flag and the wrapped
            // scroll-index callback, keyed on categoryTabState through ModelDialogKt.h.
            boolean scrollChanged = composer.f(categoryTabState) | composer.f(isProgrammaticScroll) | composer.f(currentOnCurrentlyScrolledItemIndexChange);
            Object restored5 = composer.P();
            if (scrollChanged || restored5 == empty) {
                restored5 = new ChainEffect(categoryTabState, isProgrammaticScroll, currentOnCurrentlyScrolledItemIndexChange, null, (byte) 8);
                composer.n0(restored5);
            }
            ModelDialogKt.h((am3) restored5, composer, categoryTabState);
            MutableState2 currentOnRequestDismiss = StateFactory.e(onRequestDismiss, composer);
            MutableState2 currentOnMyUploadClick = StateFactory.e(onMyUploadClick, composer);
            MutableState2 currentOnCreateUploadClick = StateFactory.e(onCreateUploadClick, composer);
            // isTabTransitioning is created only on an empty read, so unlike isProgrammaticScroll
            // it is not reset when categoryTabState changes. FlingBehavior2, PointerHandler and
            // DragStopHandler all share it.
            Object restored6 = composer.P();
            if (restored6 == empty) {
                restored6 = StateFactory.d(Boolean.FALSE);
                composer.n0(restored6);
            }
            MutableState2 isTabTransitioning = (MutableState2) restored6;
            boolean pagerStateChanged = composer.f(currentPagerState);
            Object restored7 = composer.P();
            // Rebuilt when currentPagerState changes. Moving from the first category to the second
            // switches from tabPagerState to ownerFilterPagerState, but moving between later
            // categories keeps otherPagerState and the same FlingBehavior2.
            if (pagerStateChanged || restored7 == empty) {
                restored7 = new FlingBehavior2(currentPagerState, currentOnMyUploadClick, isProgrammaticScroll, currentOnCreateUploadClick, isTabTransitioning);
                composer.n0(restored7);
            }
            FlingBehavior2 fling = (FlingBehavior2) restored7;
            // Clamped to [0, 1]: 1.4 becomes 1 and -0.2 becomes 0.
            float normalizedProgress = CoreUtils.coerceFloatBetween(progress, 0.0f, 1.0f);
            WeakHashMap insetsCache = WeakCache.w;
            Measure expectedMedia = ComposeUtils.f(composer).f;
            us2 densityLocal = Locals.h;
            hj2 density = (hj2) composer.j(densityLocal);
            float insetHeight = density.T(expectedMedia.a(density));
            hj2 density2 = (hj2) composer.j(densityLocal);
            float maxDpForPx = density2.h0(insetHeight);
            // The gap input is maxDpForPx minus revealProgress, kept within [0, maxDpForPx]. With
            // a bound of 24, revealProgress 10 gives 14, 30 gives 0, and -5 gives 24. The clamped
            // value then goes through density2.X.
            float gap = density2.X(CoreUtils.coerceFloatBetween(maxDpForPx - revealProgress, 0.0f, maxDpForPx));
            boolean myUploadChanged = (changedBits & 3670016) == 1048576;
            Object restored8 = composer.P();
            if (myUploadChanged || restored8 == empty) {
                // DeleteDialogLambda wraps onMyUploadClick and is rebuilt when its slot holds
                // 1048576 within 3670016. ScrollHelpers.b turns it into the draggable state that
                // is used vertically below.
                restored8 = new DeleteDialogLambda(onMyUploadClick, (byte) 5);
                composer.n0(restored8);
            }
            kq2 draggableState = ScrollHelpers.b((ml3) restored8, composer);
            // Top corners flatten as the sheet reaches full progress.
            float radius = (1.0f - normalizedProgress) * 28.0f;
            // radius is 28 at progress 0, 14 at 0.5 and 0 at 1. DpFactory.b takes it for its first
            // two values and 0 for the other two.
            DpValue shape = DpFactory.b(radius, radius, 0.0f, 0.0f, 12);
            // The chain is built in this order: FlingBehavior2 through CoroutineSupport.B, then
            // PointerHandler, then the vertical draggable from ScrollHelpers.a with onDragStopped.
            Modifier2 scrolled = CoroutineSupport.B(modifier, fling, null);
            boolean pointerChanged = composer.f(isProgrammaticScroll) | composer.f(currentOnRequestDismiss);
            Object restored9 = composer.P();
            if (pointerChanged || restored9 == empty) {
                // Rebuilt when the scroll flag or the wrapped dismiss callback changes. The key
                // passed alongside it to PointerInputs.a is the constant KotlinUnit.INSTANCE.
                restored9 = new PointerHandler(isTabTransitioning, isProgrammaticScroll, currentOnRequestDismiss);
                composer.n0(restored9);
            }
            PointerInputEventHandler pointerHandler = (PointerInputEventHandler) restored9;
            Modifier2 withPointer = PointerInputs.a(scrolled, KotlinUnit.INSTANCE, pointerHandler);
            boolean createUploadChanged = (changedBits & 29360128) == 8388608;
            Object restored10 = composer.P();
            if (createUploadChanged || restored10 == empty) {
                // Rebuilt when onCreateUploadClick's slot holds 8388608 within 29360128. It shares
                // isTabTransitioning with the fling and pointer handlers.
                restored10 = new DragStopHandler(onCreateUploadClick, isTabTransitioning, null);
                composer.n0(restored10);
            }
            cm3 onDragStopped = (cm3) restored10;
            // ListContent receives the clamped progress, the gap, the options, items, tab state,
            // the unvalidated categoryTabIndex and the key-to-pager-state map.
            le9.a(ScrollHelpers.a(withPointer, draggableState, nu6.Vertical, false, null, false, null, onDragStopped, false, 188), shape, r00.f(4294177779L), 0L, 0.0f, 0.0f, null, ModelDialogKt.J(49235449, new ListContent(gap, ownerFilterOptions, items, categoryTabState, categoryTabIndex, onItemClick, categoryPagerStatesByKey, normalizedProgress, onItemLongClick), composer), composer, 12583296, 120);
        } else {
            composer.X();
        }
        ScopeUpdate updateScope = composer.u();
        if (updateScope != null) {
            // ListUpdate gets the raw progress and categoryTabIndex, not their clamped or
            // validated forms.
            updateScope.d = new ListUpdate(items, ownerFilterOptions, categoryTabIndex, progress, revealProgress, onRequestDismiss, onMyUploadClick, onCreateUploadClick, onCurrentlyScrolledItemIndexChange, onItemClick, onItemLongClick, modifier, changed);
        }
    }

    /**
     * Lays out the header and an optional progress overlay. It then calls the export UI and one
     * dialog per non-null field of the state, each wired to onAction through cached forwarding
     * callbacks.
     */
    public static final void ratingScreenContent(ModelMainUiState modelMainUiState, ml3 onAction, Action2 onOpenShare, jn3 composer, int changed) {
        composer.f0(-443012222);
        int changedBits = changed | (composer.h(modelMainUiState) ? 4 : 2) | (composer.h(onAction) ? 32 : 16) | (composer.h(onOpenShare) ? 256 : 128);
        if (composer.U(changedBits & 1, (changedBits & 147) != 146)) {
            ColumnLayout columnLayout = Dimens.c;
            PainterHolder painterHolder = StyleUtilsKt.c(LocalTheme.b, false);
            int hashCode = Long.hashCode(composer.T);
            LocalTimeZone compositionLocalMap = composer.l();
            Modifier2 materializedModifier = ToolbarKt.u(composer, columnLayout);
            ScopeUtil.b0.getClass();
            composer.h0();
            if (composer.S) {
                composer.k(IconTag.b1);
            } else {
                composer.q0();
            }
            UiHelpers2.k(LocalTheme.x, composer, painterHolder);
            UiHelpers2.k(LocalTheme.w, composer, compositionLocalMap);
            UiHelpers2.k(LocalTheme.y, composer, Integer.valueOf(hashCode));
            UiHelpers2.h(composer);
            UiHelpers2.k(LocalTheme.v, composer, materializedModifier);
            int actionBits = changedBits & 112;
            // onOpenShare fills ratingHeader's third slot. The changed value forwards this
            // method's three slots and ORs 8 into the first.
            ratingHeader(modelMainUiState, onAction, onOpenShare, composer, changedBits & 896 | (changedBits & 14 | 8 | actionBits));
            boolean showOverlay = modelMainUiState.a;
            EmptyMarker empty = ComposeEmpty.a;
            // The overlay branch is entered only when field a is true and b is false. Both
            // branches call d0 with a distinct key and then composer.q(false).
            if (showOverlay && !modelMainUiState.b) {
                composer.d0(-1241665786);
                Object restored = composer.P();
                // Every forwarding callback in this method is rebuilt only when onAction's slot
                // holds 32 within mask 112 or the read value is the empty marker, and each one
                // carries its own byte tag.
                if (actionBits == 32 || restored == empty) {
                    restored = new ForwardAction(onAction, (byte) 24);
                    composer.n0(restored);
                }
                Action2 onProgressChange = (Action2) restored;
                Object restored1 = composer.P();
                if (actionBits == 32 || restored1 == empty) {
                    restored1 = new ForwardClick(onAction, (byte) 4);
                    composer.n0(restored1);
                }
                Action2 onClose = (Action2) restored1;
                sm0 alignment = LocalTheme.i;
                TextStyleKey boxScope = PaintModifiers.INSTANCE;
                ModelDialogKt.l(0, onProgressChange, onClose, composer, SqlExecutor.I(boxScope.applyElevation(EmptyModifier.b, alignment), 12.0f, 0.0f, 12.0f, 30.0f, 2));
                composer.q(false);
            } else {
                composer.d0(-1241277542);
                composer.q(false);
            }
            // The header and overlay are emitted between composer.h0() and this composer.q(true),
            // while the export UI and dialogs below come after it.
            composer.q(true);
            // AppUtils.o is called on every run with exportStatus and the ForwardClick callbacks
            // tagged 5 to 8.
            ExportStatus exportStatus = modelMainUiState.g;
            Object restored2 = composer.P();
            if (actionBits == 32 || restored2 == empty) {
                restored2 = new ForwardClick(onAction, (byte) 5);
                composer.n0(restored2);
            }
            Action2 exportAction1 = (Action2) restored2;
            Object restored3 = composer.P();
            if (actionBits == 32 || restored3 == empty) {
                restored3 = new ForwardClick(onAction, (byte) 6);
                composer.n0(restored3);
            }
            Action2 exportAction2 = (Action2) restored3;
            Object restored4 = composer.P();
            if (actionBits == 32 || restored4 == empty) {
                restored4 = new ForwardClick(onAction, (byte) 7);
                composer.n0(restored4);
            }
            Action2 exportAction3 = (Action2) restored4;
            Object restored5 = composer.P();
            if (actionBits == 32 || restored5 == empty) {
                restored5 = new ForwardClick(onAction, (byte) 8);
                composer.n0(restored5);
            }
            AppUtils.o(exportStatus, exportAction1, exportAction2, exportAction3, (Action2) restored5, composer, 0);
            ModelInfoDialogState modelInfoDialogState = modelMainUiState.h;
            // Each dialog below runs only when its state field is non-null. The info dialog uses
            // ForwardClick 9 to 12, the slide-up uses ForwardAction 25 to 27, the texture name
            // uses ForwardAction 28 and a DeleteDialogLambda, the delete dialog uses ForwardAction
            // 29 and ForwardClick 0, and the rate prompt uses ForwardClick 1 to 3.
            if (modelInfoDialogState == null) {
                composer.d0(658716816);
                composer.q(false);
            } else {
                composer.d0(658716817);
                Object restored6 = composer.P();
                if (actionBits == 32 || restored6 == empty) {
                    restored6 = new ForwardClick(onAction, (byte) 9);
                    composer.n0(restored6);
                }
                Action2 infoAction1 = (Action2) restored6;
                Object restored7 = composer.P();
                if (actionBits == 32 || restored7 == empty) {
                    restored7 = new ForwardClick(onAction, (byte) 10);
                    composer.n0(restored7);
                }
                Action2 infoAction2 = (Action2) restored7;
                Object restored8 = composer.P();
                if (actionBits == 32 || restored8 == empty) {
                    restored8 = new ForwardClick(onAction, (byte) 11);
                    composer.n0(restored8);
                }
                Action2 infoAction3 = (Action2) restored8;
                Object restored9 = composer.P();
                if (actionBits == 32 || restored9 == empty) {
                    restored9 = new ForwardClick(onAction, (byte) 12);
                    composer.n0(restored9);
                }
                ComposeHelpersKt.l(modelInfoDialogState, infoAction1, infoAction2, infoAction3, (Action2) restored9, composer, 0);
                composer.q(false);
            }
            SlideUpState slideUpState = modelMainUiState.i;
            if (slideUpState == null) {
                composer.d0(659297198);
                composer.q(false);
            } else {
                composer.d0(659297199);
                Object restored6 = composer.P();
                if (actionBits == 32 || restored6 == empty) {
                    restored6 = new ForwardAction(onAction, (byte) 25);
                    composer.n0(restored6);
                }
                Action2 slideAction1 = (Action2) restored6;
                Object restored7 = composer.P();
                if (actionBits == 32 || restored7 == empty) {
                    restored7 = new ForwardAction(onAction, (byte) 26);
                    composer.n0(restored7);
                }
                Action2 slideAction2 = (Action2) restored7;
                Object restored8 = composer.P();
                if (actionBits == 32 || restored8 == empty) {
                    restored8 = new ForwardAction(onAction, (byte) 27);
                    composer.n0(restored8);
                }
                ComposeHelpersKt.f(slideUpState, slideAction1, slideAction2, (Action2) restored8, composer, 8);
                composer.q(false);
            }
            ModelTextureNameInfo modelTextureNameInfo = modelMainUiState.j;
            if (modelTextureNameInfo == null) {
                composer.d0(659757920);
                composer.q(false);
            } else {
                composer.d0(659757921);
                Object restored6 = composer.P();
                if (actionBits == 32 || restored6 == empty) {
                    restored6 = new ForwardAction(onAction, (byte) 28);
                    composer.n0(restored6);
                }
                Action2 textureAction = (Action2) restored6;
                Object restored7 = composer.P();
                if (actionBits == 32 || restored7 == empty) {
                    restored7 = new DeleteDialogLambda(onAction, (byte) 9);
                    composer.n0(restored7);
                }
                ComposeHelpersKt.k(modelTextureNameInfo, textureAction, (ml3) restored7, composer, 0);
                composer.q(false);
            }
            DeleteDialogState deleteDialogState = modelMainUiState.k;
            if (deleteDialogState == null) {
                composer.d0(660137329);
                composer.q(false);
            } else {
                composer.d0(660137330);
                Object restored6 = composer.P();
                if (actionBits == 32 || restored6 == empty) {
                    restored6 = new ForwardAction(onAction, (byte) 29);
                    composer.n0(restored6);
                }
                Action2 deleteAction = (Action2) restored6;
                Object restored7 = composer.P();
                if (actionBits == 32 || restored7 == empty) {
                    restored7 = new ForwardClick(onAction, (byte) 0);
                    composer.n0(restored7);
                }
                ComposeHelpersKt.j(deleteDialogState, deleteAction, (Action2) restored7, composer, 8);
                composer.q(false);
            }
            RateUsDialogUiState rateUsDialogUiState = modelMainUiState.l;
            if (rateUsDialogUiState == null) {
                composer.d0(660498603);
                composer.q(false);
            } else {
                composer.d0(660498604);
                RatingPromptReason reason = rateUsDialogUiState.a;
                PromptMapping promptMapping = ComposableHelpers.a;
                // The title follows the reason's ordinal: 0 gives the like title, 1 the export
                // title and 2 the upload milestone title. Any other ordinal calls WhenErrors.a()
                // and returns at once.
                int ordinal = reason.ordinal();
                int titleRes;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            WhenErrors.a();
                            return;
                        }
                        titleRes = R.string.model_rating_upload_milestone_title;
                    } else {
                        titleRes = R.string.model_rating_export_title;
                    }
                } else {
                    titleRes = R.string.model_rating_like_title;
                }
                Object restored6 = composer.P();
                if (actionBits == 32 || restored6 == empty) {
                    restored6 = new ForwardClick(onAction, (byte) 1);
                    composer.n0(restored6);
                }
                Action2 rateAction1 = (Action2) restored6;
                Object restored7 = composer.P();
                if (actionBits == 32 || restored7 == empty) {
                    restored7 = new ForwardClick(onAction, (byte) 2);
                    composer.n0(restored7);
                }
                Action2 rateAction2 = (Action2) restored7;
                Object restored8 = composer.P();
                if (actionBits == 32 || restored8 == empty) {
                    restored8 = new ForwardClick(onAction, (byte) 3);
                    composer.n0(restored8);
                }
                // CardFrame receives the chosen string resource id and three forwarders.
                ComposableHelpers.CardFrame(titleRes, rateAction1, rateAction2, (Action2) restored8, composer, 0);
                composer.q(false);
            }
        } else {
            composer.X();
        }
        ScopeUpdate updateScope = composer.u();
        if (updateScope != null) {
            updateScope.d = new ModelUpdate(modelMainUiState, onAction, onOpenShare, changed, (byte) 0);
        }
    }

    /**
     * Uses the same chip chain as ratingChip plus a selected flag. !selected is the fourth
     * argument to chainImageLoadDefaults, and ToggleIconComposable receives selected. Skip mask
     * 1171 covers the four slots 2, 16, 128 and 1024.
     */
    public static final void ratingToggleChip(Modifier2 modifier, StoreHolder storeHolder, boolean selected, Action2 action2, jn3 composer, int changed) {
        composer.f0(-1785845272);
        int changedBits = changed | (composer.f(modifier) ? 4 : 2) | (composer.f(storeHolder) ? 32 : 16) | (composer.g(selected) ? 256 : 128) | (composer.h(action2) ? 2048 : 1024);
        if (composer.U(changedBits & 1, (changedBits & 1171) != 1170)) {
            DpValue iconSize = DpFactory.a(32.0f);
            Modifier2 styled = applyShadow(Logger3.i(Collections2.L(modifier, iconSize, new ShadowParams(shadowElevation, shadowColor, 0L, 0.16f, 32)), iconSize), storeHolder);
            Object restored = composer.P();
            Modifier2 sb = InternalUtils.chainImageLoadDefaults(styled, (Padding) (restored == ComposeEmpty.a ? DistanceUtils.h(composer) : restored), null, !selected, null, action2, 24);
            bp0 border = ComposeHelpersKt.b(overlayColorStrong, 1.0f);
            ContentSlot innerContent = ModelDialogKt.J(-309951059, new ToggleIconComposable((byte) 1, selected), composer);
            le9.a(sb, iconSize, overlayColor, 0L, 0.0f, 0.0f, border, innerContent, composer, 14156160, 56);
        } else {
            composer.X();
        }
        ScopeUpdate updateScope = composer.u();
        if (updateScope != null) {
            // ToggleChipUpdate keeps the selected flag alongside the other arguments and the
            // original changed value.
            updateScope.d = new ToggleChipUpdate(modifier, storeHolder, selected, action2, changed);
        }
    }

    /**
     * Returns the modifier untouched when storeHolder is null. Otherwise AppUtilKt.B appends a
     * StoreModifier for the holder and a ShapeModifier over sharedShape, in that order.
     */
    public static final Modifier2 applyShadow(Modifier2 modifier, StoreHolder storeHolder) {
        if (storeHolder == null) {
            return modifier;
        }
        StoreModifier storeModifier = new StoreModifier(storeHolder);
        return AppUtilKt.B(modifier, storeModifier, new ShapeModifier(sharedShape));
    }
}
