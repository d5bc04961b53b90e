package graph;

import com.google.common.graph.AbstractNetwork;

/**
 * Holds the network whose edges an edge-to-endpoints function looks up.
 */
public final class NetworkHolder {
    public final AbstractNetwork network;

    public NetworkHolder(AbstractNetwork network) {
        this.network = network;
    }
}
