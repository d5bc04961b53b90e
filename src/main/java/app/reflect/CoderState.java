/*
 * Holds mutable state for one coding run: lazily created probability models, timing fields, a
 * count limit and mode that switchMode sets together, and a warning log.
 */
package app.reflect;

import java.util.ArrayList;
import java.util.List;

public class CoderState {
    public ProbModel probs;
    public ProbModel savedProbs;
    public ProbModel altProbs;
    public boolean timing;
    public long deadline;
    /**
     * Stays at -1 until switchMode stores a count.
     */
    public long limit = -1L;
    public int mode;
    public Log log = new Log();

    public void prepare() {
        // Creates only the models that are still missing, so calling prepare again keeps the
        // existing ones.
        if (probs == null) probs = new ProbModel();
        if (altProbs == null) altProbs = new ProbModel();
    }

    public void switchMode(long count, int mode) {
        this.mode = mode;
        this.limit = count;
    }

    public static class Log {
        public final List<String> lines = new ArrayList<>();

        public void warn(String line) {
            lines.add(line);
        }
    }
}
