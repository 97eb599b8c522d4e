/*
 * A GraphState carrying a name, with one shared STOPPED instance labelled "GRAPH_STOPPED" that
 * callers can compare against.
 */
package unnamed;

public final class GraphStopped extends GraphState {
    public static final GraphStopped STOPPED = new GraphStopped("GRAPH_STOPPED");

    public GraphStopped(String name) {
        super(name);
    }
}
