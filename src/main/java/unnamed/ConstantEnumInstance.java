/*
 * Holds one shared ConstantEnum value built with a null name and variant 2.
 */
package unnamed;

public final class ConstantEnumInstance extends ConstantEnum {
    public static final ConstantEnumInstance INSTANCE = new ConstantEnumInstance((String) null, (byte) 2);

    public ConstantEnumInstance(String name, byte variant) {
        super(name, variant);
    }
}
