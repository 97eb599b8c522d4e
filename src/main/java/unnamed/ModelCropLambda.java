/*
 * Composable content lambda with two variants chosen by kind. Kind 0 draws a save bar from a
 * MeshEditSaveBarState: optional fill-holes and rebake toggles, a description, a generate button
 * and a clickable cancel row, nested inside a column inside a full-width box. Kind 1 forwards a
 * ThreeDgsCropPanelState and six callbacks to PageReducer.content for the given CropPanelTab. The
 * composer calls invoke with a scope, a second argument, itself and a changed bitmask; each
 * variant skips its body when shouldExecute says so, and both return KotlinUnit.
 */
package unnamed;

import com.jalsalix.app.R;

public final class ModelCropLambda implements ComposeFunction {
   /**
    * Picks the branch in invoke: the save-bar constructor sets 0 and the crop-panel constructor
    * sets 1.
    */
   public final byte kind;
   /**
    * Object-typed, like callbackState, modelState and cancelState, because the two constructors
    * store different types here; invoke casts each field back according to kind.
    */
   public final Object state;
   /**
    * Kind 0: the MutableState2 wrapped by both toggle handlers; kind 1: an extra SuspendFunction1
    * passed to PageReducer.content.
    */
   public final Object callbackState;
   public final SuspendFunction1 onFillHolesChange;
   public final SuspendFunction1 onRebakeClick;
   public final Action2 onGenerateClick;
   /**
    * Kind 0: a state handed to the cancel row's click content; kind 1: a second extra
    * SuspendFunction1.
    */
   public final Object modelState;
   /**
    * Kind 0: a second state for the cancel click; kind 1: an extra Action2.
    */
   public final Object cancelState;

   public ModelCropLambda(MeshEditSaveBarState state, MutableState2 callbackState, SuspendFunction1 onFillHolesChange, SuspendFunction1 onRebakeClick, Action2 onGenerateClick, MutableState2 modelState, MutableState2 cancelState) {
      this.kind = 0;
      this.state = state;
      this.callbackState = callbackState;
      this.onFillHolesChange = onFillHolesChange;
      this.onRebakeClick = onRebakeClick;
      this.onGenerateClick = onGenerateClick;
      this.modelState = modelState;
      this.cancelState = cancelState;
   }

