/*
 * Stateless shared value that callbacks return when they have no result.
 */
package unnamed;

public final class KotlinUnit {
    public static final KotlinUnit INSTANCE = new KotlinUnit();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
