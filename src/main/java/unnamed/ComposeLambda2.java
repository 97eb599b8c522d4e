/*
 * A two-argument callback whose behaviour is chosen by kind. Kind 0 draws a capture guide as a
 * full-size column holding a title card, an inner column with one check header per guide item, an
 * optional tutorial button and a bottom spacer. Kinds 1 to 7 and the default forward an item, the
 * flag and a callback to one row composable each. Kind 8 draws nothing: it receives a plane and
 * its node and sets the node's opacity and enabled state against the stored plane.
 */
package unnamed;

import com.google.ar.core.Plane;
import com.jalsalix.app.R;

import java.util.Iterator;

public final class ComposeLambda2 implements am3 {
    /**
     * Values 0 to 8 have their own branch; any other byte falls to the default branch, which draws
     * ProfileHeader.
     */
    public final byte kind;
    /**
     * The types held in first and second depend on kind and are only checked by the casts in
     * invoke, which throw ClassCastException when a constructor was given the wrong pair.
     */
    public final Object first;
    public final Object second;
    /**
     * Passed as the boolean to each forwarded composable; in kind 8 it keeps hit testing on for
     * planes other than the stored one.
     */
    public final boolean flag;

    public ComposeLambda2(CaptureGuideState guide, boolean z, Action2 action2) {
        this.kind = 0;
        this.first = guide;
        this.flag = z;
        this.second = action2;
    }

