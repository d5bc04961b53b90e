/*
 * Keeps one Guava Network reference, set once at construction and read by callers.
 */
package graph;

import com.google.common.graph.Network;

/**
 * Holds the network whose edges an edge-to-endpoints function looks up.
 */
public final class NetworkHolder {
    public final Network network;

    public NetworkHolder(Network network) {
        this.network = network;
    }
}
