/*
 * Defines two shared GraphState instances, STARTED and STARTING, each passing its label to the
 * parent constructor.
 */
package unnamed;

public final class GraphStartState extends GraphState {
    public static final GraphStartState STARTED = new GraphStartState("GRAPH_STARTED");
    public static final GraphStartState STARTING = new GraphStartState("GRAPH_STARTING");

    public GraphStartState(String str) {
        super(str);
    }
}
