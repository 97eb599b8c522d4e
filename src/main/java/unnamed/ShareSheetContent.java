/*
 * Builds a share sheet as composable content. It lays out a title row with a close button, then a
 * scrolling column of five share options, then a spacer whose height is padding. The close action
 * and each share action are kept in composer remembered slots. An action is rebuilt only when the
 * composer reports its captured state or handler as changed, or when its slot is still empty.
 */
package unnamed;

import com.jalsalix.app.R;

public final class ShareSheetContent implements ComposeFunction {
   public final float padding;
   public final MutableState2 state;
   public final MutableState2 onDismiss;
   public final ShareHandler shareHandler;

   public ShareSheetContent(float padding, MutableState2 state, MutableState2 onDismiss, ShareHandler shareHandler) {
      this.padding = padding;
      this.state = state;
      this.onDismiss = onDismiss;
      this.shareHandler = shareHandler;
   }

   @Override
   public final Object invoke(Object scope, Object it, Object composerObject, Object changedObject) {
      GroupComposer composer = (GroupComposer) composerObject;
      int changed = (Integer) changedObject;
      // The body runs only when composer.shouldExecute allows it. shouldExecute is passed the low
      // bit of changed and whether bits 0x81 differ from exactly 128. When the body is skipped,
      // skipToGroupEnd keeps the earlier output.
      if (composer.shouldExecute(changed & 1, (changed & 0x81) != 128)) {
         IntBuilder fillWidth = Dimens.fillWidth;
         ModifierChain sheetModifier = Paddings.symmetric(fillWidth, 0.0F, 16.0F, 1);
         Object boxPolicy = StyleUtilsKt.getStyleOrDefault(LocalTheme.topStart, false);
         // The compound key hash and current local map are captured before the node starts, then
         // written into it through the setters below.
         int hashCode = Long.hashCode(composer.compoundKeyHash);
         LocalTimeZone localMap = composer.currentLocalMap();
         ModifierChain materialized = Modifier2.materialize(composer, sheetModifier);

         // A new layout node is created while inserting and the existing one is reused otherwise.
         // This must be paired with composer.end(true), which closes the title row node.
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(ResponseSink.nodeFactory);
         } else {
            composer.useNode();
         }

         ProvidedValues.set(LocalTheme.setMeasurePolicy, composer, boxPolicy);
         ProvidedValues.set(LocalTheme.setLocalMap, composer, localMap);
         Integer boxedHash = hashCode;
         ProvidedValues.set(LocalTheme.setKeyHash, composer, boxedHash);
         ProvidedValues.applyHash(composer);
         ProvidedValues.set(LocalTheme.setModifier, composer, materialized);
         ModifierChain titleModifier = PaintModifiers.INSTANCE.applyElevation(EmptyModifier.EMPTY, LocalTheme.titleAlignment);
         String title = ResourceStrings.getString(R.string.model_share_destination_title, composer);
         long titleColor = ColorUtils.color(4279111182L);
         long fontSize = IntentLauncher.sp(14);
         long lineHeight = IntentLauncher.sp(14);
         TextBlock.text(title, titleModifier, titleColor, null, fontSize, FontWeightSpec.medium, 0L, null, null, lineHeight, 0, false, 0, 0, null, composer, 1597824, 48, 260008);
         MutableState2 state = this.state;
         // The dismiss action captures onDismiss and state. It is rebuilt only when state changes
         // or the slot holds nothing yet.
         boolean stateChanged = composer.changed(state);
         Object dismissAction = composer.rememberedValue();
         if (stateChanged || dismissAction == ComposeEmpty.EMPTY) {
            dismissAction = new DismissAction(this.onDismiss, state, (byte)1);
            composer.updateRememberedValue(dismissAction);
         }

         // The close icon button takes the remembered dismiss action and is clipped to a circle at
         // 24 dp.
         SqlExecutor.iconButton((Action2)dismissAction, ClipModifiers.clip(Dimens.size(Paddings.sides(PaintModifiers.INSTANCE.applyElevation(EmptyModifier.EMPTY, LocalTheme.closeAlignment), 0.0F, 0.0F, 20.0F, 0.0F, 11), 24.0F), DpFactory.circle), false, null, null, FailureBase.closeIcon, composer, 1572864, 60);
         // This closes the title row node before the column node is started.
         composer.end(true);
         // The option column scrolls vertically, using a scroll state remembered by the composer.
         ModifierChain columnModifier = Paddings.sides(ThemeColors.verticalScroll(fillWidth, ThemeColors.rememberScroll(composer), false), 20.0F, 8.0F, 20.0F, 0.0F, 8);
         // The column spaces its children 24 dp apart.
         ColumnPolicy columnPolicy = ScrollStateFactory.columnPolicy(new SpacedArrangement(24.0F, true, new Checks((byte)8)), LocalTheme.startHorizontal, composer, 6);
         int columnHash = Long.hashCode(composer.compoundKeyHash);
         LocalTimeZone columnLocalMap = composer.currentLocalMap();
         ModifierChain columnMaterialized = Modifier2.materialize(composer, columnModifier);
         // This starts a second node with the same create-or-reuse pattern; it is closed by the
         // composer.end(true) after the last option.
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(ResponseSink.nodeFactory);
         } else {
            composer.useNode();
         }

