/*
 * Describes one kind of array: its length, per-element byte size, tag and construction.
 */
package app.pool;

public interface ArrayTypeAdapter {
    int getArrayLength(Object array);

    int getElementSizeInBytes();

    String getTag();

    Object newArray(int length);
}
