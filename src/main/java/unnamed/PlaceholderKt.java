/*
 * Composable placeholder card: a 179 by 120 box clipped to CornerRadius, filled with CardColor,
 * bordered 1 wide, and holding the caller's content. It follows the compose restart-group
 * protocol: dirty tracks which arguments changed, one layout node is emitted or reused with its
 * measure policy, locals, key hash and modifier set, itemContent runs inside that node, and an
 * updater is registered that reruns the card with the same arguments.
 */
package unnamed;

public abstract class PlaceholderKt {
    public static final RoundedShape CornerRadius = DpFactory.of(20.0f);
    public static final long CardColor = ColorValues.colorOf(1713776166);

    public static final void PlaceholderCard(ModifierChain modifierChain, ContentSlot itemContent, UiComposer composer, int i) {
        composer.startRestartGroup(1665616433);
        int dirty;
        // Bits 1–2 describe modifierChain and bits 4–5 itemContent; when the caller left them
        // zero, the composer is asked, giving 4 or 32 for changed and 2 or 16 for unchanged.
        if ((i & 6) == 0) {
            dirty = (composer.changed(modifierChain) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.changedInstance(itemContent) ? 32 : 16;
        }
        // (dirty & 0x13) equals 18 only when both arguments are reported unchanged (2 | 16) and
        // bit 0 is clear, which is the case where the body may be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ModifierChain sized = SizeModifiers.size(modifierChain, 179.0F, 120.0F);
            RoundedShape shape = CornerRadius;
            ModifierChain styled = BorderModifiers.border(BackgroundModifiers.background(ClipModifiers.clip(sized, shape), CardColor, BasicShapes.RECTANGLE), 1.0F, PlaceholderColors.BORDER, shape);
            LayoutPolicy policy = BoxLayouts.policyFor(ComposeKeys.DEFAULT_ALIGNMENT, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            ModifierChain materialized = ModifierScope2.materialize(composer, styled);
            composer.startReusableNode();
            // A new node is created while inserting; otherwise the node already at this position
            // is reused.
            if (composer.inserting) {
                composer.createNode(IconTag.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeKeys.SET_MEASURE_POLICY, composer, policy);
            NodeUpdates.set(ComposeKeys.SET_LOCALS, composer, locals);
            Integer boxedHash = keyHash;
            NodeUpdates.set(ComposeKeys.SET_COMPOSITE_KEY_HASH, composer, boxedHash);
            NodeUpdates.commit(composer);
            NodeUpdates.set(ComposeKeys.SET_MODIFIER, composer, materialized);
            // Shifting by 3 and masking with 0xe moves itemContent's change bits into the
            // first-parameter slot of the lambda; for example, dirty 32 passes 4.
            itemContent.invoke(composer, dirty >> 3 & 0xe);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updater = new PlaceholderCardUpdater(modifierChain, itemContent, i, (byte) 2);
        }
    }
}
