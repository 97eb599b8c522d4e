/*
 * Holds two static functions that take an interpolator3 object and a packed int flag word. b reads
 * dialogStyle through the static field a, may replace cornerRadius and spacing with
 * interpolator3.j lookups, and forwards to a. a pairs each argument with a holder object in a
 * six-entry array and passes it, with a d72.J wrapper around a yl0 of spacing and content, to
 * xa5.G. Each function then stores a v91 or a06 capturing its arguments on the object from
 * interpolator3.u(), when that is non-null.
 */
package unnamed;

public abstract class wa5 {

    public static final us2 a;

    public static final void a(final fo1 action, final vf6 dialogStyle, final gj8 cornerRadius, final ty9 spacing, final lr1 content, jn3 interpolator3, final int i) {
        interpolator3.f0(904511636);
        int i1 = i;
        // Each argument has a three-bit slot in i (masks 6, 48, 384, 3072, 24576); a zero slot
        // becomes 4 when interpolator3.f, or h for content, returns true, and 2 otherwise.
        if ((i & 6) == 0) {
            i1 |= interpolator3.f(action) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i1 |= interpolator3.f(dialogStyle) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i1 |= interpolator3.f(cornerRadius) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i1 |= interpolator3.f(spacing) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i1 |= interpolator3.h(content) ? 16384 : 8192;
        }
        // The second argument is false only when i1 & 9363 equals 9362: every slot's 2 bit set and
        // bit 0 clear, as when all five checks return false.
        if (interpolator3.U(i1 & 1, (i1 & 9363) != 9362)) {
            interpolator3.Z();

            if ((i & 1) != 0 && !interpolator3.B()) {
                interpolator3.X();
            }
            interpolator3.r();
            qz7 theme = oz7.a();
            long primaryContainerColor = action.a;
            boolean contentColor = interpolator3.e(primaryContainerColor);
            Object materialTheme = interpolator3.P();
            // The stored zk9 is reused unless interpolator3.e reports a change for the color or
            // the stored value is ht1.a. In that case a new zk9 is built from the color and
            // zn1.b(color, 0.4f) and stored with n0.
            if (contentColor || materialTheme == ht1.a) {
                materialTheme = new zk9(primaryContainerColor, zn1.b(primaryContainerColor, 0.4f));
                interpolator3.n0(materialTheme);
            }
            gk7[] localValues = {
                ho1.a.a(action),
                wa5.a.a(dialogStyle),
                h34.a.a(theme),
                hj8.a.a(cornerRadius),
                al9.a.a((zk9) materialTheme),
                vy9.a.a(spacing)
            };
            xa5.G(localValues, d72.J(-1750539308, new yl0(spacing, content, (byte) 2), interpolator3), interpolator3, 56);
        } else {
            interpolator3.X();
        }
        // The v91 captures every argument and the original flags, not i1.
        oq7 recomposeScope = interpolator3.u();
        if (recomposeScope != null) {
            recomposeScope.d = new v91(action, dialogStyle, cornerRadius, spacing, content, i, (byte) 4);
        }
    }

    public static final void b(final fo1 action, gj8 cornerRadius, ty9 spacing, final lr1 content, jn3 interpolator3, final int i) {
        interpolator3.f0(-449719819);
        // The 144 bits give the dialogStyle and cornerRadius slots the 2 pattern, so mask 1171
        // leaves only the action slot, bit 10 and bit 0 to decide.
        final int i1 = (interpolator3.f(action) ? 4 : 2) | i | 144;
        if (interpolator3.U(i1 & 1, (i1 & 1171) != 1170)) {
            interpolator3.Z();

            // When bit 0 of i is set and B() is false, the passed cornerRadius and spacing are
            // kept; otherwise both come from interpolator3.j.
            if ((i & 1) != 0 && !interpolator3.B()) {
                interpolator3.X();
            } else {
                cornerRadius = (gj8) interpolator3.j(hj8.a);
                spacing = (ty9) interpolator3.j(vy9.a);
            }
            interpolator3.r();
            // Only the action slot passes through; 24576 fills the content slot so a skips its h
            // check, and the other slots are left zero for a to evaluate.
            a(action, (vf6) interpolator3.j(a), cornerRadius, spacing, content, interpolator3, (i1 << 0) & 14 | 24576);
        } else {
            interpolator3.X();
        }
        oq7 recomposeScope = interpolator3.u();
        if (recomposeScope != null) {
            recomposeScope.d = new a06(action, cornerRadius, spacing, content, i);
        }
    }

    static {
        s15 packageWithColor = new s15((byte) 8);
        new qf9(packageWithColor);
        s15 packageWithStrictStyle = new s15((byte) 9);
        a = new us2(packageWithStrictStyle, (byte) 1);
    }
}
