/*
 * Keeps a move-to-front table over the 256 byte values. encode returns a byte's current index,
 * decode maps an index back to its byte, and both then move that byte to the front.
 */
package app.reflect;

public class ProbModel {
    public int[] order = new int[256];

    public ProbModel() {
        for (int i = 0; i < 256; i++) order[i] = i;
    }

    public static ProbModel copy(ProbModel model) {
        ProbModel m = new ProbModel();
        // Clones the array so that the copy and the original evolve independently, and a null
        // model gives a fresh identity table.
        if (model != null) m.order = model.order.clone();
        return m;
    }

    public int encode(int b) {
        int i = 0;
        while (order[i] != b) i++;
        moveToFront(i);
        return i;
    }

    public int decode(int i) {
        return moveToFront(i);
    }

    private int moveToFront(int i) {
        int b = order[i];
        // Shifts entries 0 to i-1 up by one, so [a,b,c] with i=2 becomes [c,a,b].
        System.arraycopy(order, 0, order, 1, i);
        order[0] = b;
        return b;
    }
}
