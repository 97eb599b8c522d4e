/*
 * Renders the profile screen: an account row, a panel chosen by the account plan, three titled
 * link sections and a community section, all inside one scrollable column. ProfileHeader resolves
 * the ProfileFeatureViewModel, collects its screen state, starts a remembered events effect and
 * passes the state to ProfileContent, which calls the smaller section functions. Each function
 * uses the same composer protocol. It opens a restart group and builds a dirty bitmask from which
 * arguments changed. It then either emits its nodes or skips to the group end. Finally it stores a
 * restart block holding its arguments so the call can be repeated later.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.jalsalix.app.R;

import java.util.List;
import java.util.WeakHashMap;

/**
 * Static holder for the profile composables; it declares no instance state, and the only shared
 * data is the socialLinks list.
 */
public abstract class ProfileContentKt {
    /**
     * Five fixed community links, each pairing a drawable, a display label and a SocialPlatform
     * value; nothing in this class reads the list, so its order is whatever the consumer shows.
     */
    public static final List socialLinks = Lists.listOf(new SocialLink[]{new SocialLink(R.drawable.ic_profile_items_community_discord, "Discord",
            SocialPlatform.Discord), new SocialLink(R.drawable.ic_profile_items_community_youtube, "Youtube", SocialPlatform.Youtube),
            new SocialLink(R.drawable.ic_profile_items_community_twitter, "Twitter", SocialPlatform.Twitter),
            new SocialLink(R.drawable.ic_profile_items_community_ins, "Instagram", SocialPlatform.Instagram),
            new SocialLink(R.drawable.ic_profile_items_community_reddit, "Reddit", SocialPlatform.Reddit)});

