/*
 * Keeps the arguments of one composable call and replays it with a new composer. Kind 0 calls
 * EnabledSection, 1 SkinPickerToggleBox, 2 PlayerControl, and any other kind ErrorText, each with
 * the same content, modifier and enabled values.
 */
package unnamed;

/**
 * Restart lambda for composables that take an enabled flag, a modifier and content.
 */
public final class RestartableContentLambda implements am3 {
    public final byte $ref;
    public final kl3 $content;
    public final af6 $modifier;
    public final boolean $enabled;
    /**
     * Change bits from the original call; invoke ORs them with 1 before passing them through
     * fk.d0.
     */
    public final int $$changed;

    /**
     * Always kind 0, the EnabledSection branch.
     */
    public RestartableContentLambda(kl3 content, af6 modifier, boolean enabled, int changed) {
        this.$ref = (byte) 0;
        this.$content = content;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$$changed = changed;
    }

    /**
     * changedArg is not read; the stored change bits are used instead.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        i0a unit = i0a.a;
        int changed = this.$$changed;
        kl3 content = this.$content;
        af6 modifier = this.$modifier;
        boolean enabled = this.$enabled;
        jn3 composer = (jn3) composerArg;
        switch (this.$ref) {
            case 0:
                EnabledSectionKt.EnabledSection(fk.d0(changed | 1), content, composer, modifier, enabled);
                return unit;
            case 1:
                ComposeUiHelpersKt.SkinPickerToggleBox(fk.d0(changed | 1), content, composer, modifier, enabled);
                return unit;
            case 2:
                ExoplayerViewWrapperKt.PlayerControl(fk.d0(changed | 1), content, composer, modifier, enabled);
                return unit;
            default:
                ErrorTextKt.ErrorText(fk.d0(changed | 1), content, composer, modifier, enabled);
                return unit;
        }
    }

    /**
     * The caller picks the kind, and any value of 3 or more reaches ErrorText.
     */
    public RestartableContentLambda(boolean enabled, kl3 content, af6 modifier, int changed, byte kind) {
        this.$ref = kind;
        this.$enabled = enabled;
        this.$content = content;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    /**
     * Always kind 3, so invoke takes the ErrorText branch.
     */
    public RestartableContentLambda(boolean enabled, af6 modifier, kl3 content, int changed) {
        this.$ref = (byte) 3;
        this.$enabled = enabled;
        this.$modifier = modifier;
        this.$content = content;
        this.$$changed = changed;
    }
}
