/*
 * Holds one search history repository, checked for null at construction.
 */
package unnamed;

public final class StateHolder {

    public final SearchHistoryRepository state;

    public StateHolder(SearchHistoryRepository state) {
        state.getClass();
        this.state = state;
    }
}
