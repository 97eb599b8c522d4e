/*
 * Final SlotBase subclass that adds no members; all behavior comes from SlotBase.
 */
package unnamed;

public final class DefaultSlot extends SlotBase {

}
