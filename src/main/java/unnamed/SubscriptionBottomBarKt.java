/*
 * Composable functions for a Black Friday subscription bottom bar. BlackFridayBottomBar wraps
 * BlackFridayBottomBarContent in a container. The content stacks a title image with uppercase text
 * over a content background, then a column holding PriceArea, PurchaseButton and a "learn more"
 * link. PriceArea chooses a loading animation, a retry button or YearPriceLabel from the flags.
 * Each function folds per-parameter change bits into a dirty mask, skips its body when nothing
 * changed, and registers an update block that re-invokes it with the original arguments.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import com.jalsalix.app.R;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public abstract class SubscriptionBottomBarKt {

    public static final long LOCK_BACKGROUND_COLOR = ShapeTag.color(4293262841L);
    /**
     * Used as the underlined link text color in BlackFridayBottomBarContent.
     */
    public static final long TEXT_COLOR_DARK = ShapeTag.color(4278248419L);
    /**
     * Pairs FontWeightSpec.priceWeight with a ValueProvider in a one-entry list, which
     * YearPriceLabel passes to the annotated price text.
     */
    public static final ProvidedValueList LocalProviders = new ProvidedValueList(Objects.requireNonNull(Arrays.asList(new ProvidedValue(FontWeightSpec.priceWeight, new ValueProvider()))));

    /**
     * PriceArea calls this with 32 as progress, which becomes the size modifier. The animation
     * source depends on the CommonHolder.shared value read from the composer.
     */
    public static final void LoadingIndicator(String text, float progress, Composer composer, int param) {
        composer.startRestartGroup(351552162);
        // Bit 0 comes from the caller. For text, 4 means changed and 2 means unchanged.
        int dirty = param | (composer.changed(text) ? 4 : 2);
        // The mask keeps bit 0, text's unchanged bit and the caller's bit 4. Example: PriceArea
        // passes 48 and the text is unchanged, so dirty & 0x13 = 2 + 16 = 18 and the body may be
        // skipped. A changed text gives 16 and forces a run.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Modifier2 sized = Dimens.size(EmptyModifier.INSTANCE, progress);
            // (dirty & 0xe) == 4 only when text reported changed, which forces the remembered
            // semantics object to be rebuilt.
            int textChanged = (dirty & 0xe) != 4 ? 0 : 1;
            Object rememberedValue = composer.rememberedValue();
            ComposeToken empty = ComposeEmpty.EMPTY;
            // The EMPTY token marks the first composition, where nothing has been remembered yet.
            if (textChanged != 0 || rememberedValue == empty) {
                rememberedValue = new VideoDraftQueryFunction(text, (byte) 2);
                composer.updateRemembered(rememberedValue);
            }
            Modifier2 clickable = ClickableKt.semantics(sized, false, (SuspendFunction1) rememberedValue);
            if (((Boolean) composer.consume(CommonHolder.shared)).booleanValue()) {
                composer.startReplaceableGroup(1960565069);
                Context context = (Context) composer.consume(LocalsKt.localContext);
                // The loaded composition is remembered against the context and resource id. With a
                // constant id, only a new context causes a reload.
                boolean inputsChanged = composer.changed(context) | composer.changed(R.raw.anim_subscription_bottom_bar_black_friday_loading);
                Object rememberedValue2 = composer.rememberedValue();
                if (inputsChanged || rememberedValue2 == empty) {
                    // Loads the raw resource synchronously, with a cache key derived from the
                    // context and resource id, and keeps only its value.
                    rememberedValue2 = AnimationLoader.loadRawSync(R.raw.anim_subscription_bottom_bar_black_friday_loading, context,
                            AnimationLoader.rawCacheKey(context, R.raw.anim_subscription_bottom_bar_black_friday_loading)).value;
                    composer.updateRemembered(rememberedValue2);
                }
                FontRegistry loadFont = (FontRegistry) rememberedValue2;
                Object rememberedValue3 = composer.rememberedValue();
                // Created once with no keys and reused on every recomposition as the Action2
                // argument.
                if (rememberedValue3 == empty) {
                    rememberedValue3 = new IndexedProvider((byte) 28);
                    composer.updateRemembered(rememberedValue3);
                }
                ScanSheetKt.animationWithProgress(loadFont, (Action2) rememberedValue3, clickable, false, false, false, false, 0, false, null, null, false, false, null, 0, false, composer, 48, 0, 131064);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(1960905108);
                // The other branch resolves the same resource through rememberComposition with a
                // LottieCompositionSpec and no separate remember keys.
                ScanSheetKt.animation((FontRegistry) ComposeHelpersKt.rememberComposition(new LottieCompositionSpec(R.raw.anim_subscription_bottom_bar_black_friday_loading), composer).getValue(), clickable, false, null, null, composer, 1572864, 0, 4194236);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The update block gets the original param, not dirty, so change bits are recomputed
            // on the re-run.
            endRestartGroup.updateBlock = new LoadingIndicatorUpdate(progress, param, text);
        }
    }

    public static final void BlackFridayBottomBarContent(String price, String prefix, boolean isLoading, boolean isError, boolean isPurchasing, Action2 onPurchase, Action2 onRetry, Action2 onLearnMore, Composer composer, int changed) {
        composer.startRestartGroup(-2072128660);
        // Each of the eight parameters has a 3-bit slot starting at bit 1. A changed value sets
        // the slot's higher bit (4, 32, 256 …), an unchanged one the lower bit (2, 16, 128 …).
        int dirty = changed | (composer.changed(price) ? 4 : 2) | (composer.changed(prefix) ? 32 : 16) | (composer.changed(isLoading) ? 256 : 128) | (composer.changed(isError) ? 2048 : 1024)
                | (composer.changed(isPurchasing) ? 16384 : 8192) | (composer.changedInstance(onPurchase) ? 131072 : 65536) | (composer.changedInstance(onRetry) ? 1048576 : 524288)
                | (composer.changedInstance(onLearnMore) ? 8388608 : 4194304);
        // 0x492493 keeps bit 0 and each slot's "unchanged" bit. 4793490 is all eight unchanged
        // bits with bit 0 clear, so the body is skipped only when every parameter reported
        // unchanged.
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            // This full-width modifier is the base for the outer box, the title image, the column
            // and the content box.
            ColumnLayout columnLayout = Dimens.fillMaxWidth;
            BoxAlignment topStart = LocalTheme.topStart;
            MeasurePolicy boxPolicy = BoxLayouts.measurePolicy(topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentCompositionLocalScope();
            Modifier2 boxModifier = ToolbarKt.materializeModifier(composer, columnLayout);
            ScopeUtil.defaultScope.getClass();
            // Each layout node follows the same sequence: start a reusable node, create it while
            // inserting or reuse the existing one, then set its measure policy, locals, key hash
            // and modifier. Five such nodes open here and are closed by the five endGroup(true)
            // calls at the end.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = ColumnChildMeasure.nodeFactory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            FontStyleSpec setMeasurePolicy = LocalTheme.setMeasurePolicy;
            UiHelpers2.updateValueIfChanged(setMeasurePolicy, composer, boxPolicy);
            FontStyleSpec setLocalMap = LocalTheme.setLocalMap;
            UiHelpers2.updateValueIfChanged(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            FontStyleSpec setKeyHash = LocalTheme.setKeyHash;
            UiHelpers2.updateValueIfChanged(setKeyHash, composer, keyHashValue);
            UiHelpers2.setInitialState(composer);
            FontStyleSpec setModifier = LocalTheme.setModifier;
            UiHelpers2.updateValueIfChanged(setModifier, composer, boxModifier);
            // The 77-high title background is emitted before the column in the same box, so the
            // column's content is placed over it.
            PainterHolder titleBackground = Objects2.painterResource(R.drawable.bg_subscription_bottom_bar_black_friday_title, 0, composer);
            Modifier2 titleModifier = Dimens.height(columnLayout, 77.0F);
            ComposeToken backgroundScale = TintSpec.backgroundScale;
            Lists.image(titleBackground, null, titleModifier, null, backgroundScale, 0.0F, composer, 25016, 104);
            VerticalArrangement top = AlignmentSpec.top;
            ColumnMeasurePolicy columnPolicy = RowLayoutFactory.columnMeasurePolicy(top, LocalTheme.start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocalMap = composer.currentCompositionLocalScope();
            Modifier2 columnModifier = ToolbarKt.materializeModifier(composer, columnLayout);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers2.updateValueIfChanged(setMeasurePolicy, composer, columnPolicy);
            UiHelpers2.updateValueIfChanged(setLocalMap, composer, columnLocalMap);
            NodeHelpers.updateKeyHash(columnKeyHash, composer, setKeyHash, composer);
            UiHelpers2.updateValueIfChanged(setModifier, composer, columnModifier);
            String stringResource = ResourceStrings.stringResource(R.string.subscription_black_friday_biggest_sale, composer);
            // The title is uppercased with the first locale of the current configuration, not the
            // JVM default.
            Locale locale = ((Configuration) composer.consume(LocalsKt.localConfiguration)).getLocales().get(0);
            locale.getClass();
            String upper = stringResource.toUpperCase(locale);
            upper.getClass();
            long titleColor = ShapeTag.color(4279111182L);
            long titleSize = IntentLauncher.sp(14);
            long titleLineHeight = IntentLauncher.sp(16);
            FontWeightSpec titleWeight = FontWeightSpec.titleWeight;
            TextBlock.text(upper, SpacingHelper.padding(columnLayout, 12.0F, 8.0F), titleColor, null, titleSize, titleWeight, 0L, null, new TextStyleSpec(3), titleLineHeight, 0, false, 0, 0, null, composer,
                    1597872, 48, 258984);
            MeasurePolicy contentBoxPolicy = BoxLayouts.measurePolicy(topStart, false);
            int contentBoxKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap contentBoxLocalMap = composer.currentCompositionLocalScope();
            Modifier2 contentBoxModifier = ToolbarKt.materializeModifier(composer, columnLayout);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers2.updateValueIfChanged(setMeasurePolicy, composer, contentBoxPolicy);
            UiHelpers2.updateValueIfChanged(setLocalMap, composer, contentBoxLocalMap);
            NodeHelpers.updateKeyHash(contentBoxKeyHash, composer, setKeyHash, composer);
            UiHelpers2.updateValueIfChanged(setModifier, composer, contentBoxModifier);
            PainterHolder contentBackground = Objects2.painterResource(R.drawable.bg_subscription_bottom_bar_black_friday_content, 0, composer);
            DpFactory boxScope = DpFactory.INSTANCE;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // matchParentSize sizes the background to the content box instead of letting it drive
            // the box's size. The test tag lets tests find it.
            Lists.image(contentBackground, null, ToolbarKt.testTag(boxScope.matchParentSize(emptyModifier), "black-friday-content-background"), null, backgroundScale, 0.0F, composer, 24632, 104);
            Modifier2 contentPadding = SpacingHelper.paddingDefault(columnLayout, 16.0F, 0.0F, 2);
            ColumnMeasurePolicy contentPolicy = RowLayoutFactory.columnMeasurePolicy(top, LocalTheme.centerHorizontally, composer, 48);
            int contentKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap contentLocalMap = composer.currentCompositionLocalScope();
            Modifier2 contentModifier = ToolbarKt.materializeModifier(composer, contentPadding);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers2.updateValueIfChanged(setMeasurePolicy, composer, contentPolicy);
            UiHelpers2.updateValueIfChanged(setLocalMap, composer, contentLocalMap);
            NodeHelpers.updateKeyHash(contentKeyHash, composer, setKeyHash, composer);
            UiHelpers2.updateValueIfChanged(setModifier, composer, contentModifier);
            Spacers.spacer(composer, Dimens.height(emptyModifier, 24.0F));
            // Purchasing disables both the retry button in PriceArea and the learn-more click.
            boolean notPurchasing = !isPurchasing;
            int shifted = dirty >> 3;
            // dirty & 0x1ffe forwards the price, prefix, isLoading and isError slots (bits 1 to
            // 12) and drops bit 0. Shifting right by 3 moves onRetry's slot from bits 19–21 to
            // PriceArea's bits 16–18. enabled's bits stay zero because notPurchasing is derived
            // here.
            PriceArea(price, prefix, isLoading, isError, notPurchasing, onRetry, composer, dirty & 0x1ffe | 0x70000 & shifted);
            Spacers.spacer(composer, Dimens.height(emptyModifier, 23.0F));
            // shifted & 0xfff0 moves isLoading, isError, isPurchasing and onPurchase from bits
            // 7–18 into PurchaseButton's bits 4–15. hasPrice's slot stays zero, so PurchaseButton
            // compares it itself. A blank price gives hasPrice false.
            PurchaseButton(!StringUtils.isBlank(price), isLoading, isError, isPurchasing, onPurchase, composer, shifted & 0xfff0);
            Spacers.spacer(composer, Dimens.height(emptyModifier, 10.0F));
            // The link row is at least 44 high. Its semantics object is remembered once, and its
            // click handler captures notPurchasing and onLearnMore.
            Modifier2 linkSize = Dimens.heightIn(columnLayout, 44.0F, 0.0F, 2);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == ComposeEmpty.EMPTY) {
                rememberedValue = new ClickAction((byte) 17);
                composer.updateRemembered(rememberedValue);
            }
            Modifier2 linkModifier = SpacingHelper.paddingDefault(ToolbarKt.clickable(ClickableKt.semantics(linkSize, false, (SuspendFunction1) rememberedValue), new ComposeOverlayLambda(notPurchasing, onLearnMore, (byte) 5)), 0.0F, 8.0F, 1);
            MeasurePolicy linkBoxPolicy = BoxLayouts.measurePolicy(LocalTheme.center, false);
            int linkKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap linkLocalMap = composer.currentCompositionLocalScope();
            Modifier2 linkBoxModifier = ToolbarKt.materializeModifier(composer, linkModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers2.updateValueIfChanged(setMeasurePolicy, composer, linkBoxPolicy);
            UiHelpers2.updateValueIfChanged(setLocalMap, composer, linkLocalMap);
            NodeHelpers.updateKeyHash(linkKeyHash, composer, setKeyHash, composer);
            UiHelpers2.updateValueIfChanged(setModifier, composer, linkBoxModifier);
            String learnMore = ResourceStrings.stringResource(R.string.subscription_learn_more_about_pro, composer);
            long linkTextSize = IntentLauncher.sp(12);
            long linkLineHeight = IntentLauncher.sp(16);
            FontWeightSpec linkWeight = FontWeightSpec.linkWeight;
            TextStyleSpec textStyleSpec = new TextStyleSpec(3);
            TextBlock.text(learnMore, null, SubscriptionBottomBarKt.TEXT_COLOR_DARK, null, linkTextSize, linkWeight, 0L, TextDecorations.underline, textStyleSpec, linkLineHeight, 0, false, 0, 0, null, composer, 806904192, 48, 258474);
            // Closes the link box. The following spacer and endGroup calls close the content
            // column, content box, column and outer box in turn.
            composer.endGroup(true);
            Spacers.spacer(composer, Dimens.height(emptyModifier, 7.0F));
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-invocation uses the caller's changed value, not the computed dirty mask.
            endRestartGroup.updateBlock = new BottomBarContentUpdate(price, prefix, isLoading, isError, isPurchasing, onPurchase, onRetry, onLearnMore, changed);
        }
    }

    /**
     * Builds one annotated string: an optional prefix at 20 sp with a trailing space, the price at
     * 40 sp, a space, then "/" and the year unit at 20 sp. For prefix "From", price "29.99" and
     * unit "year", it renders "From 29.99 /year".
     */
    public static final void YearPriceLabel(String price, String prefix, Composer composer, int changed) {
        composer.startRestartGroup(-2000768953);
        int dirty = changed | (composer.changed(price) ? 4 : 2) | (composer.changed(prefix) ? 32 : 16);
        // As in LoadingIndicator, the body is skipped only when price and prefix both report
        // unchanged and bit 0 is clear, giving exactly 18.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            String stringResource = ResourceStrings.stringResource(R.string.subscription_year_unit_label, composer);
            SpannableBuilder spannableBuilder = new SpannableBuilder();
            // A blank prefix adds neither text nor the separating space.
            if (!StringUtils.isBlank(prefix)) {
                int prefixMark = spannableBuilder.push(new SpanStyleSpec(0L, IntentLauncher.sp(20), null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65533));
                // popTo runs in finally so the style stack returns to the pushed mark even if
                // appending throws.
                try {
                    spannableBuilder.appendRaw(prefix);
                } finally {
                    spannableBuilder.popTo(prefixMark);
                }
                spannableBuilder.appendRaw(" ");
            }
            int priceMark = spannableBuilder.push(new SpanStyleSpec(0L, IntentLauncher.sp(40), null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65533));
            try {
                // A blank price shows an em dash, keeping the label's layout while the price is
                // unknown.
                spannableBuilder.appendRaw(StringUtils.isBlank(price) ? "\u2014" : price);
            } finally {
                spannableBuilder.popTo(priceMark);
            }
            spannableBuilder.appendRaw(" ");
            int unitMark = spannableBuilder.push(new SpanStyleSpec(0L, IntentLauncher.sp(20), null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65533));
            try {
                spannableBuilder.appendRaw("/" + stringResource);
            } finally {
                spannableBuilder.popTo(unitMark);
            }
            AnnotatedText annotatedString = spannableBuilder.toAnnotatedString();
            long priceColor = ShapeTag.color(4294906759L);
            long priceSize = IntentLauncher.sp(40);
            long priceLineHeight = IntentLauncher.sp(51);
            Modifier2 f = Dimens.heightIn(Dimens.fillMaxWidth, 51.0F, 0.0F, 2);
            TextStyleSpec textStyleSpec = new TextStyleSpec(3);
            TextBlock.annotatedText(annotatedString, f, priceColor, priceSize, null, LocalProviders, 0L, textStyleSpec, priceLineHeight, 0, false, 0, 0, null, null, null, composer, 12607920, 48, 521064);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures price, prefix and the original changed bits.
            endRestartGroup.updateBlock = new ErrorHandler(price, prefix, changed, (byte) 15);
        }
    }

    public static final void PriceArea(String price, String prefix, boolean isLoading, boolean isError, boolean enabled, Action2 onRetry, Composer composer, int changed) {
        composer.startRestartGroup(-748753190);
        int dirty = changed | (composer.changed(price) ? 4 : 2) | (composer.changed(prefix) ? 32 : 16) | (composer.changed(isLoading) ? 256 : 128) | (composer.changed(isError) ? 2048 : 1024)
                | (composer.changed(enabled) ? 16384 : 8192);
        // onRetry is compared only when the caller left its bits 16–17 zero.
        // BlackFridayBottomBarContent forwards them, so it is not compared twice.
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(onRetry) ? 131072 : 65536;
        }
        // 0x12493 keeps bit 0 and the unchanged bit of each of the six slots. 74898 is all six
        // unchanged with bit 0 clear.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            Modifier2 modifier2 = ToolbarKt.testTag(Dimens.heightIn(Dimens.fillMaxWidth, 51.0F, 0.0F, 2), "black-friday-price-area");
            MeasurePolicy boxPolicy = BoxLayouts.measurePolicy(LocalTheme.center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentCompositionLocalScope();
            Modifier2 modifier3 = ToolbarKt.materializeModifier(composer, modifier2);
            ScopeUtil.defaultScope.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ColumnChildMeasure.nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers2.updateValueIfChanged(LocalTheme.setMeasurePolicy, composer, boxPolicy);
            UiHelpers2.updateValueIfChanged(LocalTheme.setLocalMap, composer, localMap);
            Integer valueOf = keyHash;
            UiHelpers2.updateValueIfChanged(LocalTheme.setKeyHash, composer, valueOf);
            UiHelpers2.setInitialState(composer);
            UiHelpers2.updateValueIfChanged(LocalTheme.setModifier, composer, modifier3);
            // Loading takes precedence over error, and error over showing the price, so only one
            // of the three is emitted.
            if (isLoading) {
                composer.startReplaceableGroup(-1445737790);
                // 48 sets the second slot's bits in LoadingIndicator's mask, so its skip check
                // depends only on the text.
                LoadingIndicator(ResourceStrings.stringResource(R.string.model_loading_label, composer), 32.0F, composer, 48);
                composer.endGroup(false);
            } else if (isError) {
                composer.startReplaceableGroup(-1445731535);
                // dirty >> 15 & 0xe moves onRetry's slot (bits 16–18) to bits 1–3. dirty >> 6 &
                // 0x380 moves enabled's slot (bits 13–15) to bits 7–9. 0x180000 is a fixed flag
                // for the content argument.
                Lists.iconButton(onRetry, null, enabled, null, null, AppUtils2.priceButtonContent, composer, dirty >> 15 & 0xe | 0x180000 | dirty >> 6 & 0x380, 58);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-1445719364);
                // dirty & 0x7e forwards only the price and prefix slots (bits 1–6).
                YearPriceLabel(price, prefix, composer, dirty & 0x7e);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new PriceAreaUpdate(price, prefix, isLoading, isError, enabled, onRetry, changed);
        }
    }

    public static final void PurchaseButton(boolean hasPrice, boolean isLoading, boolean isError, boolean isPurchasing, Action2 onPurchase, Composer composer, int changed) {
        composer.startRestartGroup(679991105);
        int dirty;
        // Each parameter is compared only when the caller supplied no bits for its slot. Otherwise
        // the caller's bits are trusted.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(hasPrice) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(isLoading) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(isError) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(isPurchasing) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onPurchase) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 and the five unchanged bits. 9362 is all five unchanged with bit 0
        // clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // Enabled only when not loading, not in error, a price exists and no purchase is in
            // progress. For example, a blank price disables the button and drops its alpha to 0.4.
            boolean buttonEnabled = !isLoading && !isError && hasPrice && !isPurchasing;
            Modifier2 f = Dimens.heightIn(Dimens.fillMaxWidth, 54.0F, 0.0F, 2);
            float f2 = 1.0F;
            if (!buttonEnabled) {
                f2 = 0.4F;
            }
            Modifier2 buttonModifier = ToolbarKt.testTag(AppUtil.alpha(f, f2), "black-friday-purchase-button");
            CornerShape shape = CornerShapes.rounded(16.0F);
            // Zero insets are passed as the button padding, so the content sits flush inside the
            // rounded 16 shape.
            Insets insets = new Insets(0.0F, 0.0F, 0.0F, 0.0F);
            Insets defaultInsets = ButtonDefaults.contentPadding;
            long containerColor = Color2.buttonContainer;
            long contentColor = Color2.buttonContent;
            // The same container and content colors are passed twice, so the disabled look comes
            // from the alpha modifier. dirty >> 12 & 0xe moves onPurchase's slot (bits 13–15) to
            // bits 1–3.
            ResultUtils.surface(onPurchase, buttonModifier, buttonEnabled, shape, ButtonDefaults.colors(containerColor, contentColor, containerColor, contentColor, composer, 0), null, null, insets, null, AppUtils2.purchaseButtonContent, composer,
                    dirty >> 12 & 0xe | 0x30c00000, 352);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new PurchaseButtonUpdate(hasPrice, isLoading, isError, isPurchasing, onPurchase, changed);
        }
    }

    public static final void BlackFridayBottomBar(String price, String prefix, boolean isLoading, boolean isError, boolean isPurchasing, Action2 onPurchase, Action2 onRetry, Action2 onLearnMore, Action2 onSecondaryAction, Modifier2 modifier2, Composer composer, int changed) {
        // getClass() on each callback throws NullPointerException for a null argument before any
        // composition starts.
        onPurchase.getClass();
        onRetry.getClass();
        onLearnMore.getClass();
        onSecondaryAction.getClass();
        composer.startRestartGroup(-1543998530);
        int dirty = changed | (composer.changed(price) ? 4 : 2) | (composer.changed(prefix) ? 32 : 16) | (composer.changed(isLoading) ? 256 : 128) | (composer.changed(isError) ? 2048 : 1024)
                | (composer.changed(isPurchasing) ? 16384 : 8192) | (composer.changedInstance(onPurchase) ? 131072 : 65536) | (composer.changedInstance(onRetry) ? 1048576 : 524288)
                | (composer.changedInstance(onLearnMore) ? 8388608 : 4194304) | (composer.changedInstance(onSecondaryAction) ? 67108864 : 33554432) | 0x30000000;
        Modifier2 resultModifier;
        // The mask covers bit 0 and the ten unchanged bits, including the modifier's bit 28, which
        // is always set here. 306783378 is that set with bit 0 clear.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            // The content lambda is keyed 187938728 and captures every value except modifier2. The
            // container always gets the full-width modifier.
            ModelDialogKt.container(Dimens.fillMaxWidth, null, ModelDialogKt.composableLambda(187938728, new BlackFridayBottomBarLambda(onSecondaryAction, price, prefix, isLoading, isError, isPurchasing, onPurchase, onRetry, onLearnMore), composer), composer, 3072, 6);
            // After a run, the restart block receives EmptyModifier. When skipped, it keeps the
            // caller's modifier2.
            resultModifier = EmptyModifier.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier2;
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new BlackFridayBottomBarUpdate(price, prefix, isLoading, isError, isPurchasing, onPurchase, onRetry, onLearnMore, onSecondaryAction, resultModifier, changed);
        }
    }
}
