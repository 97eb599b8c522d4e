/*
 * Builds the model list screen as composable functions that emit UI nodes through a composer.
 * ModelListScreen gets a ModelListViewModel, either the one passed in or one obtained from the
 * current owner. It collects the view model's state, starts the load, event and back-handling
 * effects, and passes the state and a dispatch reference to ModelListLayout. ModelListLayout
 * stacks a top bar, a weighted box filled by ModelListContent and a SelectionBar, then adds
 * DeleteConfirmDialog when the state asks for it. ModelListContent chooses between error text, a
 * loading animation, a retry, an empty state and ModelGrid, while ModelCard, SelectionIndicator
 * and ModelStatusOverlay draw card-level pieces. Each function merges the caller's changed bits
 * with its own comparisons into a dirty mask, skips work when nothing changed, and registers a
 * restart block that calls it again with the same arguments.
 */
package unnamed;

import android.content.res.Resources;

import com.jalsalix.app.R;

import java.util.List;
import java.util.Set;

/**
 * Holds only static members, and being abstract it cannot be instantiated directly.
 */
public abstract class LoadingKt {
    public static final int DEFAULT_FLAGS;
    public static final long PLACEHOLDER_COLOR;

    static {
        // Both constants are assigned once, in this static initializer, when the class is loaded.
        DEFAULT_FLAGS = 0;
        PLACEHOLDER_COLOR = ColorValues.fromLong(4294913365L);
    }

