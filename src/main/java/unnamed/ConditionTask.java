/*
 * Evaluates one of four small actions on a stored target, chosen by the `kind` byte given at
 * construction. Each call casts `target` to the type that the kind expects. Kind 0 clears a
 * boolean state. Kind 1 reports whether an animation's transition has fully exited. Kind 2 reads a
 * float value. Any other kind walks the entries of a session snapshot.
 */
package unnamed;

import java.util.Collection;

public final class ConditionTask extends LambdaBase implements Action2
{
    public final byte kind;
    public final Object target;
    
    public ConditionTask(final Object target, final byte kind) {
        this.kind = kind;
        this.target = target;
        super(0);
    }
    
    @Override
    public final Object invoke() {
        // The switch casts `target` without checking it, so a target whose type does not match
        // `kind` throws ClassCastException.
        final byte kind = this.kind;
        final KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        final Object target = this.target;
        switch (kind) {
            default: {
                // Reached for every kind other than 0, 1 and 2, so the target must be a
                // SessionHost.
                final Iterable iterable = (Iterable)((SessionHost)target).manager.snapshot().entries.values();
                final boolean isCollection = iterable instanceof Collection;
                if (isCollection && ((Collection)iterable).isEmpty()) {
                    return kotlinUnit;
                }
                // The scan stops at the first active or pending entry; the result is Unit either way
                for (final SessionEntry entry : (Iterable<SessionEntry>)iterable) {
                    if (!entry.isActive() && !entry.isPending()) {
                        continue;
                    }
                    return kotlinUnit;
                }
                return kotlinUnit;
            }
            case 2: {
                return ((Number)((FlingAnimationState)target).getValue()).floatValue();
            }
            case 1: {
                final Animatable3 animatable3 = (Animatable3)target;
                // True only when the current state and the target state are both PostExit, so an
                // exit that is still running returns false.
                return animatable3.transition.getCurrentState() == TransitionPhase.PostExit && animatable3.targetState.getValue() == TransitionPhase.PostExit;
            }
            case 0: {
                ((MutableState2)target).setValue(Boolean.FALSE);
                return kotlinUnit;
            }
        }
    }
}
