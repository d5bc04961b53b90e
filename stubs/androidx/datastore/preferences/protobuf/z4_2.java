// Renamed class that the files put in datastore's package (no such class there): holds b, the
// network that app.player.internal.MultiFunction kind 6 reads.
package androidx.datastore.preferences.protobuf;

public final class z4_2 {
    public final Object b;

    public z4_2(Object b) {
        this.b = b;
    }
}
