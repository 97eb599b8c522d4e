/*
 * A two-argument suspend lambda body that passes its captured boolean to the captured q23 through
 * G, with one class serving three variants chosen by the stored byte id. create copies the player
 * and flag into a fresh instance bound to the new continuation and keeps the id. invoke builds
 * that instance and runs its invokeSuspend at once, returning KotlinUnit. For either flag value,
 * every variant makes two G calls with that same value.
 */
package unnamed;

public final class FlagSetterContinuation extends cf9 implements am3 {
    public final q23 $this_applyExoPlayerFlag;
    public final boolean $visible;
    public final byte $r8$classId;

    public FlagSetterContinuation(q23 player, boolean z, dz1 continuation, byte b) {
        // The first superclass argument, 2, equals the number of arguments invoke takes.
        super(2, continuation);
        this.$r8$classId = b;
        this.$this_applyExoPlayerFlag = player;
        this.$visible = z;
    }

    @Override
    public final dz1 create(Object obj, dz1 continuation) {
        byte b = this.$r8$classId;
        final q23 player = this.$this_applyExoPlayerFlag;
        final boolean z = this.$visible;
        switch (b) {
            case 0:
                return new FlagSetterContinuation(player, z, continuation, (byte) 0);
            case 1:
                return new FlagSetterContinuation(player, z, continuation, (byte) 1);
            default:
                // Any id other than 0 or 1 goes through the second constructor, which stores 2; an
                // id of 5 would come back as 2.
                return new FlagSetterContinuation(z, player, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.$r8$classId;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        // The first argument is cast to CoroutineScope2 even though create ignores it, so a
        // non-null argument of another type throws ClassCastException here.
        FlagSetterContinuation flagSetterContinuation = (FlagSetterContinuation) create((CoroutineScope2) obj, (dz1) obj2);
        switch (b) {
            case 0:
                flagSetterContinuation.invokeSuspend(kotlinUnit);
                return kotlinUnit;
            case 1:
                flagSetterContinuation.invokeSuspend(kotlinUnit);
                return kotlinUnit;
            default:
                flagSetterContinuation.invokeSuspend(kotlinUnit);
                return kotlinUnit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.$r8$classId;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        q23 player = this.$this_applyExoPlayerFlag;
        boolean z = this.$visible;
        switch (b) {
            case 0:
                // Runs on the resumed value first, so G is reached only if this call returns
                // normally.
                ResultUtils.throwOnFailure(obj);
                player.G(z);
                if (z) {
                    player.G(true);
                } else {
                    player.G(false);
                }
                return kotlinUnit;
            case 1:
                ResultUtils.throwOnFailure(obj);
                player.G(z);
                if (z) {
                    player.G(true);
                } else {
                    player.G(false);
                }
                return kotlinUnit;
            default:
                ResultUtils.throwOnFailure(obj);
                // Variant 2 has no unconditional call but ends with the same pair, e.g. false
                // gives G(false) then G(false).
                if (z) {
                    player.G(true);
                    player.G(true);
                } else {
                    player.G(false);
                    player.G(false);
                }
                return kotlinUnit;
        }
    }

    /**
     * Parameters come in the reverse order of the other constructor, keeping the signatures
     * distinct; the id is fixed at 2.
     */
    public FlagSetterContinuation(boolean z, q23 player, dz1 continuation) {
        super(2, continuation);
        this.$r8$classId = 2;
        this.$visible = z;
        this.$this_applyExoPlayerFlag = player;
    }
}
