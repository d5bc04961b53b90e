/*
 * Gathers eleven one-argument mappings behind a single Function, with the constructor's kind
 * choosing which one apply() runs. Each branch casts target and input to the types it needs, so an
 * object built with one kind can only be used for that mapping. Most branches return a value
 * derived from the input. Case 0 returns the target itself, and cases 1 and 3 change state before
 * returning the input.
 */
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
import graph.NetworkHolder;
import loading.FutureHolder;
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
                AnalyticsCollector analyticsCollector = (AnalyticsCollector) this.target;
                Clock clock = (Clock) input;
                // The Clock input is cast, which checks its type, but it is otherwise ignored; the
                // result is always the target collector.
                return analyticsCollector;
            }
            case 1: {
                StreamVolumeController streamVolumeController = (StreamVolumeController) this.target;
                VolumeState volumeState = (VolumeState) input;
                // The receiver is unregistered only if one is held. A RuntimeException from the
                // context is logged and swallowed, and the field is then cleared, so a second call
                // skips this step.
                if (streamVolumeController.receiver != null) {
                    try {
                        streamVolumeController.context.unregisterReceiver(streamVolumeController.receiver);
                    } catch (RuntimeException e) {
                        Log.w("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                    }
                    streamVolumeController.receiver = null;
                }
                // The volume state passes through unchanged; this case exists for its side effect
                // on the controller.
                return volumeState;
            }
            case 2: {
                return ((FragmentedMp4Extractor) this.target).modifyTrack((Track) input);
            }
            case 3: {
                ((FutureHolder) this.target).future.set(input);
                return input;
            }
            case 4: {
                return ((ValueHolder) this.target).holder.entries.get(input);
            }
            case 5: {
                return ((Escaper) this.target).escape((String) input);
            }
            case 6: {
                return ((AbstractNetwork) ((NetworkHolder) ((z4_2) this.target).b).network).incidentNodes(input);
            }
            case 7: {
                ValueGraph valueGraph = (ValueGraph) this.target;
                EndpointPair endpointPair = (EndpointPair) input;
                // A missing edge yields the null default, which requireNonNull turns into a
                // NullPointerException, so inputs must be edges that exist in the graph.
                Object value = valueGraph.edgeValueOrDefault(endpointPair.nodeU(), endpointPair.nodeV(), null);
                Objects.requireNonNull(value);
                return value;
            }
            case 8: {
                Graph graph = ((GraphHolder) this.target).graphOwner.graph;
                EndpointPair endpointPair = (EndpointPair) input;
                Object nodeV = endpointPair.nodeV();
                Object nodeU = endpointPair.nodeU();
                // Reverses the pair: for endpoints (a, b) it returns (b, a), ordered when the
                // graph is directed and unordered otherwise.
                return graph.isDirected() ? EndpointPair.ordered(nodeV, nodeU) : EndpointPair.unordered(nodeV, nodeU);
            }
            case 9: {
                return ((t8.TypeResolver) this.target).resolve((Type) input);
            }
            // Any kind not listed above lands here, so target must then be a
            // UserData.ParseContext.
            default: {
                return ((UserData.ParseContext) this.target).createError((String) input);
            }
        }
    }
}
