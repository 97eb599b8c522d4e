/*
 * Builds a subscription "pro center" screen by driving a Composer directly. ProCenterScreen
 * resolves a SubscriptionViewModel, collects its uiState and starts two effects keyed on the view
 * model. It then passes the current MemberCenterUiState and a remembered dispatch reference to
 * ProCenterContent, which stacks a top image, the header bar, the subscription card and the
 * purchase-history section. The history body picks one of four states: loading, error with retry,
 * empty, or a paged list. Each composable opens a group, merges changed bits, either emits or
 * skips, then stores a restart block holding its own arguments.
 */
package unnamed;

import com.jalsalix.app.R;

import java.util.List;
import java.util.Locale;

/**
 * Holds only static fields and static composable functions; being abstract, it cannot be
 * instantiated directly.
 */
public abstract class ProCenterScreenKt {
    /**
     * Set to 0 in the static block and never changed in this class.
     */
    public static final int stability;
    /**
     * Used as the background of the whole content box in ProCenterContent, not as a border,
     * whatever the name says.
     */
    public static final long headerBorderColor;
    /**
     * Used as the background of the rounded purchase-history panel in PurchaseHistorySection.
     */
    public static final long topBorderColor;
    /**
     * Used as the background of each rounded transaction card in PurchaseTransactionItem.
     */
    public static final long cardBorderColor;

    static {
        stability = 0;
        // All three colors are converted once, when the class initializes, so later compositions
        // reuse the same long values.
        headerBorderColor = ComposeUiHelpersKt.shiftLongToHigh(4278255873L);
        topBorderColor = ComposeUiHelpersKt.shiftLongToHigh(4279637526L);
        cardBorderColor = ComposeUiHelpersKt.shiftLongToHigh(4281084972L);
    }

    /**
     * Draws the top app bar. The callback reaches the bar only through the actions lambda, so the
     * bar can route actions to whatever handles ProCenterContent's events.
     */
    public static final void ProCenterHeader(SuspendFunction1 suspendFunction1, Composer composer, int i) {
        int i2;
        composer.startGroup(942018777);
        // Bits 6 form the callback's slot. When the caller sent neither bit, the composer is
        // asked, and 4 (changed) or 2 (unchanged) is merged into i.
        if ((i & 6) == 0) {
            i2 = (composer.changed(suspendFunction1) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // The second argument is false only when bits 3 equal exactly 2. For example, i = 0 with
        // an unchanged callback gives i2 = 2, so the composer may skip the body and jump to the
        // group end.
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            long barColor = Color2.BAR_BACKGROUND;
            ShapeValue rectangle = UtilityHelpers.RECTANGLE;
            // Empty title, BAR_BACKGROUND on a rectangle, and an actions slot built as a keyed
            // composable lambda that wraps the callback. The trailing integers are passed through
            // to topAppBar unchanged.
            ComposeWidgets.topAppBar("", ColorScheme.background(Modifier.EMPTY, barColor, rectangle), null, 0.0f, ReflectionHelper.composableLambda(-1746787655, new HeaderActionsLambda(suspendFunction1, (byte) 5), composer), null, ColorSchemeHelper.DEFAULT_BLEND, 0.0f, composer, 1597494, 172);
        } else {
            composer.skipToGroupEnd();
        }
        // The scope may be null, so the block is set only when one exists. The block keeps the
        // callback and the original i, so a restart runs with the caller's flags and not the
        // merged i2.
        ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new SemanticsMerger2((byte) 7, i, suspendFunction1);
        }
    }

