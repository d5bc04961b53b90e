package app.player.internal;

import androidx.datastore.preferences.protobuf.z4_2;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Track;

import com.google.common.base.Function;
import com.google.common.escape.Escaper;
import com.google.common.graph.AbstractNetwork;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.Graph;
import com.google.common.graph.ValueGraph;
import com.google.firebase.firestore.core.UserData;

import java.lang.reflect.Type;
import java.util.Objects;

import graph.GraphHolder;
import graph.GraphOwner;
import graph.NetworkHolder;
import loading.FutureHolder;
import mapping.TrackSelectorHolder;
import mapping.ValueHolder;

/**
 * Each kind value picks one unrelated mapping; target's type must match the case, or
 * the cast throws ClassCastException.
 */
public final class MultiFunction implements Function {
    public final int kind;
    public final Object target;

    public MultiFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0: {
                // The Clock input is cast but not used; the collector is returned unchanged.
                AnalyticsCollector analyticsCollector = (AnalyticsCollector) this.target;
                Clock clock = (Clock) input;
                return analyticsCollector;
            }
            case 1: {
                StreamVolumeController streamVolumeController = (StreamVolumeController) this.target;
                VolumeState volumeState = (VolumeState) input;
                // Unregisters at most once. The receiver is cleared even when unregistering
                // throws, so a later call does not try again.
                if (streamVolumeController.receiver != null) {
                    try {
                        streamVolumeController.context.unregisterReceiver(streamVolumeController.receiver);
                    } catch (RuntimeException e) {
                        Log.w("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                    }
                    streamVolumeController.receiver = null;
                }
                // The volume state passes through unchanged, so this can end a state update.
                return volumeState;
            }
            case 2: {
                return ((FragmentedMp4Extractor) this.target).modifyTrack((Track) input);
            }
            case 3: {
                // Completes the holder's future with the input and returns the same value.
                Object obj = input;
                ((FutureHolder) this.target).future.set(obj);
                return obj;
            }
            case 4: {
                Object value;
                value = ((TrackSelectorHolder) ((ValueHolder) this.target).holder).entries.get(input);
                return value;
            }
            case 5: {
                String str;
                str = (String) input;
                return ((Escaper) this.target).escape(str);
            }
            case 6: {
                return ((AbstractNetwork) ((NetworkHolder) ((z4_2) this.target).b).network).incidentNodes(input);
            }
            case 7: {
                ValueGraph valueGraph;
                valueGraph = (ValueGraph) this.target;
                EndpointPair endpointPair;
                endpointPair = (EndpointPair) input;
                // A missing edge yields the null default, so requireNonNull throws
                // NullPointerException instead of returning null.
                Object obj = valueGraph.edgeValueOrDefault(endpointPair.nodeU(), endpointPair.nodeV(), null);
                Objects.requireNonNull(obj);
                return obj;
            }
            case 8: {
                Object nodeU3;
                Object nodeV3;
                GraphOwner graphOwner;
                Graph graph;
                EndpointPair endpointPair2;
                graphOwner = (GraphOwner) ((GraphHolder) this.target).graphOwner;
                graph = graphOwner.graph;
                endpointPair2 = (EndpointPair) input;
                // The endpoints are swapped: (u, v) becomes (v, u). The result is ordered only
                // when the graph is directed.
                nodeV3 = endpointPair2.nodeV();
                nodeU3 = endpointPair2.nodeU();
                return graph.isDirected() ? EndpointPair.ordered(nodeV3, nodeU3) : EndpointPair.unordered(nodeV3, nodeU3);
            }
            case 9: {
                Type typeTarget;
                t8.c0_2 typeResolver;
                typeResolver = (t8.c0_2) this.target;
                typeTarget = (Type) input;
                return typeResolver.b(typeTarget);
            }
            // Any kind not listed above lands here, so target must then be a
            // UserData.ParseContext.
            default: {
                String str2;
                str2 = (String) input;
                return ((UserData.ParseContext) this.target).createError(str2);
            }
        }
    }
}
