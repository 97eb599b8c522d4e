/*
 * A BaseCameraException subclass that passes its character sequence and string unchanged to the
 * base constructor.
 */
package unnamed;

public final class SpanMatcher extends BaseCameraException {
    public SpanMatcher(CharSequence charSequence, String str) {
        super(charSequence, str);
    }
}
