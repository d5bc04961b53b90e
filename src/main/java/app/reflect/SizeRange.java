/*
 * Inclusive range with a step, where step 0 allows only min. For example, 128 to 256 with step 64
 * accepts 128, 192 and 256.
 */
package app.reflect;

public class SizeRange {
    public int min;
    public int max;
    public int step;

    public SizeRange(int min, int max, int step) {
        this.min = min;
        this.max = max;
        this.step = step;
    }

    public boolean contains(int size) {
        return size >= min && size <= max && (step == 0 ? size == min : (size - min) % step == 0);
    }
}
