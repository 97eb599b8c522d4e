/*
 * Adapts a char test to ObjPredicate by unboxing Character objects, and the default matches
 * rejects every character.
 */
package unnamed;

public abstract class CharPredicate implements ObjPredicate {
    public boolean matches(char c) {
        return false;
    }

    @Override // unnamed.ObjPredicate
    public final boolean apply(Object obj) {
        return matches(((Character) obj).charValue());
    }
}
