/*
 * Holds one Guava Graph, fixed at construction, for readers to reach.
 */
package graph;

import com.google.common.graph.Graph;

/**
 * Owns the graph that a transposed view reads.
 */
public final class GraphOwner {
    public final Graph graph;

    public GraphOwner(Graph graph) {
        this.graph = graph;
    }
}
