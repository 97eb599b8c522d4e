/*
 * Supplies small pieces of composable UI content, one per classId value fixed at construction,
 * through a two-argument callback that takes a UiComposer and an Integer of change flags and
 * returns KotlinUnit from every branch. Each branch first asks the composer whether to compose; if
 * so it emits its content, and otherwise it calls skipToEnd. Most branches draw a single
 * painter-backed image, icon, text or spinner. Branches 14, 22 and 23 build layout nodes by hand:
 * they start a node, create or reuse it, store its measure policy, locals, hash and modifier, emit
 * children and close it with endNode.
 */
package unnamed;

import com.jalsalix.app.R;

public final class ProUiContent implements Invokable2 {
    /**
     * Selects the branch of invoke. Values 0 to 28 have their own cases, and any other byte,
     * including negative ones, falls to the default branch.
     */
    public final byte classId;

    public ProUiContent(byte b) {
        this.classId = b;
    }

    @Override // unnamed.Invokable2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Values shared by the branches: the unit result, the empty modifier that every size and
        // padding chain starts from, and the node tag passed to createNode in the layout branches.
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        ShapeTag shapeTag = IconTag.nodeFactory;
        switch (this.classId) {
            case 0:
                UiComposer composer = (UiComposer) composerArg;
                int intValue = (Integer) changedArg;
                // Passes bit 0 of the change flags and whether the low two bits differ from 2. For
                // example, flags 2 give (0, false), flags 3 give (1, true) and flags 6 give (0,
                // false). The same test opens every branch, and a false result leads to skipToEnd
                // instead of emitting content.
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // Back image sized 30 through Dimens.size and labelled "back"; branches 1 and
                    // 21 make the identical call.
                    Lists.image(Objects2.painter(R.drawable.ic_common_back, 0, composer), "back", Dimens.size(emptyModifier, 30.0f), null, null, 0.0f, composer, 440, 120);
                } else {
                    composer.skipToEnd();
                }
                return kotlinUnit;
            case 1:
                UiComposer composer2 = (UiComposer) composerArg;
                int intValue2 = (Integer) changedArg;
                if (composer2.shouldCompose(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Same back image as branch 0.
                    Lists.image(Objects2.painter(R.drawable.ic_common_back, 0, composer2), "back", Dimens.size(emptyModifier, 30.0f), null, null, 0.0f, composer2, 440, 120);
                } else {
                    composer2.skipToEnd();
                }
                return kotlinUnit;
            case 2:
                UiComposer composer3 = (UiComposer) composerArg;
                int intValue3 = (Integer) changedArg;
                if (composer3.shouldCompose(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Branches 2 and 3 both hand the whole content to AnimationStateBase.render
                    // with 0 as its first argument.
                    AnimationStateBase.render(0, composer3);
                } else {
                    composer3.skipToEnd();
                }
                return kotlinUnit;
            case 3:
                UiComposer composer4 = (UiComposer) composerArg;
                int intValue4 = (Integer) changedArg;
                if (composer4.shouldCompose(intValue4 & 1, (intValue4 & 3) != 2)) {
                    AnimationStateBase.render(0, composer4);
                } else {
                    composer4.skipToEnd();
                }
                return kotlinUnit;
            case 4:
                UiComposer composer5 = (UiComposer) composerArg;
                int intValue5 = (Integer) changedArg;
                if (composer5.shouldCompose(intValue5 & 1, (intValue5 & 3) != 2)) {
                    // Back icon tinted with Color2.iconTint. A null is passed in the modifier
                    // slot, so no size is set here, unlike the other back icons.
                    LabeledIcon.icon(Objects2.painter(R.drawable.ic_common_back, 0, composer5), "back", null, Color2.iconTint, composer5, 3128, 4);
                } else {
                    composer5.skipToEnd();
                }
                return kotlinUnit;
            case 5:
                UiComposer composer6 = (UiComposer) composerArg;
                int intValue6 = (Integer) changedArg;
                if (composer6.shouldCompose(intValue6 & 1, (intValue6 & 3) != 2)) {
                    // Spinner with 48 as its second argument; branch 16 makes the same call with
                    // 20.
                    LoadingIndicator.spinner(null, 48.0f, 0, null, null, composer6, 48, 29);
                } else {
                    composer6.skipToEnd();
                }
                return kotlinUnit;
            case 6:
                UiComposer composer7 = (UiComposer) composerArg;
                int intValue7 = (Integer) changedArg;
                if (composer7.shouldCompose(intValue7 & 1, (intValue7 & 3) != 2)) {
                    // Back icon sized 26 whose tint is a fixed long passed through
                    // shiftLongToHigh. Branches 8 and 18 through 19 use the same helper for their
                    // tints.
                    LabeledIcon.icon(Objects2.painter(R.drawable.ic_common_back, 0, composer7), "back", Dimens.size(emptyModifier, 26.0f), ComposeUiHelpersKt.shiftLongToHigh(4280690214L), composer7, 3512, 0);
                } else {
                    composer7.skipToEnd();
                }
                return kotlinUnit;
            case 7:
                UiComposer composer8 = (UiComposer) composerArg;
                int intValue8 = (Integer) changedArg;
                if (composer8.shouldCompose(intValue8 & 1, (intValue8 & 3) != 2)) {
                    // Close image sized 26; branch 20 repeats this call exactly.
                    Lists.image(Objects2.painter(R.drawable.ic_common_close_2, 0, composer8), "close", Dimens.size(emptyModifier, 26.0f), null, null, 0.0f, composer8, 440, 120);
                } else {
                    composer8.skipToEnd();
                }
                return kotlinUnit;
            case 8:
                UiComposer composer9 = (UiComposer) composerArg;
                int intValue9 = (Integer) changedArg;
                if (composer9.shouldCompose(intValue9 & 1, (intValue9 & 3) != 2)) {
                    // Copy icon, the smallest sized icon here at 14, using the same fixed tint as
                    // branch 6.
                    LabeledIcon.icon(Objects2.painter(R.drawable.ic_model_export_copy, 0, composer9), "copy", Dimens.size(emptyModifier, 14.0f), ComposeUiHelpersKt.shiftLongToHigh(4280690214L), composer9, 3512, 0);
                } else {
                    composer9.skipToEnd();
                }
                return kotlinUnit;
            case 9:
                UiComposer composer10 = (UiComposer) composerArg;
                int intValue10 = (Integer) changedArg;
                if (composer10.shouldCompose(intValue10 & 1, (intValue10 & 3) != 2)) {
                    // Image labelled "last" with a null modifier, so no size is set here. Branch
                    // 10 is the matching "next" arrow built the same way.
                    Lists.image(Objects2.painter(R.drawable.ic_model_arrow_left, 0, composer10), "last", null, null, null, 0.0f, composer10, 56, 124);
                } else {
                    composer10.skipToEnd();
                }
                return kotlinUnit;
            case 10:
                UiComposer composer11 = (UiComposer) composerArg;
                int intValue11 = (Integer) changedArg;
                if (composer11.shouldCompose(intValue11 & 1, (intValue11 & 3) != 2)) {
                    Lists.image(Objects2.painter(R.drawable.ic_model_arrow_right, 0, composer11), "next", null, null, null, 0.0f, composer11, 56, 124);
                } else {
                    composer11.skipToEnd();
                }
                return kotlinUnit;
            case 11:
                UiComposer composer12 = (UiComposer) composerArg;
                int intValue12 = (Integer) changedArg;
                if (composer12.shouldCompose(intValue12 & 1, (intValue12 & 3) != 2)) {
                    // Edit icon sized 30 with its own fixed long tint, again converted through
                    // shiftLongToHigh.
                    LabeledIcon.icon(Objects2.painter(R.drawable.ic_model_edit, 0, composer12), "edit_model_name", Dimens.size(emptyModifier, 30.0f), ComposeUiHelpersKt.shiftLongToHigh(4278452224L), composer12, 3512, 0);
                } else {
                    composer12.skipToEnd();
                }
                return kotlinUnit;
            case 12:
                UiComposer composer13 = (UiComposer) composerArg;
                int intValue13 = (Integer) changedArg;
                if (composer13.shouldCompose(intValue13 & 1, (intValue13 & 3) != 2)) {
                    // The search icon here and the more icon in branch 13 share size 22 and the
                    // ColorPalette.toolbarIcon tint.
                    LabeledIcon.icon(Objects2.painter(R.drawable.ic_model_search, 0, composer13), "search", Dimens.size(emptyModifier, 22.0f), ColorPalette.toolbarIcon, composer13, 440, 0);
                } else {
                    composer13.skipToEnd();
                }
                return kotlinUnit;
            case 13:
                UiComposer composer14 = (UiComposer) composerArg;
                int intValue14 = (Integer) changedArg;
                if (composer14.shouldCompose(intValue14 & 1, (intValue14 & 3) != 2)) {
                    LabeledIcon.icon(Objects2.painter(R.drawable.ic_model_more, 0, composer14), "more", Dimens.size(emptyModifier, 22.0f), ColorPalette.toolbarIcon, composer14, 440, 0);
                } else {
                    composer14.skipToEnd();
                }
                return kotlinUnit;
            case 14:
                UiComposer composer15 = (UiComposer) composerArg;
                int intValue15 = (Integer) changedArg;
                if (composer15.shouldCompose(intValue15 & 1, (intValue15 & 3) != 2)) {
                    // Builds one layout node padded 16 and 10 through paddingSymmetric. Its
                    // measure policy comes from a SpacedArrangement of 8 and
                    // LocalTheme.centerVertically, and it holds an explore icon followed by a text
                    // label.
                    Modifier2 rowModifier = ModifierFactory.paddingSymmetric(emptyModifier, 16.0f, 10.0f);
                    RowPolicy rowPolicy = ScrollStateFactory.rowPolicy(new SpacedArrangement(8.0f, true, new LayoutLambdas((byte) 8)), LocalTheme.centerVertically, composer15, 54);
                    // Hash of the composer's compositeKey, read before startNode and stored on the
                    // new node under hashKey alongside the current locals.
                    int keyHash = Long.hashCode(composer15.compositeKey);
                    LocalTimeZone locals = composer15.currentLocals();
                    Modifier2 materialized = ScopeUtil.materialize(composer15, rowModifier);
                    // Acts only as a null check on UiNodeSupport.shared before the node is
                    // started.
                    UiNodeSupport.shared.getClass();
                    composer15.startNode();
                    // On the inserting pass the node is created from the shared tag; otherwise the
                    // node already in place is reused.
                    if (composer15.inserting) {
                        composer15.createNode(shapeTag);
                    } else {
                        composer15.reuseNode();
                    }
                    // Writes the measure policy, locals, hash and materialized modifier onto the
                    // node. commitKey sits after the hash write and before the modifier write, and
                    // branch 22 keeps the same order.
                    ProvidedValues.set(LocalTheme.measurePolicyKey, composer15, rowPolicy);
                    ProvidedValues.set(LocalTheme.localsKey, composer15, locals);
                    Integer boxedHash = keyHash;
                    ProvidedValues.set(LocalTheme.hashKey, composer15, boxedHash);
                    ProvidedValues.commitKey(composer15);
                    ProvidedValues.set(LocalTheme.modifierKey, composer15, materialized);
                    Flow2 explorePainter = Objects2.painter(R.drawable.ic_model_explore, 0, composer15);
                    // The accent value tints both the icon and the label text, so the two always
                    // share one colour.
                    long accentColor = ColorPalette.accent;
                    LabeledIcon.icon(explorePainter, "explore", Dimens.size(emptyModifier, 18.0f), accentColor, composer15, 440, 0);
                    String label = StringResources.get(R.string.model_explore_label, composer15);
                    // Font size and line height are both IntentLauncher.sp(14).
                    long fontSize = IntentLauncher.sp(14);
                    long lineHeight = IntentLauncher.sp(14);
                    TextBlock.text(label, null, accentColor, null, fontSize, FontWeightSpec.normal, 0L, null, null, lineHeight, 0, false, 1, 0, null, composer15, 1597440, 24624, 243626);
                    // Closes the node opened by startNode in this branch. In every layout branch
                    // each startNode is matched by an endNode(true), and nodes close in reverse
                    // order.
                    composer15.endNode(true);
                } else {
                    composer15.skipToEnd();
                }
                return kotlinUnit;
            case 15:
                UiComposer composer16 = (UiComposer) composerArg;
                int intValue16 = (Integer) changedArg;
                if (composer16.shouldCompose(intValue16 & 1, (intValue16 & 3) != 2)) {
                    // Rename icon sized 18 with tint 0L, and a final argument of 8 where the other
                    // sized icons pass 0.
                    LabeledIcon.icon(Objects2.painter(R.drawable.ic_model_web_rename, 0, composer16), "rename", Dimens.size(emptyModifier, 18.0f), 0L, composer16, 440, 8);
                } else {
                    composer16.skipToEnd();
                }
                return kotlinUnit;
            case 16:
                UiComposer composer17 = (UiComposer) composerArg;
                int intValue17 = (Integer) changedArg;
                if (composer17.shouldCompose(intValue17 & 1, (intValue17 & 3) != 2)) {
                    // Same spinner call as branch 5, with 20 in place of 48.
                    LoadingIndicator.spinner(null, 20.0f, 0, null, null, composer17, 48, 29);
                } else {
                    composer17.skipToEnd();
                }
                return kotlinUnit;
            case 17:
                UiComposer composer18 = (UiComposer) composerArg;
                int intValue18 = (Integer) changedArg;
                if (composer18.shouldCompose(intValue18 & 1, (intValue18 & 3) != 2)) {
                    // The close icons in branches 17 and 18 are both sized 12 but use different
                    // drawables: this one is tinted with Color2.iconTint and the other with a
                    // fixed long.
                    LabeledIcon.icon(Objects2.painter(R.drawable.ic_model_web_mesh_measure_close, 0, composer18), "close", Dimens.size(emptyModifier, 12.0f), Color2.iconTint, composer18, 3512, 0);
                } else {
                    composer18.skipToEnd();
                }
                return kotlinUnit;
            case 18:
                UiComposer composer19 = (UiComposer) composerArg;
                int intValue19 = (Integer) changedArg;
                if (composer19.shouldCompose(intValue19 & 1, (intValue19 & 3) != 2)) {
                    LabeledIcon.icon(Objects2.painter(R.drawable.ic_model_web_share_close, 0, composer19), "close", Dimens.size(emptyModifier, 12.0f), ComposeUiHelpersKt.shiftLongToHigh(4279111182L), composer19, 3512, 0);
                } else {
                    composer19.skipToEnd();
                }
                return kotlinUnit;
            case 19:
                UiComposer composer20 = (UiComposer) composerArg;
                int intValue20 = (Integer) changedArg;
                if (composer20.shouldCompose(intValue20 & 1, (intValue20 & 3) != 2)) {
                    // Share icon sized 30, using the same fixed tint as the close icon in branch
                    // 18.
                    LabeledIcon.icon(Objects2.painter(R.drawable.ic_model_web_share, 0, composer20), "share", Dimens.size(emptyModifier, 30.0f), ComposeUiHelpersKt.shiftLongToHigh(4279111182L), composer20, 3512, 0);
                } else {
                    composer20.skipToEnd();
                }
                return kotlinUnit;
            case 20:
                UiComposer composer21 = (UiComposer) composerArg;
                int intValue21 = (Integer) changedArg;
                if (composer21.shouldCompose(intValue21 & 1, (intValue21 & 3) != 2)) {
                    Lists.image(Objects2.painter(R.drawable.ic_common_close_2, 0, composer21), "close", Dimens.size(emptyModifier, 26.0f), null, null, 0.0f, composer21, 440, 120);
                } else {
                    composer21.skipToEnd();
                }
                return kotlinUnit;
            case 21:
                UiComposer composer22 = (UiComposer) composerArg;
                int intValue22 = (Integer) changedArg;
                if (composer22.shouldCompose(intValue22 & 1, (intValue22 & 3) != 2)) {
                    Lists.image(Objects2.painter(R.drawable.ic_common_back, 0, composer22), "back", Dimens.size(emptyModifier, 30.0f), null, null, 0.0f, composer22, 440, 120);
                } else {
                    composer22.skipToEnd();
                }
                return kotlinUnit;
            case 22:
                UiComposer composer23 = (UiComposer) composerArg;
                int intValue23 = (Integer) changedArg;
                if (composer23.shouldCompose(intValue23 & 1, (intValue23 & 3) != 2)) {
                    // Builds a single node padded 16 and 20, whose measure policy combines
                    // Arrangements.top and LocalTheme.alignStart. It holds the basic plan title in
                    // bold 16 sp text followed by ProfileContentKt.BasicPlanFeatures.
                    Modifier2 columnModifier = ModifierFactory.paddingSymmetric(emptyModifier, 16.0f, 20.0f);
                    RowMeasure columnPolicy = RowLayoutFactory.measurePolicy(Arrangements.top, LocalTheme.alignStart, composer23, 0);
                    int keyHash2 = Long.hashCode(composer23.compositeKey);
                    LocalTimeZone locals2 = composer23.currentLocals();
                    Modifier2 materialized2 = ScopeUtil.materialize(composer23, columnModifier);
                    UiNodeSupport.shared.getClass();
                    composer23.startNode();
                    if (composer23.inserting) {
                        composer23.createNode(shapeTag);
                    } else {
                        composer23.reuseNode();
                    }
                    ProvidedValues.set(LocalTheme.measurePolicyKey, composer23, columnPolicy);
                    ProvidedValues.set(LocalTheme.localsKey, composer23, locals2);
                    Integer boxedHash2 = keyHash2;
                    ProvidedValues.set(LocalTheme.hashKey, composer23, boxedHash2);
                    ProvidedValues.commitKey(composer23);
                    ProvidedValues.set(LocalTheme.modifierKey, composer23, materialized2);
                    String title = StringResources.get(R.string.profile_basic_plan_title, composer23);
                    long titleColor = ComposeUiHelpersKt.shiftLongToHigh(4282203453L);
                    long fontSize2 = IntentLauncher.sp(16);
                    long lineHeight2 = IntentLauncher.sp(16);
                    TextBlock.text(title, null, titleColor, null, fontSize2, FontWeightSpec.bold, 0L, null, null, lineHeight2, 0, false, 0, 0, null, composer23, 1597824, 48, 260010);
                    // BasicPlanFeatures is called while this node is still open, before endNode,
                    // so its content is emitted inside the node after the title.
                    ProfileContentKt.BasicPlanFeatures(0, composer23);
                    composer23.endNode(true);
                } else {
                    composer23.skipToEnd();
                }
                return kotlinUnit;
            case 23:
                UiComposer composer24 = (UiComposer) composerArg;
                int intValue24 = (Integer) changedArg;
                if (composer24.shouldCompose(intValue24 & 1, (intValue24 & 3) != 2)) {
                    // Four nodes are built here. An outer node with rowPolicy2 and side padding of
                    // 16 contains a weighted node and a weighted box. The weighted node holds an
                    // inner node with the pro plan title, followed by the description text. The
                    // box holds the arrow image.
                    Modifier2 outerModifier = ModifierFactory.paddingSides(emptyModifier, 0.0f, 0.0f, 16.0f, 0.0f, 11);
                    VerticalAlignment centerVertically = LocalTheme.centerVertically;
                    ShapeSpec rowStart = Arrangements.start;
                    RowPolicy rowPolicy2 = ScrollStateFactory.rowPolicy(rowStart, centerVertically, composer24, 48);
                    int keyHash3 = Long.hashCode(composer24.compositeKey);
                    LocalTimeZone locals3 = composer24.currentLocals();
                    Modifier2 materialized3 = ScopeUtil.materialize(composer24, outerModifier);
                    UiNodeSupport.shared.getClass();
                    composer24.startNode();
                    if (composer24.inserting) {
                        composer24.createNode(shapeTag);
                    } else {
                        composer24.reuseNode();
                    }
                    // The four keys are kept in locals because every nested node below writes to
                    // the same ones.
                    CompositionKey compositionKey = LocalTheme.measurePolicyKey;
                    ProvidedValues.set(compositionKey, composer24, rowPolicy2);
                    CompositionKey compositionKey2 = LocalTheme.localsKey;
                    ProvidedValues.set(compositionKey2, composer24, locals3);
                    Integer boxedHash3 = keyHash3;
                    CompositionKey compositionKey3 = LocalTheme.hashKey;
                    ProvidedValues.set(compositionKey3, composer24, boxedHash3);
                    ProvidedValues.commitKey(composer24);
                    CompositionKey compositionKey4 = LocalTheme.modifierKey;
                    ProvidedValues.set(compositionKey4, composer24, materialized3);
                    Modifier2 paddedModifier = ModifierFactory.paddingSymmetric(emptyModifier, 16.0f, 20.0f);
                    // Weight 0.7 is checked to be positive and capped at Float.MAX_VALUE. Since
                    // 0.7 passes both tests, the WeightedToggleNode receives 0.7 unchanged. The
                    // box below gets 0.3 the same way, so the two weights add up to 1.0.
                    float f = 0.7f;
                    if (!(0.7f > 0.0d)) {
                        Checks.fail("invalid weight; must be greater than zero");
                    }
                    // The weight is appended after the 16 by 20 padding through then, so padding
                    // and weight form the single modifier chain materialized for this node.
                    Modifier2 weightedModifier = paddedModifier.then(new WeightedToggleNode(f > Float.MAX_VALUE ? Float.MAX_VALUE : f, true));
                    RowMeasure columnPolicy2 = RowLayoutFactory.measurePolicy(Arrangements.top, LocalTheme.alignStart, composer24, 0);
                    int keyHash4 = Long.hashCode(composer24.compositeKey);
                    LocalTimeZone locals4 = composer24.currentLocals();
                    Modifier2 materialized4 = ScopeUtil.materialize(composer24, weightedModifier);
                    composer24.startNode();
                    if (composer24.inserting) {
                        composer24.createNode(shapeTag);
                    } else {
                        composer24.reuseNode();
                    }
                    ProvidedValues.set(compositionKey, composer24, columnPolicy2);
                    ProvidedValues.set(compositionKey2, composer24, locals4);
                    // The nested nodes store their hash through NodeHashes.setCompositeHash
                    // instead of the ProvidedValues.set plus commitKey pair used for the outer
                    // node.
                    NodeHashes.setCompositeHash(keyHash4, composer24, compositionKey3, composer24);
                    ProvidedValues.set(compositionKey4, composer24, materialized4);
                    RowPolicy innerRowPolicy = ScrollStateFactory.rowPolicy(rowStart, LocalTheme.alignTop, composer24, 0);
                    int keyHash5 = Long.hashCode(composer24.compositeKey);
                    LocalTimeZone locals5 = composer24.currentLocals();
                    Modifier2 materialized5 = ScopeUtil.materialize(composer24, emptyModifier);
                    composer24.startNode();
                    if (composer24.inserting) {
                        composer24.createNode(shapeTag);
                    } else {
                        composer24.reuseNode();
                    }
                    ProvidedValues.set(compositionKey, composer24, innerRowPolicy);
                    ProvidedValues.set(compositionKey2, composer24, locals5);
                    NodeHashes.setCompositeHash(keyHash5, composer24, compositionKey3, composer24);
                    ProvidedValues.set(compositionKey4, composer24, materialized5);
                    String proTitle = StringResources.get(R.string.profile_pro_plan_title, composer24);
                    long titleColor2 = ComposeUiHelpersKt.shiftLongToHigh(4282203453L);
                    long fontSize3 = IntentLauncher.sp(16);
                    long lineHeight3 = IntentLauncher.sp(16);
                    TextBlock.text(proTitle, null, titleColor2, null, fontSize3, FontWeightSpec.bold, 0L, null, null, lineHeight3, 0, false, 0, 0, null, composer24, 1597824, 48, 260010);
                    // Closes the inner title node. The description is then emitted as its sibling
                    // inside the weighted node, and the next endNode closes that node.
                    composer24.endNode(true);
                    // The description is offset by 12 in the second paddingSides slot and uses 12
                    // sp text on an 18 sp line height.
                    Modifier2 descriptionModifier = ModifierFactory.paddingSides(emptyModifier, 0.0f, 12.0f, 0.0f, 0.0f, 13);
                    String description = StringResources.get(R.string.profile_pro_plan_description, composer24);
                    long descriptionColor = ComposeUiHelpersKt.shiftLongToHigh(4287401100L);
                    long fontSize4 = IntentLauncher.sp(12);
                    long lineHeight4 = IntentLauncher.sp(18);
                    TextBlock.text(description, descriptionModifier, descriptionColor, null, fontSize4, FontWeightSpec.normal, 0L, null, null, lineHeight4, 0, false, 0, 0, null, composer24, 1597872, 48, 260008);
                    composer24.endNode(true);
                    float f2 = 0.3f;
                    if (!(0.3f > 0.0d)) {
                        Checks.fail("invalid weight; must be greater than zero");
                    }
                    // Unlike the first weighted node, this weight is the box's whole modifier,
                    // with no padding in front of it.
                    WeightedToggleNode weightedToggleNode = new WeightedToggleNode(f2 > Float.MAX_VALUE ? Float.MAX_VALUE : f2, true);
                    PainterHolder boxPolicy = StyleUtilsKt.getStyleOrDefault(LocalTheme.topStart, false);
                    int keyHash6 = Long.hashCode(composer24.compositeKey);
                    LocalTimeZone locals6 = composer24.currentLocals();
                    Modifier2 materialized6 = ScopeUtil.materialize(composer24, weightedToggleNode);
                    composer24.startNode();
                    if (composer24.inserting) {
                        composer24.createNode(shapeTag);
                    } else {
                        composer24.reuseNode();
                    }
                    ProvidedValues.set(compositionKey, composer24, boxPolicy);
                    ProvidedValues.set(compositionKey2, composer24, locals6);
                    NodeHashes.setCompositeHash(keyHash6, composer24, compositionKey3, composer24);
                    ProvidedValues.set(compositionKey4, composer24, materialized6);
                    Modifier2 arrowSize = Dimens.size(emptyModifier, 16.0f);
                    TextStyleKey centerEnd = LocalTheme.centerEnd;
                    // Arrow image sized 16 and passed with LocalTheme.centerEnd through
                    // PaintModifiers.INSTANCE.applyElevation before being drawn inside the box.
                    Lists.image(Objects2.painter(R.drawable.ic_common_arrow_next, 0, composer24), "arrow", PaintModifiers.INSTANCE.applyElevation(arrowSize, centerEnd), null, null, 0.0f, composer24, 56, 120);
                    composer24.endNode(true);
                    // This final endNode closes the outer node, balancing the four startNode calls
                    // in this branch with four endNode calls.
                    composer24.endNode(true);
                } else {
                    composer24.skipToEnd();
                }
                return kotlinUnit;
            case 24:
                UiComposer composer25 = (UiComposer) composerArg;
                int intValue25 = (Integer) changedArg;
                // Branch 24 emits nothing when composing; it only calls skipToEnd when the
                // composer reports that composing is not needed.
                if (!composer25.shouldCompose(intValue25 & 1, (intValue25 & 3) != 2)) {
                    composer25.skipToEnd();
                }
                return kotlinUnit;
            case 25:
                UiComposer composer26 = (UiComposer) composerArg;
                int intValue26 = (Integer) changedArg;
                if (composer26.shouldCompose(intValue26 & 1, (intValue26 & 3) != 2)) {
                    // Refresh image sized 32. Its label comes from the common_retry_button string
                    // resource rather than a literal, so it follows the app's locale strings.
                    Lists.image(Objects2.painter(R.drawable.ic_subscription_bottom_bar_black_friday_refresh, 0, composer26), StringResources.get(R.string.common_retry_button, composer26), Dimens.size(emptyModifier, 32.0f), null, null, 0.0f, composer26, 392, 120);
                } else {
                    composer26.skipToEnd();
                }
                return kotlinUnit;
            case 26:
                UiComposer composer27 = (UiComposer) composerArg;
                int intValue27 = (Integer) changedArg;
                if (composer27.shouldCompose(intValue27 & 1, (intValue27 & 3) != 2)) {
                    // Close image sized 36, then passed through applyBrushModifier with 1.0,
                    // Palette.outline and DpFactory.shape; the default branch gives its image the
                    // same treatment.
                    Lists.image(Objects2.painter(R.drawable.ic_subscription_bottom_bar_close, 0, composer27), "close", AppUiUtils.applyBrushModifier(Dimens.size(emptyModifier, 36.0f), 1.0f, Palette.outline, DpFactory.shape), null, null, 0.0f, composer27, 56, 120);
                } else {
                    composer27.skipToEnd();
                }
                return kotlinUnit;
            case 27:
                UiComposer composer28 = (UiComposer) composerArg;
                int intValue28 = (Integer) changedArg;
                if (composer28.shouldCompose(intValue28 & 1, (intValue28 & 3) != 2)) {
                    // Back icon sized 30 and tinted with Color2.contentColor, the same colour the
                    // title text in branch 28 uses.
                    LabeledIcon.icon(Objects2.painter(R.drawable.ic_common_back, 0, composer28), "back", Dimens.size(emptyModifier, 30.0f), Color2.contentColor, composer28, 3512, 0);
                } else {
                    composer28.skipToEnd();
                }
                return kotlinUnit;
            case 28:
                UiComposer composer29 = (UiComposer) composerArg;
                int intValue29 = (Integer) changedArg;
                if (composer29.shouldCompose(intValue29 & 1, (intValue29 & 3) != 2)) {
                    // Pro center title at 18 sp on a 22 sp line height in Color2.contentColor,
                    // with 2 and 1 in the slots where the other text calls here pass 0 or 1.
                    TextBlock.text(StringResources.get(R.string.subscription_pro_center_title, composer29), null, Color2.contentColor, null, IntentLauncher.sp(18), FontWeightSpec.normal, 0L, null, null, IntentLauncher.sp(22), 2, false, 1, 0, null, composer29, 1597824, 25008, 239530);
                } else {
                    composer29.skipToEnd();
                }
                return kotlinUnit;
            // Handles 29 and any other value outside 0 to 28. The image label reuses the same pro
            // center title string that branch 28 shows as text.
            default:
                UiComposer composer30 = (UiComposer) composerArg;
                int intValue30 = (Integer) changedArg;
                if (composer30.shouldCompose(intValue30 & 1, (intValue30 & 3) != 2)) {
                    Lists.image(Objects2.painter(R.drawable.ic_subscription_pro_center, 0, composer30), StringResources.get(R.string.subscription_pro_center_title, composer30), AppUiUtils.applyBrushModifier(Dimens.size(emptyModifier, 36.0f), 1.0f, Palette.outline, DpFactory.shape), null, null, 0.0f, composer30, 8, 120);
                } else {
                    composer30.skipToEnd();
                }
                return kotlinUnit;
        }
    }
}
