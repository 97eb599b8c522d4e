/*
 * Runs one of five small actions on its two arguments, chosen by the kind byte fixed at
 * construction. Each action casts the stored target and the two arguments to the types it needs
 * and uses flag as an extra switch. Kinds 0 and 1 render a photo item or a media preview. Kind 2
 * syncs a plane node's visibility, kind 3 places an item in a layout, and any other kind emits a
 * column holding a billing label, a loading indicator or a spacer. Every branch returns
 * KotlinUnit.INSTANCE.
 */
package unnamed;

import com.google.ar.core.Plane;

public final class ActionBlock implements Function2 {
    /**
     * Kinds 0 to 3 each have their own case, and every other value falls to the default branch
     * that builds the column.
     */
    public final byte kind;
    public final boolean flag;
    /**
     * Each branch casts this to a different type, so it must match what the chosen kind expects or
     * invoke throws ClassCastException.
     */
    public final Object target;

    public ActionBlock(Object target, boolean flag, byte kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Behaves exactly like the three-argument constructor; variant is not stored anywhere.
     */
    public ActionBlock(Object target, boolean flag, int variant, byte kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object p12 = p1;
        Object p22 = p2;
        switch (this.kind) {
            case 0:
                Disposable2 disposable2 = (Disposable2) this.target;
                // The second argument is cast and unboxed but its value is not used here or in
                // case 1, so a null or non-Integer still throws.
                Composer p0 = (Composer) p12;
                ((Integer) p22).intValue();
                PhotoItemComposable.render(disposable2, this.flag, p0, ScanSheetKt.updateChangedFlags(1));
                return KotlinUnit.INSTANCE;
            case 1:
                String str = (String) this.target;
                Composer composer = (Composer) p12;
                ((Integer) p22).intValue();
                InternalUtils.MediaPreview(str, this.flag, composer, ScanSheetKt.updateChangedFlags(1));
                return KotlinUnit.INSTANCE;
            case 2:
                PlaneRenderer planeRenderer = (PlaneRenderer) this.target;
                Plane plane = (Plane) p12;
                PlaneNode planeNode = (PlaneNode) p22;
                // These calls throw NullPointerException when either argument is null, before any
                // visibility change happens.
                plane.getClass();
                planeNode.getClass();
                // A node should be visible only while the renderer is enabled and flag is set, so
                // an enabled renderer with flag false hides it. refresh runs only when the stored
                // value actually flips, so repeated calls with the same state do nothing.
                boolean z = planeRenderer.isEnabled && this.flag;
                boolean z2 = planeNode.visible;
                if (z2 != z) {
                    planeNode.visible = z;
                    planeNode.refresh();
                }
                return KotlinUnit.INSTANCE;
            case 3:
                TimeProvider provider = (TimeProvider) this.target;
                Layout2 layout2 = (Layout2) p12;
                SizeValue sizeValue = (SizeValue) p22;
                SpacingDefaults spacing = SpacingDefaults.INSTANCE;
                long resolve = provider.resolve(this.flag, true);
                // Half of EDGE_SPACING, converted to pixels by the layout, goes to placeItem
                // together with the resolved value and the size's raw value.
                float px = layout2.toPx(SpacingDefaults.EDGE_SPACING) / 2.0f;
                long j = sizeValue.value;
                Layout2.placeItem(layout2, resolve, px, j, null, 120);
                return KotlinUnit.INSTANCE;
            default:
                SubscriptionPlan2 subscriptionPlan2 = (SubscriptionPlan2) this.target;
                Composer composer2 = (Composer) p12;
                int intValue2 = ((Integer) p22).intValue();
                // Bit 0 of the flags and whether their low two bits differ from 2 decide whether
                // the body runs; when shouldExecute returns false, the whole group is skipped.
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    LayoutPolicy layoutPolicy = LayoutPolicies.column(Arrangements.TOP, UiConstants.START, composer2, 0);
                    int hashCode = Long.hashCode(composer2.uniqueId);
                    LocalsSnapshot localsSnapshot = composer2.currentTimeZone();
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    Modifier2 modifier = ModifierMaterializer.materialize(composer2, emptyModifier);
                    UiNodeFactory.COMPANION.getClass();
                    composer2.startReusableNode();
                    // A new node is created while the composer is inserting; otherwise the node
                    // already in that position is reused.
                    if (composer2.inserting) {
                        composer2.createNode(NodeConstructors.DEFAULT);
                    } else {
                        composer2.useNode();
                    }
                    // The measure policy, locals and key hash are set before commit, and the
                    // modifier only after it.
                    NodeUpdater.set(UiConstants.SET_MEASURE_POLICY, composer2, layoutPolicy);
                    NodeUpdater.set(UiConstants.SET_LOCALS, composer2, localsSnapshot);
                    Integer keyHash = hashCode;
                    NodeUpdater.set(UiConstants.SET_KEY_HASH, composer2, keyHash);
                    NodeUpdater.commit(composer2);
                    NodeUpdater.set(UiConstants.SET_MODIFIER, composer2, modifier);
                    // With no price and no loading in progress, only the billed-yearly label is
                    // shown. Otherwise flag picks a loading indicator or a spacer, both sized 24.
                    if (!subscriptionPlan2.hasPrice && !subscriptionPlan2.isLoading) {
                        composer2.beginGroup(-674844968);
                        SubscriptionPlan2 emptySubscriptionPlan = SubscriptionPlan2.EMPTY;
                        ExecutorKt.showBilledYearlyLabel(subscriptionPlan2, composer2, 0);
                        composer2.endGroup(false);
                    } else {
                        composer2.beginGroup(554078615);
                        if (this.flag) {
                            composer2.beginGroup(554204072);
                            // The callback is created only while the slot is empty, so later
                            // recompositions reuse the same instance.
                            Object rememberedValue = composer2.rememberedValue();
                            if (rememberedValue == ComposeEmpty.EMPTY) {
                                rememberedValue = new SizeCallback((byte) 19);
                                composer2.updateRememberedValue(rememberedValue);
                            }
                            LoadingIndicator.show(IndicatorDefaults.create(emptyModifier, false, (Function1) rememberedValue), 24.0f, 0, null, null, composer2, 48, 28);
                            composer2.endGroup(false);
                        } else {
                            composer2.beginGroup(554510383);
                            SuspendUtils.spacer(composer2, Dimens.size(emptyModifier, 24.0f));
                            composer2.endGroup(false);
                        }
                        composer2.endGroup(false);
                    }
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return KotlinUnit.INSTANCE;
        }
    }
}
