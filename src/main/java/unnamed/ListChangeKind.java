/*
 * Three states for a list change: none, adding or removing.
 */
package unnamed;

public enum ListChangeKind {
    NONE,
    ADDING,
    REMOVING;
}