    /**
     * Shows exactly one body for the list area, picked from the state in a fixed precedence: error
     * text, loading animation, retry, empty state, then the grid. The changed argument carries
     * three bits per parameter from the caller: bits 1-3 for state, 4-6 for onAction and 7-9 for
     * onEmptyAction.
     */
    public static final void ModelListContent(ModelListState state, UnaryCallback onAction, Callback onEmptyAction,
            UiComposer composer, int changed) {
        NodeSetter setModifier = LayoutDefaults.setModifier;
        NodeSetter setKeyHash = LayoutDefaults.setCompositeKeyHash;
        NodeSetter setLocalMap = LayoutDefaults.setLocalMap;
        NodeSetter setMeasurePolicy = LayoutDefaults.setMeasurePolicy;
        BoxAlignment center = LayoutDefaults.center;
        composer.startRestartGroup(-2125460164);
        int dirty;
        // When the caller left the state slot's bits (mask 6) at zero, this function compares
        // state itself and records 4 for changed or 2 for unchanged. Otherwise the caller's bits
        // are kept as they are.
        if ((changed & 6) == 0) {
            // Bit 8 chooses the comparison: with it clear, state goes through changed(); with it
            // set, it goes through changedInstance(). Example: changed = 0 and state unchanged
            // gives dirty = 2.
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same pattern for onAction in slot 0x70 (32 means changed, 16 unchanged) and for
        // onEmptyAction in slot 0x380 (256 changed, 128 unchanged).
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onAction) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onEmptyAction) ? 256 : 128;
        }
        // 146 is 2|16|128, the value when all three parameters are unchanged and bit 0 is clear;
        // only then may the body be skipped. Example: if state changed, dirty is 4|16|128 = 148,
        // and 148 & 0x93 = 144, which is not 146, so the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Integer errorRes = state.errorMessageRes;
            List models = state.models;
            NodeFactory nodeConstructor = UiNodes.constructor;
            // An error message wins over every other flag. Even with isLoading true or models
            // present, only the text is shown.
            if (errorRes != null) {
                // Error message centered in a full-size box
                composer.startReplaceGroup(1119398976);
                FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
                LayoutPolicy policy = BoxLayouts.measurePolicy(center, false);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap localMap = composer.currentLocalMap();
                UiModifier modifier = ModifierSupport.materialize(composer, fillMaxSize);
                UiNode.Companion.getClass();
                // Each box branch emits its node in the same order. It creates the node on first
                // insertion or reuses the existing one, then writes the measure policy, local map,
                // key hash and modifier before any children are emitted.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, policy);
                NodeUpdater.set(setLocalMap, composer, localMap);
                NodeUpdater.set(setKeyHash, composer, keyHash);
                NodeUpdater.applyKeyHash(composer);
                NodeUpdater.set(setModifier, composer, modifier);
                // The message is resolved from the resource id and drawn in the secondary text
                // colour at 14sp size with 20sp line height and medium weight.
                String message = StringResources.get(errorRes, composer);
                long color = AppColors.secondaryText;
                long fontSize = TextUnits.sp(14);
                long lineHeight = TextUnits.sp(20);
                TextViews.text(message, null, color, null, fontSize, FontWeights.medium, 0L, null, null, lineHeight, 0,
                        false, 0, 0, null, composer, 1597440, 48, 260010);
                // endGroup(true) closes the box node opened by startReusableNode, and the
                // following endGroup(false) closes this branch's replace group. The two must stay
                // in this order.
                composer.endGroup(true);
                composer.endGroup(false);
            } else if (state.isLoading) {
                // Initial loading animation
                composer.startReplaceGroup(1119890326);
                FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
                LayoutPolicy policy = BoxLayouts.measurePolicy(center, false);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap localMap = composer.currentLocalMap();
                UiModifier modifier = ModifierSupport.materialize(composer, fillMaxSize);
                UiNode.Companion.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, policy);
                NodeUpdater.set(setLocalMap, composer, localMap);
                NodeUpdater.set(setKeyHash, composer, keyHash);
                NodeUpdater.applyKeyHash(composer);
                NodeUpdater.set(setModifier, composer, modifier);
                // The animation gets a padding of 16 on top of the full-size modifier and is
                // aligned top-centre inside the centred box.
                UiModifier padded = UiHelpers.paddingSymmetric(fillMaxSize, 16.0F, 0.0F, 2);
                BoxAlignment topCenter = LayoutDefaults.topCenter;
                ListPlaceholders.loadingAnimation(padded, Float.NaN, R.raw.model_list_initial_loading, ContentScales.fit,
                        topCenter, composer, 27702, 0);
                composer.endGroup(true);
                composer.endGroup(false);
            } else if (state.loadError != null && models.isEmpty()) {
                // Load failed with nothing to show: offer a retry
                composer.startReplaceGroup(1120508838);
                FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
                LayoutPolicy policy = BoxLayouts.measurePolicy(center, false);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap localMap = composer.currentLocalMap();
                UiModifier modifier = ModifierSupport.materialize(composer, fillMaxSize);
                UiNode.Companion.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, policy);
                NodeUpdater.set(setLocalMap, composer, localMap);
                NodeUpdater.set(setKeyHash, composer, keyHash);
                NodeUpdater.applyKeyHash(composer);
                NodeUpdater.set(setModifier, composer, modifier);
                // This is 1 only when the onAction slot says "changed" (32). Example: dirty & 0x70
                // == 16 means onAction is unchanged, so the remembered retry callback is reused.
                int actionChanged = (dirty & 0x70) == 32 ? 1 : 0;
                Object retry = composer.rememberedValue();
                // The retry callback is rebuilt the first time (the EMPTY sentinel) or when
                // onAction changed, so it never keeps an outdated onAction.
                if (actionChanged != 0 || retry == ComposerSentinels.EMPTY) {
                    retry = new DispatchLambda(onAction, (byte) 11);
                    composer.updateRememberedValue(retry);
                }
                // Only the remembered retry callback is passed in; the other arguments are
                // constants.
                ListPlaceholders.errorRetry(0, 1, (Callback) retry, composer, null);
                composer.endGroup(true);
                composer.endGroup(false);
            } else if (models.isEmpty()) {
                composer.startReplaceGroup(1120894819);
                FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
                LayoutPolicy policy = BoxLayouts.measurePolicy(center, false);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap localMap = composer.currentLocalMap();
                UiModifier modifier = ModifierSupport.materialize(composer, fillMaxSize);
                UiNode.Companion.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, policy);
                NodeUpdater.set(setLocalMap, composer, localMap);
                NodeUpdater.set(setKeyHash, composer, keyHash);
                NodeUpdater.applyKeyHash(composer);
                NodeUpdater.set(setModifier, composer, modifier);
                // Moves onEmptyAction's bits from slot 0x380 into slot 0x1c00, the fourth
                // parameter position of emptyState, which is where onEmptyAction is passed.
                // Example: 256 << 3 = 2048, which lies inside 0x1c00.
                ListPlaceholders.emptyState(null, true, false, onEmptyAction, composer, dirty << 3 & 0x1c00 | 0x30, 5);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                // This branch wraps no box of its own; the grid fills whatever container holds
                // this content.
                composer.startReplaceGroup(1121230084);
                // Keeps state's bits (0xe) in place and shifts onAction's bits from 0x70 to 0x380,
                // because onAction is ModelGrid's third parameter. Example: 32 << 3 = 256, meaning
                // changed.
                ModelGrid(state, GridStates.remember(composer), onAction, composer, dirty & 0xe | dirty << 3 & 0x380);
                composer.endGroup(false);
            }
        } else {
            // Nothing changed, so the composer skips to the end of this group and the previous
            // output stays.
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block captures the original changed value, not dirty, so a recomposition
            // starts the bit checks again from the caller's bits.
            restartScope.block = new RestartLambda(state, onAction, onEmptyAction, changed, (byte) 21);
        }
    }

    /**
     * Draws the bottom bar for bulk selection. It takes a count, the all-selected and enabled
     * flags, and select-all and delete callbacks, in five 3-bit slots.
     */
    public static final void SelectionBar(int selectedCount, boolean allSelected, boolean enabled, Callback onSelectAll,
            Callback onDelete, UiComposer composer, int changed) {
        composer.startRestartGroup(659344471);
        // Unlike ModelListContent, it compares all five arguments every time and ORs the results
        // into the caller's bits. So a slot can end up with both the changed and the unchanged bit
        // set if the caller already filled it.
        int dirty = changed | (composer.changedInt(selectedCount) ? 4 : 2) | (composer.changedBoolean(allSelected) ? 32 : 16)
                | (composer.changedBoolean(enabled) ? 256 : 128) | (composer.changedInstance(onSelectAll) ? 2048 : 1024)
                | (composer.changedInstance(onDelete) ? 16384 : 8192);
        // 9362 is 2|16|128|1024|8192, meaning every slot is unchanged. Example: only selectedCount
        // changed gives 4 in the first slot, so the masked value differs from 9362 and the bar is
        // recomposed.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // A full-width white surface whose content lambda captures all five inputs. The 8.0F
            // slot and the trailing flags are passed through unchanged.
            Surfaces.surface(SizeModifiers.fillMaxWidth, null, AppColors.white, 0L, 0.0F, 8.0F, null,
                    Effects.composableLambda(-484587470,
                            new SelectionBarLambda(selectedCount, enabled, onDelete, onSelectAll, allSelected), composer),
                    composer, 12779526, 90);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // This six-argument constructor keeps the original parameter order plus changed. It is
            // different from the five-argument content lambda above, which takes the values in
            // another order.
            restartScope.block = new SelectionBarLambda(selectedCount, allSelected, enabled, onSelectAll, onDelete, changed);
        }
    }

    /**
     * Shows the delete confirmation alert. While deleting is true, it also stacks a separate
     * dialog whose content is LoadingDialogContent.
     */
    public static final void DeleteConfirmDialog(boolean deleting, Callback onCancel, Callback onConfirm,
            UiComposer composer, int changed) {
        composer.startRestartGroup(-1007197736);
        int dirty = changed | (composer.changedBoolean(deleting) ? 4 : 2) | (composer.changedInstance(onCancel) ? 32 : 16)
                | (composer.changedInstance(onConfirm) ? 256 : 128);
        int changedValue = 1;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The dismiss callback is rebuilt when deleting (slot value 4) or onCancel (slot value
            // 32) changed. It captures both, so a reused callback sees the current deleting flag.
            // Example: deleting flips to true, so dismissInvalid becomes 1.
            int dismissInvalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) != 32 ? 0 : changedValue);
            Object dismiss = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            if (dismissInvalid != 0 || dismiss == empty) {
                dismiss = new DismissLambda(deleting, onCancel, (byte) 2);
                composer.updateRememberedValue(dismiss);
            }
            Callback onDismiss = (Callback) dismiss;
            String title = StringResources.get(R.string.common_delete_confirmation_title, composer);
            // idle is used for both buttons and the first two DialogOptions flags, so all four
            // follow whether a delete is in progress.
            boolean idle = !deleting;
            // The title, cancel label and ok label come from string resources. Cancel calls
            // onCancel and ok calls onConfirm directly, without wrapping.
            Dialogs.alert(onDismiss, null, 0L, 0L, 0.0F, 0.0F, null, null, title, null, null, null, null,
                    new DialogButton(StringResources.get(R.string.common_cancel_button, composer), onCancel, idle, 0L, 24),
                    new DialogButton(StringResources.get(R.string.common_ok_button, composer), onConfirm, idle, 0L, 24),
                    new DialogOptions(idle, idle, false, false, 228),
                    false, null, null, null, composer, 0, 0, 0, 1981950);
            // The progress dialog exists only while deleting is true; when the flag clears, the
            // next recomposition drops it.
            if (deleting) {
                // Blocking progress dialog while the deletion runs
                composer.startReplaceGroup(-785204565);
                // The no-op callback has no inputs, so it is created once on first use and reused
                // from then on.
                Object noOp = composer.rememberedValue();
                if (noOp == empty) {
                    noOp = new NoOpLambda((byte) 13);
                    composer.updateRememberedValue(noOp);
                }
                // All four DialogOptions flags are false here, unlike the alert above.
                DialogHosts.dialog((Callback) noOp, new DialogOptions(false, false, false, false, 228),
                        LoadingDialogContent.content, composer, 438);
                composer.endGroup(false);
            } else {
                // The empty group keeps the group calls balanced, so the composer can tell the two
                // branches apart between recompositions.
                composer.startReplaceGroup(-784621238);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new DialogRestartLambda(deleting, onCancel, onConfirm, changed, (byte) 2);
        }
    }

    /**
     * Lays out the models in a two-column vertical grid. It launches a remembered effect keyed on
     * the grid state, the search keyword, the sort order and the model count.
     */
    public static final void ModelGrid(ModelListState state, GridState gridState, UnaryCallback onAction,
            UiComposer composer, int changed) {
        composer.startRestartGroup(-875899361);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(gridState) ? 32 : 16;
        }
        // onAction's slot is filled from changedInstance only when the caller left bits 0x180 at
        // zero. fullDirty is dirty with that slot added.
        int fullDirty = (changed & 0x180) == 0 ? dirty | (composer.changedInstance(onAction) ? 256 : 128) : dirty;
        if (composer.shouldExecute(fullDirty & 1, (fullDirty & 0x93) != 146)) {
            // A keyword or sort change, or a change in list size, gives a new key array. Changes
            // to items that keep the size do not.
            Object[] keys = {gridState, state.searchKeyword, state.sortOrder, state.models.size()};
            int stateBits = fullDirty & 0xe;
            // effectInvalid is set when gridState changed (32) or when state changed. State counts
            // as changed either through slot value 4 or, when bit 8 is set, through a fresh
            // changedInstance check.
            int effectInvalid = ((fullDirty & 0x70) == 32 ? 1 : 0)
                    | (stateBits != 4 && ((fullDirty & 8) == 0 || !composer.changedInstance(state)) ? 0 : 1);
            int actionBits = fullDirty & 0x380;
            // The scroll effect is also rebuilt when onAction changed (slot value 256), because
            // GridScrollEffect captures gridState, state and onAction.
            int scrollInvalid = effectInvalid | (actionBits == 256 ? 1 : 0);
            Object effect = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            if (scrollInvalid != 0 || effect == empty) {
                GridScrollEffect scrollEffect = new GridScrollEffect(gridState, state, onAction, null, (byte) 2);
                composer.updateRememberedValue(scrollEffect);
                effect = scrollEffect;
            }
            // The remembered effect block is handed over with the key array built above.
            Effects.launchedEffectKeys(keys, (BinaryCallback) effect, composer);
            // Fixed layout: 2 columns, content padding of 16/18/16/24, 8 between columns and 20
            // between rows.
            FixedColumns columns = new FixedColumns(2);
            FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
            PaddingSpec contentPadding = new PaddingSpec(16.0F, 18.0F, 16.0F, 24.0F);
            SpacedArrangement horizontalSpacing = new SpacedArrangement(8.0F, true, new AlignmentLambda((byte) 8));
            SpacedArrangement verticalSpacing = new SpacedArrangement(20.0F, true, new AlignmentLambda((byte) 8));
            // The item-content lambda captures only state and onAction, so unlike the scroll
            // effect it ignores changes to gridState.
            int contentInvalid = (stateBits != 4 && ((fullDirty & 8) == 0 || !composer.changedInstance(state)) ? 0 : 1)
                    | (actionBits == 256 ? 1 : 0);
            Object content = composer.rememberedValue();
            if (contentInvalid != 0 || content == empty) {
                content = new GridContentLambda(state, onAction, (byte) 1);
                composer.updateRememberedValue(content);
            }
            // Shifts gridState's bits from 0x70 to 0x380, the third parameter position of
            // verticalGrid, where gridState is passed. Example: 32 << 3 = 256, meaning changed.
            Grids.verticalGrid(columns, fillMaxSize, gridState, contentPadding, verticalSpacing, horizontalSpacing, null,
                    false, null, (UnaryCallback) content, composer, fullDirty << 3 & 0x380 | 0x1b0030, 912);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block captures state, gridState and onAction with the caller's original
            // changed bits.
            restartScope.block = new RestartLambda(state, gridState, onAction, changed, (byte) 22);
        }
    }

    /**
     * Entry point for the screen. It resolves the view model, wires the load, events and back
     * effects, and renders ModelListLayout with a message host emitted after it in the same box.
     */
    public static final void ModelListScreen(ScreenArgs args, Callback onClose, ModelListViewModel viewModel,
            UiComposer composer, int changed) {
        // Calling getClass() on onClose throws NullPointerException right away if it is null,
        // before any group is opened.
        onClose.getClass();
        composer.startRestartGroup(-1570211898);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(args) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClose) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // The viewModel slot is set to 0x80 without any comparison, so the skip test treats it
            // as unchanged.
            dirty |= 0x80;
        }
        BaseViewModel usedViewModel;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer.startDefaults();
            int defaultsDirty;
            BaseViewModel resolved;
            // If bit 0 of changed is set and the defaults are still valid, the previously supplied
            // viewModel is kept. Otherwise the default is computed again from the owner.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clears the viewModel slot (0x380) after defaults are resolved. Later checks use
                // changedInstance(resolved) directly.
                defaultsDirty = dirty & ~0x380;
                resolved = viewModel;
            } else {
                // Default parameter: obtain the view model from the current owner
                ViewModelOwner owner = ViewModelOwnerLocal.current(composer);
                // With no owner the function calls fail and returns early, so no view model is
                // resolved.
                if (owner == null) {
                    AlignmentLambda.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // Uses the owner's default factory and default extras to get a ModelListViewModel
                // instance of that class.
                ViewModelFactory factory = UiHelpers.rememberFactory(ViewModelOwners.defaultFactory(owner), composer);
                ViewModelExtras extras = ViewModelOwners.defaultExtras(owner);
                resolved = (ModelListViewModel) ViewModels.get(KotlinClasses.of(ModelListViewModel.class), owner, factory,
                        extras, composer);
                defaultsDirty = dirty & ~0x380;
            }
            composer.endDefaults();
            // Reading uiState.getValue() later ties the layout to emissions of the view model's
            // state.
            ObservedState uiState = ComposeUtils.collectAsState(resolved.state, composer);
            Object hostValue = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            // The host state is taken from the remembered slot when it is filled, and created
            // through rememberMessageHostState otherwise.
            MessageHostState hostState = (MessageHostState) (hostValue == empty
                    ? ComposeHelpers.rememberMessageHostState(composer) : hostValue);
            ResourceStrings strings = ResourceLookups.remember((Resources) composer.consume(AndroidLocals.resources),
                    composer);
            // The coroutine scope is created once and stored. The event effect below depends on
            // it.
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = Effects.createCoroutineScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            UiScope coroutineScope = (UiScope) scopeValue;
            AppNavigator navigator = (AppNavigator) composer.consume(NavigatorLocal.current);
            String routeId = args.routeId;
            // The load effect is rebuilt when either the view model or args instance changes. It
            // is launched keyed on routeId, so a new route id starts it again.
            boolean loadChanged = composer.changedInstance(resolved) | composer.changedInstance(args);
            Object loadEffect = composer.rememberedValue();
            if (loadChanged || loadEffect == empty) {
                loadEffect = new LoadEffect(resolved, args, null, (byte) 25);
                composer.updateRememberedValue(loadEffect);
            }
            Effects.launchedEffect((BinaryCallback) loadEffect, composer, routeId);
            boolean viewModelChanged = composer.changedInstance(resolved);
            int closeBits = defaultsDirty & 0x70;
            // closeBits == 32 means onClose changed. The event effect captures onClose, the scope,
            // the host state and the strings, so a change in any of them except the host state
            // rebuilds it.
            boolean eventsChanged = closeBits == 32 | viewModelChanged | composer.changedInstance(coroutineScope)
                    | composer.changed(strings);
            Object eventsValue = composer.rememberedValue();
            if (eventsChanged || eventsValue == empty) {
                EventEffect eventEffect = new EventEffect(resolved, onClose, coroutineScope, hostState, strings, null,
                        (byte) 9);
                composer.updateRememberedValue(eventEffect);
                eventsValue = eventEffect;
            }
            BinaryCallback eventsBlock = (BinaryCallback) eventsValue;
            int stable = ModelListViewModel.stable;
            // The event effect is keyed on the resolved view model, so a different instance starts
            // it again.
            Effects.launchedEffect(eventsBlock, composer, resolved);
            boolean backChanged = composer.changedInstance(resolved);
            Object back = composer.rememberedValue();
            // The back callback captures only the view model and is rebuilt when the instance
            // changes.
            if (backChanged || back == empty) {
                back = new BackLambda(resolved, (byte) 3);
                composer.updateRememberedValue(back);
            }
            ComposeUtils.backHandler(false, (Callback) back, composer, 0, 1);
            FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
            // An outer full-size box aligned top-start holds both the layout and the message host.
            LayoutPolicy policy = BoxLayouts.measurePolicy(LayoutDefaults.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier modifier = ModifierSupport.materialize(composer, fillMaxSize);
            UiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(UiNodes.constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutDefaults.setMeasurePolicy, composer, policy);
            NodeUpdater.set(LayoutDefaults.setLocalMap, composer, localMap);
            Integer boxedHash = keyHash;
            NodeUpdater.set(LayoutDefaults.setCompositeKeyHash, composer, boxedHash);
            NodeUpdater.applyKeyHash(composer);
            NodeUpdater.set(LayoutDefaults.setModifier, composer, modifier);
            ModelListState value = (ModelListState) uiState.getValue();
            boolean dispatchChanged = composer.changedInstance(resolved);
            Object dispatchValue = composer.rememberedValue();
            // dispatch is a reference to ModelListViewModel.dispatch bound to resolved. It is
            // rebuilt only when the instance changes, which keeps onAction stable for the
            // children's skip checks.
            if (!dispatchChanged && dispatchValue != empty) {
                usedViewModel = resolved;
            } else {
                MethodReference reference = new MethodReference(1, usedViewModel = resolved, ModelListViewModel.class,
                        "dispatch", "dispatch(Ljava/lang/Object;)V", 0, (byte) 12);
                composer.updateRememberedValue(reference);
                dispatchValue = reference;
            }
            UnaryCallback dispatch = (UnaryCallback) (ReferenceFunction) dispatchValue;
            // The empty-state action captures onClose and the navigator and is rebuilt when either
            // changes.
            boolean navigateChanged = closeBits == 32 | composer.changedInstance(navigator);
            Object emptyAction = composer.rememberedValue();
            if (navigateChanged || emptyAction == empty) {
                emptyAction = new NavigateLambda(onClose, navigator, (byte) 28);
                composer.updateRememberedValue(emptyAction);
            }
            // Passing changed = 0 makes ModelListLayout compare state, dispatch and emptyAction
            // itself.
            ModelListLayout(value, dispatch, (Callback) emptyAction, composer, 0);
            // The host is emitted after the layout inside the same box, as its last child.
            MessageHosts.host(hostState, null, null, composer, 6, 6);
            // Closes the outer box node opened above.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            // When skipped, the incoming viewModel is kept so the restart block still has an
            // instance to pass back.
            usedViewModel = viewModel;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block captures the view model that was used, so a restart does not look
            // it up again while the defaults stay valid.
            restartScope.block = new RestartLambda(args, onClose, usedViewModel, changed, (byte) 23);
        }
    }

    /**
     * Builds the screen's column: a top bar, a box weighted to fill the rest of the height, and
     * the selection bar. A delete dialog is added outside the column when state.showDeleteDialog
     * is set.
     */
    public static final void ModelListLayout(ModelListState state, UnaryCallback onAction, Callback onEmptyAction,
            UiComposer composer, int changed) {
        composer.startRestartGroup(535835910);
        // All three parameters are compared here and ORed into the caller's bits. This works with
        // ModelListScreen passing changed = 0.
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onAction) ? 32 : 16)
                | (composer.changedInstance(onEmptyAction) ? 256 : 128);
        int changedValue = 1;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The column fills the screen on a white rectangle background, arranged from the top
            // and aligned to the start.
            UiModifier background = ComposeUtils.background(SizeModifiers.fillMaxSize, AppColors.white, BasicShapes.rectangle);
            ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.top, LayoutDefaults.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier modifier = ModifierSupport.materialize(composer, background);
            UiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeConstructor = UiNodes.constructor;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutDefaults.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocalMap = LayoutDefaults.setLocalMap;
            NodeUpdater.set(setLocalMap, composer, localMap);
            Integer boxedHash = keyHash;
            NodeSetter setKeyHash = LayoutDefaults.setCompositeKeyHash;
            NodeUpdater.set(setKeyHash, composer, boxedHash);
            NodeUpdater.applyKeyHash(composer);
            NodeSetter setModifier = LayoutDefaults.setModifier;
            NodeUpdater.set(setModifier, composer, modifier);
            // Every callback below wraps onAction, so each is rebuilt only when onAction's slot
            // reads 32 (changed).
            int actionBits = dirty & 0x70;
            int backInvalid = actionBits == 32 ? 1 : 0;
            Object back = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            if (backInvalid != 0 || back == empty) {
                back = new DispatchLambda(onAction, (byte) 12);
                composer.updateRememberedValue(back);
            }
            // The top bar gets an empty title, a back callback that dispatches through onAction,
            // and an actions lambda that also captures onAction.
            TopBars.topBar("", 0L, (Callback) back,
                    Effects.composableLambda(-1510232571, new TopBarActionsLambda(onAction, (byte) 3), composer), composer,
                    3078, 2);
            // Content box takes the remaining height
            UiModifier weighted = SizeModifiers.fillMaxWidth.then(new WeightModifier(1.0F, true));
            LayoutPolicy boxPolicy = BoxLayouts.measurePolicy(LayoutDefaults.topStart, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap boxLocalMap = composer.currentLocalMap();
            UiModifier boxModifier = ModifierSupport.materialize(composer, weighted);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
            NodeUpdater.set(setLocalMap, composer, boxLocalMap);
            // setKeyHash takes the place of the separate set and applyKeyHash calls used for the
            // outer node.
            ComposeHelpers.setKeyHash(boxKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, boxModifier);
            // 0x3fe keeps bits 1-9, the three parameter slots, and drops bit 0. This works because
            // ModelListContent takes the same three parameters in the same order.
            ModelListContent(state, onAction, onEmptyAction, composer, dirty & 0x3fe);
            // Closes the weighted box node, so SelectionBar becomes a sibling of the box in the
            // column.
            composer.endGroup(true);
            Set selectedIds = state.selectedIds;
            boolean deleting = state.isDeleting;
            int selectedCount = selectedIds.size();
            boolean allSelected = state.isAllSelected();
            // Selection actions are disabled while an error message is shown or a delete is
            // running.
            boolean enabled = state.errorMessageRes == null && !deleting;
            // The select-all and delete callbacks are separate DispatchLambda variants over the
            // same onAction, each held in its own remembered slot.
            int selectAllInvalid = actionBits == 32 ? 1 : 0;
            Object selectAll = composer.rememberedValue();
            if (selectAllInvalid != 0 || selectAll == empty) {
                selectAll = new DispatchLambda(onAction, (byte) 7);
                composer.updateRememberedValue(selectAll);
            }
            Callback onSelectAll = (Callback) selectAll;
            int deleteInvalid = actionBits == 32 ? 1 : 0;
            Object delete = composer.rememberedValue();
            if (deleteInvalid != 0 || delete == empty) {
                delete = new DispatchLambda(onAction, (byte) 8);
                composer.updateRememberedValue(delete);
            }
            // changed = 0 makes SelectionBar compare all five values itself.
            SelectionBar(selectedCount, allSelected, enabled, onSelectAll, (Callback) delete, composer, 0);
            // Closes the column, so the delete dialog emitted below is not one of the column's
            // children.
            composer.endGroup(true);
            // The dialog is present only while showDeleteDialog is true, and deleting is passed so
            // it can show progress.
            if (state.showDeleteDialog) {
                composer.startReplaceGroup(-1304088828);
                int cancelInvalid = actionBits == 32 ? 1 : 0;
                Object cancel = composer.rememberedValue();
                if (cancelInvalid != 0 || cancel == empty) {
                    cancel = new DispatchLambda(onAction, (byte) 9);
                    composer.updateRememberedValue(cancel);
                }
                Callback onCancel = (Callback) cancel;
                // changedValue is always 1, so this matches the other checks: 1 when onAction
                // changed, otherwise 0.
                int confirmInvalid = actionBits != 32 ? 0 : changedValue;
                Object confirm = composer.rememberedValue();
                if (confirmInvalid != 0 || confirm == empty) {
                    confirm = new DispatchLambda(onAction, (byte) 10);
                    composer.updateRememberedValue(confirm);
                }
                DeleteConfirmDialog(deleting, onCancel, (Callback) confirm, composer, 0);
                composer.endGroup(false);
            } else {
                // The empty else-group keeps both branches in keyed groups.
                composer.startReplaceGroup(-1303758244);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ScreenRestartLambda(state, onAction, onEmptyAction, changed, (byte) 15);
        }
    }

    /**
     * Draws one model as a white clickable card with a 0.68 aspect ratio. Its content lambda
     * receives the rounded shape, the chosen image, the placeholder and the status flags.
     */
    public static final void ModelCard(ModelItem item, boolean selected, Callback onClick, UiModifier modifier,
            UiComposer composer, int changed) {
        composer.startRestartGroup(-11156652);
        // 0xc00 fills the modifier slot without any comparison, so the modifier never triggers
        // recomposition.
        int dirty = changed | (composer.changedInstance(item) ? 4 : 2) | (composer.changedBoolean(selected) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128) | 0xc00;
        boolean failed = true;
        UiModifier usedModifier;
        // 1170 is 2|16|128|1024, meaning the first three slots are unchanged and the modifier slot
        // is fixed. Example: selected toggles, which puts 32 in slot two, so the card recomposes.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ImagePainter placeholder = Painters.fromResource(R.drawable.bg_model_placeholder, 0, composer);
            boolean pending = item.isPending;
            ModelStatus status = item.status;
            boolean processing;
            // processing is true for any pending item and for every status other than Success.
            if (!pending && status == ModelStatus.Success) {
                processing = false;
            } else {
                processing = true;
            }
            // failed stays true only for the Failed, Deleted and Unknown statuses.
            if (status != ModelStatus.Failed && status != ModelStatus.Deleted && status != ModelStatus.Unknown) {
                failed = false;
            }
            // Models still in progress show the processing artwork instead of their cover
            Object image = processing && !failed ? Integer.valueOf(R.mipmap.bg_model_processing) : item.coverUrl;
            RoundedShape shape = RoundedShapes.rounded(20.0F);
            Surfaces.surface(ModifierSupport.withClick(ModifierRatios.aspectRatio(SizeModifiers.fillMaxWidth, 0.68F),
                    new ClickLambda(onClick, (byte) 7)), null, AppColors.white, 0L, 0.0F, 0.0F, null,
                    Effects.composableLambda(1190317401,
                            new ModelCardLambda(shape, image, placeholder, processing, item, failed, selected), composer),
                    composer, 12582912, 122);
            // After composing, the restart block captures EmptyModifier instead of the modifier
            // that was passed in.
            usedModifier = EmptyModifier.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new CardRestartLambda(item, selected, onClick, usedModifier, changed, (byte) 6);
        }
    }

    /**
     * Draws a 21-unit circular check indicator whose fill, border and check-mark lambda depend on
     * selected.
     */
    public static final void SelectionIndicator(boolean selected, UiModifier modifier, UiComposer composer, int changed,
            int defaults) {
        composer.startRestartGroup(162045379);
        int dirty = (composer.changedBoolean(selected) ? 4 : 2) | changed;
        // Bit 2 of defaults marks modifier as omitted. Its slot is then forced to 0x30 and no
        // comparison is made.
        int modifierDefault = defaults & 2;
        int fullDirty;
        UiModifier usedModifier;
        if (modifierDefault != 0) {
            fullDirty = dirty | 0x30;
            usedModifier = modifier;
        } else {
            usedModifier = modifier;
            fullDirty = dirty | (composer.changed(modifier) ? 32 : 16);
        }
        // 18 is 2|16, meaning both slots are unchanged. Example: selected changes, so slot one
        // holds 4 and the indicator redraws.
        if (composer.shouldExecute(fullDirty & 1, (fullDirty & 0x13) != 18)) {
            if (modifierDefault != 0) {
                // The omitted modifier becomes EmptyModifier only inside the executed branch. The
                // restart block gets it together with the original defaults.
                usedModifier = EmptyModifier.INSTANCE;
            }
            // When selected, both the fill and the border use the accent colour. When not
            // selected, the fill is white with alpha 0 and the border uses a fixed colour, at a
            // border width of 1.
            Surfaces.surface(SizeModifiers.size(usedModifier, 21.0F), RoundedShapes.circle,
                    selected ? AppColors.accent : ColorTools.withAlpha(AppColors.white, 0.0F), 0L, 0.0F, 0.0F,
                    Borders.stroke(selected ? AppColors.accent : ColorValues.fromLong(4292927712L), 1.0F),
                    Effects.composableLambda(-1329093624, new CheckMarkLambda((byte) 0, selected), composer), composer,
                    12582912, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new CheckRestartLambda(selected, usedModifier, changed, defaults);
        }
    }

    /**
     * Covers the given modifier's area with a tinted background. It centres a column holding an
     * optional failure icon and the label followed by "...".
     */
    public static final void ModelStatusOverlay(String label, boolean failed, UiModifier modifier, UiComposer composer,
            int changed) {
        composer.startRestartGroup(1367323321);
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changedBoolean(failed) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The tint is built from a fixed int colour and painted as a rectangle behind the
            // centred box.
            UiModifier overlay = ComposeUtils.background(modifier, ColorValues.fromInt(1712197134), BasicShapes.rectangle);
            LayoutPolicy policy = BoxLayouts.measurePolicy(LayoutDefaults.center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier boxModifier = ModifierSupport.materialize(composer, overlay);
            UiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeConstructor = UiNodes.constructor;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutDefaults.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, policy);
            NodeSetter setLocalMap = LayoutDefaults.setLocalMap;
            NodeUpdater.set(setLocalMap, composer, localMap);
            Integer boxedHash = keyHash;
            NodeSetter setKeyHash = LayoutDefaults.setCompositeKeyHash;
            NodeUpdater.set(setKeyHash, composer, boxedHash);
            NodeUpdater.applyKeyHash(composer);
            NodeSetter setModifier = LayoutDefaults.setModifier;
            NodeUpdater.set(setModifier, composer, boxModifier);
            HorizontalAlignment centerHorizontal = LayoutDefaults.centerHorizontal;
            // The inner column centres its children both vertically and horizontally.
            ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.center, centerHorizontal, composer, 54);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocalMap = composer.currentLocalMap();
            EmptyModifier base = EmptyModifier.INSTANCE;
            UiModifier columnModifier = ModifierSupport.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocalMap, composer, columnLocalMap);
            ComposeHelpers.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, columnModifier);
            // Failed overlays add a 46-unit icon and a 12-unit spacer above the label; other
            // states add an empty group.
            if (failed) {
                composer.startReplaceGroup(-1485421163);
                UiModifier iconSize = SizeModifiers.size(base, 46.0F);
                IconViews.icon(Painters.fromResource(R.drawable.ic_model_failed, 0, composer), "model_failed", iconSize,
                        ColorTools.unspecified, composer, 3512, 0);
                Spacers.spacer(composer, SizeModifiers.height(base, 12.0F));
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1485090579);
                composer.endGroup(false);
            }
            // "..." is always appended to the label, which is drawn in white at 16sp with a 16sp
            // line height.
            String text = Strings.concat(label, "...");
            long color = AppColors.white;
            long fontSize = TextUnits.sp(16);
            long lineHeight = TextUnits.sp(16);
            TextViews.text(text, null, color, null, fontSize, FontWeights.medium, 0L, null, new TextAlignment(3),
                    lineHeight, 0, false, 2, 0, null, composer, 1597440, 24624, 242602);
            // The first endGroup(true) closes the column node and the second closes the box node,
            // in reverse order of opening.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new OverlayRestartLambda(label, failed, modifier, changed, (byte) 1);
        }
    }
}
