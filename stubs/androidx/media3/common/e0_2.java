// Renamed media3-common class: an OverlaySettings with the interface's defaults; new class.
package androidx.media3.common;

public final class e0_2 implements OverlaySettings {
}
