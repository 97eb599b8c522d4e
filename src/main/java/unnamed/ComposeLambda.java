/*
 * Packs thirty behaviours into one two-argument function object. The $case_id byte picks a switch
 * branch, and the captured $control and $reply_text objects, like the two call arguments, are cast
 * to whatever that branch needs. Most branches take a Composer and an Integer of flags and either
 * build layouts through RowLayoutFactory, ToolbarKt and UiHelpers2 or forward to another
 * composable function, returning KotlinUnit.INSTANCE. Other branches work outside that pattern:
 * they insert filtered list entries, sort removed slot values, launch a coroutine for an attached
 * node, route WebView navigations to external apps, split grid width into column sizes, or run a
 * measure function. Case 7 builds a nested instance with case 8, so those two branches together
 * hand scoped constraints to content.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.jalsalix.app.MainActivity;
import com.jalsalix.app.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

// Shared lambda body; $case_id selects which behaviour runs.
public final class ComposeLambda implements Function2 {
    /**
     * Selects the branch in invoke. Cases 0 to 28 each have their own code, and any other value
     * falls to the default branch, which draws the MainActivity upload content.
     */
    public final byte $case_id;
    /**
     * First captured object. Each branch casts it to its own type, so a value of the wrong type
     * fails with ClassCastException when invoke runs, not at construction.
     */
    public final Object $control;
    /**
     * Second captured object, cast per branch like $control. Constructors that take an Action1
     * store that callback here.
     */
    public final Object $reply_text;

    /**
     * Always selects case 14. The callback becomes the value provided for LOCAL_DISMISS, and the
     * slot is the content wrapped beneath it.
     */
    public ComposeLambda(Action1 action1, ContentSlot contentSlot) {
        this.$case_id = 14;
        this.$reply_text = action1;
        this.$control = contentSlot;
    }

    /**
     * Returns KotlinUnit.INSTANCE except in cases 7, 21, 24 and 26, which return the PainterHolder
     * layout result, a Boolean, a MultiRoleHolder and a measure result. Most Composer branches
     * read obj2 as flags and pass bit 0 and the test (flags & 3) != 2 to composer.U. For flags 2
     * both values are false. When U returns false the branch calls X and emits nothing.
     */
    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        int type_id = $case_id;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        ShapeTag shapeTag = ResponseSink.nodeFactory;
        // Sentinel that the cached-value reads below compare against. On a match the branch builds
        // a fresh value and passes it to n0; otherwise it uses the value it read back.
        MediaUtils mediaUtils = ComposeEmpty.EMPTY;
        // Result for case 21. It stays false unless a main-frame request carries a non-blank URL
        // outside http, https and about:blank.
        boolean z = false;
        // Case 21 replaces this with a ResultFailure when starting an activity throws, then checks
        // it with Result2.exceptionOrNull.
        Object instance = KotlinUnit.INSTANCE;
        Object $reply_text = this.$reply_text;
        Object tagObj = this.$control;
        switch (type_id) {
            case 0:
                LocalMediaPickerUiState localMediaPickerUiState = (LocalMediaPickerUiState) tagObj;
                Action1 action1 = (Action1) $reply_text;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.U(intValue & 1, (intValue & 3) != 2)) {
                    ColumnLayout columnLayout = Dimens.BASE;
                    // Builds a padded full-width column that holds a full-width row, and the row
                    // holds one 58-high button whose label shows the selection count.
                    Modifier2 paddedModifier = SqlExecutor.withPadding(AppUtil2.fillWidth(columnLayout), 30.0f, 10.0f);
                    RowMeasure columnPolicy = RowLayoutFactory.measurePolicy(LayoutKit.verticalArrangement, LocalTheme.columnAlignment, composer, 0);
                    // The key hash, locals and materialized modifier are read before h0. They are
                    // then written into the node with the measure policy in the same order that
                    // cases 5 and 6 use.
                    int hashCodeForG = Long.hashCode(composer.T);
                    LocalTimeZone locals = composer.l();
                    Modifier2 materialized = ToolbarKt.materialize(composer, paddedModifier);
                    composer.h0();
                    if (composer.S) {
                        composer.k(shapeTag);
                    } else {
                        composer.q0();
                    }
                    UiHelpers2.set(LocalTheme.setMeasurePolicy, composer, columnPolicy);
                    UiHelpers2.set(LocalTheme.setLocals, composer, locals);
                    Integer numValueOf = Integer.valueOf(hashCodeForG);
                    UiHelpers2.set(LocalTheme.setKeyHash, composer, numValueOf);
                    UiHelpers2.setInitialState(composer);
                    UiHelpers2.set(LocalTheme.setModifier, composer, materialized);
                    ScrollState rowPolicy = ScrollStateFactory.measurePolicy(LayoutKit.horizontalArrangement, LocalTheme.rowAlignment, composer, 48);
                    int hashCodeForG2 = Long.hashCode(composer.T);
                    LocalTimeZone locals2 = composer.l();
                    Modifier2 materialized2 = ToolbarKt.materialize(composer, columnLayout);
                    composer.h0();
                    if (composer.S) {
                        composer.k(shapeTag);
                    } else {
                        composer.q0();
                    }
                    UiHelpers2.set(LocalTheme.setMeasurePolicy, composer, rowPolicy);
                    UiHelpers2.set(LocalTheme.setLocals, composer, locals2);
                    // The row writes its key hash through DistanceUtils.updateKeyHash instead of
                    // the direct set followed by setInitialState used for the column.
                    DistanceUtils.updateKeyHash(hashCodeForG2, composer, LocalTheme.setKeyHash, composer);
                    UiHelpers2.set(LocalTheme.setModifier, composer, materialized2);
                    Modifier2 buttonModifier = Dimens.withHeight(columnLayout, 58.0f);
                    TextStyleConfig textStyleConfig = new TextStyleConfig(0L, IntentLauncher.units(18), FontWeightSpec.EMPHASIS, 0L, 0L, 3, IntentLauncher.units(24), null, null, 16613369);
                    String label;
                    // A video selection always shows (1/1). Otherwise the label reads
                    // selected/max: 2 selected ids with a maximum of 10 gives (2/10) after the
                    // button text.
                    if (localMediaPickerUiState.selectedMediaKind == MediaKind.Video) {
                        composer.d0(-1840671810);
                        label = ResourceStrings.get(R.string.scan_select_button, composer) + " (1/1)";
                        composer.q(false);
                    } else {
                        composer.d0(-1840588296);
                        label = ResourceStrings.get(R.string.scan_select_button, composer) + " (" + localMediaPickerUiState.selectedIds.size() + "/" + localMediaPickerUiState.maxSelectableCount + ")";
                        composer.q(false);
                    }
                    // The button is enabled only while isPreparingUpload is false. action1 is
                    // passed through among the trailing arguments.
                    CameraLog.button(label, buttonModifier, !localMediaPickerUiState.isPreparingUpload, null, null, textStyleConfig, null, 0.0f, null, null, null, action1, composer, 48, 0, 4024);
                    // There is one closing call for each of the two layouts opened above, the row
                    // first and then the column. Adding or removing a layout needs a matching
                    // call.
                    composer.q(true);
                    composer.q(true);
                } else {
                    composer.X();
                }
                return instance;
            case 1:
                // Forwarding branches such as this one pass the captured state and callback
                // straight to another composable with ScanSheetKt.updateFlags(1). Cases 9 and 22
                // pass 49 and 9 instead.
                ComposeUiHelpersKt.AboutSection((AboutUiState) tagObj, (SuspendFunction1) $reply_text, (Composer) obj, ScanSheetKt.updateFlags(1));
                return instance;
            case 2:
                AppUiUtils.AccountSettingsSection((AccountSettingsUiState) tagObj, (SuspendFunction1) $reply_text, (Composer) obj, ScanSheetKt.updateFlags(1));
                return instance;
            case 3:
                ItemFilter itemFilter = (ItemFilter) tagObj;
                EntryAdapter adapter = (EntryAdapter) $reply_text;
                int entryIndex = ((Integer) obj).intValue();
                ListEntry entry = (ListEntry) obj2;
                // An entry whose key is in the excluded set is dropped without notice. Otherwise
                // the entry is inserted at the given index, and Unit is emitted once on updates
                // for each accepted insert.
                if (!itemFilter.excluded.contains(entry.key)) {
                    adapter.insert(entryIndex, entry);
                    adapter.updates.emit(instance);
                }
                return instance;
            case 4:
                AppUiUtils.CenteredLayout((Modifier2) tagObj, (Function2) $reply_text, (Composer) obj, ScanSheetKt.updateFlags(1));
                return instance;
            case 5:
                ContentSlot contentSlot = (ContentSlot) tagObj;
                SlotContent slotContent = (SlotContent) $reply_text;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.U(intValue2 & 1, (intValue2 & 3) != 2)) {
                    Object cached = composer2.P();
                    // A new StateHandler2 is built only when the read returns the EMPTY sentinel.
                    // Otherwise the value read back is reused as the gesture handler for the
                    // column.
                    if (cached == mediaUtils) {
                        StateHandler2 stateHandler2 = new StateHandler2((byte) 2);
                        composer2.n0(stateHandler2);
                        cached = stateHandler2;
                    }
                    Modifier2 handlerModifier = GestureModifiers.withHandler(emptyModifier, (SuspendFunction1) cached);
                    RowMeasure columnPolicy2 = RowLayoutFactory.measurePolicy(LayoutKit.verticalArrangement, LocalTheme.columnAlignment, composer2, 0);
                    int hashCodeForG3 = Long.hashCode(composer2.T);
                    LocalTimeZone locals3 = composer2.l();
                    Modifier2 materialized3 = ToolbarKt.materialize(composer2, handlerModifier);
                    composer2.h0();
                    if (composer2.S) {
                        composer2.k(shapeTag);
                    } else {
                        composer2.q0();
                    }
                    UiHelpers2.set(LocalTheme.setMeasurePolicy, composer2, columnPolicy2);
                    UiHelpers2.set(LocalTheme.setLocals, composer2, locals3);
                    Integer numValueOf2 = Integer.valueOf(hashCodeForG3);
                    UiHelpers2.set(LocalTheme.setKeyHash, composer2, numValueOf2);
                    UiHelpers2.setInitialState(composer2);
                    UiHelpers2.set(LocalTheme.setModifier, composer2, materialized3);
                    // The slot content renders inside the column with TextStyles.DEFAULT.
                    contentSlot.renderWithStyle(slotContent, TextStyles.DEFAULT, composer2, 0);
                    composer2.q(true);
                } else {
                    composer2.X();
                }
                return instance;
            case 6:
                ContentSlot contentSlot2 = (ContentSlot) tagObj;
                ByteCounter byteCounter = (ByteCounter) $reply_text;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.U(intValue3 & 1, (intValue3 & 3) != 2)) {
                    RowMeasure columnPolicy3 = RowLayoutFactory.measurePolicy(LayoutKit.verticalArrangement, LocalTheme.columnAlignment, composer3, 0);
                    int hashCodeForG4 = Long.hashCode(composer3.T);
                    LocalTimeZone locals4 = composer3.l();
                    Modifier2 materialized4 = ToolbarKt.materialize(composer3, emptyModifier);
                    composer3.h0();
                    if (composer3.S) {
                        composer3.k(shapeTag);
                    } else {
                        composer3.q0();
                    }
                    UiHelpers2.set(LocalTheme.setMeasurePolicy, composer3, columnPolicy3);
                    UiHelpers2.set(LocalTheme.setLocals, composer3, locals4);
                    Integer numValueOf3 = Integer.valueOf(hashCodeForG4);
                    UiHelpers2.set(LocalTheme.setKeyHash, composer3, numValueOf3);
                    UiHelpers2.setInitialState(composer3);
                    UiHelpers2.set(LocalTheme.setModifier, composer3, materialized4);
                    // byteCounter.value feeds both the ColorFill and the copy of the default text
                    // style, so a single value drives both.
                    contentSlot2.renderWithStyle(new ColorFill(byteCounter.value), TextStyleConfig.copy(TextStyles.DEFAULT, 0L, byteCounter.value, null, null, 0L, 0L, null, null, 16777213), composer3, 0);
                    composer3.q(true);
                } else {
                    composer3.X();
                }
                return instance;
            case 7:
                // Wraps the content from $reply_text in a new ContentSlot whose lambda is case 8,
                // capturing the collector and the incoming constraints as ScopedConstraints. It
                // collects that slot under Unit, then lets the PainterHolder lay it out with the
                // same constraints.
                return ((PainterHolder) tagObj).layout((ValueCollector) obj, ((ValueCollector) obj).collect(instance, new ContentSlot(-431986394, true, new ComposeLambda((ContentSlot) $reply_text, new ScopedConstraints((ValueCollector) obj, ((ConstraintsHolder) obj2).value), (byte) 8))), ((ConstraintsHolder) obj2).value);
            case 8:
                ContentSlot contentSlot5 = (ContentSlot) tagObj;
                ScopedConstraints scopedConstraints = (ScopedConstraints) $reply_text;
                Composer composer11 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                // Renders the slot with the ScopedConstraints that case 7 captured.
                if (composer11.U(intValue8 & 1, (intValue8 & 3) != 2)) {
                    contentSlot5.render(scopedConstraints, composer11, 0);
                } else {
                    composer11.X();
                }
                return instance;
            case 9:
                ScreenViews.PanelView((PanelState2) tagObj, (Modifier2) $reply_text, (Composer) obj, ScanSheetKt.updateFlags(49));
                return instance;
            case 10:
                ScanSheetKt.RecordingView((RecordingState) tagObj, (Modifier2) $reply_text, (Composer) obj, ScanSheetKt.updateFlags(1));
                return instance;
            case 11:
                ((KeyedContent) tagObj).Content((ContentKey) $reply_text, (Composer) obj, ScanSheetKt.updateFlags(1));
                return instance;
            case 12:
                ViewDelegate viewDelegate = (ViewDelegate) tagObj;
                CloseableSource closeableSource = (CloseableSource) $reply_text;
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer4.U(intValue4 & 1, (intValue4 & 3) != 2)) {
                    boolean changed = composer4.f(viewDelegate);
                    Object cached2 = composer4.P();
                    // The derived value reads the delegate's data through a DispatchingAction. It
                    // is rebuilt when f reports that viewDelegate changed or the read returns
                    // EMPTY, and its current value becomes the menu data.
                    if (changed || cached2 == mediaUtils) {
                        cached2 = SharedCompositionCache.derivedOf(new DispatchingAction(0, viewDelegate, ViewDelegate.class, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, (byte) 19));
                        composer4.n0(cached2);
                    }
                    MenuHost.Menu(closeableSource, (MenuData) ((CallbackState) cached2).getValue(), composer4, 0);
                } else {
                    composer4.X();
                }
                return instance;
            case 13:
                MenuHost.Menu((CloseableSource) tagObj, (MenuData) $reply_text, (Composer) obj, ScanSheetKt.updateFlags(1));
                return instance;
            case 14:
                Action1 action12 = (Action1) $reply_text;
                ContentSlot contentSlot3 = (ContentSlot) tagObj;
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer5.U(intValue5 & 1, (intValue5 & 3) != 2)) {
                    // action12 becomes the value of LOCAL_DISMISS for the wrapped content slot,
                    // which is remembered under a fixed key.
                    LayoutKit.Provide(DialogComponentsKt.LOCAL_DISMISS.provides(action12), ModelDialogKt.rememberLambda(-874931516, new SlotWrapper(contentSlot3, (byte) 1), composer5), composer5, 56);
                } else {
                    composer5.X();
                }
                return instance;
            case 15:
                Action1 action13 = (Action1) $reply_text;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeHelpersKt.provideViewModelContent(action13, (EditNicknameViewModel) tagObj, composer6, ScanSheetKt.updateFlags(1));
                return instance;
            case 16:
                ComposeHelpersKt.nicknameEditor((NicknameState) tagObj, (SuspendFunction1) $reply_text, (Composer) obj, ScanSheetKt.updateFlags(1));
                return instance;
            case 17:
                Action1 action14 = (Action1) $reply_text;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                LayoutKit.FeedbackScreen(action14, (FeedbackViewModel) tagObj, composer7, ScanSheetKt.updateFlags(1));
                return instance;
            case 18:
                LayoutKit.FeedbackForm((FeedbackState) tagObj, (SuspendFunction1) $reply_text, (Composer) obj, ScanSheetKt.updateFlags(1));
                return instance;
            case 19:
                ChangeList changeList = (ChangeList) tagObj;
                SlotEditor slotEditor = (SlotEditor) $reply_text;
                int slotIndex = ((Integer) obj).intValue();
                // Sorts one removed slot value. Remembered values are queued on the pending list
                // and reusable values are left alone. Node handles and scope updates are logged as
                // removed at slotIndex and then released, and any other value is ignored.
                if (obj2 instanceof RememberedValue) {
                    ((ItemList) changeList.pending).add((RememberedValue) obj2);
                } else if (!(obj2 instanceof ReusableValue)) {
                    if (obj2 instanceof NodeHandle) {
                        Logger3.recordRemoval(slotEditor, slotIndex, obj2);
                        changeList.release((NodeHandle) obj2);
                    } else if (obj2 instanceof ScopeUpdate) {
                        Logger3.recordRemoval(slotEditor, slotIndex, obj2);
                        ((ScopeUpdate) obj2).release();
                    }
                }
                return instance;
            case 20:
                ModifierNode sourceNode = (BlurSourceNode) tagObj;
                CoroutineScope2 coroutineScope = (CoroutineScope2) $reply_text;
                Set set = (Set) obj;
                SnapshotState snapshotState = (SnapshotState) obj2;
                // Calling getClass on each argument throws NullPointerException for null before
                // any work starts.
                set.getClass();
                snapshotState.getClass();
                // A coroutine is launched only while the source node is attached, so changes
                // reported after detach have no effect.
                if (sourceNode.attached) {
                    AppUtils2.launchWithStartDefaults(coroutineScope, null, null, new CoroutineTask(sourceNode, null, (byte) 13), 3);
                }
                return instance;
            case 21:
                CallbackState contextState = (MutableState2) tagObj;
                CallbackState callbacksState = (MutableState2) $reply_text;
                WebView webView = (WebView) obj;
                WebResourceRequestHolder webResourceRequestHolder = (WebResourceRequestHolder) obj2;
                Context context = (Context) contextState.getValue();
                // A missing request yields an empty URL, which the blank test below treats as not
                // handled.
                String url = webResourceRequestHolder != null ? webResourceRequestHolder.request.getUrl().toString() : null;
                if (url == null) {
                    url = "";
                }
                // z2 is true only for a non-null request that is not for the main frame. A null
                // request counts as main frame.
                boolean z2 = (webResourceRequestHolder == null || webResourceRequestHolder.request.isForMainFrame()) ? false : true;
                WebViewCallbacks webViewCallbacks = (WebViewCallbacks) callbacksState.getValue();
                if (!z2 && !StringUtils.isBlank(url)) {
                    String lowerCase = url.toLowerCase(Locale.ROOT);
                    // Lower-cased http, https and about:blank URLs stay in the WebView and return
                    // false. Any other scheme, such as mailto:, is handled here and returns true
                    // whether or not an app opened it.
                    if (!IntParser.startsWith(lowerCase, "http://", false) && !IntParser.startsWith(lowerCase, "https://", false) && !IntParser.startsWith(lowerCase, "about:blank", false)) {
                        // The navigation callback gets the first chance. If it returns true, no
                        // intent is started.
                        if (!((Boolean) webViewCallbacks.onExternalNavigationRequest.invoke(url)).booleanValue()) {
                            try {
                                Intent intent;
                                if (IntParser.startsWith(url, "intent://", false)) {
                                    intent = Intent.parseUri(url, 1);
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                    intent.setComponent(null);
                                    intent.setSelector(null);
                                } else {
                                    intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                                }
                                // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK
                                // before it can start an activity.
                                if (!(context instanceof Activity)) {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                context.startActivity(intent);
                            } catch (Throwable th) {
                                instance = new ResultFailure(th);
                            }
                            // A failure in parsing or starting is kept as a ResultFailure and then
                            // absorbed by the inner catch, so none reaches the WebView caller.
                            Throwable failure = Result2.exceptionOrNull(instance);
                            if (failure != null) {
                                try {
                                    if (!(failure instanceof ActivityNotFoundException)) {
                                        throw failure;
                                    }
                                } catch (Throwable ignored) {
                                }
                            }
                        }
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            case 22:
                CardViews.Card((CardModel) tagObj, (SuspendFunction1) $reply_text, (Composer) obj, ScanSheetKt.updateFlags(9));
                return instance;
            case 23:
                VisibilityHolder visibilityHolder = (VisibilityHolder) tagObj;
                Function2 function22 = (Function2) $reply_text;
                Composer composer8 = (Composer) obj;
                if (!composer8.U(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    composer8.X();
                } else {
                    // The visibility Boolean goes to g0 and g. When it is true the content is
                    // invoked. When it is false nothing is emitted, and if g reported a change
                    // while S is false, the changes are flushed, a DeactivateOp is pushed, and the
                    // reader's group range is removed and skipped.
                    Boolean bool = (Boolean) visibilityHolder.visible.getValue();
                    composer8.g0(bool);
                    boolean changed2 = composer8.g(bool);
                    if (bool) {
                        function22.invoke(composer8, 0);
                    } else {
                        if (composer8.l != 0) {
                            ComposeErrors.fail("No nodes can be emitted before calling deactivateToEndGroup");
                        }
                        if (!composer8.S) {
                            if (!changed2) {
                                composer8.W();
                            } else {
                                SlotReader slotReader = composer8.G;
                                int i = slotReader.groupStart;
                                int i2 = slotReader.groupEnd;
                                ChangeRecorder changeRecorder = composer8.M;
                                changeRecorder.getClass();
                                changeRecorder.flush(false);
                                changeRecorder.changes.operations.push(DeactivateOp.INSTANCE);
                                Logger3.removeRange(i, i2, composer8.s);
                                composer8.G.skipGroup();
                            }
                        }
                    }
                    if (composer8.y && composer8.G.parent == composer8.z) {
                        composer8.z = -1;
                        composer8.y = false;
                    }
                    composer8.q(false);
                }
                return instance;
            case 24:
                GridColumns gridColumns = (GridColumns) tagObj;
                Density density = (Density) obj;
                SpacingArrangement arrangement = (SpacingArrangement) $reply_text;
                ConstraintsHolder constraintsHolder = (ConstraintsHolder) obj2;
                // The split needs a finite width, so an unbounded maxWidth fails before any sizes
                // are computed.
                if (ConstraintsHolder.maxWidth(constraintsHolder.value) == Integer.MAX_VALUE) {
                    LayoutErrors.fail("LazyVerticalGrid's width should be bound by parent.");
                }
                int i3 = ConstraintsHolder.maxWidth(constraintsHolder.value);
                int spacingPx = density.w0(arrangement.spacing());
                int i4 = gridColumns.count;
                // The width left after count - 1 gaps is split evenly, and the remainder goes one
                // pixel each to the leading columns. Width 1000, spacing 10 and 3 columns leave
                // 980, which gives sizes 327, 327 and 326. count is the divisor, so it must be
                // positive.
                int i5 = (i3 - ((i4 - 1) * spacingPx)) / i4;
                int i6 = (i3 - ((i4 - 1) * spacingPx)) % i4;
                ArrayList arrayList = new ArrayList(i4);
                for (int i7 = 0; i7 < i4; i7++) {
                    arrayList.add(Integer.valueOf((i7 < i6 ? 1 : 0) + i5));
                }
                int[] sizes = CollectionUtils2.toIntArray(arrayList);
                int[] positions = new int[sizes.length];
                // The arrangement fills positions for those sizes in left-to-right direction, and
                // the sizes and positions are returned together.
                arrangement.arrange(density, i3, sizes, LayoutDirection.Ltr, positions);
                return new MultiRoleHolder(sizes, positions, (byte) 10);
            case 25:
                ItemContentFactory contentFactory = (ItemContentFactory) tagObj;
                CallbackHolder callbackHolder = (CallbackHolder) $reply_text;
                Composer composer9 = (Composer) obj;
                int iIntValue6 = ((Integer) obj2).intValue();
                if (composer9.U(iIntValue6 & 1, (iIntValue6 & 3) != 2)) {
                    ItemProvider itemProvider = (ItemProvider) contentFactory.itemProvider.invoke();
                    int i8 = callbackHolder.index;
                    Object obj5 = callbackHolder.key;
                    // The stored index is kept while it still holds the same key. Otherwise the
                    // key is searched: an item that moved from index 3 to 5 makes keyAt(3) differ,
                    // indexOf returns 5, and the holder is updated. A missing key gives -1 and an
                    // empty group.
                    boolean z3 = i8 < itemProvider.itemCount() && itemProvider.keyAt(i8).equals(obj5);
                    if (!z3) {
                        i8 = itemProvider.indexOf(obj5);
                        if (i8 != -1) {
                            callbackHolder.index = i8;
                        }
                    }
                    if (i8 != -1) {
                        composer9.d0(-1664741271);
                        CoroutineSupport.ItemContent(itemProvider, contentFactory.holder, i8, callbackHolder.key, composer9, 0);
                        composer9.q(false);
                    } else {
                        composer9.d0(-1664505826);
                        composer9.q(false);
                    }
                    // The effect keyed on the item key gets a ReadAction over the holder. It is
                    // rebuilt when h reports that the holder changed or the read returns EMPTY.
                    boolean changed3 = composer9.h(callbackHolder);
                    Object cached3 = composer9.P();
                    if (changed3 || cached3 == mediaUtils) {
                        cached3 = new ReadAction(callbackHolder, (byte) 29);
                        composer9.n0(cached3);
                    }
                    ModelDialogKt.effect(obj5, (SuspendFunction1) cached3, composer9);
                } else {
                    composer9.X();
                }
                return instance;
            case 26:
                // Wraps the factory and collector in an ItemMeasureScope and measures with the
                // given constraints.
                return ((MeasureFunction) $reply_text).measure(new ItemMeasureScope((ItemContentFactory) tagObj, (ValueCollector) obj), ((ConstraintsHolder) obj2).value);
            case 27:
                ContentSlot contentSlot6 = (ContentSlot) tagObj;
                ScopeItem scopeItem = (ScopeItem) $reply_text;
                Composer composer12 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if (composer12.U(intValue9 & 1, (intValue9 & 3) != 2)) {
                    contentSlot6.render(scopeItem, composer12, 0);
                } else {
                    composer12.X();
                }
                return instance;
            case 28:
                MediaFilterTabs.renderFilterTabs((FilterTabsState) tagObj, (SuspendFunction1) $reply_text, (Composer) obj, ScanSheetKt.updateFlags(1));
                return instance;
            default:
                MutableState3 mutableState3 = (MutableState3) tagObj;
                MainActivity mainActivity = (MainActivity) $reply_text;
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                int i9 = MainActivity.stability;
                if (composer10.U(intValue10 & 1, (intValue10 & 3) != 2)) {
                    UploadTask uploadTask = (UploadTask) mutableState3.getValue();
                    // A null upload task emits only an empty keyed group.
                    if (uploadTask == null) {
                        composer10.d0(1456076539);
                        composer10.q(false);
                    } else {
                        composer10.d0(1456076540);
                        NavigationDispatcher navigationDispatcher = mainActivity.appNavigator;
                        // appNavigator and entryProviderInstallers must be set before this content
                        // runs. A null value throws through throwUninitialized.
                        if (navigationDispatcher == null) {
                            Objects2.throwUninitialized("appNavigator");
                            throw null;
                        }
                        MainActivity3 mainActivity3 = mainActivity.entryProviderInstallers;
                        if (mainActivity3 == null) {
                            Objects2.throwUninitialized("entryProviderInstallers");
                            throw null;
                        }
                        boolean changed4 = composer10.h(mainActivity);
                        Object cached4 = composer10.P();
                        // The callback bound to the activity's finish method is rebuilt when h
                        // reports that mainActivity changed or the read returns EMPTY.
                        if (changed4 || cached4 == mediaUtils) {
                            cached4 = new DispatchingAction(0, mainActivity, MainActivity.class, "finish", "finish()V", 0, (byte) 23);
                            composer10.n0(cached4);
                        }
                        ScreenViews.AppContent(uploadTask, navigationDispatcher, mainActivity3, (Action1) ((ErasedCallback) cached4), composer10, 64);
                        composer10.q(false);
                    }
                } else {
                    composer10.X();
                }
                return instance;
        }
    }

    /**
     * Stores the callback in $reply_text and the store in $control, which is the reverse of how
     * the (Object, Object, byte) constructor uses its argument order.
     */
    public ComposeLambda(Action1 action1, BaseStateStore baseStateStore, int i, byte b) {
        this.$case_id = b;
        this.$reply_text = action1;
        this.$control = baseStateStore;
    }

    /**
     * The first argument becomes $control and the second $reply_text. Case 7 builds its case 8
     * instance this way.
     */
    public ComposeLambda(Object obj, Object obj2, byte b) {
        this.$case_id = b;
        this.$control = obj;
        this.$reply_text = obj2;
    }

    public ComposeLambda(Object obj, Object obj2, int i, byte b) {
        this.$case_id = b;
        this.$control = obj;
        this.$reply_text = obj2;
    }
}
