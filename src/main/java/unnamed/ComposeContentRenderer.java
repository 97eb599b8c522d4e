/*
 * One TriFunction holds three captured objects and a kind byte, and on invoke runs the composable
 * body or helper chosen by that kind. Kinds 0 through 9 each cast the captured objects and the
 * three call arguments to their own types, and every other kind falls to the default drag-modifier
 * branch. Most branches follow the same composer protocol: they work out whether their scope
 * argument changed, then run or skip the group, and cache helper objects with
 * rememberedValue/updateRememberedValue, which hand out slots in call order. Most branches return
 * KotlinUnit, while kind 3 and the default return a modifier and kind 5 returns whether a dialog
 * is shown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.google.android.filament.MaterialInstance;

import dev.lorberia.kotlin.math.Float3;

import java.util.Iterator;

public final class ComposeContentRenderer implements TriFunction {
    /**
     * Selects the branch in invoke; the meaning and type of each captured field depends entirely
     * on it.
     */
    public final byte kind;
    /**
     * The three captured objects are cast per branch, so a kind paired with objects of other types
     * fails with ClassCastException inside invoke.
     */
    public final Object capturedFirst;
    public final Object capturedSecond;
    public final Object capturedThird;

    /**
     * Fixed to kind 8. It stores the text first and the style third, so case 8 reads the style
     * from capturedThird and the state holder from capturedSecond.
     */
    public ComposeContentRenderer(String str, TextStyleConfig textStyleConfig, MutableState2 mutableState2) {
        this.kind = (byte) 8;
        this.capturedFirst = str;
        this.capturedThird = textStyleConfig;
        this.capturedSecond = mutableState2;
    }

    /**
     * Dispatches on kind. The sentinel obj marks an empty remembered slot, so each cached helper
     * is built when its inputs changed or its slot was never filled; the order of rememberedValue
     * calls must stay fixed because slots are positional.
     */
    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        byte b = this.kind;
        Modifier2 modifier2 = EmptyModifier.INSTANCE;
        Object obj = ComposeEmpty.INSTANCE;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        Object obj2 = this.capturedThird;
        Object obj3 = this.capturedSecond;
        Object obj4 = this.capturedFirst;
        switch (b) {
            case 0:
                CachedLayerFactory cachedLayerFactory = (CachedLayerFactory) obj4;
                LabelSpec labelSpec = (LabelSpec) obj3;
                String str = labelSpec.text;
                TextStyleConfig textStyleConfig = (TextStyleConfig) obj2;
                LayoutScope layoutScope = (LayoutScope) o;
                UiComposer composer = (UiComposer) o2;
                int intValue = ((Integer) o3).intValue();
                layoutScope.getClass();
                // When bits 6 are clear, the caller left the scope's change state unknown, so it
                // is compared here and flagged 4 if changed or 2 if not.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(layoutScope) ? 4 : 2;
                }
                // The masked flags equal 18 only when the scope was flagged unchanged (2) with bit
                // 16 set. shouldExecute gets that test together with bit 0, and when it returns
                // false the whole group is skipped.
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    long constraints = layoutScope.constraints;
                    // An unbounded width becomes 0; for example, a bounded max of 720 gives 720,
                    // while an unbounded width gives 0. That value is copied into the constraints
                    // used to measure str.
                    int maxWidth = ConstraintsHolder.hasBoundedWidth(constraints) ? ConstraintsHolder.maxWidth(layoutScope.constraints) : 0;
                    long widthConstraints = ConstraintsHolder.copy(constraints, maxWidth, 0, 0, 0, 10);
                    // Measures the label text with the style and these constraints; the resulting
                    // layout supplies the line lookups for the highlights below.
                    ParagraphInfo create = CachedLayerFactory.create(cachedLayerFactory, str, textStyleConfig, false, 0, widthConstraints, 988);
                    // Spans are rebuilt only when the label spec or the measured result differ
                    // from last time, or when nothing is remembered yet; the non-short-circuit |
                    // makes both changed calls run every time.
                    boolean changed = composer.changed(labelSpec) | composer.changed(create);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == obj) {
                        MediaList create2 = Lists.create();
                        Iterator it = labelSpec.ranges.iterator();
                        while (it.hasNext()) {
                            // Each range is inclusive, so both first and last are highlighted,
                            // hence end + 1 below.
                            IntStepRange range = (IntBoundedRange) it.next();
                            int start = range.first;
                            int end = range.last;
                            ParagraphLayout paragraphLayout = create.layout;
                            int line = paragraphLayout.lineForOffset(start);
                            int lastLine = paragraphLayout.lineForOffset(end);
                            if (line <= lastLine) {
                                // One highlight span per visual line covered by the range
                                while (true) {
                                    int max = Math.max(range.first, create.lineStart(line));
                                    int min = Math.min(end + 1, paragraphLayout.lineEnd(line, true));
                                    // A clip with no width, such as a range that starts exactly at
                                    // the line end, adds no span.
                                    if (max < min) {
                                        BoundsRect bounds = create.pathForRange(max, min).bounds();
                                        // An empty path box is skipped, so no zero-size highlight
                                        // is added.
                                        if (!bounds.isEmpty()) {
                                            // Spans the shared highlight colours between the box's
                                            // left and right edges; the other span style values
                                            // stay unset.
                                            SelectionPath newCropRange = MediaUtils.newCropRange(TextStyles.highlightColors, bounds.left, bounds.right, 8);
                                            long j2 = Collections2.unset;
                                            SpanStyleSpec spanStyle = new SpanStyleSpec(newCropRange, j2, null, j2, Color2.unspecified);
                                            create2.add(new AnnotatedSpan(spanStyle, max, min));
                                        }
                                    }
                                    if (line == lastLine) {
                                        break;
                                    }
                                    line++;
                                }
                            }
                        }
                        // The span list is frozen and paired with the text, so TextBlock draws the
                        // text with these highlights.
                        MediaList spans = Lists.build(create2);
                        rememberedValue = new TextLabel(str, spans);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // Renders from the remembered label, so on unchanged input the span
                    // computation above is not repeated.
                    TextBlock.render((TextLabel) rememberedValue, Dimens.fullWidth, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, textStyleConfig, composer, 48, 0, 262140);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlinUnit;
            case 1:
                ContentSlotHolder contentSlotHolder = (ContentSlotHolder) obj3;
                OwnerRef ownerRef = (OwnerRef) obj2;
                Throwable th = (Throwable) o;
                CallContext callContext = (CallContext) o3;
                // Anything other than the closed marker is handed, with the owner's current value,
                // to the holder's undelivered handler; the marker itself is ignored.
                if (obj4 != ContentSlotLock.closedMarker) {
                    AppUtil.deliverUndelivered(contentSlotHolder.undeliveredHandler, obj4, ownerRef.value);
                }
                return kotlinUnit;
            case 2:
                Float3 float3 = (Float3) obj4;
                MaterialInstance materialInstance = (MaterialInstance) obj3;
                Bitmap bitmap = (Bitmap) obj2;
                RenderScope renderScope = (ModelRenderScope) o;
                UiComposer composer2 = (UiComposer) o2;
                int intValue2 = ((Integer) o3).intValue();
                renderScope.getClass();
                if ((intValue2 & 6) == 0) {
                    // Works like kind 0, except that bit 8 switches the scope check from an
                    // equality comparison to an instance comparison.
                    intValue2 |= ((intValue2 & 8) == 0 ? composer2.changed(renderScope) : composer2.changedInstance(renderScope)) ? 4 : 2;
                }
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 19) != 18)) {
                    // Adds the material model at float3 with x and y scaled by 1.1 and z zeroed,
                    // offset -0.001 along z; for example, (2.0, 1.0, 0.5) becomes (2.2, 1.1, 0).
                    renderScope.addModel(new Float3(float3.getX() * 1.1f, float3.getY() * 1.1f, 0.0f), null, null, null, materialInstance, new Float3(0.0f, 0.0f, -0.001f, 3, null), null, null, null, composer2, 0, (intValue2 & 14) | 8);
                    // The image is then added with the unscaled float3.
                    renderScope.addImage(bitmap, float3, null, null, null, null, null, null, composer2, 1073741824 | ((intValue2 << 27) & 1879048192));
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlinUnit;
            case 3:
                Filter filter = (Filter) obj4;
                ModelItem modelItem = (ModelItem) obj3;
                VisualQueryState visualQueryState = (VisualQueryState) obj2;
                String str2 = (String) o;
                UiComposer composer3 = (UiComposer) o2;
                int intValue3 = ((Integer) o3).intValue();
                str2.getClass();
                // Returns a modifier rather than Unit: the item's modifier when the argument
                // equals the filter key, otherwise the empty modifier taken at the top.
                composer3.startReplaceableGroup(-1752308136);
                if (str2.equals(filter.getKey())) {
                    // Each branch opens its own keyed group, so switching between match and no
                    // match replaces the group's contents instead of reusing them.
                    composer3.startReplaceableGroup(-1979031620);
                    // Shifts the caller's flags for str2 left by three bits and keeps bits 16 to
                    // 64; for example, 6 becomes 48.
                    modifier2 = PhotoItemComposable.render(modelItem, str2, visualQueryState, composer3, (intValue3 << 3) & 112);
                    composer3.endGroup(false);
                } else {
                    composer3.startReplaceableGroup(-1978917974);
                    composer3.endGroup(false);
                }
                composer3.endGroup(false);
                return modifier2;
            case 4:
                PanelState panelState = (PanelState) obj4;
                ValueCallback valueCallback = (ValueCallback) obj3;
                MutableState2 mutableState2 = (MutableState2) obj2;
                SelectionState selectionState = (SelectionState) o;
                UiComposer composer4 = (UiComposer) o2;
                int intValue4 = ((Integer) o3).intValue();
                selectionState.getClass();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= ((intValue4 & 8) == 0 ? composer4.changed(selectionState) : composer4.changedInstance(selectionState)) ? 4 : 2;
                }
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 19) != 18)) {
                    // The panel receives the inverse of the state's Boolean; a null value there
                    // would throw on unboxing.
                    boolean z3 = !((Boolean) mutableState2.getValue()).booleanValue();
                    boolean changedInstance = composer4.changedInstance(panelState);
                    Object rememberedValue2 = composer4.rememberedValue();
                    // The dismiss action is rebuilt only when a different panelState instance
                    // arrives or nothing is cached; the listener below is rebuilt when
                    // valueCallback changes.
                    if (changedInstance || rememberedValue2 == obj) {
                        rememberedValue2 = new DismissRequestAction(panelState, mutableState2, (byte) 1);
                        composer4.updateRememberedValue(rememberedValue2);
                    }
                    Action2 action22 = (Action2) ((ErasedCallback) rememberedValue2);
                    boolean changed2 = composer4.changed(valueCallback);
                    Object rememberedValue3 = composer4.rememberedValue();
                    if (changed2 || rememberedValue3 == obj) {
                        rememberedValue3 = new ListenerAction(valueCallback, (byte) 0);
                        composer4.updateRememberedValue(rememberedValue3);
                    }
                    // Shifts the selection-state flags left by 15 bits and keeps three bits from
                    // 65536 up; for example, 4 becomes 131072.
                    SettingsComponents.panel(action22, (ValueCallback) rememberedValue3, null, z3, null, selectionState, composer4, (intValue4 << 15) & 458752);
                } else {
                    composer4.skipToGroupEnd();
                }
                return kotlinUnit;
            case 5:
                ResourceSource resourceSource = (ResourceSource) obj4;
                MainViewModel mainViewModel = (MainViewModel) obj3;
                CallbackState callbackState = (MutableState2) obj2;
                Boolean bool = (Boolean) o;
                boolean booleanValue = bool.booleanValue();
                UiComposer composer5 = (UiComposer) o2;
                int intValue5 = ((Integer) o3).intValue();
                // Returns a Boolean telling whether a dialog or permission prompt is active. It
                // first opens the outer group, which the final endGroup closes.
                composer5.startReplaceableGroup(-1927730321);
                // Each getValue call reads the current state value, and three fields are taken
                // from it.
                DialogContent dialogContent = ((MainUiState) callbackState.getValue()).pendingDialog;
                boolean promptSeen = ((MainUiState) callbackState.getValue()).notificationPromptSeen;
                long promptTime = ((MainUiState) callbackState.getValue()).notificationPromptTime;
                // Seven callbacks bound to mainViewModel are cached in fixed slot order:
                // SessionPauseAction variants 0 to 5 plus one ModelStatusHandler. Each is rebuilt
                // when a different view model instance arrives.
                boolean changedInstance2 = composer5.changedInstance(mainViewModel);
                Object rememberedValue4 = composer5.rememberedValue();
                if (changedInstance2 || rememberedValue4 == obj) {
                    rememberedValue4 = new SessionPauseAction(mainViewModel, (byte) 0);
                    composer5.updateRememberedValue(rememberedValue4);
                }
                Action2 action23 = (Action2) rememberedValue4;
                boolean changedInstance3 = composer5.changedInstance(mainViewModel);
                Object rememberedValue5 = composer5.rememberedValue();
                if (changedInstance3 || rememberedValue5 == obj) {
                    rememberedValue5 = new SessionPauseAction(mainViewModel, (byte) 1);
                    composer5.updateRememberedValue(rememberedValue5);
                }
                Action2 action24 = (Action2) rememberedValue5;
                boolean changedInstance4 = composer5.changedInstance(mainViewModel);
                Object rememberedValue6 = composer5.rememberedValue();
                if (changedInstance4 || rememberedValue6 == obj) {
                    rememberedValue6 = new SessionPauseAction(mainViewModel, (byte) 2);
                    composer5.updateRememberedValue(rememberedValue6);
                }
                Action2 action25 = (Action2) rememberedValue6;
                boolean changedInstance5 = composer5.changedInstance(mainViewModel);
                Object rememberedValue7 = composer5.rememberedValue();
                if (changedInstance5 || rememberedValue7 == obj) {
                    rememberedValue7 = new SessionPauseAction(mainViewModel, (byte) 3);
                    composer5.updateRememberedValue(rememberedValue7);
                }
                Action2 action26 = (Action2) rememberedValue7;
                boolean changedInstance6 = composer5.changedInstance(mainViewModel);
                Object rememberedValue8 = composer5.rememberedValue();
                if (changedInstance6 || rememberedValue8 == obj) {
                    rememberedValue8 = new ModelStatusHandler(mainViewModel, (byte) 10);
                    composer5.updateRememberedValue(rememberedValue8);
                }
                ValueCallback resultCallback = (ValueCallback) rememberedValue8;
                boolean changedInstance7 = composer5.changedInstance(mainViewModel);
                Object rememberedValue9 = composer5.rememberedValue();
                if (changedInstance7 || rememberedValue9 == obj) {
                    rememberedValue9 = new SessionPauseAction(mainViewModel, (byte) 4);
                    composer5.updateRememberedValue(rememberedValue9);
                }
                Action2 action27 = (Action2) rememberedValue9;
                boolean changedInstance8 = composer5.changedInstance(mainViewModel);
                Object rememberedValue10 = composer5.rememberedValue();
                if (changedInstance8 || rememberedValue10 == obj) {
                    rememberedValue10 = new SessionPauseAction(mainViewModel, (byte) 5);
                    composer5.updateRememberedValue(rememberedValue10);
                }
                Action2 dialogSecondaryAction = (Action2) rememberedValue10;
                // For example, intValue5 = 4 gives (256 & 896) | 48 = 304, and effectFlags below
                // recovers 304 >> 6 = 4.
                int groupFlags = (intValue5 << 6) & 896 | 48;
                composer5.startReplaceableGroup(1152446442);
                boolean shown;
                // A pending dialog takes precedence. It is shown with the variant 4 and variant 5
                // actions, and the permission prompt logic is not composed at all.
                if (dialogContent != null) {
                    composer5.startReplaceableGroup(-1435927515);
                    InfoDialog.show(dialogContent.title, dialogContent.message, dialogContent.actionLabel, action27, dialogSecondaryAction, resourceSource, null, composer5, 196608, 64);
                    composer5.endGroup(false);
                    // This second endGroup closes the group opened just before the if, which the
                    // other branch closes further down, so both paths leave the same nesting.
                    composer5.endGroup(false);
                    shown = true;
                } else {
                    composer5.startReplaceableGroup(-1435540232);
                    composer5.endGroup(false);
                    int effectFlags = groupFlags >> 6;
                    composer5.startReplaceableGroup(-1082391134);
                    // The notification permission prompt only exists from API 33 on
                    if (Build.VERSION.SDK_INT < 33) {
                        composer5.endGroup(false);
                        shown = false;
                    } else {
                        Context context = (Context) composer5.consume(AndroidLocals.localContext);
                        // rememberUpdated keeps a state that holds the latest callback, so effects
                        // and actions built once still reach the current lambda.
                        MutableState2 latestCallback0 = StateUtils.rememberUpdated(action23, composer5);
                        MutableState2 latestCallback1 = StateUtils.rememberUpdated(action24, composer5);
                        MutableState2 latestCallback2 = StateUtils.rememberUpdated(action25, composer5);
                        MutableState2 latestCallback3 = StateUtils.rememberUpdated(action26, composer5);
                        MutableState2 latestResultCallback = StateUtils.rememberUpdated(resultCallback, composer5);
                        // Each saveable state uses no input keys and a factory stored once, so it
                        // keeps its value across recomposition and is restored from saved instance
                        // state.
                        Object[] noInputs0 = new Object[0];
                        Object rememberedFactory3 = composer5.rememberedValue();
                        if (rememberedFactory3 == obj) {
                            rememberedFactory3 = new InitialStateFactory((byte) 3);
                            composer5.updateRememberedValue(rememberedFactory3);
                        }
                        MutableState2 showDialog = (MutableState2) ComposeHelpers.rememberSaveable(noInputs0, (Action2) rememberedFactory3, composer5, 48);
                        Object[] noInputs1 = new Object[0];
                        Object rememberedFactory4 = composer5.rememberedValue();
                        if (rememberedFactory4 == obj) {
                            rememberedFactory4 = new InitialStateFactory((byte) 4);
                            composer5.updateRememberedValue(rememberedFactory4);
                        }
                        MutableState2 requestPending = (MutableState2) ComposeHelpers.rememberSaveable(noInputs1, (Action2) rememberedFactory4, composer5, 48);
                        Object[] noInputs2 = new Object[0];
                        Object rememberedFactory5 = composer5.rememberedValue();
                        if (rememberedFactory5 == obj) {
                            rememberedFactory5 = new InitialStateFactory((byte) 5);
                            composer5.updateRememberedValue(rememberedFactory5);
                        }
                        MutableLongHolder lastPromptTime = (MutableLongHolder) ComposeHelpers.rememberSaveable(noInputs2, (Action2) rememberedFactory5, composer5, 48);
                        Object[] noInputs3 = new Object[0];
                        Object rememberedFactory6 = composer5.rememberedValue();
                        if (rememberedFactory6 == obj) {
                            rememberedFactory6 = new InitialStateFactory((byte) 6);
                            composer5.updateRememberedValue(rememberedFactory6);
                        }
                        MutableState2 promptHandled = (MutableState2) ComposeHelpers.rememberSaveable(noInputs3, (Action2) rememberedFactory6, composer5, 48);
                        // needsPrompt is 0 when the permission is already granted (check result
                        // 0). It is also 0 when promptTime is not newer than the stored time and
                        // either bool is false or the prompt was seen. For example, denied with
                        // promptTime 500 and stored 300 gives 1, while promptTime 300, stored 300
                        // and bool false gives 0.
                        int needsPrompt = ContextCompatHelper.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0
                                || promptTime <= lastPromptTime.longValue() && (!booleanValue || promptSeen) ? 0 : 1;
                        // Reports shown if the dialog is already up, a request is in flight, or a
                        // prompt is needed.
                        shown = (Boolean) showDialog.getValue() || (Boolean) requestPending.getValue() || needsPrompt != 0;
                        PermissionContract contract = new PermissionContract((byte) 1);
                        boolean handlerChanged = composer5.changed(requestPending) | composer5.changed(latestResultCallback);
                        Object rememberedResultHandler = composer5.rememberedValue();
                        if (handlerChanged || rememberedResultHandler == obj) {
                            rememberedResultHandler = new PermissionResultHandler(latestResultCallback, requestPending, (byte) 1);
                            composer5.updateRememberedValue(rememberedResultHandler);
                        }
                        // The launcher's result handler is rebuilt when requestPending or the
                        // holder of the latest result callback changes.
                        PermissionLauncher launcher = ActivityResultHelpers.rememberLauncher(contract, (ValueCallback) rememberedResultHandler, composer5, 0);
                        boolean confirmChanged = composer5.changed(requestPending) | composer5.changed(latestCallback0) | composer5.changed(promptHandled) | composer5.changed(lastPromptTime) | composer5.changedInstance(launcher);
                        Object rememberedConfirm = composer5.rememberedValue();
                        if (confirmChanged || rememberedConfirm == obj) {
                            // The confirm action captures the first latest callback, the pending,
                            // handled and time states, and the launcher; it is rebuilt when any of
                            // them changes.
                            rememberedConfirm = new StateAction(latestCallback0, requestPending, promptHandled, lastPromptTime, launcher, (byte) 4);
                            composer5.updateRememberedValue(rememberedConfirm);
                        }
                        Action2 onConfirm = (Action2) rememberedConfirm;
                        Boolean promptSeenKey = promptSeen;
                        Long promptTimeKey = promptTime;
                        // bool counts as changed according to effectFlags. With effectFlags 4, (4
                        // & 14) ^ 6 = 2 is not above 4, but 4 & 6 == 4 forces true. With 0, 6 > 4,
                        // so changedBoolean decides. With 2, neither test passes and bool is
                        // treated as unchanged.
                        boolean effectKeysChanged = composer5.changedLong(promptTime) | composer5.changed(lastPromptTime) | composer5.changed(requestPending) | composer5.changedInstance(context) | composer5.changed(promptHandled) | composer5.changed(showDialog)
                                | ((effectFlags & 14 ^ 6) > 4 && composer5.changedBoolean(booleanValue) || (effectFlags & 6) == 4) | composer5.changedBoolean(promptSeen);
                        Object rememberedPromptEffect = composer5.rememberedValue();
                        if (effectKeysChanged || rememberedPromptEffect == obj) {
                            rememberedPromptEffect = new NotificationPromptEffect(promptTime, context, booleanValue, promptSeen, lastPromptTime, requestPending, promptHandled, showDialog, null);
                            composer5.updateRememberedValue(rememberedPromptEffect);
                        }
                        // The prompt effect restarts whenever bool, promptSeen or promptTime
                        // changes, not when only its captured states change.
                        ComposeHelpers.launchedEffect3(bool, promptSeenKey, promptTimeKey, (Callback2) rememberedPromptEffect, composer5);
                        Boolean dialogVisible = (Boolean) showDialog.getValue();
                        boolean syncChanged = composer5.changed(showDialog) | composer5.changed(latestCallback1);
                        Object rememberedSyncEffect = composer5.rememberedValue();
                        if (syncChanged || rememberedSyncEffect == obj) {
                            rememberedSyncEffect = new StateSyncEffect(latestCallback1, showDialog, null, (byte) 0);
                            composer5.updateRememberedValue(rememberedSyncEffect);
                        }
                        // Keyed on dialog visibility, so the sync effect runs again each time
                        // showDialog flips.
                        ComposeHelpers.launchedEffect((Callback2) rememberedSyncEffect, composer5, dialogVisible);
                        boolean dismissChanged = composer5.changed(showDialog) | composer5.changed(latestCallback2) | composer5.changed(latestCallback0) | composer5.changed(promptHandled) | composer5.changed(lastPromptTime);
                        Object rememberedDismiss = composer5.rememberedValue();
                        if (dismissChanged || rememberedDismiss == obj) {
                            rememberedDismiss = new StateAction(latestCallback2, latestCallback0, showDialog, promptHandled, lastPromptTime, (byte) 5);
                            composer5.updateRememberedValue(rememberedDismiss);
                        }
                        Action2 onDismiss = (Action2) rememberedDismiss;
                        // The dialog is 275 wide, with a black scrim at 35% alpha and corner
                        // radius 20, and fades and scales in centred. Its content receives the
                        // dismiss action, the dialog state, the fourth latest callback and the
                        // confirm action.
                        if ((Boolean) showDialog.getValue()) {
                            composer5.startReplaceableGroup(1104121167);
                            Modifier2 dialogModifier = Dimens.width(modifier2, 275.0F);
                            long scrimColor = Color2.withAlpha(Color2.black, 0.35F);
                            RoundedShape shape = Shapes.rounded(20.0F);
                            ContentLambda content = ComposeHelpers.composableLambda(-1513014285, new DialogContentBlock(onDismiss, showDialog, latestCallback3, onConfirm), composer5);
                            AnimatedDialog.show(onDismiss, dialogModifier, 0L, scrimColor, shape, DialogTransition.FadeScale, DialogAlignment.Center, null, content, composer5, 102435888, 132);
                            composer5.endGroup(false);
                        } else {
                            composer5.startReplaceableGroup(1107735488);
                            composer5.endGroup(false);
                        }
                        composer5.endGroup(false);
                    }
                    composer5.endGroup(false);
                }
                composer5.endGroup(false);
                return shown;
            case 6:
                QueuingDialogState queuingDialogState = (QueuingDialogState) obj4;
                Action2 action28 = (Action2) obj3;
                Action2 action29 = (Action2) obj2;
                EmptyStateHolder emptyStateHolder = (EmptyStateHolder) o;
                UiComposer composer6 = (UiComposer) o2;
                int intValue6 = ((Integer) o3).intValue();
                emptyStateHolder.getClass();
                // The scope is not checked for changes here, so only the fixed bits 17 against 16
                // and bit 0 decide whether the body runs.
                if (composer6.shouldExecute(intValue6 & 1, (intValue6 & 17) != 16)) {
                    QueuingDialog.render(queuingDialogState, null, action28, action29, composer6, 0);
                } else {
                    composer6.skipToGroupEnd();
                }
                return kotlinUnit;
            case 7:
                ModelSearchUiState modelSearchUiState = (ModelSearchUiState) obj4;
                AnimationOwner animationOwner = (AnimationOwner) obj3;
                ValueCallback searchCallback = (ValueCallback) obj2;
                LayoutScope searchScope = (LayoutScope) o;
                UiComposer composer7 = (UiComposer) o2;
                int intValue7 = ((Integer) o3).intValue();
                searchScope.getClass();
                if ((intValue7 & 6) == 0) {
                    intValue7 |= composer7.changed(searchScope) ? 4 : 2;
                }
                if (composer7.shouldExecute(intValue7 & 1, (intValue7 & 19) != 18)) {
                    float a2 = searchScope.maxWidth();
                    // Caps the width at 420; for example, a scope width of 600 gives 420, while
                    // 360 stays 360.
                    MeasuredWidth measuredWidth = (MeasuredWidth) CoreUtils.minOf(new MeasuredWidth(a2), new MeasuredWidth(420.0f));
                    float f = measuredWidth.value;
                    // The three search callbacks all wrap searchCallback and are rebuilt when it
                    // changes, each in its own remembered slot.
                    boolean changedInstance9 = composer7.changed(searchCallback);
                    Object rememberedValue11 = composer7.rememberedValue();
                    if (changedInstance9 || rememberedValue11 == obj) {
                        rememberedValue11 = new ModelSearchAction(searchCallback, (byte) 4);
                        composer7.updateRememberedValue(rememberedValue11);
                    }
                    Action2 action210 = (Action2) rememberedValue11;
                    boolean changedInstance10 = composer7.changed(searchCallback);
                    Object rememberedValue12 = composer7.rememberedValue();
                    if (changedInstance10 || rememberedValue12 == obj) {
                        rememberedValue12 = new ListenerAction(searchCallback, (byte) 22);
                        composer7.updateRememberedValue(rememberedValue12);
                    }
                    ValueCallback listenerCallback = (ValueCallback) rememberedValue12;
                    boolean changedInstance11 = composer7.changed(searchCallback);
                    Object rememberedValue13 = composer7.rememberedValue();
                    if (changedInstance11 || rememberedValue13 == obj) {
                        rememberedValue13 = new ListenerAction(searchCallback, (byte) 18);
                        composer7.updateRememberedValue(rememberedValue13);
                    }
                    Objects2.searchContent(modelSearchUiState, animationOwner, f, action210, listenerCallback, (ValueCallback) rememberedValue13, composer7, 8);
                } else {
                    composer7.skipToGroupEnd();
                }
                return kotlinUnit;
            case 8:
                String str3 = (String) obj4;
                TextStyleConfig textStyleConfig2 = (TextStyleConfig) obj2;
                CallbackState callbackState2 = (MutableState2) obj3;
                Callback2 function2 = (Callback2) o;
                UiComposer composer8 = (UiComposer) o2;
                int intValue8 = ((Integer) o3).intValue();
                function2.getClass();
                if ((intValue8 & 6) == 0) {
                    // Function arguments are compared by instance rather than by equality.
                    intValue8 |= composer8.changedInstance(function2) ? 4 : 2;
                }
                if (composer8.shouldExecute(intValue8 & 1, (intValue8 & 19) != 18)) {
                    // Reads the editor text from the state each time the body runs, whereas kind 9
                    // passes the fixed str4 instead.
                    CoroutineSupport.labelContent(((EditorValue) callbackState2.getValue()).annotated.text, str3, textStyleConfig2, function2, composer8, (intValue8 << 9) & 7168);
                } else {
                    composer8.skipToGroupEnd();
                }
                return kotlinUnit;
            case 9:
                String str4 = (String) obj4;
                String str5 = (String) obj3;
                TextStyleConfig textStyleConfig3 = (TextStyleConfig) obj2;
                Callback2 function22 = (Callback2) o;
                UiComposer composer9 = (UiComposer) o2;
                int intValue9 = ((Integer) o3).intValue();
                function22.getClass();
                if ((intValue9 & 6) == 0) {
                    intValue9 |= composer9.changedInstance(function22) ? 4 : 2;
                }
                if (composer9.shouldExecute(intValue9 & 1, (intValue9 & 19) != 18)) {
                    CoroutineSupport.labelContent(str4, str5, textStyleConfig3, function22, composer9, (intValue9 << 9) & 7168);
                } else {
                    composer9.skipToGroupEnd();
                }
                return kotlinUnit;
            default:
                // Any kind outside 0 to 9, including negative bytes, lands here and builds a drag
                // modifier.
                Action2 action211 = (Action2) obj4;
                Action2 action212 = (Action2) obj3;
                Action2 action213 = (Action2) obj2;
                Modifier2 modifier22 = (Modifier2) o;
                UiComposer composer10 = (UiComposer) o2;
                ((Integer) o3).getClass();
                modifier22.getClass();
                composer10.startReplaceableGroup(1038312832);
                Object rememberedValue14 = composer10.rememberedValue();
                // Two animatables, starting at 0 and at 1, are created once, since their slots are
                // filled only when empty.
                if (rememberedValue14 == obj) {
                    rememberedValue14 = AnimatableFactory.create(0.0f);
                    composer10.updateRememberedValue(rememberedValue14);
                }
                AnimatableState animatableState = (AnimatableState) rememberedValue14;
                Object rememberedValue15 = composer10.rememberedValue();
                if (rememberedValue15 == obj) {
                    rememberedValue15 = AnimatableFactory.create(1.0f);
                    composer10.updateRememberedValue(rememberedValue15);
                }
                AnimatableState animatableState2 = (AnimatableState) rememberedValue15;
                boolean changed3 = composer10.changed(action211) | composer10.changedInstance(animatableState) | composer10.changedInstance(animatableState2) | composer10.changed(action212) | composer10.changed(action213);
                Object rememberedValue16 = composer10.rememberedValue();
                // The drag handler is rebuilt when any of the three actions or either animatable
                // changes, while pointerInput itself is keyed on Unit.
                if (changed3 || rememberedValue16 == obj) {
                    DragHandler dragHandler = new DragHandler(action211, action212, animatableState, animatableState2, action213);
                    composer10.updateRememberedValue(dragHandler);
                    rememberedValue16 = dragHandler;
                }
                Modifier2 dragged = PointerInputModifiers.pointerInput(modifier22, kotlinUnit, (PointerInputEventHandler) rememberedValue16);
                boolean changedInstance12 = composer10.changedInstance(animatableState);
                Object rememberedValue17 = composer10.rememberedValue();
                if (changedInstance12 || rememberedValue17 == obj) {
                    rememberedValue17 = new ClampAction(animatableState, (byte) 1);
                    composer10.updateRememberedValue(rememberedValue17);
                }
                // Order matters: pointer input wraps the incoming modifier first, then a graphics
                // layer driven by the clamp action on the first animatable, then alpha from the
                // second animatable's value at this composition.
                Modifier2 offset = AppUtil.alpha(DateFormatter.layerWith(dragged, (ValueCallback) rememberedValue17), ((Number) animatableState2.getValue()).floatValue());
                composer10.endGroup(false);
                return offset;
        }
    }

    /**
     * The caller must pass objects matching what the chosen kind's branch casts them to.
     */
    public ComposeContentRenderer(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.capturedFirst = first;
        this.capturedSecond = second;
        this.capturedThird = third;
    }
}