    public ComposeLambda2(Plane plane, PlaneRenderer planeRenderer, boolean z) {
        this.kind = 8;
        this.first = plane;
        this.second = planeRenderer;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                CaptureGuideState guide = (CaptureGuideState) this.first;
                Action2 action2 = (Action2) this.second;
                jn3 composer = (jn3) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low two bits of the changed mask feed the check: for intValue 2, (2 & 3) ==
                // 2 makes the second argument false, and when U returns false nothing is emitted
                // and the else branch calls X instead.
                if (composer.U(intValue & 1, (intValue & 3) != 2)) {
                    ColumnLayout columnLayout = Dimens.fillMaxSize;
                    VerticalArrangement arrangement = xa5.c;
                    ArrangementSpec arrangementSpec = LocalTheme.startAlignment;
                    ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(arrangement, arrangementSpec, composer, 0);
                    int keyHash = Long.hashCode(composer.T);
                    LocalValueMap localMap = composer.l();
                    UiModifier modifier = ModifierMaterializer.materialize(composer, columnLayout);
                    composer.h0();
                    boolean inserting = composer.S;
                    NodeFactory nodeFactory = NodeFactories.layoutNode;
                    // Node setup follows a fixed order: measure policy, local map, key hash,
                    // finishUpdate, then modifier; the inner column repeats it with
                    // KeyHashHelpers.setKeyHash in place of the separate key-hash and finishUpdate
                    // steps.
                    if (inserting) {
                        composer.k(nodeFactory);
                    } else {
                        composer.q0();
                    }
                    NodeSetter setMeasurePolicy = LocalTheme.setMeasurePolicy;
                    NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                    NodeSetter setLocalMap = LocalTheme.setLocalMap;
                    NodeUpdater.set(setLocalMap, composer, localMap);
                    NodeSetter setKeyHash = LocalTheme.setKeyHash;
                    NodeUpdater.set(setKeyHash, composer, Integer.valueOf(keyHash));
                    NodeUpdater.finishUpdate(composer);
                    NodeSetter setModifier = LocalTheme.setModifier;
                    NodeUpdater.set(setModifier, composer, modifier);
                    String title = guide.title;
                    UiModifier fillWidth = Dimens.fillMaxWidth;
                    // The title card fills the width with weight 1, is padded 12 on three sides
                    // and 0 on the last, and is clipped with gap12 before the background and
                    // rounded shape are applied.
                    CaptureGuideKt.GuideTitle(title, this.flag, e08.f(Logger3.clip(SqlExecutor.padding(fillWidth.then(new WeightedToggleNode(1.0f, true)), 12.0f, 12.0f, 12.0f, 0.0f, 8), CaptureGuideKt.gap12), ColorPalette.background, AppHelpersKt.roundedShape), composer, 0);
                    UiModifier listPadding = SqlExecutor.padding(fillWidth, 16.0f, 20.0f, 16.0f, 0.0f, 8);
                    // The inner column spaces its children 16 apart and takes its padding of 16,
                    // 20, 16 and 0 from listPadding.
                    ColumnPolicy listPolicy = ColumnPolicies.columnPolicy(new SpacedArrangement(16.0f, true, new ArrangementAlignment((byte) 8)), arrangementSpec, composer, 6);
                    int listKeyHash = Long.hashCode(composer.T);
                    LocalValueMap listLocalMap = composer.l();
                    UiModifier listModifier = ModifierMaterializer.materialize(composer, listPadding);
                    composer.h0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.q0();
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, listPolicy);
                    NodeUpdater.set(setLocalMap, composer, listLocalMap);
                    KeyHashHelpers.setKeyHash(listKeyHash, composer, setKeyHash, composer);
                    NodeUpdater.set(setModifier, composer, listModifier);
                    composer.d0(1174742378);
                    // Each check item is read as a Number and its int value drawn as one header,
                    // in list order; an empty list leaves the inner column without headers.
                    Iterator iterator = guide.checkItems.iterator();
                    while (iterator.hasNext()) {
                        CaptureGuideKt.GuideCheckHeader(((Number) iterator.next()).intValue(), 0, composer, null);
                    }
                    composer.q(false);
                    composer.q(true);
                    // The tutorial button appears only when showTutorialButton is set: full width,
                    // 47 high, a 16 sp bold label from the string resource, with action2 passed as
                    // its action.
                    if (guide.showTutorialButton) {
                        composer.d0(-1309651837);
                        CameraLog.actionButton(ResourceStrings.getString(R.string.scan_capture_full_tutorial_button, composer), Dimens.height(SqlExecutor.padding(Dimens.fillMaxWidth, 16.0f, 16.0f, 16.0f, 0.0f, 8), 47.0f), false, null, CaptureGuideKt.gap8, new TextStyleConfig(0L, IntentLauncher.sp(16), FontWeightSpec.bold, 0L, 0L, 3, IntentLauncher.sp(16), null, null, 16613369), null, 0.0f, null, null, null, action2, composer, 24576, 0, 4012);
                        composer.q(false);
                    } else {
                        composer.d0(-1308888803);
                        composer.q(false);
                    }
                    // A 20-high spacer closes the outer column whether or not the button was
                    // drawn.
                    Spacers.spacer(composer, Dimens.height(EmptyModifier.instance, 20.0f));
                    composer.q(true);
                } else {
                    composer.X();
                }
                return KotlinUnit.INSTANCE;
            // Cases 1 to 7 and the default all pass first, flag and second plus a changed mask to
            // one composable; only case 1 uses changedFlags(7), the others changedFlags(1).
            case 1:
                String str = (String) this.first;
                Action2 action22 = (Action2) this.second;
                jn3 composer2 = (jn3) obj;
                ((Integer) obj2).intValue();
                ExposureUi.ModeToggleButton(str, this.flag, action22, composer2, ScanSheetKt.changedFlags(7));
                return KotlinUnit.INSTANCE;
            case 2:
                CardItem cardItem = (CardItem) this.first;
                ml3 onSelect = (ml3) this.second;
                jn3 composer3 = (jn3) obj;
                ((Integer) obj2).intValue();
                c64.e(cardItem, this.flag, onSelect, composer3, ScanSheetKt.changedFlags(1));
                return KotlinUnit.INSTANCE;
            case 3:
                OptionItem optionItem = (OptionItem) this.first;
                Action2 action23 = (Action2) this.second;
                jn3 composer4 = (jn3) obj;
                ((Integer) obj2).intValue();
                OptionRows.OptionRow(optionItem, this.flag, action23, composer4, ScanSheetKt.changedFlags(1));
                return KotlinUnit.INSTANCE;
            case 4:
                ChoiceItem choiceItem = (ChoiceItem) this.first;
                Action2 action24 = (Action2) this.second;
                jn3 composer5 = (jn3) obj;
                ((Integer) obj2).intValue();
                ChoiceRows.ChoiceRow(choiceItem, this.flag, action24, composer5, ScanSheetKt.changedFlags(1));
                return KotlinUnit.INSTANCE;
            case 5:
                PlanOption planOption = (PlanOption) this.first;
                Action2 action25 = (Action2) this.second;
                jn3 composer6 = (jn3) obj;
                ((Integer) obj2).intValue();
                SettingsComponents.PlanItem(planOption, this.flag, action25, composer6, ScanSheetKt.changedFlags(1));
                return KotlinUnit.INSTANCE;
            case 6:
                MeasurementUnit measurementUnit = (MeasurementUnit) this.first;
                Action2 action26 = (Action2) this.second;
                jn3 composer7 = (jn3) obj;
                ((Integer) obj2).intValue();
                AppUtil.MeasurementUnitOption(measurementUnit, this.flag, action26, composer7, ScanSheetKt.changedFlags(1));
                return KotlinUnit.INSTANCE;
            case 7:
                ModelItem modelItem = (ModelItem) this.first;
                Action2 action27 = (Action2) this.second;
                jn3 composer8 = (jn3) obj;
                ((Integer) obj2).intValue();
                InternalUtils.ModelCard(modelItem, this.flag, action27, composer8, ScanSheetKt.changedFlags(1));
                return KotlinUnit.INSTANCE;
            case 8:
                Plane plane = (Plane) this.first;
                PlaneRenderer planeRenderer = (PlaneRenderer) this.second;
                // In this case the two arguments are a plane and its node rather than a composer
                // and a mask; the getClass calls throw NullPointerException if either is null.
                Plane otherPlane = (Plane) obj;
                PlaneNode planeNode = (PlaneNode) obj2;
                otherPlane.getClass();
                planeNode.getClass();
                boolean isSamePlane = otherPlane.equals(plane);
                // Opacity is 1 for the stored plane and 0 for any other, and is written on every
                // call without invalidate.
                planeNode.opacity = MathUtils.coerceIn(isSamePlane ? 1.0f : 0.0f, 0.0f, 1.0f);
                boolean hitTest = planeRenderer.hitTestEnabled;
                boolean showAll = this.flag;
                // Example: with hitTestEnabled true and flag false only the stored plane stays
                // enabled; with flag true every plane is enabled; with hitTestEnabled false none
                // is.
                boolean enabled = hitTest && (showAll || isSamePlane);
                // invalidate runs only when enabled actually changes, so repeated calls with the
                // same result do not invalidate the node again.
                if (planeNode.enabled != enabled) {
                    planeNode.enabled = enabled;
                    planeNode.invalidate();
                }
                return KotlinUnit.INSTANCE;
            default:
                ml3 onClick = (ml3) this.first;
                ProfileFeatureViewModel profileFeatureViewModel = (ProfileFeatureViewModel) this.second;
                jn3 composer9 = (jn3) obj;
                ((Integer) obj2).intValue();
                ProfileContentKt.ProfileHeader(onClick, this.flag, profileFeatureViewModel, composer9, ScanSheetKt.changedFlags(1));
                return KotlinUnit.INSTANCE;
        }
    }

    /**
     * Lets any kind be chosen; first and second must then match the casts in that kind's branch of
     * invoke.
     */
    public ComposeLambda2(Object first, boolean flag, Object second, int changed, byte kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }
}
