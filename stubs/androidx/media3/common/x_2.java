// Renamed media3-common class: a Runnable given to a future's listener; new class, counts its runs.
package androidx.media3.common;

public final class x_2 implements Runnable {
    public int runs;

    @Override
    public void run() {
        runs++;
    }
}
