/*
 * Runs one of two click-related actions on a FocusableModifierNode, chosen by kind. A nonzero kind
 * performs the click and reports true. Kind 0 reads the current LocalIndication, stores it as the
 * node's indication factory and rebuilds the indication node when the factory changed.
 */
package unnamed;

public final class ClickableIndicationAction implements Function0 {
   public final byte kind;
    public final FocusableModifierNode node;

    public ClickableIndicationAction(FocusableModifierNode node, byte kind) {
        this.node = node;
        this.kind = kind;
    }

   @Override
   public final Object invoke() {
        byte kind = this.kind;
        FocusableModifierNode node = this.node;
        // Any nonzero kind takes the click path; only 0 refreshes the indication.
        if (kind != 0)       {
            node.handleClick();
            return Boolean.TRUE;
        } else {
            IndicationNodeFactory indication =
                    (IndicationNodeFactory)  CommonExtensions.currentValueOf(node, IndicationLocals.LocalIndication);
            // A null local is reported through throwIllegalState before any node state is touched.
            if (indication == null) {
                ErrorHelpers.throwIllegalState("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: " + indication);
            }

            FocusableModifierNode modifierNode = node;
            IndicationNodeFactory prevIndication = modifierNode.indicationFactory;
            IndicationNodeFactory indication_ = indication;
            // The new factory is stored first, so recreateIndication below builds from it.
            modifierNode.indicationFactory = indication_;
            // Replace the existing indication node when the provided factory changed
            if (prevIndication != null && !Objects2.areEqual(indication_, prevIndication)) {
                LayerHandle instance = modifierNode.indicationNode;
                // With no node yet and lazy creation on, nothing is rebuilt here; the stored
                // factory is simply kept.
                if (instance != null || !modifierNode.lazilyCreateIndication) {
                    if (instance != null) {
                        // The old node is detached from the delegate chain before its reference is
                        // dropped, so it does not linger beside the new one.
                        modifierNode.undelegate(instance);
                    }

                    // Clearing the field before recreateIndication lets the recreated node take
                    // its place.
                    modifierNode.indicationNode = null;
                    modifierNode.recreateIndication();
                }
            }

            KotlinUnit unit = KotlinUnit.INSTANCE;
            return unit;
        }
    }

}