         ProvidedValues.set(LocalTheme.setMeasurePolicy, composer, columnPolicy);
         ProvidedValues.set(LocalTheme.setLocalMap, composer, columnLocalMap);
         NodeUpdates.setKeyHash(columnHash, composer, LocalTheme.setKeyHash, composer);
         ProvidedValues.set(LocalTheme.setModifier, composer, columnMaterialized);
         String copyLinkLabel = ResourceStrings.getString(R.string.model_share_copy_link_button, composer);
         ShareHandler handler = this.shareHandler;
         // Each option has its own remembered slot, so changed(handler) is checked again for every
         // slot. The remembered slots are read in a fixed order.
         boolean handlerChanged = composer.changed(handler);
         Object copyLinkAction = composer.rememberedValue();
         if (handlerChanged || copyLinkAction == ComposeEmpty.EMPTY) {
            // Each option passes a different byte code to ShareTargetAction: 9 for copy link, 10,
            // 11 and 12 for the next three, and 8 for Instagram.
            copyLinkAction = new ShareTargetAction(handler, (byte)9);
            composer.updateRememberedValue(copyLinkAction);
         }

         ShareButtons.shareOption(copyLinkLabel, R.drawable.ic_model_web_share_copy_link, (Action2)copyLinkAction, composer, 0);
         String whatsappLabel = ResourceStrings.getString(R.string.model_share_whatsapp_button, composer);
         handlerChanged = composer.changed(handler);
         Object whatsappAction = composer.rememberedValue();
         if (handlerChanged || whatsappAction == ComposeEmpty.EMPTY) {
            whatsappAction = new ShareTargetAction(handler, (byte)10);
            composer.updateRememberedValue(whatsappAction);
         }

         ShareButtons.shareOption(whatsappLabel, R.drawable.ic_model_web_share_whatsapp, (Action2)whatsappAction, composer, 0);
         String facebookLabel = ResourceStrings.getString(R.string.model_share_facebook_button, composer);
         handlerChanged = composer.changed(handler);
         Object facebookAction = composer.rememberedValue();
         if (handlerChanged || facebookAction == ComposeEmpty.EMPTY) {
            facebookAction = new ShareTargetAction(handler, (byte)11);
            composer.updateRememberedValue(facebookAction);
         }

         ShareButtons.shareOption(facebookLabel, R.drawable.ic_model_web_share_facebook, (Action2)facebookAction, composer, 0);
         String twitterLabel = ResourceStrings.getString(R.string.common_share_twitter_button, composer);
         handlerChanged = composer.changed(handler);
         Object twitterAction = composer.rememberedValue();
         if (handlerChanged || twitterAction == ComposeEmpty.EMPTY) {
            twitterAction = new ShareTargetAction(handler, (byte)12);
            composer.updateRememberedValue(twitterAction);
         }

         ShareButtons.shareOption(twitterLabel, R.drawable.ic_model_web_share_x, (Action2)twitterAction, composer, 0);
         String instagramLabel = ResourceStrings.getString(R.string.common_instagram_label, composer);
         handlerChanged = composer.changed(handler);
         Object instagramAction = composer.rememberedValue();
         if (handlerChanged || instagramAction == ComposeEmpty.EMPTY) {
            instagramAction = new ShareTargetAction(handler, (byte)8);
            composer.updateRememberedValue(instagramAction);
         }

         ShareButtons.shareOption(instagramLabel, R.drawable.ic_model_web_share_ins, (Action2)instagramAction, composer, 0);
         // This closes the option column; the spacer after it is added outside the column.
         composer.end(true);
         SpacerHelper.spacer(composer, Dimens.height(EmptyModifier.EMPTY, this.padding));
      } else {
         composer.skipToGroupEnd();
      }

      return KotlinUnit.INSTANCE;
   }
}