   /**
    * Builds the crop-panel variant; here callbackState and modelState take SuspendFunction1 values
    * and cancelState an Action2, which is how invoke reads them back.
    */
   public ModelCropLambda(ThreeDgsCropPanelState state, SuspendFunction1 onFillHolesChange, SuspendFunction1 onRebakeClick, SuspendFunction1 callbackState, SuspendFunction1 modelState, Action2 onGenerateClick, Action2 cancelState) {
      this.kind = 1;
      this.state = state;
      this.onFillHolesChange = onFillHolesChange;
      this.onRebakeClick = onRebakeClick;
      this.callbackState = callbackState;
      this.modelState = modelState;
      this.onGenerateClick = onGenerateClick;
      this.cancelState = cancelState;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth) {
      byte kind = this.kind;
      KotlinUnit unit = KotlinUnit.INSTANCE;
      switch (kind) {
         case 0: {
            MeshEditSaveBarState saveBarState = (MeshEditSaveBarState)this.state;
            MutableState2 toggleState = (MutableState2)this.callbackState;
            MutableState2 modelValue = (MutableState2)this.modelState;
            MutableState2 cancelValue = (MutableState2)this.cancelState;
            ContentScope scope = (ContentScope)first;
            ModifierScope modifierScope = (ModifierScope)second;
            ComposerHandle composer = (ComposerHandle)third;
            int changed = (Integer)fourth;
            scope.getClass();
            modifierScope.getClass();
            // shouldExecute gets bit 0 of changed and whether bits 0x81 differ from 0x80; e.g.
            // changed = 128 passes (0, false). When it returns false, the whole body is replaced
            // by skipToGroupEnd.
            if (composer.shouldExecute(changed & 1, (changed & 129) != 128)) {
               RowMeasure fillWidth = Dimens.FILL_WIDTH;
               Modifier2 outerModifier = AppUtil2.withWaveOverlay(fillWidth);
               PainterHolder boxPolicy = StyleUtilsKt.getStyleOrDefault(LayoutNodes.BOX_ALIGNMENT, false);
               // The position's compound key hash, the current local map and the materialized
               // modifier are captured before the node is started, then written to it below.
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               LocalTimeZone locals = composer.currentLocalMap();
               Modifier2 materialized = ToolbarKt.materialize(composer, outerModifier);
               ScopeUtil.COMPANION.getClass();
               composer.startReusableNode();
               boolean inserting = composer.inserting;
               Node layoutNode = NodeTypes.LAYOUT;
               // A new layout node is created only while the composer is inserting; on
               // recomposition the existing node is reused and updateValueIfChanged writes only
               // the properties that differ.
               if (inserting) {
                  composer.createNode(layoutNode);
               } else {
                  composer.useNode();
               }

               // Properties go in the same order for every node: measure policy, locals, key hash,
               // modifier. The same property keys are reused for the column and cancel nodes.
               NodeProperty setMeasure = LayoutNodes.SET_MEASURE;
               UiHelpers2.updateValueIfChanged(setMeasure, composer, boxPolicy);
               NodeProperty setLocals = LayoutNodes.SET_LOCALS;
               UiHelpers2.updateValueIfChanged(setLocals, composer, locals);
               Integer keyHashValue = keyHash;
               NodeProperty setKeyHash = LayoutNodes.SET_KEY_HASH;
               UiHelpers2.updateValueIfChanged(setKeyHash, composer, keyHashValue);
               UiHelpers2.setInitialState(composer);
               NodeProperty setModifier = LayoutNodes.SET_MODIFIER;
               UiHelpers2.updateValueIfChanged(setModifier, composer, materialized);
               EmptyModifier modifierRoot = EmptyModifier.INSTANCE;
               // Inner column with symmetric padding of 20 from the empty modifier, measured with
               // the default arrangement and the column alignment.
               Modifier2 columnModifier = SqlExecutor.symmetric(modifierRoot, 20.0F, 0.0F, 2);
               ArrangementSpec columnAlignment = LayoutNodes.COLUMN_ALIGNMENT;
               ColumnMeasure columnPolicy = RowLayoutFactory.create(IconKt.DEFAULT_ARRANGEMENT, columnAlignment, composer, 48);
               int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
               LocalTimeZone columnLocals = composer.currentLocalMap();
               Modifier2 columnMaterialized = ToolbarKt.materialize(composer, columnModifier);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(layoutNode);
               } else {
                  composer.useNode();
               }

               UiHelpers2.updateValueIfChanged(setMeasure, composer, columnPolicy);
               UiHelpers2.updateValueIfChanged(setLocals, composer, columnLocals);
               DistanceUtils.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
               UiHelpers2.updateValueIfChanged(setModifier, composer, columnMaterialized);
               // showOptions decides whether the two toggles appear; isBusy disables them.
               boolean showOptions = saveBarState.showOptions;
               boolean busy = saveBarState.isBusy;
               if (showOptions) {
                  // Each branch opens and closes its own replace group with a distinct key, so the
                  // composer can tell the options branch from the empty branch and the group
                  // structure stays balanced.
                  composer.startReplaceGroup(1607304155);
                  RsPlaceholder.space(composer, Dimens.height(modifierRoot, 20.0F));
                  String fillHolesLabel = ResourceStrings.get(R.string.model_crop_fill_holes_option_label, composer);
                  boolean fillHoles = saveBarState.fillHoles;
                  boolean enabled = !busy;
                  boolean fillHolesChanged = composer.changed(toggleState);
                  // Remember pattern: the stored StateToggle is reused unless toggleState changed
                  // or the slot still holds the EMPTY marker, in which case a new one is stored.
                  // Each rememberedValue call reads the next slot, so these calls must keep their
                  // order.
                  Object fillHolesHandler = composer.rememberedValue();
                  EmptyValue empty = ComposeEmpty.EMPTY;
                  if (fillHolesChanged || fillHolesHandler == empty) {
                     fillHolesHandler = new StateToggle(toggleState, (byte)22);
                     composer.updateRememberedValue(fillHolesHandler);
                  }

                  UiHelpers.ProBadgeTitle(fillHolesLabel, fillHoles, enabled, false, (Action2)fillHolesHandler, this.onFillHolesChange, composer, 3072);
                  String rebakeLabel = ComposerErrors.spacedString(modifierRoot, 10.0F, composer, R.string.common_rebake_texture_label, composer);
                  boolean rebake = saveBarState.rebakeTexture;
                  boolean rebakeChanged = composer.changed(toggleState);
                  Object rebakeHandler = composer.rememberedValue();
                  if (rebakeChanged || rebakeHandler == empty) {
                     // Same state as the fill-holes handler; only the tag differs (23 instead of
                     // 22).
                     rebakeHandler = new StateToggle(toggleState, (byte)23);
                     composer.updateRememberedValue(rebakeHandler);
                  }

                  // Differs from the fill-holes row in the fourth argument (true here, false
                  // above) and in its click callback.
                  UiHelpers.ProBadgeTitle(rebakeLabel, rebake, enabled, true, (Action2)rebakeHandler, this.onRebakeClick, composer, 3072);
                  composer.endGroup(false);
               } else {
                  composer.startReplaceGroup(1608550572);
                  composer.endGroup(false);
               }

               String description = ComposerErrors.spacedString(modifierRoot, 16.0F, composer, R.string.model_crop_generation_description, composer);
               long descriptionColor = ComposeUiHelpersKt.shiftLongToHigh(4287401100L);
               FontWeightSpec descriptionWeight = FontWeightSpec.DESCRIPTION_WEIGHT;
               // The description uses 14 sp for both size arguments; the cancel label below uses
               // 16 sp.
               TextBlock.render(description, null, descriptionColor, null, IntentLauncher.sp(14), descriptionWeight, 0L, null, null, IntentLauncher.sp(14), 0, false, 0, 0, null, composer,
                     1597824, 48, 260010);
               // Generate button: full width with a top padding of 24, height 50, corners rounded
               // by 10; it calls onGenerateClick.
               CameraLog.button(ResourceStrings.get(R.string.model_crop_generate_model_button, composer),
                     Dimens.height(SqlExecutor.sides(fillWidth, 0.0F, 24.0F, 0.0F, 0.0F, 13), 50.0F), false, null, DpFactory.roundedCorners(10.0F), null,
                     null, 0.0F, null, null, null, this.onGenerateClick, composer, 48, 0, 4076);
               // Cancel row: full width, height 60, made clickable with content built from the
               // save-bar state and both states; it holds only the cancel label.
               Modifier2 cancelModifier = ToolbarKt.clickable(Dimens.height(fillWidth, 60.0F), new ThemedComposableContent(saveBarState, modelValue, cancelValue, (byte)0));
               PainterHolder cancelPolicy = StyleUtilsKt.getStyleOrDefault(LayoutNodes.CANCEL_ALIGNMENT, false);
               int cancelKeyHash = Long.hashCode(composer.compoundKeyHash);
               LocalTimeZone cancelLocals = composer.currentLocalMap();
               Modifier2 cancelMaterialized = ToolbarKt.materialize(composer, cancelModifier);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(layoutNode);
               } else {
                  composer.useNode();
               }

               UiHelpers2.updateValueIfChanged(setMeasure, composer, cancelPolicy);
               UiHelpers2.updateValueIfChanged(setLocals, composer, cancelLocals);
               DistanceUtils.setKeyHash(cancelKeyHash, composer, setKeyHash, composer);
               UiHelpers2.updateValueIfChanged(setModifier, composer, cancelMaterialized);
               String cancelLabel = ResourceStrings.get(R.string.common_cancel_button, composer);
               long cancelColor = ComposeUiHelpersKt.shiftLongToHigh(4287401100L);
               long cancelSize = IntentLauncher.sp(16);
               long cancelLineHeight = IntentLauncher.sp(16);
               TextBlock.render(cancelLabel, null, cancelColor, null, cancelSize, FontWeightSpec.CANCEL_WEIGHT, 0L, null, null, cancelLineHeight, 0, false, 0, 0, null, composer,
                     1597824, 48, 260010);
               // Runs after the last child so that the groups and nodes opened above close in
               // nesting order.
               EndHelpers.endGroups(composer, true, true, true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            ThreeDgsCropPanelState panelState = (ThreeDgsCropPanelState)this.state;
            SuspendFunction1 firstExtraCallback = (SuspendFunction1)this.callbackState;
            SuspendFunction1 secondExtraCallback = (SuspendFunction1)this.modelState;
            Action2 extraAction = (Action2)this.cancelState;
            ContentScope scope = (ContentScope)first;
            CropPanelTab tab = (CropPanelTab)second;
            ComposerHandle composer = (ComposerHandle)third;
            int changed = (Integer)fourth;
            scope.getClass();
            tab.getClass();
            // When bits 0x30 are clear, the tab's change state is unknown, so the composer is
            // asked: 32 if the tab ordinal changed, 16 if it did not. E.g. changed = 0 with a new
            // tab becomes 32.
            if ((changed & 48) == 0) {
               changed |= composer.changedInt(tab.ordinal()) ? 32 : 16;
            }

            // Skippable only when bits 0x91 equal 0x90, i.e. bit 0 clear, bit 0x80 set and the tab
            // known unchanged (16); e.g. changed = 144 passes (0, false).
            if (composer.shouldExecute(changed & 1, (changed & 145) != 144)) {
               // changed >> 3 & 14 moves the tab bits from 0x30 down to 0x06, e.g. 32 becomes 4
               // and 16 becomes 2, as the change bits for PageReducer's first parameter.
               PageReducer.content(tab, panelState, this.onFillHolesChange, this.onRebakeClick, firstExtraCallback, secondExtraCallback, this.onGenerateClick, extraAction, composer, changed >> 3 & 14);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
