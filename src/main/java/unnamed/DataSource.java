/*
 * Contract exposing a DataFlow plus a fetch taking a block and continuation.
 */
package unnamed;

public interface DataSource {
    DataFlow getData();

    Object fetch(Function2 block, Continuation3 continuation);
}
