/*
 * Provides one shared function object that takes a ga5 and returns its b() result, tagged with the
 * name and signature for next.
 */
package unnamed;

public final class MatchResultNext extends nm3 implements ml3 {
    public static final MatchResultNext NEXT = new MatchResultNext("next", 1, 0, ga5.class, "next()Lkotlin/text/MatchResult;");

    public MatchResultNext(String str, int i, int i2, Class cls, String str2) {
        super(str, i, i2, cls, str2);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a ga5, or the cast throws ClassCastException.
        return ((ga5) obj).b();
    }
}
