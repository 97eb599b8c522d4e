/*
 * Implementers report their kind as an untyped object through getKind.
 */
package unnamed;

public interface KindProvider extends qh2 {
    Object getKind();
}
