/*
 * Key interface whose getType returns KeyTypes.DEFAULT unless an implementer overrides it.
 */
package unnamed;

public interface TypedKey {
    default KeyType getType() {
        return KeyTypes.DEFAULT;
    }

    KeyType getKey();
}
