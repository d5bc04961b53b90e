/*
 * Wraps one GraphOwner reference, fixed at construction, through which the graph is reached.
 */
package graph;

/**
 * The transposed view of a graph: it reads the graph through its owner.
 */
public final class GraphHolder {
    public final GraphOwner graphOwner;

    public GraphHolder(GraphOwner graphOwner) {
        this.graphOwner = graphOwner;
    }
}
