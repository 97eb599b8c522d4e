/*
 * Two composable screens: renderImage plays a video from a URL full screen with a close button and
 * a control row, and renderItems shows a pager over a list of items starting from a remembered
 * page clamped to the list. Each function folds per-argument change bits into a dirty mask, skips
 * its body when the mask shows nothing changed, keeps objects in the composer's remembered slots
 * so they survive recomposition, and finally stores a restart lambda that holds its arguments.
 * scrimColor is the translucent black behind the player button.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.List;

public abstract class VideoPlayerUi {
    /**
     * Black at 45% alpha; the disabled button colours below halve that alpha again.
     */
    public static final long scrimColor = Color2.withAlpha(Color2.black, 0.45F);

    public static final void renderImage(String videoUrl, Action2 onCancel, Modifier2 modifier, Composer composer, int $changed) {
        videoUrl.getClass();
        onCancel.getClass();
        composer.startReplaceableGroup(-1117774082);
        // bit flags recording which parameters changed since the last composition
        int $dirty1 = $changed | (composer.changed(videoUrl) ? 4 : 2);
        $dirty1 = $dirty1 | (composer.changedInstance(onCancel) ? 32 : 16);
        $dirty1 = $dirty1 | 384;
        Modifier2 resultModifier;
        // Because 384 always sets bit 128, the masked value equals 146 only when videoUrl and
        // onCancel both report unchanged (bits 2 and 16) and bit 1 is clear, which is the only
        // case where the second argument is false.
        if (composer.shouldExecute($dirty1 & 1, ($dirty1 & 0x93) != 146)) {
            Context appContext = ((Context) composer.consume(AndroidLocals.localContext)).getApplicationContext();
            // A new player is built when videoUrl's slot reads changed ((dirty & 14) == 4), when
            // the application context differs, or on the first composition when nothing has been
            // remembered yet.
            boolean $changed2 = ($dirty1 & 14) == 4 | composer.changed(appContext);
            Object playerValue = composer.rememberedValue();
            EmptyMarker empty = Composables.EMPTY;
            if ($changed2 || playerValue == empty) {
                // Before it is remembered, the player is given its media item, repeat mode 0 and
                // playWhenReady false, and is then prepared.
                VideoPlayer created = new VideoPlayerBuilder(appContext).build();
                playerValue = created;
                created.setMediaItem(VideoItem.fromUri(Uri.parse(videoUrl)));
                created.setRepeatMode(0);
                created.setPlayWhenReady(false);
                created.prepare();
                composer.updateRememberedValue(playerValue);
            }
            VideoPlayer player = (VideoPlayer) playerValue;
            player.getClass();
            boolean playerChanged = composer.changedInstance(player);
            Object disposeEffect = composer.rememberedValue();
            // The dispose effect is rebuilt whenever the remembered player instance changes, so it
            // always refers to the current player.
            if (playerChanged || disposeEffect == empty) {
                disposeEffect = new PlayerEffect(player, (byte) 1);
                composer.updateRememberedValue(disposeEffect);
            }
            ModelDialogKt.disposableEffect(player, (SuspendFunction1) disposeEffect, composer);
            FillModifier fillMaxSize = Dimens.fillMaxSize;
            Modifier2 videoModifier = ModifierScope2.semantics(ColorScheme.background(fillMaxSize, Color2.black, Shapes.rectangle), new SemanticsLambda((byte) 15));
            BoxAlignment topStart = LocalTheme.topStart;
            PainterHolder boxPolicy = ResourceLoader2.boxMeasurePolicy(topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalTimeZone localMap = composer.currentLocalMap();
            Modifier2 boxModifier = ModifierScope2.materialize(composer, videoModifier);
            ScopeUtil.instance.getClass();
            // Opens the full-screen box node, which is created when inserting and reused
            // otherwise; its measure policy, local map, key hash and modifier are then set in that
            // order.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            EmittableCloseButton nodeFactory = NodeFactories.layoutNode;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            CompositionKey setMeasurePolicy = LocalTheme.setMeasurePolicy;
            ProvidedValues.set(setMeasurePolicy, composer, boxPolicy);
            CompositionKey setLocalMap = LocalTheme.setLocalMap;
            ProvidedValues.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            CompositionKey setKeyHash = LocalTheme.setKeyHash;
            ProvidedValues.set(setKeyHash, composer, keyHashValue);
            ProvidedValues.applyKeyHash(composer);
            CompositionKey setModifier = LocalTheme.setModifier;
            ProvidedValues.set(setModifier, composer, boxModifier);
            MediaComposables.videoSurface(player, Paddings.symmetricPadding(fillMaxSize, 0.0F, 80.0F, 1), 2, TintSpec.fit, false, null, composer, 3504, 48);
            PaintModifiers boxScope = PaintModifiers.INSTANCE;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // ($dirty1 >> 3) & 0xe moves onCancel's bits 16 and 32 down to 2 and 4, the slot of
            // iconButton's first argument, so the button sees the same change state as onCancel.
            Lists.iconButton(onCancel, Paddings.padding(GradientHelper.statusBarsPadding(boxScope.align(emptyModifier, topStart)), 16.0F, 8.0F), false, null, null, IconContents.close, composer, $dirty1 >> 3 & 0xe | 0x180000,
                    60);
            Modifier2 controlsModifier = Paddings.padding(GradientHelper.navigationBarsPadding(boxScope.align(emptyModifier, LocalTheme.bottomCenter).then(Dimens.fillMaxWidth)), 16.0F, 16.0F);
            VerticalAlignment centerVertically = LocalTheme.centerVertically;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(LayoutHelpers.START, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalTimeZone rowLocalMap = composer.currentLocalMap();
            Modifier2 rowModifier = ModifierScope2.materialize(composer, controlsModifier);
            // The control row is a second node nested in the box, aligned to the bottom centre and
            // filling the width.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ProvidedValues.set(setMeasurePolicy, composer, rowPolicy);
            ProvidedValues.set(setLocalMap, composer, rowLocalMap);
            UiHelpers2.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
            ProvidedValues.set(setModifier, composer, rowModifier);
            Modifier2 buttonModifier = ScopeFactory.clip(Dimens.size(emptyModifier, 36.0F), DpFactory.roundedCorner(18.0F));
            long white = Color2.white;
            long scrim = VideoPlayerUi.scrimColor;
            long disabledScrim = Color2.withAlpha(scrim, 0.5F);
            long disabledWhite = Color2.withAlpha(white, 0.5F);
            ColorPalette palette = (ColorPalette) composer.consume(PaletteLocals.current);
            long contentColor = ((Color2) composer.consume(ColorHolder.localContentColor)).value;
            ButtonColors buttonColors = palette.iconButtonColors;
            // Default icon button colours are built once from the current content colour and
            // cached in the palette, and later calls reuse them.
            if (buttonColors == null) {
                long transparent;
                buttonColors = new ButtonColors(transparent = Color2.transparent, contentColor, transparent, Color2.withAlpha(contentColor, Units.disabledAlpha));
                palette.iconButtonColors = buttonColors;
            }
            // The cached colours are copied with the scrim as container and white as content, plus
            // their half-alpha disabled variants.
            ActionState.playerButton(player, buttonModifier, null, 0.0F, null, buttonColors.copy(scrim, white, disabledScrim, disabledWhite), white, null, composer, 1572864);
            SpacerHelper.spacer(composer, Dimens.width(emptyModifier, 12.0F));
            TextLocalKey localTextStyle = TextHolderKt.localTextStyle;
            TextStyleConfig currentStyle = (TextStyleConfig) composer.consume(localTextStyle);
            // The label text uses a copy of the current text style with 12 sp size, 12 sp line
            // height and medium weight.
            long fontSize = Units.sp(12);
            long lineHeight = Units.sp(12);
            LayoutHelpers.provideTextStyle(localTextStyle.provides(TextStyleConfig.copyWith(currentStyle, 0L, fontSize, FontWeightSpec.medium, null, 0L, lineHeight, null, null, 16646137)),
                    ModelDialogKt.composableLambda(2080148628, new PlayerLabelLambda(player, (byte) 15), composer), composer, 56);
            // The two end calls close the row node and then the box node, matching the two
            // startReusableNode calls.
            composer.end(true);
            composer.end(true);
            // The executed branch hands EmptyModifier to the restart lambda, while the skipped
            // branch hands on the caller's modifier.
            resultModifier = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The stored lambda receives the original $changed, not the computed dirty mask.
            scope.updateBlock = new RestartLambda(videoUrl, onCancel, resultModifier, $changed, (byte) 2);
        }
    }

    public static final void renderItems(List items, Action2 onBack, SuspendFunction1 onZoomToggle, boolean showUI, boolean enablePager, Modifier2 modifier, Composer composer, int $changed, int $default) {
        items.getClass();
        onBack.getClass();
        onZoomToggle.getClass();
        composer.startReplaceableGroup(1683004345);
        // bit flags recording which parameters changed since the last composition
        int $dirty = $changed | (composer.changed(items) ? 4 : 2) | (composer.changedInstance(onBack) ? 32 : 16) | (composer.changedInstance(onZoomToggle) ? 256 : 128);
        int showUIDefault = $default & 8;
        int $dirty2;
        // When bit 8 of $default is set, showUI counts as defaulted: its slot gets 0xC00 without a
        // composer.changed check, and the body keeps showUI2 at true.
        if (showUIDefault != 0) {
            $dirty2 = $dirty | 0xC00;
        } else {
            $dirty2 = $dirty | (composer.changed(showUI) ? 2048 : 1024);
        }
        // 0x30000 sets the modifier's slot without checking it.
        int $dirty3 = $dirty2 | (composer.changed(enablePager) ? 16384 : 8192) | 0x30000;
        boolean showUI2 = true;
        Modifier2 resultModifier;
        // 0x12493 selects bit 1 and the lowest bit of each slot from items through the modifier,
        // and the modifier bit is always set. The result equals 74898 (0x12493 minus 1) only when
        // items, onBack, onZoomToggle, showUI and enablePager all read unchanged and bit 1 is
        // clear.
        if (composer.shouldExecute($dirty3 & 1, (0x12493 & $dirty3) != 74898)) {
            if (showUIDefault == 0) {
                showUI2 = showUI;
            }
            Object pageState = composer.rememberedValue();
            EmptyMarker empty = Composables.EMPTY;
            if (pageState == empty) {
                pageState = new AnimatableInt(0);
                composer.updateRememberedValue(pageState);
            }
            AnimatableInt currentPage = (AnimatableInt) pageState;
            int page = currentPage.intValue();
            int lastIndex = items.size() - 1;
            // Example: a remembered page of 5 with 3 items clamps to 2; an empty list gives an
            // upper bound of 0, so initialPage is 0.
            int initialPage = MathUtils.clampInt(page, 0, lastIndex < 0 ? 0 : lastIndex);
            SemanticsLambda semanticsBlock = new SemanticsLambda((byte) 14);
            EmptyModifier modifier2 = EmptyModifier.INSTANCE;
            Modifier2 pagerModifier = ModifierScope2.semantics(modifier2, semanticsBlock);
            Object pageSetter = composer.rememberedValue();
            if (pageSetter == empty) {
                pageSetter = new IntStateSetter(currentPage, (byte) 3);
                composer.updateRememberedValue(pageSetter);
            }
            SuspendFunction1 onPageChange = (SuspendFunction1) pageSetter;
            // This is true only when onZoomToggle's slot holds the changed bit 256.
            boolean zoomToggleChanged = ($dirty3 & 0x380) == 256;
            boolean $changed2 = composer.changed(initialPage) | zoomToggleChanged;
            Object zoomCallback = composer.rememberedValue();
            // The zoom callback binds onZoomToggle to initialPage, so it is rebuilt when either of
            // them changes.
            if ($changed2 || zoomCallback == empty) {
                zoomCallback = new IndexCallback(onZoomToggle, initialPage, (byte) 2);
                composer.updateRememberedValue(zoomCallback);
            }
            Action2 onZoomToggling = (Action2) zoomCallback;
            int shifted = $dirty3 << 3;
            // The flags move each slot to the position its argument has in photoPager: items stays
            // in the lowest slot, onBack and enablePager shift three bits (one slot), showUI
            // shifts fifteen bits (five slots), and 0xc00 is set in onPageChange's slot.
            MediaComposables.photoPager(items, initialPage, onBack, onPageChange, onZoomToggling, enablePager, null, pagerModifier, showUI2, composer,
                    $dirty3 << 15 & 0xe000000 | ($dirty3 & 0xe | 0xc00 | shifted & 0x380 | shifted & 0x70000), 64);
            resultModifier = modifier2;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
            // In the skipped branch showUI2 takes the passed showUI even when it was defaulted,
            // and $default also goes to the restart lambda.
            showUI2 = showUI;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PhotoPagerRestart(items, onBack, onZoomToggle, showUI2, enablePager, resultModifier, $changed, $default);
        }
    }
}
