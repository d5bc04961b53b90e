// Renamed media3-datasource class, used only as a type (RequestHolder's data source); new class.
package androidx.media3.datasource;

public final class a_2 {
}
