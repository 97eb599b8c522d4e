/*
 * Two navigation targets, Back and Details, with no extra state.
 */
package unnamed;

public enum NavigationAction {
    Back(),
    Details();

    private NavigationAction() {}
}
