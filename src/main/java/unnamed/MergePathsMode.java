/*
 * Declares a single merge-paths mode constant, MergePathsApi19.
 */
package unnamed;

public enum MergePathsMode {
    MergePathsApi19;

    MergePathsMode() {
    }
}
