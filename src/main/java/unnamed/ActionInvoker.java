/*
 * Binds a MainViewModel to a fixed selector byte, so each call to invoke sends one of six
 * singleton actions to that view model and returns the Kotlin unit value.
 */
package unnamed;

public final class ActionInvoker implements Action2 {
    public final byte $id;
    public final MainViewModel target;

    public ActionInvoker(final MainViewModel target, final byte $id) {
        this.$id = $id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 4 map to the primary through quinary actions. Any other byte, 5 or
        // negative included, falls to the default case and sends the senary action.
        switch (this.$id) {
            default: {
                this.target.dispatch(MainSenaryAction.INSTANCE);
                return KotlinUnit.INSTANCE;
            }
            case 4: {
                this.target.dispatch(MainQuinaryAction.INSTANCE);
                return KotlinUnit.INSTANCE;
            }
            case 3: {
                this.target.dispatch(MainQuaternaryAction.INSTANCE);
                return KotlinUnit.INSTANCE;
            }
            case 2: {
                this.target.dispatch(MainTertiaryAction.INSTANCE);
                return KotlinUnit.INSTANCE;
            }
            case 1: {
                this.target.dispatch(MainSecondaryAction.INSTANCE);
                return KotlinUnit.INSTANCE;
            }
            case 0: {
                this.target.dispatch(MainPrimaryAction.INSTANCE);
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
