/*
 * Two stacking orders: top to bottom, or bottom to top.
 */
package unnamed;

public enum StackDirection {
    TOP_DOWN,
    BOTTOM_UP
}
