/*
 * Holds a shared spacing spec created once with AnimationStateBase.create(0).
 */
package unnamed;

public abstract class ZeroSpacingHolder {
    public static final SpacingSpec ZERO_SPACING = AnimationStateBase.create(0);
}
