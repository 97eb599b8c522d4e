/*
 * Builds a clickable modifier from an incoming Modifier2, with the kind byte choosing the click
 * action. Every branch follows the same order: call d0, take the value returned by P, put a
 * Padding in its place when that value equals ComposeEmpty.INSTANCE, chain the Padding and a click
 * lambda onto the modifier, call q(false), and return the chained modifier. Kinds 0, 1, 2 and the
 * default wrap action in a ContentLambda of kind 7, 8, 9 or 23 and pass enabled through.
 */
package unnamed;

public final class ComposeOverlayLambda implements AuthCallback {
    /**
     * Selects the branch in invoke; any value other than 0 to 4 takes the default branch with
     * ContentLambda kind 23.
     */
    public final byte kind;
    /**
     * Used as the enabled argument of chainImageLoadDefaults for kinds 0, 1, 2 and the default.
     */
    public final boolean enabled;
    /**
     * Only wrapped in the click lambda each branch builds; invoke itself never calls it.
     */
    public final Action2 action;

    public ComposeOverlayLambda(boolean enabled, Action2 action, byte kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = action;
    }

    /**
     * modifierValue must be a Modifier2, composerValue a jn3 and flags a Number, or the casts
     * throw ClassCastException. A null modifier throws NullPointerException at getClass.
     */
    @Override
    public final Object invoke(Object modifierValue, Object composerValue, Object flags) {
        byte kind = this.kind;
        boolean enabled = this.enabled;
        Action2 action = this.action;
        MediaUtils empty = ComposeEmpty.INSTANCE;
        switch (kind) {
            case 0: {
                Modifier2 modifier = (Modifier2) modifierValue;
                jn3 composer = (jn3) composerValue;
                ((Number) flags).intValue();
                modifier.getClass();
                composer.d0(-1223574376);
                Object slot = composer.P();
                // Reuse the remembered value, creating it on first composition
                Padding padding = (Padding) (slot == empty ? DistanceUtils.remember(composer) : slot);
                ContentLambda onClick = new ContentLambda(action, (byte) 7);
                Modifier2 chained = InternalUtils.chainImageLoadDefaults(modifier, padding, null, this.enabled, null, onClick, 24);
                composer.q(false);
                return chained;
            }
            case 1: {
                Modifier2 modifier = (Modifier2) modifierValue;
                jn3 composer = (jn3) composerValue;
                ((Number) flags).intValue();
                modifier.getClass();
                composer.d0(-1223574376);
                Object slot = composer.P();
                Padding padding = (Padding) (slot == empty ? DistanceUtils.remember(composer) : slot);
                ContentLambda onClick = new ContentLambda(action, (byte) 8);
                Modifier2 chained = InternalUtils.chainImageLoadDefaults(modifier, padding, null, this.enabled, null, onClick, 24);
                composer.q(false);
                return chained;
            }
            case 2: {
                Modifier2 modifier = (Modifier2) modifierValue;
                jn3 composer = (jn3) composerValue;
                ((Number) flags).intValue();
                modifier.getClass();
                composer.d0(-1223574376);
                Object slot = composer.P();
                Padding padding = (Padding) (slot == empty ? DistanceUtils.remember(composer) : slot);
                ContentLambda onClick = new ContentLambda(action, (byte) 9);
                Modifier2 chained = InternalUtils.chainImageLoadDefaults(modifier, padding, null, this.enabled, null, onClick, 24);
                composer.q(false);
                return chained;
            }
            case 3: {
                Modifier2 modifier = (Modifier2) modifierValue;
                jn3 composer = (jn3) composerValue;
                ((Number) flags).intValue();
                modifier.getClass();
                composer.d0(-1223574376);
                Object slot = composer.P();
                // Kinds 3 and 4 always pass true as the enabled argument and give enabled,
                // together with action, to a ToggleLambda of kind 0 or 1 instead.
                Modifier2 chained = InternalUtils.chainImageLoadDefaults(modifier, (Padding) (slot == empty ? DistanceUtils.remember(composer) : slot), null, true, null, new ToggleLambda(enabled, action, (byte) 0), 24);
                composer.q(false);
                return chained;
            }
            case 4: {
                Modifier2 modifier = (Modifier2) modifierValue;
                jn3 composer = (jn3) composerValue;
                ((Number) flags).intValue();
                modifier.getClass();
                composer.d0(-1223574376);
                Object slot = composer.P();
                Modifier2 chained = InternalUtils.chainImageLoadDefaults(modifier, (Padding) (slot == empty ? DistanceUtils.remember(composer) : slot), null, true, null, new ToggleLambda(enabled, action, (byte) 1), 24);
                composer.q(false);
                return chained;
            }
            default: {
                Modifier2 modifier = (Modifier2) modifierValue;
                jn3 composer = (jn3) composerValue;
                ((Number) flags).intValue();
                modifier.getClass();
                composer.d0(-1223574376);
                Object slot = composer.P();
                Padding padding = (Padding) (slot == empty ? DistanceUtils.remember(composer) : slot);
                ContentLambda onClick = new ContentLambda(action, (byte) 23);
                Modifier2 chained = InternalUtils.chainImageLoadDefaults(modifier, padding, null, this.enabled, null, onClick, 24);
                composer.q(false);
                return chained;
            }
        }
    }
}
