/*
 * Holds one shared value from dpOf(0), created once when the class loads.
 */
package unnamed;

public abstract class LayoutDefaults {
    public static final j20 zeroDp;

    static {
        zeroDp = AnimationStateBase.dpOf(0);
    }
}
