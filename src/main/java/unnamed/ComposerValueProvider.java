/*
 * Supplies a value from a held composer on demand; both kinds make the same n() call on it, so
 * kind does not change the result.
 */
package unnamed;

public final class ComposerValueProvider implements Action2 {
    public final byte kind;
    public final Composer composer;

    public ComposerValueProvider(Composer composer, byte kind) {
        this.kind = kind;
        this.composer = composer;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.composer.n();
            default:
                return this.composer.n();
        }
    }
}