    /**
     * Lays out a row. The left side is a weighted text column with the display name and a status
     * line; the right side is a column holding a card image and an optional plan title. Each node
     * opened here is closed by a matching endReplaceGroup(true).
     */
    public static final void ProSubscriptionCard(MemberCenterUiState memberCenterUiState, Modifier2 modifier2, Composer composer, int i) {
        String stringResource;
        composer.startGroup(-121037457);
        // Only the state slot is probed; the modifier bits come solely from the caller. Example:
        // ProCenterContent passes 56 with unchanged state, so i2 = 58, and 58 & 19 = 18, which
        // allows a skip. Changed state gives 60, and 60 & 19 = 16, which forces execution.
        int i2 = i | (composer.changed(memberCenterUiState) ? 4 : 2);
        if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            String str2 = memberCenterUiState.displayName;
            boolean z = memberCenterUiState.isVip;
            // A null or empty display name becomes "", so the name text always gets a non-null
            // string.
            if (StringUtils.isNullOrEmpty(str2)) {
                str2 = "";
            }
            // Both dates go through formatDate, which returns "" for millis of 0 or less. A
            // missing date therefore fails the isNullOrEmpty tests below. Both calls must run in
            // this fixed order on every composition because each one uses a remembered slot.
            String formatDate = formatDate(memberCenterUiState.vipExpiryTimeMillis, composer);
            String formatDate2 = formatDate(memberCenterUiState.trialExpiryTimeMillis, composer);
            // 32.5 dp is turned into whole pixels with the current density. The result keys the
            // remembered callback further down, so a change in density rebuilds that callback.
            int cardOffsetPx = ((Density) composer.consume(CompositionLocals.LocalDensity)).roundToPx(32.5f);
            // The trial label wins only when the user is VIP, in trial and has a trial date.
            // Example: VIP and in trial but trialExpiryTimeMillis = 0 gives formatDate2 = "", so
            // the code falls through to the expiration label if a VIP expiry date exists, and
            // otherwise to the benefits text.
            if (z && memberCenterUiState.isTrialPeriod && !StringUtils.isNullOrEmpty(formatDate2)) {
                // Each branch uses its own replace-group key, so switching branches replaces the
                // slot content instead of reusing the other branch's string.
                composer.startReplaceGroup(1946224809);
                stringResource = ResourceStrings.formatStringResource(R.string.subscription_trial_date_label, new Object[]{formatDate2}, composer);
                composer.endReplaceGroup(false);
            } else if (z && !StringUtils.isNullOrEmpty(formatDate)) {
                composer.startReplaceGroup(1946387497);
                stringResource = ResourceStrings.formatStringResource(R.string.subscription_expiration_date_label, new Object[]{formatDate}, composer);
                composer.endReplaceGroup(false);
            } else {
                // The helper opens and closes its own replace group with the given key and returns
                // the benefits description.
                stringResource = GroupHelpers.replaceGroupStringResource(composer, -352851365, R.string.subscription_pro_center_benefits_description, composer, false);
            }
            VerticalAlignment topAlignment = LocalTheme.TOP_ALIGNMENT;
            // The outer row uses a centered horizontal arrangement with top vertical alignment;
            // flag 48 is passed as given.
            RowMeasurePolicy d = RowLayoutFactory.rowLayout(AlignmentSpec.CENTER, topAlignment, composer, 48);
            int hashCode = Long.hashCode(composer.currentCompositeKeyHash);
            LocalTimeZone map = composer.currentLocalScope();
            Modifier2 applyModifier = ScopeUtil.applyModifier(composer, modifier2);
            UiNode.Companion.getClass();
            // Node protocol, repeated for every layout below: startNode; then createNode on first
            // insertion or skipCurrentGroup when reusing; then set measure policy, local scope,
            // composite key hash and modifier. The outer node also calls initialize between the
            // hash and the modifier.
            composer.startNode();
            boolean inserting = composer.inserting;
            ShapeTag constructor = ResponseSink.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.skipCurrentGroup();
            }
            CompositionKey setMeasurePolicy = LocalTheme.SET_MEASURE_POLICY;
            ProvidedValues.set(setMeasurePolicy, composer, d);
            CompositionKey setLocalTimeZoneMap = LocalTheme.SET_LOCAL_MAP;
            ProvidedValues.set(setLocalTimeZoneMap, composer, map);
            CompositionKey updateCompositeKeyHash = LocalTheme.SET_COMPOSITE_HASH;
            ProvidedValues.set(updateCompositeKeyHash, composer, Integer.valueOf(hashCode));
            ProvidedValues.initialize(composer);
            CompositionKey modifierComposer = LocalTheme.SET_MODIFIER;
            ProvidedValues.set(modifierComposer, composer, applyModifier);
            float weight = 1.0f;
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // The weight is clamped at Float.MAX_VALUE before the node is built. With 1.0 the text
            // column gets weight 1 and the boolean true.
            Modifier2 rowThen = new WeightedToggleNode(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            // This callback captures nothing, so it is created once when the slot is empty and
            // then reused for the life of this slot.
            Object rememberedValue = composer.rememberedValue();
            EmptyValue empty = ComposeEmpty.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = new ValueLambda((byte) 26);
                composer.updateRememberedValue(rememberedValue);
            }
            SuspendFunction1 textColumnCallback = (SuspendFunction1) rememberedValue;
            // Modifier chain for the text column: the weight node, then an action modifier around
            // the remembered callback, then padding with 20 in the third position and mask 11.
            Modifier2 padding = Modifier2ElementFactory.padding(rowThen.then(new ActionModifier(new TaggedCallback(textColumnCallback, (byte) 18))), 0.0f, 0.0f, 20.0f, 0.0f, 11);
            // The text column is start-aligned and uses ROW_ARRANGEMENT.
            ColumnMeasurePolicy d2 = ColumnLayoutFactory.columnLayout(AlignmentSpec.START, LocalTheme.ROW_ARRANGEMENT, composer, 6);
            int hashCode2 = Long.hashCode(composer.currentCompositeKeyHash);
            LocalTimeZone map2 = composer.currentLocalScope();
            Modifier2 applyModifier2 = ScopeUtil.applyModifier(composer, padding);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.skipCurrentGroup();
            }
            ProvidedValues.set(setMeasurePolicy, composer, d2);
            ProvidedValues.set(setLocalTimeZoneMap, composer, map2);
            // Nested nodes store the hash through DistanceUtils.setInt and skip
            // ProvidedValues.initialize, unlike the outermost node.
            DistanceUtils.setInt(hashCode2, composer, updateCompositeKeyHash, composer);
            ProvidedValues.set(modifierComposer, composer, applyModifier2);
            long j = Color2.UNSPECIFIED;
            long nameSize = IntentLauncher.sp(18);
            long nameLineHeight = IntentLauncher.sp(18);
            // Display name at 18 sp with 18 sp line height, TITLE weight and unspecified color.
            TextBlock.render(str2, null, j, null, nameSize, FontWeights.TITLE, 0L, null, null, nameLineHeight, 2, false, 1, 0, null, composer, 1597824, 25008, 239530);
            Modifier emptyModifier = Modifier.EMPTY;
            // A spacer sized with Dimens.width(12) sits between the name and the status line.
            SpacerHelper.spacer(composer, Dimens.width(emptyModifier, 12.0f));
            // The status line uses the unspecified color at 60% alpha and 14 sp size and line
            // height.
            TextBlock.render(stringResource, null, Color2.copyWithAlpha(j, 0.6f), null, IntentLauncher.sp(14), null, 0L, null, null, IntentLauncher.sp(14), 2, false, 2, 0, null, composer, 24960, 25008, 239594);
            // Closes the text column opened at the second startNode.
            composer.endReplaceGroup(true);
            Modifier2 height = Dimens.height(emptyModifier, 105.0f);
            // The callback is rebuilt whenever cardOffsetPx changes. Example: at density 2 the
            // value is 65 px; at density 3 it is 97.5, which rounds to 98, so a new FlagLambda is
            // stored.
            boolean changed = composer.changed(cardOffsetPx);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed || rememberedValue2 == empty) {
                rememberedValue2 = new FlagLambda((byte) 11, cardOffsetPx);
                composer.updateRememberedValue(rememberedValue2);
            }
            SuspendFunction1 cardOffsetCallback = (SuspendFunction1) rememberedValue2;
            // The badge column is 105 high, followed by an action modifier that carries the offset
            // callback.
            Modifier2 sizedToBounds = height.then(new ActionModifier(new TaggedCallback(cardOffsetCallback, (byte) 18)));
            HorizontalAlignment columnArrangement = LocalTheme.COLUMN_ARRANGEMENT;
            ColumnMeasurePolicy d3 = ColumnLayoutFactory.columnLayout(AlignmentSpec.CENTER_VERTICAL, columnArrangement, composer, 48);
            int hashCode3 = Long.hashCode(composer.currentCompositeKeyHash);
            LocalTimeZone map3 = composer.currentLocalScope();
            Modifier2 applyModifier3 = ScopeUtil.applyModifier(composer, sizedToBounds);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.skipCurrentGroup();
            }
            ProvidedValues.set(setMeasurePolicy, composer, d3);
            ProvidedValues.set(setLocalTimeZoneMap, composer, map3);
            DistanceUtils.setInt(hashCode3, composer, updateCompositeKeyHash, composer);
            ProvidedValues.set(modifierComposer, composer, applyModifier3);
            // The inner box is sized 105 by 65. The image inside it asks for 123 by 77, aligned
            // with CARD_STYLE.
            Modifier2 w = Dimens.size(emptyModifier, 105.0f, 65.0f);
            PainterHolder style = StyleUtilsKt.getStyleOrDefault(LocalTheme.DEFAULT_STYLE, false);
            int hashCode4 = Long.hashCode(composer.currentCompositeKeyHash);
            LocalTimeZone map4 = composer.currentLocalScope();
            Modifier2 applyModifier4 = ScopeUtil.applyModifier(composer, w);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.skipCurrentGroup();
            }
            ProvidedValues.set(setMeasurePolicy, composer, style);
            ProvidedValues.set(setLocalTimeZoneMap, composer, map4);
            DistanceUtils.setInt(hashCode4, composer, updateCompositeKeyHash, composer);
            ProvidedValues.set(modifierComposer, composer, applyModifier4);
            Collections2.Image(Check.painterResource(R.drawable.bg_vip_center_card, 0, composer), null, Dimens.size(Dimens.fillWithAlign(emptyModifier, LocalTheme.CARD_STYLE, true), 123.0f, 77.0f), null, TintSpec.CARD_TINT, 0.0f, composer, 25016, 104);
            // Closes the image box, leaving the badge column open for the optional plan title.
            composer.endReplaceGroup(true);
            // Maps the plan ordinal to a title: 0 has no title, 1 is monthly, 2 is yearly, and any
            // other value calls WhenErrors.noBranch and returns.
            int ordinal = memberCenterUiState.planType.ordinal();
            Integer num;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        WhenErrors.noBranch();
                        return;
                    }
                    num = R.string.subscription_yearly_membership_title;
                } else {
                    num = R.string.subscription_monthly_membership_title;
                }
            } else {
                num = null;
            }
            // With a title, a 6-wide spacer and 10 sp text at 80% alpha are drawn. Without one, an
            // empty group with its own key keeps the slot layout different for each branch.
            if (num != null) {
                composer.startReplaceGroup(909386005);
                SpacerHelper.spacer(composer, Dimens.width(emptyModifier, 6.0f));
                String planTitle = ResourceStrings.stringResource(num, composer);
                long planColor = Color2.copyWithAlpha(ComposeUiHelpersKt.shiftLongToHigh(4288256409L), 0.8f);
                long planSize = IntentLauncher.sp(10);
                long planLineHeight = IntentLauncher.sp(10);
                // TextStyleSpec(3) and the other trailing arguments are passed through to
                // TextBlock.render as given.
                TextBlock.render(planTitle, null, planColor, null, planSize, null, 0L, null, new TextStyleSpec(3), planLineHeight, 0, false, 2, 0, null, composer, 24960, 24624, 242666);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(909769444);
                composer.endReplaceGroup(false);
            }
            // These two calls close the badge column and then the outer row, in that order.
            composer.endReplaceGroup(true);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps the state, the modifier and the original i.
            endRestartGroup.block = new ErrorHandler(memberCenterUiState, modifier2, i, (byte) 18);
        }
    }

    /**
     * Composes the whole page inside a full-size box: a top image, then a column with the header,
     * the subscription card and a weighted purchase-history section. It forwards its changed bits
     * so children can skip their own probes where possible.
     */
    public static final void ProCenterContent(MemberCenterUiState memberCenterUiState, SuspendFunction1 suspendFunction1, Composer composer, int i) {
        composer.startGroup(-903403418);
        // State uses 4/2 and the callback uses 32/16. Example: ProCenterScreen passes 8 with both
        // unchanged, so i2 = 26 and 26 & 19 = 18, which may skip. If only the callback changed, i2
        // = 42 and 42 & 19 = 2, so the body runs.
        int i2 = i | (composer.changed(memberCenterUiState) ? 4 : 2) | (composer.changed(suspendFunction1) ? 32 : 16);
        if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            // i3 keeps only the callback bits. It is reused below so the history section sees the
            // same changed status without probing again.
            int i3 = i2 & 112;
            int callbackChanged = i3 == 32 ? 1 : 0;
            Object rememberedValue = composer.rememberedValue();
            // The lambda wrapping the callback is rebuilt only when the callback bits equal 32 or
            // the slot is empty.
            if (callbackChanged != 0 || rememberedValue == ComposeEmpty.EMPTY) {
                rememberedValue = new ScopeLambda(suspendFunction1, (byte) 25);
                composer.updateRememberedValue(rememberedValue);
            }
            // ModalBox is called before any layout node is emitted, with true and the remembered
            // lambda.
            ColorScheme.ModalBox(true, (Action2) rememberedValue, composer, 6, 0);
            FillModifier fillSize = Dimens.DEFAULT;
            // The outer box fills its parent and is painted with headerBorderColor on a rectangle.
            Modifier2 background = ColorScheme.background(fillSize, headerBorderColor, UtilityHelpers.RECTANGLE);
            PainterHolder style = StyleUtilsKt.getStyleOrDefault(LocalTheme.DEFAULT_STYLE, false);
            int hashCode = Long.hashCode(composer.currentCompositeKeyHash);
            LocalTimeZone map = composer.currentLocalScope();
            Modifier2 applyModifier = ScopeUtil.applyModifier(composer, background);
            UiNode.Companion.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            ShapeTag constructor = ResponseSink.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.skipCurrentGroup();
            }
            CompositionKey setMeasurePolicy = LocalTheme.SET_MEASURE_POLICY;
            ProvidedValues.set(setMeasurePolicy, composer, style);
            CompositionKey setLocalTimeZoneMap = LocalTheme.SET_LOCAL_MAP;
            ProvidedValues.set(setLocalTimeZoneMap, composer, map);
            CompositionKey updateCompositeKeyHash = LocalTheme.SET_COMPOSITE_HASH;
            ProvidedValues.set(updateCompositeKeyHash, composer, Integer.valueOf(hashCode));
            ProvidedValues.initialize(composer);
            CompositionKey modifierComposer = LocalTheme.SET_MODIFIER;
            ProvidedValues.set(modifierComposer, composer, applyModifier);
            // The top image is emitted first inside the box, aligned by CARD_STYLE through the
            // elevation helper, stretched to full width and tinted with HEADER_TINT.
            PainterResource topPainter = Check.painterResource(R.drawable.bg_vip_center_top, 0, composer);
            TextStyleKey topStyle = LocalTheme.CARD_STYLE;
            ElevationStyle elevation = ElevationStyle.INSTANCE;
            Modifier emptyModifier = Modifier.EMPTY;
            Modifier2 aligned = elevation.applyElevation(emptyModifier, topStyle);
            FillModifier fillWidth = Dimens.FILL_WIDTH;
            Collections2.Image(topPainter, null, aligned.then(fillWidth), null, TintSpec.HEADER_TINT, 0.0f, composer, 24632, 104);
            // The column fills the box and stacks the header, the card and the history section
            // vertically.
            ColumnMeasurePolicy d = ColumnLayoutFactory.columnLayout(AlignmentSpec.CENTER_VERTICAL, LocalTheme.ROW_ARRANGEMENT, composer, 0);
            int hashCode2 = Long.hashCode(composer.currentCompositeKeyHash);
            LocalTimeZone map2 = composer.currentLocalScope();
            Modifier2 applyModifier2 = ScopeUtil.applyModifier(composer, fillSize);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.skipCurrentGroup();
            }
            ProvidedValues.set(setMeasurePolicy, composer, d);
            ProvidedValues.set(setLocalTimeZoneMap, composer, map2);
            DistanceUtils.setInt(hashCode2, composer, updateCompositeKeyHash, composer);
            ProvidedValues.set(modifierComposer, composer, applyModifier2);
            // Shifting right by 3 moves the callback bits into the header's first slot. Example:
            // i2 = 42 gives 42 >> 3 = 5 and 5 & 14 = 4 (changed); i2 = 26 gives 3 & 14 = 2
            // (unchanged).
            ProCenterHeader(suspendFunction1, composer, (i2 >> 3) & 14);
            // The card is full width, padded with 30, 40 and 26 in the first three positions and
            // mask 8.
            Modifier2 padding = Modifier2ElementFactory.padding(fillWidth, 30.0f, 40.0f, 26.0f, 0.0f, 8);
            int i4 = i2 & 14;
            // 56 sets bits 8, 16 and 32 next to the state bits in i4. Bit 16 is what lets the
            // card's (i2 & 19) == 18 skip test pass when the state is unchanged.
            ProSubscriptionCard(memberCenterUiState, padding, composer, 56 | i4);
            // The section gets 32 in the second padding position, full width and weight 1. The
            // flags forward the state bits (i4) and callback bits (i3) in their original slots,
            // plus 8.
            PurchaseHistorySection(memberCenterUiState, suspendFunction1, Modifier2ElementFactory.padding(emptyModifier, 0.0f, 32.0f, 0.0f, 0.0f, 13).then(fillWidth).then(new WeightedToggleNode(1.0f, true)), composer, 8 | i4 | i3);
            composer.endReplaceGroup(true);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ErrorHandler(memberCenterUiState, suspendFunction1, i, (byte) 20);
        }
    }

    /**
     * Entry composable. It resolves the view model, starts the startup and event effects, and
     * renders the content with a toast host on top of it in the same full-size box.
     */
    public static final void ProCenterScreen(Action2 onBack, SubscriptionViewModel subscriptionViewModel, Composer composer, int i) {
        // getClass throws NullPointerException when onBack is null, so a null callback fails
        // before any group is opened.
        onBack.getClass();
        composer.startGroup(-396599433);
        // 16 is always set for the view-model slot, so the skip test depends only on onBack and
        // bit 0. Example: i = 0 with an unchanged onBack gives 18, and 18 & 19 = 18, which may
        // skip.
        int i2 = (composer.changed(onBack) ? 4 : 2) | i | 16;
        BaseViewModel viewModel;
        if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            composer.startDefaults();
            // When the caller set bit 0 and defaults are still valid, the passed view model is
            // kept. In every other case it is replaced by one resolved from the current
            // ViewModelStoreOwner.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                viewModel = subscriptionViewModel;
            } else {
                ViewModelOwner owner = LocalOwners.current(composer);
                // Without an owner, Errors.illegalState is called with the message below.
                if (owner == null) {
                    Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // The view-model scope is remembered for the owner, and the owner's extras are
                // passed along to the resolver.
                ViewModelScope viewModelScope = Modifier2ElementFactory.rememberScope(ViewModelOwners.scopeOf(owner), composer);
                ViewModelExtras extras = ViewModelOwners.extrasOf(owner);
                viewModel = (SubscriptionViewModel) ViewModelResolver.resolve(Reflection.kotlinClass(SubscriptionViewModel.class), owner, viewModelScope, extras, composer);
            }
            composer.endDefaults();
            // This subscribes to the view model's uiState. The value is read once further down for
            // this composition.
            ObservedState uiState = ColorScheme.collectAsState(viewModel.uiState, composer);
            Object rememberedValue = composer.rememberedValue();
            EmptyValue empty = ComposeEmpty.EMPTY;
            // When the slot is empty, rememberToastState supplies the state; otherwise the stored
            // slot value is reused as the ToastState.
            ToastState toastState = (ToastState) (rememberedValue == empty ? DistanceUtils.rememberToastState(composer) : rememberedValue);
            Object rememberedValue2 = composer.rememberedValue();
            // The coroutine scope is created once and stored, so the event collector keeps the
            // same scope across recompositions.
            if (rememberedValue2 == empty) {
                rememberedValue2 = ReflectionHelper.createCoroutineScope(composer);
                composer.updateRememberedValue(rememberedValue2);
            }
            CoroutineScope2 scope = (CoroutineScope2) rememberedValue2;
            // Wraps onBack in an UpdatedState. The event collector below is rebuilt only when that
            // holder instance changes.
            UpdatedState currentOnBack = StateHelpers.rememberUpdated(onBack, composer);
            boolean changed = composer.changed(viewModel);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed || rememberedValue3 == empty) {
                // The startup task is rebuilt when the view model changes. It is launched under
                // the view-model key, so it restarts only for a new view model.
                rememberedValue3 = new ViewModelLaunchTask(viewModel, null, (byte) 21);
                composer.updateRememberedValue(rememberedValue3);
            }
            SuspendFunction2 launchTask = (SuspendFunction2) rememberedValue3;
            int viewModelStability = SubscriptionViewModel.stability;
            ReflectionHelper.launchedEffect(launchTask, composer, viewModel);
            // The collector is rebuilt if the view model, the onBack holder or the scope changes.
            // It receives the toast state so it can show messages.
            boolean changed2 = composer.changed(viewModel) | composer.changedInstance(currentOnBack) | composer.changed(scope);
            Object rememberedValue4 = composer.rememberedValue();
            if (changed2 || rememberedValue4 == empty) {
                EventCollectorTask eventCollector = new EventCollectorTask(viewModel, scope, currentOnBack, toastState, null, (byte) 1);
                composer.updateRememberedValue(eventCollector);
                rememberedValue4 = eventCollector;
            }
            // Both effects use viewModel as their key: first the startup task, then the event
            // collector.
            ReflectionHelper.launchedEffect((SuspendFunction2) rememberedValue4, composer, viewModel);
            FillModifier fillSize = Dimens.DEFAULT;
            PainterHolder style = StyleUtilsKt.getStyleOrDefault(LocalTheme.DEFAULT_STYLE, false);
            int hashCode = Long.hashCode(composer.currentCompositeKeyHash);
            LocalTimeZone map = composer.currentLocalScope();
            Modifier2 applyModifier = ScopeUtil.applyModifier(composer, fillSize);
            UiNode.Companion.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(ResponseSink.CONSTRUCTOR);
            } else {
                composer.skipCurrentGroup();
            }
            ProvidedValues.set(LocalTheme.SET_MEASURE_POLICY, composer, style);
            ProvidedValues.set(LocalTheme.SET_LOCAL_MAP, composer, map);
            ProvidedValues.set(LocalTheme.SET_COMPOSITE_HASH, composer, Integer.valueOf(hashCode));
            ProvidedValues.initialize(composer);
            ProvidedValues.set(LocalTheme.SET_MODIFIER, composer, applyModifier);
            MemberCenterUiState value = (MemberCenterUiState) uiState.getValue();
            boolean changed3 = composer.changed(viewModel);
            Object rememberedValue5 = composer.rememberedValue();
            if (changed3 || rememberedValue5 == empty) {
                // A bound reference to dispatch(Object) on this view model, remembered per view
                // model. A stable identity lets ProCenterContent's changed(callback) report
                // unchanged across recompositions.
                FunctionReference dispatch = new FunctionReference(1, viewModel, SubscriptionViewModel.class, "dispatch", "dispatch(Ljava/lang/Object;)V", 0, (byte) 7);
                composer.updateRememberedValue(dispatch);
                rememberedValue5 = dispatch;
            }
            // Passes 8 and no slot bits, so ProCenterContent probes both the state and the
            // callback itself.
            ProCenterContent(value, (SuspendFunction1) (FunctionBase) rememberedValue5, composer, 8);
            // The toast host is emitted after the content inside the same box.
            ToastHost.ShowToast(toastState, null, null, composer, 6, 6);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
            // On the skip path, the incoming view model is kept so the restart block has a value
            // to pass back.
            viewModel = subscriptionViewModel;
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ErrorHandler(onBack, viewModel, i, (byte) 19);
        }
    }

    /**
     * Wraps the history title and body in a panel with rounded corners, a background and padding.
     * It then hands layout of the entries to PurchaseHistoryBody.
     */
    public static final void PurchaseHistorySection(MemberCenterUiState memberCenterUiState, SuspendFunction1 suspendFunction1, Modifier2 modifier2, Composer composer, int i) {
        composer.startGroup(-378193952);
        // Three slots: 4/2 for state, 32/16 for the callback and 256/128 for the modifier. All
        // three must be unchanged to skip. Example: 8|2|16|128 = 154, and 154 & 147 = 146.
        int i2 = i | (composer.changed(memberCenterUiState) ? 4 : 2) | (composer.changed(suspendFunction1) ? 32 : 16) | (composer.changedInstance(modifier2) ? 256 : 128);
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            // The modifier is clipped to a rounded shape with arguments (12, 12, 0, 0) and mask
            // 12, filled with topBorderColor, then padded with 20 in the first three positions.
            Modifier2 padding = Modifier2ElementFactory.padding(ColorScheme.background(ComposeWidgets.clip(modifier2, CornerShapes.roundedCorners(12.0f, 12.0f, 0.0f, 0.0f, 12)), topBorderColor, UtilityHelpers.RECTANGLE), 20.0f, 20.0f, 20.0f, 0.0f, 8);
            ColumnMeasurePolicy d = ColumnLayoutFactory.columnLayout(AlignmentSpec.CENTER_VERTICAL, LocalTheme.ROW_ARRANGEMENT, composer, 0);
            int hashCode = Long.hashCode(composer.currentCompositeKeyHash);
            LocalTimeZone map = composer.currentLocalScope();
            Modifier2 applyModifier = ScopeUtil.applyModifier(composer, padding);
            UiNode.Companion.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            ShapeTag constructor = ResponseSink.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.skipCurrentGroup();
            }
            CompositionKey setMeasurePolicy = LocalTheme.SET_MEASURE_POLICY;
            ProvidedValues.set(setMeasurePolicy, composer, d);
            CompositionKey setLocalTimeZoneMap = LocalTheme.SET_LOCAL_MAP;
            ProvidedValues.set(setLocalTimeZoneMap, composer, map);
            CompositionKey updateCompositeKeyHash = LocalTheme.SET_COMPOSITE_HASH;
            ProvidedValues.set(updateCompositeKeyHash, composer, Integer.valueOf(hashCode));
            ProvidedValues.initialize(composer);
            CompositionKey setModifier = LocalTheme.SET_MODIFIER;
            ProvidedValues.set(setModifier, composer, applyModifier);
            String stringResource = ResourceStrings.stringResource(R.string.subscription_pro_center_purchase_history_title, composer);
            long j = Color2.UNSPECIFIED;
            long titleSize = IntentLauncher.sp(16);
            long titleLineHeight = IntentLauncher.sp(16);
            // The title is 16 sp with TITLE weight and unspecified color.
            TextBlock.render(stringResource, null, j, null, titleSize, FontWeights.TITLE, 0L, null, null, titleLineHeight, 0, false, 0, 0, null, composer, 1597824, 48, 260010);
            // The body box gets 20 in the second padding position and then fills its parent.
            Modifier2 w = Modifier2ElementFactory.padding(Modifier.EMPTY, 0.0f, 20.0f, 0.0f, 0.0f, 13).then(Dimens.DEFAULT);
            PainterHolder styleOrDefault = StyleUtilsKt.getStyleOrDefault(LocalTheme.DEFAULT_STYLE, false);
            int hashCode2 = Long.hashCode(composer.currentCompositeKeyHash);
            LocalTimeZone map2 = composer.currentLocalScope();
            Modifier2 applyModifier2 = ScopeUtil.applyModifier(composer, w);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.skipCurrentGroup();
            }
            ProvidedValues.set(setMeasurePolicy, composer, styleOrDefault);
            ProvidedValues.set(setLocalTimeZoneMap, composer, map2);
            DistanceUtils.setInt(hashCode2, composer, updateCompositeKeyHash, composer);
            ProvidedValues.set(setModifier, composer, applyModifier2);
            // Forwards the state and callback bits unchanged and sets 8, so the body compares the
            // state with changed rather than changedInstance.
            PurchaseHistoryBody(memberCenterUiState, suspendFunction1, composer, (i2 & 14) | 8 | (i2 & 112));
            composer.endReplaceGroup(true);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ValueHolder6(memberCenterUiState, suspendFunction1, modifier2, i, (byte) 0);
        }
    }

    /**
     * Picks one of four views from the state: initial loading, error with retry, empty, or the
     * paged list. Each view sits in its own keyed replace group.
     */
    public static final void PurchaseHistoryBody(MemberCenterUiState memberCenterUiState, SuspendFunction1 suspendFunction1, Composer composer, int i) {
        CompositionKey setModifier = LocalTheme.SET_MODIFIER;
        CompositionKey updateCompositeKeyHash = LocalTheme.SET_COMPOSITE_HASH;
        CompositionKey setLocalTimeZoneMap = LocalTheme.SET_LOCAL_MAP;
        CompositionKey setMeasurePolicy = LocalTheme.SET_MEASURE_POLICY;
        TextStyleKey centerStyle = LocalTheme.CENTER_STYLE;
        int i2;
        composer.startGroup(1348161968);
        if ((i & 6) == 0) {
            // With bit 8 set the state is compared with changed; otherwise it is compared by
            // instance. PurchaseHistorySection always sets 8.
            i2 = (((i & 8) == 0 ? composer.changedInstance(memberCenterUiState) : composer.changed(memberCenterUiState)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(suspendFunction1) ? 32 : 16;
        }
        if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            // Check order matters. Loading wins first; the error view needs a message, an empty
            // list and no loading; then an empty list; anything else is the list. Example: an
            // error message with 3 items still shows the list.
            boolean z = memberCenterUiState.isInitialLoading;
            List list = memberCenterUiState.historyItems;
            ShapeTag constructor = ResponseSink.CONSTRUCTOR;
            if (z) {
                composer.startReplaceGroup(854202256);
                FillModifier fillSize = Dimens.DEFAULT;
                PainterHolder style = StyleUtilsKt.getStyleOrDefault(centerStyle, false);
                int hashCode = Long.hashCode(composer.currentCompositeKeyHash);
                LocalTimeZone map = composer.currentLocalScope();
                Modifier2 applyModifier = ScopeUtil.applyModifier(composer, fillSize);
                UiNode.Companion.getClass();
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.skipCurrentGroup();
                }
                ProvidedValues.set(setMeasurePolicy, composer, style);
                ProvidedValues.set(setLocalTimeZoneMap, composer, map);
                // Here the hash is passed as an int, not a boxed Integer.
                ProvidedValues.set(updateCompositeKeyHash, composer, hashCode);
                ProvidedValues.initialize(composer);
                ProvidedValues.set(setModifier, composer, applyModifier);
                LoadingIndicator.show(null, 0.0f, 0, null, null, composer, 0, 31);
                composer.endReplaceGroup(true);
                composer.endReplaceGroup(false);
            } else if (memberCenterUiState.errorMessage != null && list.isEmpty() && !memberCenterUiState.isInitialLoading) {
                composer.startReplaceGroup(854442010);
                FillModifier fillSize = Dimens.DEFAULT;
                PainterHolder style = StyleUtilsKt.getStyleOrDefault(centerStyle, false);
                int hashCode = Long.hashCode(composer.currentCompositeKeyHash);
                LocalTimeZone map = composer.currentLocalScope();
                Modifier2 applyModifier = ScopeUtil.applyModifier(composer, fillSize);
                UiNode.Companion.getClass();
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.skipCurrentGroup();
                }
                ProvidedValues.set(setMeasurePolicy, composer, style);
                ProvidedValues.set(setLocalTimeZoneMap, composer, map);
                ProvidedValues.set(updateCompositeKeyHash, composer, hashCode);
                ProvidedValues.initialize(composer);
                ProvidedValues.set(setModifier, composer, applyModifier);
                // The retry lambda is rebuilt only when the callback bits equal 32 or the slot is
                // empty.
                int callbackChanged = (i2 & 112) == 32 ? 1 : 0;
                Object rememberedValue = composer.rememberedValue();
                if (callbackChanged != 0 || rememberedValue == ComposeEmpty.EMPTY) {
                    rememberedValue = new ScopeLambda(suspendFunction1, (byte) 23);
                    composer.updateRememberedValue(rememberedValue);
                }
                // The loading-indicator helper is called with the retry lambda, so the error view
                // can call the callback.
                LoadingIndicator.showWithAction(0, 1, (Action2) rememberedValue, composer, null);
                composer.endReplaceGroup(true);
                composer.endReplaceGroup(false);
            } else if (list.isEmpty()) {
                composer.startReplaceGroup(854792217);
                FillModifier fillSize = Dimens.DEFAULT;
                PainterHolder style = StyleUtilsKt.getStyleOrDefault(centerStyle, false);
                int hashCode = Long.hashCode(composer.currentCompositeKeyHash);
                LocalTimeZone map = composer.currentLocalScope();
                Modifier2 applyModifier = ScopeUtil.applyModifier(composer, fillSize);
                UiNode.Companion.getClass();
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.skipCurrentGroup();
                }
                ProvidedValues.set(setMeasurePolicy, composer, style);
                ProvidedValues.set(setLocalTimeZoneMap, composer, map);
                ProvidedValues.set(updateCompositeKeyHash, composer, hashCode);
                ProvidedValues.initialize(composer);
                ProvidedValues.set(setModifier, composer, applyModifier);
                // Passes 0 as i, so both arguments to shouldExecute inside EmptyPurchaseHistory
                // are 0 and false.
                EmptyPurchaseHistory(0, composer);
                composer.endReplaceGroup(true);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(855025957);
                // The pager is remembered with (0, 3). Shifting left by 3 and masking with 896
                // moves the callback bits from 32/16 to 256/128. The state bits stay in place with
                // 8 added, and the pager slot is left 0, so the list checks it by instance.
                PurchaseHistoryList(memberCenterUiState, PagerControllerFactory.rememberPagerController(0, 3, composer), suspendFunction1, composer, ((i2 << 3) & 896) | ((i2 & 14) | 8));
                composer.endReplaceGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ContentUpdateLambda(memberCenterUiState, suspendFunction1, i, (byte) 19);
        }
    }

    /**
     * Draws one transaction card. An icon background image comes first, then a padded column with
     * a date and success row, a title row with an optional note, and the order number.
     */
    public static final void PurchaseTransactionItem(SubscriptionHistoryItemUiState subscriptionHistoryItemUiState, Composer composer, int i) {
        composer.startGroup(-360099262);
        // The item is compared by instance only, because the caller's i supplies no flag for
        // equality.
        int i2 = i | (composer.changedInstance(subscriptionHistoryItemUiState) ? 4 : 2);
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            FillModifier fillWidth = Dimens.FILL_WIDTH;
            // The card is full width, clipped to corners of 8 and filled with cardBorderColor.
            Modifier2 background = ColorScheme.background(ComposeWidgets.clip(fillWidth, CornerShapes.rounded(8.0f)), cardBorderColor, UtilityHelpers.RECTANGLE);
            PainterHolder style = StyleUtilsKt.getStyleOrDefault(LocalTheme.DEFAULT_STYLE, false);
            int hashCode = Long.hashCode(composer.currentCompositeKeyHash);
            LocalTimeZone map = composer.currentLocalScope();
            Modifier2 applyModifier = ScopeUtil.applyModifier(composer, background);
            UiNode.Companion.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            ShapeTag constructor = ResponseSink.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.skipCurrentGroup();
            }
            CompositionKey setMeasurePolicy = LocalTheme.SET_MEASURE_POLICY;
            ProvidedValues.set(setMeasurePolicy, composer, style);
            CompositionKey setLocalTimeZoneMap = LocalTheme.SET_LOCAL_MAP;
            ProvidedValues.set(setLocalTimeZoneMap, composer, map);
            CompositionKey updateCompositeKeyHash = LocalTheme.SET_COMPOSITE_HASH;
            ProvidedValues.set(updateCompositeKeyHash, composer, Integer.valueOf(hashCode));
            ProvidedValues.initialize(composer);
            CompositionKey setModifier = LocalTheme.SET_MODIFIER;
            ProvidedValues.set(setModifier, composer, applyModifier);
            PainterResource painterResource = Check.painterResource(R.drawable.purchase_history_icon_bg, 0, composer);
            TextStyleKey iconStyle = LocalTheme.ICON_STYLE;
            ElevationStyle elevation = ElevationStyle.INSTANCE;
            Modifier emptyModifier = Modifier.EMPTY;
            // The icon background is 90 high and 83 wide, aligned by ICON_STYLE and tinted with
            // ICON_TINT, and emitted before the column.
            Collections2.Image(painterResource, null, Dimens.width(Dimens.height(elevation.applyElevation(emptyModifier, iconStyle), 90.0f), 83.0f), null, TintSpec.ICON_TINT, 0.0f, composer, 24632, 104);
            // The column is full width with 12 padding on all four sides.
            Modifier2 padding = Modifier2ElementFactory.padding(fillWidth, 12.0f, 12.0f, 12.0f, 12.0f);
            ColumnMeasurePolicy d = ColumnLayoutFactory.columnLayout(AlignmentSpec.CENTER_VERTICAL, LocalTheme.ROW_ARRANGEMENT, composer, 0);
            int hashCode2 = Long.hashCode(composer.currentCompositeKeyHash);
            LocalTimeZone map2 = composer.currentLocalScope();
            Modifier2 applyModifier2 = ScopeUtil.applyModifier(composer, padding);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.skipCurrentGroup();
            }
            ProvidedValues.set(setMeasurePolicy, composer, d);
            ProvidedValues.set(setLocalTimeZoneMap, composer, map2);
            DistanceUtils.setInt(hashCode2, composer, updateCompositeKeyHash, composer);
            ProvidedValues.set(setModifier, composer, applyModifier2);
            VerticalAlignment topAlignment = LocalTheme.TOP_ALIGNMENT;
            HorizontalArrangement center = AlignmentSpec.CENTER;
            RowMeasurePolicy d2 = RowLayoutFactory.rowLayout(center, topAlignment, composer, 48);
            int hashCode3 = Long.hashCode(composer.currentCompositeKeyHash);
            LocalTimeZone map3 = composer.currentLocalScope();
            Modifier2 applyModifier3 = ScopeUtil.applyModifier(composer, fillWidth);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.skipCurrentGroup();
            }
            ProvidedValues.set(setMeasurePolicy, composer, d2);
            ProvidedValues.set(setLocalTimeZoneMap, composer, map3);
            DistanceUtils.setInt(hashCode3, composer, updateCompositeKeyHash, composer);
            ProvidedValues.set(setModifier, composer, applyModifier3);
            long timeMillis = subscriptionHistoryItemUiState.timeMillis;
            Locale locale = Locale.getDefault();
            // Same caching as formatDate: the date is recomputed only when the millis or the
            // Locale instance changes, and millis of 0 or less give "".
            boolean changed = composer.changed(timeMillis) | composer.changedInstance(locale);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == ComposeEmpty.EMPTY) {
                if (timeMillis > 0L) {
                    locale.getClass();
                    rememberedValue = DateFormatter.format(timeMillis, "MMM dd, yyyy", locale);
                } else {
                    rememberedValue = "";
                }
                composer.updateRememberedValue(rememberedValue);
            }
            String date = (String) rememberedValue;
            long j = Color2.UNSPECIFIED;
            long dateColor = Color2.copyWithAlpha(j, 0.4f);
            long dateSize = IntentLauncher.sp(11);
            long dateLineHeight = IntentLauncher.sp(13);
            // The date carries weight 1 so the success label stays at the row's end. It uses 40%
            // alpha, 11 sp size and 13 sp line height.
            TextBlock.render(date, new WeightedToggleNode(1.0f, true), dateColor, null, dateSize, null, 0L, null, null, dateLineHeight, 2, false, 1, 0, null, composer, 24960, 25008, 239592);
            String successLabel = ResourceStrings.stringResource(R.string.subscription_transaction_success_label, composer);
            long successColor = ComposeUiHelpersKt.shiftLongToHigh(4278248419L);
            long successSize = IntentLauncher.sp(11);
            long successLineHeight = IntentLauncher.sp(13);
            // The success label uses a fixed color and 12 in the first padding position (mask 14).
            TextBlock.render(successLabel, Modifier2ElementFactory.padding(emptyModifier, 12.0f, 0.0f, 0.0f, 0.0f, 14), successColor, null, successSize, null, 0L, null, null, successLineHeight, 2, false, 1, 0, null, composer, 25008, 25008, 239592);
            composer.endReplaceGroup(true);
            // The title row gets 12 in the second padding position and uses the same centered,
            // top-aligned row layout.
            Modifier2 titlePadding = Modifier2ElementFactory.padding(emptyModifier, 0.0f, 12.0f, 0.0f, 0.0f, 13);
            RowMeasurePolicy d3 = RowLayoutFactory.rowLayout(center, topAlignment, composer, 48);
            int hashCode4 = Long.hashCode(composer.currentCompositeKeyHash);
            LocalTimeZone map4 = composer.currentLocalScope();
            Modifier2 applyModifier4 = ScopeUtil.applyModifier(composer, titlePadding);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.skipCurrentGroup();
            }
            ProvidedValues.set(setMeasurePolicy, composer, d3);
            ProvidedValues.set(setLocalTimeZoneMap, composer, map4);
            DistanceUtils.setInt(hashCode4, composer, updateCompositeKeyHash, composer);
            ProvidedValues.set(setModifier, composer, applyModifier4);
            String title = ResourceStrings.stringResource(subscriptionHistoryItemUiState.titleResId, composer);
            long titleSize = IntentLauncher.sp(12);
            long titleLineHeight = IntentLauncher.sp(14);
            TextBlock.render(title, null, j, null, titleSize, FontWeights.ITEM_TITLE, 0L, null, null, titleLineHeight, 2, false, 1, 0, null, composer, 1597824, 25008, 239530);
            // The note is optional and follows the title with 4 in the first padding position. The
            // empty group in the else branch gives it a distinct key.
            Integer num = subscriptionHistoryItemUiState.noteResId;
            if (num != null) {
                composer.startReplaceGroup(1023024366);
                String note = ResourceStrings.stringResource(num, composer);
                long noteSize = IntentLauncher.sp(12);
                long noteLineHeight = IntentLauncher.sp(14);
                TextBlock.render(note, Modifier2ElementFactory.padding(emptyModifier, 4.0f, 0.0f, 0.0f, 0.0f, 14), j, null, noteSize, null, 0L, null, null, noteLineHeight, 2, false, 1, 0, null, composer, 25008, 25008, 239592);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(1023406441);
                composer.endReplaceGroup(false);
            }
            composer.endReplaceGroup(true);
            // The order id fills the order-number string resource, drawn at 40% alpha below the
            // rows.
            String formatStringResource = ResourceStrings.formatStringResource(R.string.subscription_transaction_order_number_label, new Object[]{subscriptionHistoryItemUiState.orderId}, composer);
            long orderColor = Color2.copyWithAlpha(j, 0.4f);
            long orderSize = IntentLauncher.sp(12);
            long orderLineHeight = IntentLauncher.sp(14);
            TextBlock.render(formatStringResource, Modifier2ElementFactory.padding(emptyModifier, 0.0f, 12.0f, 0.0f, 0.0f, 13), orderColor, null, orderSize, null, 0L, null, null, orderLineHeight, 2, false, 1, 0, null, composer, 25008, 25008, 239592);
            // These two calls close the column and then the outer card box, matching the four
            // startNode calls in this method.
            composer.endReplaceGroup(true);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScopeLambda2((byte) 7, i, subscriptionHistoryItemUiState);
        }
    }

    /**
     * Shows a centered column with a 180-square placeholder image and an 18 sp message below it.
     */
    public static final void EmptyPurchaseHistory(int i, Composer composer) {
        composer.startGroup(2101997357);
        // Both arguments come from i alone. With the 0 passed by PurchaseHistoryBody they are 0
        // and false.
        if (composer.shouldExecute(i & 1, i != 0)) {
            HorizontalAlignment columnArrangement = LocalTheme.COLUMN_ARRANGEMENT;
            ColumnMeasurePolicy d = ColumnLayoutFactory.columnLayout(AlignmentSpec.CENTER_VERTICAL, columnArrangement, composer, 48);
            int hashCode = Long.hashCode(composer.currentCompositeKeyHash);
            LocalTimeZone map = composer.currentLocalScope();
            Modifier emptyModifier = Modifier.EMPTY;
            Modifier2 applyModifier = ScopeUtil.applyModifier(composer, emptyModifier);
            UiNode.Companion.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(ResponseSink.CONSTRUCTOR);
            } else {
                composer.skipCurrentGroup();
            }
            ProvidedValues.set(LocalTheme.SET_MEASURE_POLICY, composer, d);
            ProvidedValues.set(LocalTheme.SET_LOCAL_MAP, composer, map);
            ProvidedValues.set(LocalTheme.SET_COMPOSITE_HASH, composer, Integer.valueOf(hashCode));
            ProvidedValues.initialize(composer);
            ProvidedValues.set(LocalTheme.SET_MODIFIER, composer, applyModifier);
            Collections2.Image(Check.painterResource(R.drawable.img_vip_center_history_empty, 0, composer), null, Dimens.squareSize(emptyModifier, 180.0f), null, null, 0.0f, composer, 440, 120);
            // The message is built by BuilderHelper from the empty modifier with 8 and the
            // empty-message resource, and drawn in a fixed color at 18 sp.
            TextBlock.render(BuilderHelper.stringWithPadding(emptyModifier, 8.0f, composer, R.string.subscription_purchase_history_empty_message, composer), null, ComposeUiHelpersKt.shiftLongToHigh(4291085508L), null, IntentLauncher.sp(18), null, 0L, null, null, IntentLauncher.sp(18), 0, false, 0, 0, null, composer, 24960, 48, 260074);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SemanticsMerger((byte) 25, i);
        }
    }

    /**
     * Starts a keyed effect that drives paging, and renders a scrollable container whose content
     * lambda draws the items using the pager and state.
     */
    public static final void PurchaseHistoryList(MemberCenterUiState memberCenterUiState, PagerController pagerController, SuspendFunction1 suspendFunction1, Composer composer, int i) {
        int i2;
        composer.startGroup(634778977);
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? composer.changedInstance(memberCenterUiState) : composer.changed(memberCenterUiState)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(pagerController) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(suspendFunction1) ? 256 : 128;
        }
        // Stands for 0 (unchanged) in the callback comparison below.
        int unchanged = 0;
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            // The effect keys are the pager, the item count, the page and the total. Example:
            // loading another page that grows the list from 20 to 40 entries changes a key and
            // restarts the effect.
            Object[] objArr = {pagerController, memberCenterUiState.historyItems.size(), memberCenterUiState.page, memberCenterUiState.total};
            int pagerChanged = (i2 & 112) == 32 ? 1 : 0;
            // This is 1 when the state bits equal 4, or when bit 8 is set and changed(state) is
            // true. It is then ORed with whether the pager bits equal 32.
            int stateChanged = ((i2 & 14) != 4 && ((i2 & 8) == 0 || !composer.changed(memberCenterUiState)) ? 0 : 1) | pagerChanged;
            int callbackBits = i2 & 896;
            int anyChanged = (callbackBits == 256 ? 1 : 0) | stateChanged;
            Object rememberedValue = composer.rememberedValue();
            EmptyValue empty = ComposeEmpty.EMPTY;
            // The task captures the pager, state and callback. Rebuilding it when any of them
            // changes means a restarted effect sees the current values.
            if (anyChanged != 0 || rememberedValue == empty) {
                CoroutineTask coroutineTask = new CoroutineTask(pagerController, memberCenterUiState, suspendFunction1, null, (byte) 1);
                composer.updateRememberedValue(coroutineTask);
                rememberedValue = coroutineTask;
            }
            ReflectionHelper.rememberedEffect(objArr, (SuspendFunction2) rememberedValue, composer);
            boolean z = memberCenterUiState.isLoadingMore;
            int callbackChanged = callbackBits == 256 ? 1 : unchanged;
            Object rememberedValue2 = composer.rememberedValue();
            // The lambda passed to the container is rebuilt only when the callback bits equal 256
            // or the slot is empty.
            if (callbackChanged != 0 || rememberedValue2 == empty) {
                rememberedValue2 = new ScopeLambda(suspendFunction1, (byte) 22);
                composer.updateRememberedValue(rememberedValue2);
            }
            // isLoadingMore goes first, and the container fills its parent. The content lambda
            // captures the pager and the state.
            ComposeSupport.ScrollableContainer(z, (Action2) rememberedValue2, Dimens.DEFAULT, null, null, null, ReflectionHelper.composableLambda(-1801281337, new ScopeLambda2B(pagerController, memberCenterUiState, (byte) 1), composer), composer, 1573248);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ContentUpdateLambda2(memberCenterUiState, pagerController, suspendFunction1, i, (byte) 1);
        }
    }

    /**
     * Returns "" for millis of 0 or less; otherwise the date formatted with pattern "MMM dd, yyyy"
     * in the default locale. The result is cached in one remembered slot and recomputed only when
     * the millis or the Locale instance changes, so calls must happen in a stable order within a
     * composition.
     */
    public static final String formatDate(long j, Composer composer) {
        Locale locale = Locale.getDefault();
        boolean changed = composer.changed(j) | composer.changedInstance(locale);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == ComposeEmpty.EMPTY) {
            if (j > 0L) {
                locale.getClass();
                rememberedValue = DateFormatter.format(j, "MMM dd, yyyy", locale);
            } else {
                rememberedValue = "";
            }
            composer.updateRememberedValue(rememberedValue);
        }
        return (String) rememberedValue;
    }
}
