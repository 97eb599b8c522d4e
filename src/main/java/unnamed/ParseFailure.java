/*
 * Enum-like constant type that passes its name and ordinal straight to ConstantEnum.
 */
package unnamed;

public final class ParseFailure extends ConstantEnum {
    public ParseFailure(String name, byte ordinal) {
        super(name, ordinal);
    }
}