    /**
     * Draws a full-width surface in surfaceColor with a 20-unit dp argument and the lazyTableC
     * content, after the caller's modifier; ProfileContent uses it as a top-padded block above the
     * upgrade panel.
     */
    public static final void ProfileSpacer(Modifier2 modifier, UiComposer composer, int i) {
        composer.startRestartGroup(-1494219832);
        // Only the low bits of i are consulted: ProfileContent passes 6, and (6 & 3) == 2 makes
        // the second argument false, so the call can be skipped on recomposition.
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            Surfaces.surface(modifier.then(Dimens.FillMaxWidth), DpFactory.dp(20.0F), ColorPalette.surfaceColor, 0L, 0.0F, 0.0F, null, AppUtil2.lazyTableC, composer, 12582912, 120);
        } else {
            composer.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope update, its block is given an object holding this
        // call's arguments, so a later restart can repeat the call without its parent.
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new ProfileSpacerUpdate(modifier, i, (byte) 6);
        }
    }

    /**
     * Emits a box (top padding 24) holding a column of two rows with four icon-and-label pairs
     * each split across the rows; every label uses the success colour and a 12 sp size and line
     * height.
     */
    public static final void BasicPlanFeatures(int i, UiComposer composer) {
        composer.startRestartGroup(-385671342);
        // The body may be skipped only when i is 0; any nonzero i forces the second argument true.
        if (composer.shouldExecute(i & 1, i != 0)) {
            EmptyModifier emptyModifier = EmptyModifier.Instance;
            // The trailing 13 is the mask of parameters left at their defaults; with it, only the
            // 24 value takes effect, as top padding.
            Modifier2 boxModifier = SqlExecutor.paddingDefault(emptyModifier, 0.0F, 24.0F, 0.0F, 0.0F, 13);
            BoxMeasurePolicy boxPolicy = BoxLayout.measurePolicy(LayoutDefaults.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier2 boxMaterialized = ToolbarKt.materialize(composer, boxModifier);
            UiNode.Companion.getClass();
            // Each layout node is opened the same way: start a reusable node, then create it when
            // the composer is inserting new content or reuse the existing one when recomposing.
            // Every node opened here must be matched by a later end call, or the composer's group
            // structure goes out of balance.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeCreator nodeCreator = NodeFactory.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeCreator);
            } else {
                composer.useNode();
            }
            // After the node is opened, its measure policy, local map, key hash and modifier are
            // written through the node setters in this order. The same setter objects are reused
            // for every nested node below.
            NodeSetter setMeasurePolicy = LayoutDefaults.setMeasurePolicy;
            UiHelpers2.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocalMap = LayoutDefaults.setLocalMap;
            UiHelpers2.set(setLocalMap, composer, localMap);
            Integer boxedHash = keyHash;
            NodeSetter setKeyHash = LayoutDefaults.setKeyHash;
            UiHelpers2.set(setKeyHash, composer, boxedHash);
            UiHelpers2.ensureInserted(composer);
            NodeSetter setModifier = LayoutDefaults.setModifier;
            UiHelpers2.set(setModifier, composer, boxMaterialized);
            // The column uses top arrangement and start alignment and gets an empty modifier, so
            // its size comes from the enclosing box.
            ColumnMeasure columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, LayoutDefaults.start, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocalMap = composer.currentLocalMap();
            Modifier2 columnMaterialized = ToolbarKt.materialize(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeCreator);
            } else {
                composer.useNode();
            }
            UiHelpers2.set(setMeasurePolicy, composer, columnPolicy);
            UiHelpers2.set(setLocalMap, composer, columnLocalMap);
            ComposeNodes.setKeyHash(columnHash, composer, setKeyHash, composer);
            UiHelpers2.set(setModifier, composer, columnMaterialized);
            VerticalAlignment centerVertically = LayoutDefaults.centerVertically;
            HorizontalArrangement startArrangement = Arrangements.start;
            // Both rows centre children vertically and arrange them from the start; the 48 is the
            // flags argument passed to rowMeasurePolicy.
            RowMeasure firstRowPolicy = RowLayoutFactory.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int firstRowHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap firstRowLocalMap = composer.currentLocalMap();
            Modifier2 firstRowMaterialized = ToolbarKt.materialize(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeCreator);
            } else {
                composer.useNode();
            }
            UiHelpers2.set(setMeasurePolicy, composer, firstRowPolicy);
            UiHelpers2.set(setLocalMap, composer, firstRowLocalMap);
            ComposeNodes.setKeyHash(firstRowHash, composer, setKeyHash, composer);
            UiHelpers2.set(setModifier, composer, firstRowMaterialized);
            // Each feature icon is fixed at 30 by 30 and drawn with an empty content description.
            Modifier2 infiniteIconSize = Dimens.size(emptyModifier, 30.0F);
            Lists.Icon(Painters.painterResource(R.drawable.ic_profile_basic_plan_infinite, 0, composer), "", infiniteIconSize, null, null, 0.0F, composer, 440, 120);
            Modifier2 scanningPadding = SqlExecutor.paddingSymmetricDefault(emptyModifier, 6.0F, 0.0F, 2);
            RowScopes rowScopes = RowScopes.INSTANCE;
            // Each label gets weight 1 with fill true, so the two labels in a row split the width
            // left after the two 30-unit icons equally, each padded 6 on both sides.
            Modifier2 scanningModifier = rowScopes.weight(scanningPadding, 1.0F, true);
            String scanningLabel = ResourceStrings.stringResource(R.string.profile_basic_plan_photo_scanning_label, composer);
            long scanningFontSize = IntentLauncher.sp(12);
            long scanningLineHeight = IntentLauncher.sp(12);
            FontWeightSpec labelWeight = FontWeightSpec.labelWeight;
            long labelColor = ColorPalette.colorSuccess;
            TextBlock.text(scanningLabel, scanningModifier, labelColor, null, scanningFontSize, labelWeight, 0L, null, null, scanningLineHeight, 0, false, 0, 0, null, composer, 1597440, 48, 260008);
            Modifier2 scanIconSize = Dimens.size(emptyModifier, 30.0F);
            Lists.Icon(Painters.painterResource(R.drawable.ic_profile_basic_plan_scan, 0, composer), "", scanIconSize, null, null, 0.0F, composer, 440, 120);
            Modifier2 limitModifier = rowScopes.weight(SqlExecutor.paddingSymmetricDefault(emptyModifier, 6.0F, 0.0F, 2), 1.0F, true);
            TextBlock.text(ResourceStrings.stringResource(R.string.profile_basic_plan_photo_limit_label, composer), limitModifier, labelColor, null, IntentLauncher.sp(12), labelWeight, 0L, null,
                    null, IntentLauncher.sp(12), 0, false, 0, 0, null, composer, 1597440, 48, 260008);
            // Closes the first row only; the box and column stay open so the second row becomes a
            // sibling of the first inside the column.
            composer.endGroup(true);
            // The second row is offset by a top padding of 16 and repeats the icon, weighted
            // label, icon, weighted label pattern of the first row.
            Modifier2 secondRowModifier = SqlExecutor.paddingDefault(emptyModifier, 0.0F, 16.0F, 0.0F, 0.0F, 13);
            RowMeasure secondRowPolicy = RowLayoutFactory.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int secondRowHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap secondRowLocalMap = composer.currentLocalMap();
            Modifier2 secondRowMaterialized = ToolbarKt.materialize(composer, secondRowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeCreator);
            } else {
                composer.useNode();
            }
            UiHelpers2.set(setMeasurePolicy, composer, secondRowPolicy);
            UiHelpers2.set(setLocalMap, composer, secondRowLocalMap);
            ComposeNodes.setKeyHash(secondRowHash, composer, setKeyHash, composer);
            UiHelpers2.set(setModifier, composer, secondRowMaterialized);
            Modifier2 exportsIconSize = Dimens.size(emptyModifier, 30.0F);
            Lists.Icon(Painters.painterResource(R.drawable.ic_profile_basic_plan_exports, 0, composer), "", exportsIconSize, null, null, 0.0F, composer, 440, 120);
            Modifier2 exportsModifier = rowScopes.weight(SqlExecutor.paddingSymmetricDefault(emptyModifier, 6.0F, 0.0F, 2), 1.0F, true);
            TextBlock.text(ResourceStrings.stringResource(R.string.profile_basic_plan_exports_label, composer), exportsModifier, labelColor, null, IntentLauncher.sp(12), labelWeight, 0L, null, null,
                    IntentLauncher.sp(12), 0, false, 0, 0, null, composer, 1597440, 48, 260008);
            Modifier2 formatIconSize = Dimens.size(emptyModifier, 30.0F);
            Lists.Icon(Painters.painterResource(R.drawable.ic_profile_basic_plan_format, 0, composer), "", formatIconSize, null, null, 0.0F, composer, 440, 120);
            Modifier2 formatsModifier = rowScopes.weight(SqlExecutor.paddingSymmetricDefault(emptyModifier, 6.0F, 0.0F, 2), 1.0F, true);
            TextBlock.text(ResourceStrings.stringResource(R.string.profile_basic_plan_formats_label, composer), formatsModifier, labelColor, null, IntentLauncher.sp(12), labelWeight, 0L, null, null,
                    IntentLauncher.sp(12), 0, false, 0, 0, null, composer, 1597440, 48, 260008);
            // Three nodes remain open at this point (second row, column, box), matching the three
            // true flags passed to endBlock.
            ComposeUtils.endBlock(composer, true, true, true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // Restart block for BasicPlanFeatures keeps only i, since the function takes no other
            // arguments.
            scopeUpdateEndRestartGroup.block = new BasicPlanFeaturesUpdate((byte) 12, i);
        }
    }

    /**
     * Emits a full-width box around a column holding a 14 sp title and a surface whose content is
     * the CommunityItemsContent lambda built around onEvent; clicks inside that content reach the
     * caller only through onEvent.
     */
    public static final void CommunitySection(int i, EventCallback onEvent, UiComposer composer, Modifier2 modifier) {
        composer.startRestartGroup(-1509757171);
        // Bit 32 marks onEvent as a new instance and 16 as the same one. With i = 6, a changed
        // callback gives 6 | 32 = 38, and 38 & 0x13 = 2, which differs from 18, so the body runs.
        // An unchanged callback gives 22, and 22 & 0x13 = 18, so the call may be skipped.
        int dirty = i | (composer.changedInstance(onEvent) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Modifier2 boxModifier = modifier.then(Dimens.FillMaxWidth);
            BoxMeasurePolicy boxPolicy = BoxLayout.measurePolicy(LayoutDefaults.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier2 boxMaterialized = ToolbarKt.materialize(composer, boxModifier);
            UiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeCreator nodeCreator = NodeFactory.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeCreator);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutDefaults.setMeasurePolicy;
            UiHelpers2.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocalMap = LayoutDefaults.setLocalMap;
            UiHelpers2.set(setLocalMap, composer, localMap);
            Integer boxedHash = keyHash;
            NodeSetter setKeyHash = LayoutDefaults.setKeyHash;
            UiHelpers2.set(setKeyHash, composer, boxedHash);
            UiHelpers2.ensureInserted(composer);
            NodeSetter setModifier = LayoutDefaults.setModifier;
            UiHelpers2.set(setModifier, composer, boxMaterialized);
            ColumnMeasure columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, LayoutDefaults.start, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocalMap = composer.currentLocalMap();
            EmptyModifier emptyModifier = EmptyModifier.Instance;
            Modifier2 columnMaterialized = ToolbarKt.materialize(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeCreator);
            } else {
                composer.useNode();
            }
            UiHelpers2.set(setMeasurePolicy, composer, columnPolicy);
            UiHelpers2.set(setLocalMap, composer, columnLocalMap);
            ComposeNodes.setKeyHash(columnHash, composer, setKeyHash, composer);
            UiHelpers2.set(setModifier, composer, columnMaterialized);
            String title = ResourceStrings.stringResource(R.string.profile_community_section_title, composer);
            // Title has start padding 16 (mask 14 leaves the other sides at default) so it lines
            // up with content inside the rounded surface below.
            Modifier2 titleModifier = SqlExecutor.paddingDefault(emptyModifier, 16.0F, 0.0F, 0.0F, 0.0F, 14);
            long titleFontSize = IntentLauncher.sp(14);
            long titleLineHeight = IntentLauncher.sp(14);
            TextBlock.text(title, titleModifier, ColorPalette.textPrimary, null, titleFontSize, FontWeightSpec.titleWeight, 0L, null, null, titleLineHeight, 0, false, 0, 0, null, composer, 1597488, 48, 260008);
            // The composable lambda is keyed by a fixed integer and keeps onEvent, so the surface
            // content reads the latest callback on recomposition. The surface sits 12 below the
            // title.
            Surfaces.surface(SqlExecutor.paddingDefault(emptyModifier, 0.0F, 12.0F, 0.0F, 0.0F, 13), DpFactory.dp(20.0F), ColorPalette.surfaceColor, 0L, 0.0F, 0.0F, null,
                    ComposeEffects.composableLambda(1383062820, new CommunityItemsContent(onEvent, (byte) 0), composer), composer, 12582918, 120);
            // Two group ends close the column and then the box opened above; removing either
            // leaves the composer's node structure unbalanced.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // The restart block captures the caller's modifier, the callback and i.
            scopeUpdateEndRestartGroup.block = new CommunitySectionUpdate(modifier, onEvent, i);
        }
    }

    /**
     * Draws one icon from iconRes with label as its content description; the icon scales to 1.3
     * while pressed via withScaleOnPress.
     */
    public static final void IconWithLabel(int iconRes, int i, UiComposer composer, Modifier2 modifier, String label) {
        composer.startRestartGroup(-1980076547);
        // Each argument sets one of two bits per slot: iconRes 4/2, label 32/16, modifier 256/128.
        // With nothing changed the sum is 2 + 16 + 128 = 146, which matches the skip value below.
        // If only iconRes changed, the result is 148, and 148 & 0x93 = 144, so the body runs.
        int dirty = (composer.changed(iconRes) ? 4 : 2) | i | (composer.changed(label) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Modifier2 pressModifier = UiHelpers.withScaleOnPress(modifier, false, 1.3F, null, 29);
            // dirty & 0xe forwards iconRes's change bits to painterResource, and 8 | (dirty &
            // 0x70) forwards label's bits to Icon, so those calls can skip their own comparisons.
            Lists.Icon(Painters.painterResource(iconRes, dirty & 0xe, composer), label, pressModifier, null, null, 0.0F, composer, 8 | dirty & 0x70, 120);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new IconWithLabelUpdate(iconRes, label, modifier, i);
        }
    }

    /**
     * Emits a full-width clickable surface that calls onClick and draws the lazyTableD content;
     * ProfileContent uses it in place of the upgrade panel for non-Basic plans.
     */
    public static final void ClickableCard(int i, Action2 onClick, UiComposer composer, Modifier2 modifier) {
        composer.startRestartGroup(214263599);
        int dirty = (composer.changedInstance(onClick) ? 32 : 16) | i;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // dirty >> 3 & 0xe moves onClick's bits into the first slot the surface checks: 32
            // becomes 4 when changed and 16 becomes 2 when unchanged.
            Surfaces.clickableSurface(onClick, modifier.then(Dimens.FillMaxWidth), false, DpFactory.dp(20.0F), ColorPalette.surfaceColor, 0L, 0.0F, null, null, AppUtil2.lazyTableD, composer, dirty >> 3 & 0xe, 996);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new ClickableCardUpdate(modifier, onClick, i, (byte) 3);
        }
    }

    /**
     * Emits a clickable row with an avatar, then, for a signed-in user, a weighted name-and-plan
     * column, or for a guest a weighted spacer and a sign-up label. The row ends with a right
     * arrow. accountPlan must have ordinal 0 or 1 when the user is not a guest.
     */
    public static final void AccountLevelRow(Modifier2 modifier, boolean isGuest, String name, AccountPlan accountPlan, Action2 onClick, Action2 onBadgeClick, UiComposer composer, int i) {
        composer.startRestartGroup(938096641);
        // The constant 6 marks the modifier slot as already settled, so only the five other
        // arguments are compared. With i = 0 and nothing changed, dirty is 74902, and 74902 &
        // 0x12493 = 74898, so the call may be skipped. A new onClick swaps 8192 for 16384 and the
        // masked result becomes 0x10492, forcing the body to run.
        int dirty = i | 6 | (composer.changed(isGuest) ? 32 : 16) | (composer.changed(name) ? 256 : 128) | (composer.changed(accountPlan.ordinal()) ? 2048 : 1024)
                | (composer.changedInstance(onClick) ? 16384 : 8192) | (composer.changedInstance(onBadgeClick) ? 131072 : 65536);
        Modifier2 restartModifier;
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            ColumnLayout fillMaxWidth = Dimens.FillMaxWidth;
            // 0xe000 & dirty equals 16384 only when onClick was reported as a new instance. Only
            // then is the remembered ActionWrapper rebuilt; otherwise the earlier wrapper, and the
            // earlier onClick it holds, stays in use.
            int clickChanged = (0xe000 & dirty) == 16384 ? 1 : 0;
            Object clickWrapper = composer.rememberedValue();
            if (clickChanged != 0 || clickWrapper == ComposeEmpty.EMPTY) {
                clickWrapper = new ActionWrapper(onClick, (byte) 14);
                composer.updateRememberedValue(clickWrapper);
            }
            // The whole row, not just the arrow, is clickable and fills the width; the flags 28
            // leave the clickable's other options at their defaults.
            Modifier2 rowModifier = ClickModifiers.clickable(fillMaxWidth, null, null, false, null, (Action2) clickWrapper, 28);
            VerticalAlignment centerVertically = LayoutDefaults.centerVertically;
            RowMeasure rowPolicy = RowLayoutFactory.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier2 rowMaterialized = ToolbarKt.materialize(composer, rowModifier);
            UiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeCreator nodeCreator = NodeFactory.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeCreator);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutDefaults.setMeasurePolicy;
            UiHelpers2.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocalMap = LayoutDefaults.setLocalMap;
            UiHelpers2.set(setLocalMap, composer, localMap);
            Integer boxedHash = keyHash;
            NodeSetter setKeyHash = LayoutDefaults.setKeyHash;
            UiHelpers2.set(setKeyHash, composer, boxedHash);
            UiHelpers2.ensureInserted(composer);
            NodeSetter setModifier = LayoutDefaults.setModifier;
            UiHelpers2.set(setModifier, composer, rowMaterialized);
            EmptyModifier emptyModifier = EmptyModifier.Instance;
            Modifier2 avatarSize = Dimens.size(emptyModifier, 70.0F);
            // Guests get the guest avatar drawable and everyone else the smile avatar, both fixed
            // at 70 by 70.
            Lists.Icon(Painters.painterResource(isGuest ? R.drawable.ic_profile_user_avatar_guest : R.drawable.ic_profile_user_avatar_smile, 0, composer),
                    "avatar", avatarSize, null, null, 0.0F, composer, 440, 120);
            // maxWeight starts at Float.MAX_VALUE and caps the requested weight: since 1.0 is not
            // greater than it, the node below receives weight 1.0.
            float maxWeight = Float.MAX_VALUE;
            if (!isGuest) {
                // Each branch opens a replaceable group under its own key, so switching between
                // guest and signed-in content replaces the slots instead of reusing them.
                composer.startReplaceableGroup(1424632432);
                // 1.0F is always greater than zero, so illegalArgument is not reached for this
                // constant weight.
                if (!(1.0F > 0.0)) {
                    ArgumentChecks.illegalArgument("invalid weight; must be greater than zero");
                }
                // The details column takes weight 1 with fill true and is padded 12 on one side
                // and 20 on the other; the 10 mask leaves the remaining sides at their defaults.
                Modifier2 detailsModifier = SqlExecutor.paddingDefault(new WeightedToggleNode(!(1.0F > Float.MAX_VALUE) ? 1.0F : maxWeight, true), 12.0F, 0.0F, 20.0F, 0.0F, 10);
                ColumnMeasure columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, LayoutDefaults.start, composer, 0);
                int columnHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap columnLocalMap = composer.currentLocalMap();
                Modifier2 columnMaterialized = ToolbarKt.materialize(composer, detailsModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeCreator);
                } else {
                    composer.useNode();
                }
                UiHelpers2.set(setMeasurePolicy, composer, columnPolicy);
                UiHelpers2.set(setLocalMap, composer, columnLocalMap);
                ComposeNodes.setKeyHash(columnHash, composer, setKeyHash, composer);
                UiHelpers2.set(setModifier, composer, columnMaterialized);
                long nameColor = ColorPalette.textPrimary;
                long nameFontSize = IntentLauncher.sp(16);
                long nameLineHeight = IntentLauncher.sp(16);
                FontWeightSpec emphasisWeight = FontWeightSpec.emphasisWeight;
                // dirty >> 6 & 0xe passes name's change bits to the text call: 256 becomes 4 and
                // 128 becomes 2.
                TextBlock.text(name, null, nameColor, null, nameFontSize, emphasisWeight, 0L, null, null, nameLineHeight, 2, false, 1, 0, null, composer, dirty >> 6 & 0xe | 0x186000,
                        25008, 239530);
                // Plan ordinal picks the badge: 0 draws the outlined basic label, 1 draws the
                // clickable VIP badge, and any other ordinal throws through noBranchMatched.
                int ordinal = accountPlan.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw BranchErrors.noBranchMatched(-1577308996, composer, false);
                    }
                    composer.startReplaceableGroup(-1651015655);
                    // The badge sits 6 below the name, is at least 64 by 24, and calls
                    // onBadgeClick directly, not through a remembered wrapper as the row click
                    // does.
                    Modifier2 badgeModifier = ClickModifiers.clickable(Dimens.sizeIn(SqlExecutor.paddingDefault(emptyModifier, 0.0F, 6.0F, 0.0F, 0.0F, 13), 64.0F, 24.0F, 0.0F, 12), null, null,
                            false, null, onBadgeClick, 28);
                    BoxMeasurePolicy badgeBoxPolicy = BoxLayout.measurePolicy(LayoutDefaults.center, false);
                    int badgeBoxHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap badgeBoxLocalMap = composer.currentLocalMap();
                    Modifier2 badgeBoxMaterialized = ToolbarKt.materialize(composer, badgeModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeCreator);
                    } else {
                        composer.useNode();
                    }
                    UiHelpers2.set(setMeasurePolicy, composer, badgeBoxPolicy);
                    UiHelpers2.set(setLocalMap, composer, badgeBoxLocalMap);
                    ComposeNodes.setKeyHash(badgeBoxHash, composer, setKeyHash, composer);
                    UiHelpers2.set(setModifier, composer, badgeBoxMaterialized);
                    // The badge background image is sized with matchParentSize so it stretches to
                    // the box without making the box bigger than the row inside it.
                    Modifier2 backgroundModifier = PaintModifiers.INSTANCE.matchParentSize(emptyModifier);
                    Lists.Icon(Painters.painterResource(R.drawable.bg_profile_vip_badge, 0, composer), "Vip Badge Background", backgroundModifier, null, TintSpec.DefaultTint,
                            0.0F, composer, 24632, 104);
                    Modifier2 badgeRowModifier = SqlExecutor.paddingRect(emptyModifier, 4.0F, 3.0F, 8.0F, 3.0F);
                    // Badge content is a row with 8-unit spacing between the 18-unit VIP icon and
                    // the pro label, padded 4, 3, 8, 3 inside the background.
                    RowMeasure badgeRowPolicy = RowLayoutFactory.rowMeasurePolicy(new SpacedArrangement(8.0F, true, new DownstreamRequestTracker((byte) 8)), centerVertically, composer, 54);
                    int badgeRowHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap badgeRowLocalMap = composer.currentLocalMap();
                    Modifier2 badgeRowMaterialized = ToolbarKt.materialize(composer, badgeRowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeCreator);
                    } else {
                        composer.useNode();
                    }
                    UiHelpers2.set(setMeasurePolicy, composer, badgeRowPolicy);
                    UiHelpers2.set(setLocalMap, composer, badgeRowLocalMap);
                    ComposeNodes.setKeyHash(badgeRowHash, composer, setKeyHash, composer);
                    UiHelpers2.set(setModifier, composer, badgeRowMaterialized);
                    Modifier2 badgeIconSize = Dimens.size(emptyModifier, 18.0F);
                    Lists.Icon(Painters.painterResource(R.drawable.ic_profile_vip_badge, 0, composer), "Vip Badge", badgeIconSize, null, null, 0.0F, composer, 440,
                            120);
                    String proLabel = ResourceStrings.stringResource(R.string.profile_pro_account_level_label, composer);
                    long proFontSize = IntentLauncher.sp(12);
                    long proLineHeight = IntentLauncher.sp(12);
                    TextBlock.text(proLabel, null, AccentColors.accent, null, proFontSize, FontWeightSpec.badgeWeight, 0L, null, null, proLineHeight, 0, false, 1, 0, null, composer, 1597824,
                            24624, 243626);
                    // The three flags close the badge row, the badge box and the VIP replaceable
                    // group opened for ordinal 1.
                    ComposeUtils.endBlock(composer, true, true, false);
                } else {
                    // Basic branch: a 1-unit border with a 12-unit corner value in the same fixed
                    // colour as its text, then 12 by 4 inner padding around the basic label.
                    composer.startReplaceableGroup(-1651953591);
                    Modifier2 basicModifier = SqlExecutor.paddingSymmetric(Borders.border(SqlExecutor.paddingDefault(emptyModifier, 0.0F, 6.0F, 0.0F, 0.0F, 13), 1.0F, ColorValues.of(4287401100L), DpFactory.dp(12.0F)),
                            12.0F, 4.0F);
                    BoxMeasurePolicy basicBoxPolicy = BoxLayout.measurePolicy(LayoutDefaults.topStart, false);
                    int basicBoxHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap basicBoxLocalMap = composer.currentLocalMap();
                    Modifier2 basicBoxMaterialized = ToolbarKt.materialize(composer, basicModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeCreator);
                    } else {
                        composer.useNode();
                    }
                    UiHelpers2.set(setMeasurePolicy, composer, basicBoxPolicy);
                    UiHelpers2.set(setLocalMap, composer, basicBoxLocalMap);
                    ComposeNodes.setKeyHash(basicBoxHash, composer, setKeyHash, composer);
                    UiHelpers2.set(setModifier, composer, basicBoxMaterialized);
                    String basicLabel = ResourceStrings.stringResource(R.string.profile_basic_account_level_label, composer);
                    long basicFontSize = IntentLauncher.sp(12);
                    long basicLineHeight = IntentLauncher.sp(12);
                    TextBlock.text(basicLabel, null, ColorValues.of(4287401100L), null, basicFontSize, emphasisWeight, 0L, null, null, basicLineHeight, 0, false, 0, 0, null, composer,
                            1597824, 48, 260010);
                    // Closes the basic label's box node and then the ordinal-0 replaceable group.
                    composer.endGroup(true);
                    composer.endGroup(false);
                }
                // Closes the details column node and then the signed-in replaceable group, leaving
                // the row open for the trailing elements.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                // Guests have no details column, so a spacer with the same weight 1 takes that
                // slot and still pushes the sign-up label and arrow to the end.
                composer.startReplaceableGroup(1428189279);
                if (!(1.0F > 0.0)) {
                    ArgumentChecks.illegalArgument("invalid weight; must be greater than zero");
                }
                Spacer.emit(composer, new WeightedToggleNode(maxWeight = !(1.0F > Float.MAX_VALUE) ? 1.0F : maxWeight, true));
                composer.endGroup(false);
            }
            // A second guest check appends the sign-up label and a 16-unit gap; the signed-in path
            // opens and closes an empty group under its own key so both paths keep the same group
            // shape.
            if (isGuest) {
                composer.startReplaceableGroup(1428279768);
                String signUpLabel = ResourceStrings.stringResource(R.string.common_sign_up_button, composer);
                long signUpFontSize = IntentLauncher.sp(18);
                long signUpLineHeight = IntentLauncher.sp(18);
                TextBlock.text(signUpLabel, null, 0L, null, signUpFontSize, FontWeightSpec.emphasisWeight, 0L, null, null, signUpLineHeight, 0, false, 0, 0, null, composer, 1597440, 48, 260014);
                Spacer.emit(composer, Dimens.width(emptyModifier, 16.0F));
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(1428561341);
                composer.endGroup(false);
            }
            // The arrow is 16 by 16 with end padding 12 (mask 11 keeps the other sides default).
            Modifier2 arrowModifier = Dimens.size(SqlExecutor.paddingDefault(emptyModifier, 0.0F, 0.0F, 12.0F, 0.0F, 11), 16.0F);
            Lists.Icon(Painters.painterResource(R.drawable.ic_common_arrow_next, 0, composer), "right arrow", arrowModifier, null, null, 0.0F, composer, 440, 120);
            composer.endGroup(true);
            // When the body ran, the restart block receives the empty modifier; when the body was
            // skipped, it receives the caller's modifier unchanged.
            restartModifier = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            restartModifier = modifier;
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // Restart block for AccountLevelRow captures all arguments, including both callbacks,
            // so a restart sees the same plan and guest state.
            scopeUpdateEndRestartGroup.block = new AccountLevelRowUpdate(restartModifier, isGuest, name, accountPlan, onClick, onBadgeClick, i, (byte) 5);
        }
    }

    /**
     * Emits a full-width titled section: a 14 sp title with start padding 16 above a surface whose
     * content, ListItemsRenderer, draws items and reports clicks through onEvent.
     */
    public static final void LinkSection(Modifier2 modifier, List items, String title, EventCallback onEvent, UiComposer composer, int i) {
        composer.startRestartGroup(592422148);
        // Slots are items 32/16, title 256/128 and onEvent 2048/1024. With i = 6 and nothing
        // changed, dirty is 1174, and 1174 & 0x493 = 1170, which allows skipping. Any changed
        // argument flips a bit inside the mask and forces the body to run.
        int dirty = i | (composer.changed(items) ? 32 : 16) | (composer.changed(title) ? 256 : 128) | (composer.changedInstance(onEvent) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Modifier2 boxModifier = modifier.then(Dimens.FillMaxWidth);
            BoxMeasurePolicy boxPolicy = BoxLayout.measurePolicy(LayoutDefaults.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier2 boxMaterialized = ToolbarKt.materialize(composer, boxModifier);
            UiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeCreator nodeCreator = NodeFactory.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeCreator);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutDefaults.setMeasurePolicy;
            UiHelpers2.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocalMap = LayoutDefaults.setLocalMap;
            UiHelpers2.set(setLocalMap, composer, localMap);
            Integer boxedHash = keyHash;
            NodeSetter setKeyHash = LayoutDefaults.setKeyHash;
            UiHelpers2.set(setKeyHash, composer, boxedHash);
            UiHelpers2.ensureInserted(composer);
            NodeSetter setModifier = LayoutDefaults.setModifier;
            UiHelpers2.set(setModifier, composer, boxMaterialized);
            ColumnMeasure columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, LayoutDefaults.start, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocalMap = composer.currentLocalMap();
            EmptyModifier emptyModifier = EmptyModifier.Instance;
            Modifier2 columnMaterialized = ToolbarKt.materialize(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeCreator);
            } else {
                composer.useNode();
            }
            UiHelpers2.set(setMeasurePolicy, composer, columnPolicy);
            UiHelpers2.set(setLocalMap, composer, columnLocalMap);
            ComposeNodes.setKeyHash(columnHash, composer, setKeyHash, composer);
            UiHelpers2.set(setModifier, composer, columnMaterialized);
            Modifier2 titleModifier = SqlExecutor.paddingDefault(emptyModifier, 16.0F, 0.0F, 0.0F, 0.0F, 14);
            long titleFontSize = IntentLauncher.sp(14);
            long titleLineHeight = IntentLauncher.sp(14);
            // 0xe & dirty >> 6 forwards title's change bits to the text call, the same shift used
            // for the name in AccountLevelRow.
            TextBlock.text(title, titleModifier, ColorPalette.textPrimary, null, titleFontSize, FontWeightSpec.titleWeight, 0L, null, null, titleLineHeight, 0, false, 0, 0, null, composer, 0xe & dirty >> 6 | 0x186030,
                    48, 260008);
            // The surface content lambda keeps both items and onEvent, so a new list or callback
            // reaches the rendered rows on recomposition.
            Surfaces.surface(SqlExecutor.paddingDefault(emptyModifier, 0.0F, 12.0F, 0.0F, 0.0F, 13), DpFactory.dp(20.0F), ColorPalette.surfaceColor, 0L, 0.0F, 0.0F, null,
                    ComposeEffects.composableLambda(1908663821, new ListItemsRenderer(items, onEvent), composer), composer, 12582918, 120);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // The restart block for this section is a UploadStepAction holding modifier, items,
            // title, onEvent and i.
            scopeUpdateEndRestartGroup.block = new UploadStepAction(modifier, items, title, onEvent, i);
        }
    }

    /**
     * Entry point for the screen. It resolves the ProfileFeatureViewModel, remembers an effect
     * that handles its events and collects its screenState. It then renders ProfileContent with
     * that state, plus a message host for the remembered resource source. onEvent goes only to the
     * events effect; the content's own events go to the view model's dispatch.
     */
    public static final void ProfileHeader(EventCallback onEvent, boolean z, ProfileFeatureViewModel profileFeatureViewModel, UiComposer composer, int i) {
        // Calling getClass on onEvent throws NullPointerException for null before any group is
        // opened.
        onEvent.getClass();
        composer.startRestartGroup(-560347694);
        // 0x80 marks the view-model slot as not yet compared; the skip test uses mask 0x93, so
        // only onEvent's and z's bits decide it: unchanged values give 2 + 16 + 128 = 146.
        int dirty = i | (composer.changedInstance(onEvent) ? 4 : 2) | (composer.changed(z) ? 32 : 16) | 0x80;
        ProfileFeatureViewModel restartViewModel;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer.startDefaults();
            int resolvedDirty;
            ProfileFeatureViewModel resolvedViewModel;
            // Default resolution is bypassed only when bit 1 of i is set and the composer reports
            // its defaults as still valid; then the passed-in view model is reused.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedDirty = dirty & ~0x380;
                resolvedViewModel = profileFeatureViewModel;
            } else {
                // The view model comes from the current ViewModelStoreOwner, using a factory and
                // extras taken from that owner, so it shares that owner's lifetime.
                ViewModelOwner owner = ViewModelOwnerLocal.currentViewModelStoreOwner(composer);
                if (owner == null) {
                    DownstreamRequestTracker.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelFactory factory = SqlExecutor.createFactory(ViewModelOwnerHelper.factoryOwner(owner), composer);
                ViewModelExtras extras = ViewModelOwnerHelper.extrasOf(owner);
                resolvedViewModel = (ProfileFeatureViewModel) ViewModelResolver.resolveViewModel(ReflectionHelper.kotlinClassOf(ProfileFeatureViewModel.class), owner, factory, extras, composer);
                // Clearing 0x380 drops the view-model slot's bits in both branches, so only
                // onEvent's and z's bits are forwarded.
                resolvedDirty = dirty & ~0x380;
            }
            composer.endDefaults();
            // Context and the Resources-backed state are read from composition locals and both
            // feed the effect key below, so a change in either rebuilds the effect.
            Context context = (Context) composer.consume(Image2.LocalContext);
            MutableState2 mutableStateRememberState = StateFactory.rememberState((Resources) composer.consume(Image2.LocalResources), composer);
            // Each new screenState value triggers recomposition of the readers of
            // stateCollectAsState.
            CallbackState stateCollectAsState = StateExtensions.collectAsState(resolvedViewModel.screenState, composer);
            Object rememberedSource = composer.rememberedValue();
            EmptyMarker empty = ComposeEmpty.EMPTY;
            // Reuses the slot's value if one exists; otherwise a resource source is obtained from
            // rememberResourceSource. The same source goes both to the effect and to the message
            // host below.
            ResourceSource resourceSource = (ResourceSource) (rememberedSource == empty ? ComposeNodes.rememberResourceSource(composer) : rememberedSource);
            // (resolvedDirty & 0xe) == 4 is true when onEvent is a new instance; with the view
            // model, context and state checks, any of the four changing replaces the remembered
            // effect.
            boolean effectChanged = (resolvedDirty & 0xe) == 4 | composer.changedInstance(resolvedViewModel) | composer.changedInstance(context) | composer.changed(mutableStateRememberState);
            Object rememberedEffect = composer.rememberedValue();
            if (effectChanged || rememberedEffect == empty) {
                // The effect is built with a null final argument and kept in the composition slot
                // until one of its four inputs changes.
                ProfileEventsEffect profileEventsEffect = new ProfileEventsEffect(resolvedViewModel, onEvent, context, resourceSource, mutableStateRememberState, null);
                composer.updateRememberedValue(profileEventsEffect);
                rememberedEffect = profileEventsEffect;
            }
            SuspendBlock effectBlock = (SuspendBlock) rememberedEffect;
            int stateVersion = ProfileFeatureViewModel.STATE_VERSION;
            // The remembered effect runs keyed on the view model, so a new view-model instance
            // restarts it.
            ComposeEffects.runEffect(effectBlock, composer, resolvedViewModel);
            ColumnLayout fillMaxSize = Dimens.FillMaxSize;
            BoxMeasurePolicy boxPolicy = BoxLayout.measurePolicy(LayoutDefaults.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier2 boxMaterialized = ToolbarKt.materialize(composer, fillMaxSize);
            UiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactory.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            UiHelpers2.set(LayoutDefaults.setMeasurePolicy, composer, boxPolicy);
            UiHelpers2.set(LayoutDefaults.setLocalMap, composer, localMap);
            Integer boxedHash = keyHash;
            UiHelpers2.set(LayoutDefaults.setKeyHash, composer, boxedHash);
            UiHelpers2.ensureInserted(composer);
            UiHelpers2.set(LayoutDefaults.setModifier, composer, boxMaterialized);
            // The current ProfileScreenState is read inside the box so only this part re-reads it
            // when the state flow emits.
            ProfileScreenState profileScreenState = (ProfileScreenState) stateCollectAsState.getValue();
            boolean viewModelChanged = composer.changedInstance(resolvedViewModel);
            Object dispatcher = composer.rememberedValue();
            if (!viewModelChanged && dispatcher != empty) {
                restartViewModel = resolvedViewModel;
            } else {
                // The dispatcher is a function object that calls the view model's dispatch method;
                // it is rebuilt only for a new view-model instance, keeping the callback identity
                // stable for ProfileContent's change checks.
                dispatcher = new ReceiverDispatchFunction(1, restartViewModel = resolvedViewModel, ProfileFeatureViewModel.class, "dispatch", "dispatch(Ljava/lang/Object;)V", 0, (byte) 22);
                composer.updateRememberedValue(dispatcher);
            }
            // resolvedDirty << 3 & 0x380 moves z's bits into ProfileContent's z slot: 32 becomes
            // 256 and 16 becomes 128. onEvent's bits fall outside the mask, so ProfileContent
            // checks the dispatcher itself.
            ProfileContent(profileScreenState, (EventCallback) (ErasedCallback) dispatcher, z, composer, resolvedDirty << 3 & 0x380);
            // The message host is emitted after the content inside the same box, so it is drawn on
            // top of it.
            UtilityHelpers.messageHost(resourceSource, null, null, composer, 6, 6);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            // On a skip the restart block keeps the view model passed in by the caller rather than
            // resolving a new one.
            restartViewModel = profileFeatureViewModel;
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // Restart block captures onEvent, z, the view model actually used, and i.
            scopeUpdateEndRestartGroup.block = new ComposeLambda2(onEvent, z, restartViewModel, i, (byte) 9);
        }
    }

    /**
     * Builds the scrollable profile body from profileScreenState. It shows the account row first,
     * then either the Basic upgrade panel or a clickable card. Three link sections follow, then
     * the community section and a 38-unit bottom gap. Every click callback is a remembered
     * ClickRouter or ToolHandler wrapping onEvent, each tagged with its own byte.
     */
    public static final void ProfileContent(ProfileScreenState profileScreenState, EventCallback onEvent, boolean z, UiComposer composer, int i) {
        composer.startRestartGroup(-187751054);
        int dirty;
        // A slot is compared only when the caller passed no bits for it. Bit 8 chooses instance
        // comparison over equality for the state. ProfileHeader sends only bits in 0x380, so the
        // state and onEvent are always compared here, while z arrives already settled.
        if ((i & 6) == 0) {
            dirty = (((i & 8) == 0 ? composer.changed(profileScreenState) : composer.changedInstance(profileScreenState)) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer.changedInstance(onEvent) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.changed(z) ? 256 : 128;
        }
        // With nothing changed, the bits are 2 + 16 + 128 = 146 under mask 0x93, which permits
        // skipping; a new state, callback or z value forces the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            AccountDetails accountDetails = profileScreenState.details;
            // The sections are rebuilt on each run: resources (2 items), help (2 items) and other
            // (3 items). Every item's last flag is false except the about item, which takes
            // profileScreenState.showTools.
            Iterable sections = Lists.listOf(new ToolsSection[]{new ToolsSection(ResourceStrings.stringResource(R.string.profile_tools_resources_title, composer),
                    Lists.listOf(new ToolItem[]{new ToolItem(R.drawable.ic_profile_items_api, ResourceStrings.stringResource(R.string.profile_api_label, composer),
                    ToolAction.API, false),
                    new ToolItem(R.drawable.ic_profile_items_blender, ResourceStrings.stringResource(R.string.profile_3d_tools_label, composer),
                    ToolAction.BlenderAddons, false)})),
                    new ToolsSection(ResourceStrings.stringResource(R.string.profile_help_label, composer),
                    Lists.listOf(new ToolItem[]{new ToolItem(R.drawable.ic_profile_items_video,
                    ResourceStrings.stringResource(R.string.profile_video_tutorials_label, composer), ToolAction.VideoTutorials, false),
                    new ToolItem(R.drawable.ic_profile_items_feedback, ResourceStrings.stringResource(R.string.profile_feedback_title, composer),
                    ToolAction.Feedback, false)})),
                    new ToolsSection(ResourceStrings.stringResource(R.string.profile_other_section_title, composer),
                    Lists.listOf(new ToolItem[]{new ToolItem(R.drawable.ic_profile_items_settings,
                    ResourceStrings.stringResource(R.string.profile_settings_title, composer), ToolAction.Settings, false),
                    new ToolItem(R.drawable.ic_profile_items_rate, ResourceStrings.stringResource(R.string.common_rate_us_label, composer), ToolAction.RateUs,
                    false),
                    new ToolItem(R.drawable.ic_profile_items_about, ResourceStrings.stringResource(R.string.profile_about_app_label, composer),
                    ToolAction.AboutJalsaLix, profileScreenState.showTools)}))});
            // Scroll position is remembered so it survives recomposition; it drives verticalScroll
            // below.
            ScrollPosition scrollPosition = Scrolling.rememberScroll(composer);
            ColumnLayout fillMaxSize = Dimens.FillMaxSize;
            Modifier2 backgroundModifier = StateExtensions.background(fillMaxSize, ColorPalette.backgroundColor, BasicShapes.rectangle);
            WeakHashMap insetsViews = InsetsHolder.viewMap;
            // The background is applied first, so it fills the whole area under the window insets.
            // Then come the insets padding and content padding of 16 at the sides and 30 at the
            // top. Scrolling is applied last, to the padded region.
            Modifier2 boxModifier = Scrolling.verticalScroll(SqlExecutor.paddingDefault(InsetsModifiers.insetsPadding(backgroundModifier, InsetsLocal.current(composer).insets), 16.0F, 30.0F, 16.0F, 0.0F, 8), scrollPosition, true);
            BoxMeasurePolicy boxPolicy = BoxLayout.measurePolicy(LayoutDefaults.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier2 boxMaterialized = ToolbarKt.materialize(composer, boxModifier);
            UiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeCreator nodeCreator = NodeFactory.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeCreator);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutDefaults.setMeasurePolicy;
            UiHelpers2.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocalMap = LayoutDefaults.setLocalMap;
            UiHelpers2.set(setLocalMap, composer, localMap);
            Integer boxedHash = keyHash;
            NodeSetter setKeyHash = LayoutDefaults.setKeyHash;
            UiHelpers2.set(setKeyHash, composer, boxedHash);
            UiHelpers2.ensureInserted(composer);
            NodeSetter setModifier = LayoutDefaults.setModifier;
            UiHelpers2.set(setModifier, composer, boxMaterialized);
            HorizontalAlignment centerHorizontally = LayoutDefaults.centerHorizontally;
            // Children are centred horizontally in a column that fills the scroll container.
            ColumnMeasure columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, centerHorizontally, composer, 48);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocalMap = composer.currentLocalMap();
            Modifier2 columnMaterialized = ToolbarKt.materialize(composer, fillMaxSize);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeCreator);
            } else {
                composer.useNode();
            }
            UiHelpers2.set(setMeasurePolicy, composer, columnPolicy);
            UiHelpers2.set(setLocalMap, composer, columnLocalMap);
            ComposeNodes.setKeyHash(columnHash, composer, setKeyHash, composer);
            UiHelpers2.set(setModifier, composer, columnMaterialized);
            String displayName = accountDetails.displayName;
            boolean isGuest = accountDetails.isGuest;
            AccountPlan plan = accountDetails.plan;
            // dirty & 0x70 holds onEvent's bits; a value of 32 means the callback is a new
            // instance, and that single test decides whether every remembered wrapper below is
            // rebuilt.
            int callbackDirty = dirty & 0x70;
            // The profile and badge routers are separate remembered slots, read in a fixed order,
            // so each wrapper keeps its own slot across recompositions.
            int profileClickChanged = callbackDirty == 32 ? 1 : 0;
            Object profileClick = composer.rememberedValue();
            EmptyMarker empty = ComposeEmpty.EMPTY;
            if (profileClickChanged != 0 || profileClick == empty) {
                profileClick = new ClickRouter(onEvent, (byte) 14);
                composer.updateRememberedValue(profileClick);
            }
            Action2 onProfileClick = (Action2) profileClick;
            int badgeClickChanged = callbackDirty == 32 ? 1 : 0;
            Object badgeClick = composer.rememberedValue();
            if (badgeClickChanged != 0 || badgeClick == empty) {
                badgeClick = new ClickRouter(onEvent, (byte) 15);
                composer.updateRememberedValue(badgeClick);
            }
            // Passes a null modifier with i = 0, letting AccountLevelRow compare its own
            // arguments.
            AccountLevelRow(null, isGuest, displayName, plan, onProfileClick, (Action2) badgeClick, composer, 0);
            AccountPlan currentPlan = accountDetails.plan;
            AccountPlan basicPlan = AccountPlan.Basic;
            EmptyModifier emptyModifier = EmptyModifier.Instance;
            int fallbackFlag;
            // Basic accounts get a spacer and the upgrade panel inside one replaceable group;
            // other plans get a clickable card in a group under a different key, so switching
            // plans swaps the slots.
            if (currentPlan == basicPlan) {
                composer.startReplaceableGroup(1505238387);
                // The spacer sits 20 below the account row and is called with 6, the same
                // settled-modifier bits used elsewhere.
                ProfileSpacer(SqlExecutor.paddingDefault(emptyModifier, 0.0F, 20.0F, 0.0F, 0.0F, 13), composer, 6);
                Modifier2 upgradeModifier = SqlExecutor.paddingDefault(emptyModifier, 0.0F, 16.0F, 0.0F, 0.0F, 13);
                boolean isVerified = accountDetails.isVerified;
                int firstChanged = callbackDirty == 32 ? 1 : 0;
                Object firstClick = composer.rememberedValue();
                if (firstChanged != 0 || firstClick == empty) {
                    firstClick = new ClickRouter(onEvent, (byte) 16);
                    composer.updateRememberedValue(firstClick);
                }
                Action2 onFirstClick = (Action2) firstClick;
                int secondChanged = callbackDirty == 32 ? 1 : 0;
                Object secondClick = composer.rememberedValue();
                if (secondChanged != 0 || secondClick == empty) {
                    secondClick = new ClickRouter(onEvent, (byte) 17);
                    composer.updateRememberedValue(secondClick);
                }
                Action2 onSecondClick = (Action2) secondClick;
                fallbackFlag = 0;
                // dirty & 0x380 passes z's bits through unchanged, and the 6 marks the modifier as
                // settled; isVerified and z both come straight from the caller.
                ProPlanComponents.upgradePanel(upgradeModifier, isVerified, z, onFirstClick, onSecondClick, composer, dirty & 0x380 | 6);
                composer.endGroup(false);
            } else {
                // fallbackFlag is 0 in both branches, so the community check below reduces to the
                // same callbackDirty == 32 test.
                fallbackFlag = 0;
                composer.startReplaceableGroup(1505743594);
                Modifier2 cardModifier = SqlExecutor.paddingDefault(emptyModifier, 0.0F, 20.0F, 0.0F, 0.0F, 13);
                int cardChanged = callbackDirty == 32 ? 1 : 0;
                Object cardClick = composer.rememberedValue();
                if (cardChanged != 0 || cardClick == empty) {
                    cardClick = new ClickRouter(onEvent, (byte) 18);
                    composer.updateRememberedValue(cardClick);
                }
                // The card sits 20 below the account row and routes its click through a router
                // tagged 18.
                ClickableCard(6, (Action2) cardClick, composer, cardModifier);
                composer.endGroup(false);
            }
            // The loop runs inside one replaceable group, so each section's remembered handler
            // takes the next slot in iteration order; with three sections that order stays the
            // same between runs.
            composer.startReplaceableGroup(-2029630375);
            for (ToolsSection toolsSection : (Iterable<ToolsSection>) sections) {
                Modifier2 sectionModifier = SqlExecutor.paddingDefault(emptyModifier, 0.0F, 26.0F, 0.0F, 0.0F, 13);
                List items = toolsSection.items;
                String title = toolsSection.title;
                // Each section gets its own ToolHandler instance, all with tag 16, rebuilt
                // together when onEvent changes.
                int sectionChanged = callbackDirty == 32 ? 1 : 0;
                Object sectionHandler = composer.rememberedValue();
                if (sectionChanged != 0 || sectionHandler == empty) {
                    sectionHandler = new ToolHandler(onEvent, (byte) 16);
                    composer.updateRememberedValue(sectionHandler);
                }
                // Sections are spaced 26 apart; passing 6 leaves LinkSection to compare items,
                // title and handler itself.
                LinkSection(sectionModifier, items, title, (EventCallback) sectionHandler, composer, 6);
            }
            composer.endGroup(false);
            Modifier2 communityModifier = SqlExecutor.paddingDefault(emptyModifier, 0.0F, 26.0F, 0.0F, 0.0F, 13);
            // The community handler uses tag 17 and is rebuilt by the same onEvent change test as
            // the others.
            int communityChanged = callbackDirty == 32 ? 1 : fallbackFlag;
            Object communityHandler = composer.rememberedValue();
            if (communityChanged != 0 || communityHandler == empty) {
                communityHandler = new ToolHandler(onEvent, (byte) 17);
                composer.updateRememberedValue(communityHandler);
            }
            // The community section follows the link sections with the same 26-unit top gap.
            CommunitySection(6, (EventCallback) communityHandler, composer, communityModifier);
            // A fixed 38-unit spacer ends the column so the last surface is not flush with the
            // scroll end.
            Spacer.emit(composer, Dimens.height(emptyModifier, 38.0F));
            // The two group ends close the column and then the scroll box.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // Restart block captures the state, callback, z and i so the body can rerun with the
            // same inputs.
            scopeUpdateEndRestartGroup.block = new ProfileContentUpdate(profileScreenState, onEvent, z, i);
        }
    }
}
