/*
 * Turns a Modifier2 into a clickable one and picks the click handler from a variant byte fixed at
 * construction. invoke receives a modifier, a composer and a third argument that it never reads.
 * Every branch takes the same steps: open a composer group, reuse the remembered InteractionState
 * or make a new one, call ClickableModifiers.clickable with a new handler that wraps the shared
 * template action, close the group and return the result. Branches differ only in whether the
 * handler is a ClickAction or a ClickCallback and in the byte tag passed to it.
 */
package unnamed;

public final class ComposeBlockFactory implements TriFunction {
    public final byte variant;
    public final Action2 template;

    /**
     * The parameter order (action, then variant) is the reverse of the field order, so callers
     * must pass the template first.
     */
    public ComposeBlockFactory(Action2 toInvoke, byte variant) {
        this.variant = variant;
        this.template = toInvoke;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        // Both fields are read into locals once; the switch below reads only these locals.
        byte variant = this.variant;
        Action2 template = this.template;
        // The remembered value is compared against this marker by reference; a match means no
        // InteractionState is stored yet, so rememberNew builds one from the composer.
        EmptyMarker empty = ComposeEmpty.EMPTY;
        // Variants map to tags in runs: 0-6 give ClickAction tags equal to the variant, 7-19 give
        // the variant plus 3, 20-24 give the variant plus 4, 25 gives ClickCallback tag 1, and
        // anything else gives ClickCallback tag 0.
        switch (variant) {
            // Variant 0 builds ClickAction tag 0. Later branches repeat these steps word for word,
            // except for the handler.
            case 0: {
                // These casts are checked only when the branch runs; a first argument that is not
                // a Modifier2 fails here with ClassCastException.
                Modifier2 modifier = (Modifier2) modifierArg;
                GroupComposer composer = (GroupComposer) composerArg;
                // The group opened here has to be closed by endGroup(false) before returning.
                // Every branch pairs the two calls and uses the same startGroup argument.
                composer.startGroup(-1223574376);
                // The value is read inside the group, so it comes from this group's slot.
                Object remembered = composer.rememberedValue();
                // Apart from the handler, the clickable arguments are identical in all 27
                // branches, so changing one of them means editing every copy.
                Modifier2 result = ClickableModifiers.clickable(modifier, (InteractionState) (remembered == empty ? InteractionStates.rememberNew(composer) : remembered), null, true, null, new ClickAction(template, (byte) 0), 24);
                // The group is closed after clickable returns and before the value is handed back,
                // so everything clickable does with the composer stays inside the group.
                composer.endGroup(false);
                return result;
            }
            // Variant 1 gives ClickAction tag 1; in the first run, cases 0 to 6, the tag simply
            // equals the variant.
            case 1: {
                Modifier2 modifier = (Modifier2) modifierArg;
                GroupComposer composer = (GroupComposer) composerArg;
                composer.startGroup(-1223574376);
                Object remembered = composer.rememberedValue();
                Modifier2 result = ClickableModifiers.clickable(modifier, (InteractionState) (remembered == empty ? InteractionStates.rememberNew(composer) : remembered), null, true, null, new ClickAction(template, (byte) 1), 24);
                composer.endGroup(false);
                return result;
            }
            // Variant 2 maps to ClickAction tag 2, unchanged from the variant like its neighbours
            // below 7.
            case 2: {
                Modifier2 modifier = (Modifier2) modifierArg;
                GroupComposer composer = (GroupComposer) composerArg;
                composer.startGroup(-1223574376);
                Object remembered = composer.rememberedValue();
                Modifier2 result = ClickableModifiers.clickable(modifier, (InteractionState) (remembered == empty ? InteractionStates.rememberNew(composer) : remembered), null, true, null, new ClickAction(template, (byte) 2), 24);
                composer.endGroup(false);
                return result;
            }
            // Variant 3 passes tag 3 to a new ClickAction that wraps the shared template.
            case 3: {
                Modifier2 modifier = (Modifier2) modifierArg;
                GroupComposer composer = (GroupComposer) composerArg;
                composer.startGroup(-1223574376);
                Object remembered = composer.rememberedValue();
                Modifier2 result = ClickableModifiers.clickable(modifier, (InteractionState) (remembered == empty ? InteractionStates.rememberNew(composer) : remembered), null, true, null, new ClickAction(template, (byte) 3), 24);
                composer.endGroup(false);
                return result;
            }
            // Variant 4 yields ClickAction tag 4; the handler object is created anew on every
            // invoke call.
            case 4: {
                Modifier2 modifier = (Modifier2) modifierArg;
                GroupComposer composer = (GroupComposer) composerArg;
                composer.startGroup(-1223574376);
                Object remembered = composer.rememberedValue();
                Modifier2 result = ClickableModifiers.clickable(modifier, (InteractionState) (remembered == empty ? InteractionStates.rememberNew(composer) : remembered), null, true, null, new ClickAction(template, (byte) 4), 24);
                composer.endGroup(false);
                return result;
            }
            // Variant 5 produces ClickAction tag 5, with the same template and clickable arguments
            // as case 0.
            case 5: {
                Modifier2 modifier = (Modifier2) modifierArg;
                GroupComposer composer = (GroupComposer) composerArg;
                composer.startGroup(-1223574376);
                Object remembered = composer.rememberedValue();
                Modifier2 result = ClickableModifiers.clickable(modifier, (InteractionState) (remembered == empty ? InteractionStates.rememberNew(composer) : remembered), null, true, null, new ClickAction(template, (byte) 5), 24);
                composer.endGroup(false);
                return result;
            }
            // Variant 6 is the last case whose tag equals the variant: ClickAction tag 6. The next
            // case jumps straight to tag 10.
            case 6: {
                Modifier2 modifier = (Modifier2) modifierArg;
                GroupComposer composer = (GroupComposer) composerArg;
                composer.startGroup(-1223574376);
                Object remembered = composer.rememberedValue();
                Modifier2 result = ClickableModifiers.clickable(modifier, (InteractionState) (remembered == empty ? InteractionStates.rememberNew(composer) : remembered), null, true, null, new ClickAction(template, (byte) 6), 24);
                composer.endGroup(false);
                return result;
            }
            // From here the tag runs three ahead: variant 7 gives ClickAction tag 10, so no
            // variant ever produces tags 7, 8 or 9.
            case 7: {
                Modifier2 modifier = (Modifier2) modifierArg;
                GroupComposer composer = (GroupComposer) composerArg;
                composer.startGroup(-1223574376);
                Object remembered = composer.rememberedValue();
                Modifier2 result = ClickableModifiers.clickable(modifier, (InteractionState) (remembered == empty ? InteractionStates.rememberNew(composer) : remembered), null, true, null, new ClickAction(template, (byte) 10), 24);
                composer.endGroup(false);
                return result;
            }
            // Variant 8 gives tag 8 + 3 = 11, under the plus-three rule that holds through variant
            // 19.
            case 8: {
                Modifier2 modifier = (Modifier2) modifierArg;
                GroupComposer composer = (GroupComposer) composerArg;
                composer.startGroup(-1223574376);
                Object remembered = composer.rememberedValue();
                Modifier2 result = ClickableModifiers.clickable(modifier, (InteractionState) (remembered == empty ? InteractionStates.rememberNew(composer) : remembered), null, true, null, new ClickAction(template, (byte) 11), 24);
                composer.endGroup(false);
                return result;
            }
            // Variant 9 plus 3 gives ClickAction tag 12.
            case 9: {
                Modifier2 modifier = (Modifier2) modifierArg;
                GroupComposer composer = (GroupComposer) composerArg;
                composer.startGroup(-1223574376);
                Object remembered = composer.rememberedValue();
                Modifier2 result = ClickableModifiers.clickable(modifier, (InteractionState) (remembered == empty ? InteractionStates.rememberNew(composer) : remembered), null, true, null, new ClickAction(template, (byte) 12), 24);
                composer.endGroup(false);
                return result;
            }
            // Variant 10 maps to tag 13, three above the variant.
            case 10: {
                Modifier2 modifier = (Modifier2) modifierArg;
                GroupComposer composer = (GroupComposer) composerArg;
                composer.startGroup(-1223574376);
                Object remembered = composer.rememberedValue();
                Modifier2 result = ClickableModifiers.clickable(modifier, (InteractionState) (remembered == empty ? InteractionStates.rememberNew(composer) : remembered), null, true, null, new ClickAction(template, (byte) 13), 24);
                composer.endGroup(false);
                return result;
            }
            // Variant 11 becomes ClickAction tag 14 under the same offset of three.
            case 11: {
                Modifier2 modifier = (Modifier2) modifierArg;
                GroupComposer composer = (GroupComposer) composerArg;
                composer.startGroup(-1223574376);
                Object remembered = composer.rememberedValue();
                Modifier2 result = ClickableModifiers.clickable(modifier, (InteractionState) (remembered == empty ? InteractionStates.rememberNew(composer) : remembered), null, true, null, new ClickAction(template, (byte) 14), 24);
                composer.endGroup(false);
                return result;
            }
            // Variant 12 yields tag 15; the offset between variant and tag is still 3.
            case 12: {
                Modifier2 modifier = (Modifier2) modifierArg;
                GroupComposer composer = (GroupComposer) composerArg;
                composer.startGroup(-1223574376);
                Object remembered = composer.rememberedValue();
                Modifier2 result = ClickableModifiers.clickable(modifier, (InteractionState) (remembered == empty ? InteractionStates.rememberNew(composer) : remembered), null, true, null, new ClickAction(template, (byte) 15), 24);
                composer.endGroup(false);
                return result;
            }
            // Variant 13 gives ClickAction tag 16.
            case 13: {
                Modifier2 modifier = (Modifier2) modifierArg;
                GroupComposer composer = (GroupComposer) composerArg;
                composer.startGroup(-1223574376);
                Object remembered = composer.rememberedValue();
                Modifier2 result = ClickableModifiers.clickable(modifier, (InteractionState) (remembered == empty ? InteractionStates.rememberNew(composer) : remembered), null, true, null, new ClickAction(template, (byte) 16), 24);
                composer.endGroup(false);
                return result;
            }
            // Variant 14 gives tag 17, again the variant plus three.
            case 14: {
                Modifier2 modifier = (Modifier2) modifierArg;
                GroupComposer composer = (GroupComposer) composerArg;
                composer.startGroup(-1223574376);
                Object remembered = composer.rememberedValue();
                Modifier2 result = ClickableModifiers.clickable(modifier, (InteractionState) (remembered == empty ? InteractionStates.rememberNew(composer) : remembered), null, true, null, new ClickAction(template, (byte) 17), 24);
                composer.endGroup(false);
                return result;
            }
            // Variant 15 gives ClickAction tag 18, with the clickable arguments unchanged.
            case 15: {
                Modifier2 modifier = (Modifier2) modifierArg;
                GroupComposer composer = (GroupComposer) composerArg;
                composer.startGroup(-1223574376);
                Object remembered = composer.rememberedValue();
                Modifier2 result = ClickableModifiers.clickable(modifier, (InteractionState) (remembered == empty ? InteractionStates.rememberNew(composer) : remembered), null, true, null, new ClickAction(template, (byte) 18), 24);
                composer.endGroup(false);
                return result;
            }
            // Variant 16 maps to tag 19.
            case 16: {
                Modifier2 modifier = (Modifier2) modifierArg;
                GroupComposer composer = (GroupComposer) composerArg;
                composer.startGroup(-1223574376);
                Object remembered = composer.rememberedValue();
                Modifier2 result = ClickableModifiers.clickable(modifier, (InteractionState) (remembered == empty ? InteractionStates.rememberNew(composer) : remembered), null, true, null, new ClickAction(template, (byte) 19), 24);
                composer.endGroup(false);
                return result;
            }
            // Variant 17 maps to ClickAction tag 20.
            case 17: {
                Modifier2 modifier = (Modifier2) modifierArg;
                GroupComposer composer = (GroupComposer) composerArg;
                composer.startGroup(-1223574376);
                Object remembered = composer.rememberedValue();
                Modifier2 result = ClickableModifiers.clickable(modifier, (InteractionState) (remembered == empty ? InteractionStates.rememberNew(composer) : remembered), null, true, null, new ClickAction(template, (byte) 20), 24);
                composer.endGroup(false);
                return result;
            }
            // Variant 18 maps to tag 21, the second-to-last case with an offset of three.
            case 18: {
                Modifier2 modifier = (Modifier2) modifierArg;
                GroupComposer composer = (GroupComposer) composerArg;
                composer.startGroup(-1223574376);
                Object remembered = composer.rememberedValue();
                Modifier2 result = ClickableModifiers.clickable(modifier, (InteractionState) (remembered == empty ? InteractionStates.rememberNew(composer) : remembered), null, true, null, new ClickAction(template, (byte) 21), 24);
                composer.endGroup(false);
                return result;
            }
            // Variant 19 gives tag 22, the last tag of the plus-three run; the next case skips tag
            // 23.
            case 19: {
                Modifier2 modifier = (Modifier2) modifierArg;
                GroupComposer composer = (GroupComposer) composerArg;
                composer.startGroup(-1223574376);
                Object remembered = composer.rememberedValue();
                Modifier2 result = ClickableModifiers.clickable(modifier, (InteractionState) (remembered == empty ? InteractionStates.rememberNew(composer) : remembered), null, true, null, new ClickAction(template, (byte) 22), 24);
                composer.endGroup(false);
                return result;
            }
            // The offset grows to four here: variant 20 gives ClickAction tag 24, so no variant
            // builds tag 23.
            case 20: {
                Modifier2 modifier = (Modifier2) modifierArg;
                GroupComposer composer = (GroupComposer) composerArg;
                composer.startGroup(-1223574376);
                Object remembered = composer.rememberedValue();
                Modifier2 result = ClickableModifiers.clickable(modifier, (InteractionState) (remembered == empty ? InteractionStates.rememberNew(composer) : remembered), null, true, null, new ClickAction(template, (byte) 24), 24);
                composer.endGroup(false);
                return result;
            }
            // Variant 21 plus 4 gives ClickAction tag 25.
            case 21: {
                Modifier2 modifier = (Modifier2) modifierArg;
                GroupComposer composer = (GroupComposer) composerArg;
                composer.startGroup(-1223574376);
                Object remembered = composer.rememberedValue();
                Modifier2 result = ClickableModifiers.clickable(modifier, (InteractionState) (remembered == empty ? InteractionStates.rememberNew(composer) : remembered), null, true, null, new ClickAction(template, (byte) 25), 24);
                composer.endGroup(false);
                return result;
            }
            // Variant 22 maps to tag 26 under the offset of four.
            case 22: {
                Modifier2 modifier = (Modifier2) modifierArg;
                GroupComposer composer = (GroupComposer) composerArg;
                composer.startGroup(-1223574376);
                Object remembered = composer.rememberedValue();
                Modifier2 result = ClickableModifiers.clickable(modifier, (InteractionState) (remembered == empty ? InteractionStates.rememberNew(composer) : remembered), null, true, null, new ClickAction(template, (byte) 26), 24);
                composer.endGroup(false);
                return result;
            }
            // Variant 23 maps to ClickAction tag 27.
            case 23: {
                Modifier2 modifier = (Modifier2) modifierArg;
                GroupComposer composer = (GroupComposer) composerArg;
                composer.startGroup(-1223574376);
                Object remembered = composer.rememberedValue();
                Modifier2 result = ClickableModifiers.clickable(modifier, (InteractionState) (remembered == empty ? InteractionStates.rememberNew(composer) : remembered), null, true, null, new ClickAction(template, (byte) 27), 24);
                composer.endGroup(false);
                return result;
            }
            // Variant 24 gives tag 28, the highest ClickAction tag any variant produces.
            case 24: {
                Modifier2 modifier = (Modifier2) modifierArg;
                GroupComposer composer = (GroupComposer) composerArg;
                composer.startGroup(-1223574376);
                Object remembered = composer.rememberedValue();
                Modifier2 result = ClickableModifiers.clickable(modifier, (InteractionState) (remembered == empty ? InteractionStates.rememberNew(composer) : remembered), null, true, null, new ClickAction(template, (byte) 28), 24);
                composer.endGroup(false);
                return result;
            }
            // Variant 25 switches the handler type: it wraps the template in a ClickCallback with
            // tag 1 instead of a ClickAction.
            case 25: {
                Modifier2 modifier = (Modifier2) modifierArg;
                GroupComposer composer = (GroupComposer) composerArg;
                composer.startGroup(-1223574376);
                Object remembered = composer.rememberedValue();
                Modifier2 result = ClickableModifiers.clickable(modifier, (InteractionState) (remembered == empty ? InteractionStates.rememberNew(composer) : remembered), null, true, null, new ClickCallback(template, (byte) 1), 24);
                composer.endGroup(false);
                return result;
            }
            // Every other variant, including all negative bytes and 26 through 127, wraps the
            // template in a ClickCallback with tag 0; for example, variant 40 lands here.
            default: {
                Modifier2 modifier = (Modifier2) modifierArg;
                GroupComposer composer = (GroupComposer) composerArg;
                composer.startGroup(-1223574376);
                Object remembered = composer.rememberedValue();
                Modifier2 result = ClickableModifiers.clickable(modifier, (InteractionState) (remembered == empty ? InteractionStates.rememberNew(composer) : remembered), null, true, null, new ClickCallback(template, (byte) 0), 24);
                composer.endGroup(false);
                return result;
            }
        }
    }
}
