/*
 * Holds one ModelHolder, built once at class load from a ModelConfig.
 */
package unnamed;

public abstract class CommonHolder {
    public static final ModelHolder shared;

    static {
        ModelConfig config = new ModelConfig((byte) 11);
        shared = new ModelHolder(config, (byte) 1);
    }
}
