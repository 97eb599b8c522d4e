/*
 * Holds one shared empty AnnotatedText whose two type arguments are both TextTypes.STRING.
 */
package unnamed;

public abstract class EmptyTextHolder {
    public static final AnnotatedText EMPTY_TEXT;

    static {
        final TextType stringType = TextTypes.STRING;
        EMPTY_TEXT = new AnnotatedText(stringType, stringType, "");
    }
}
