package app.reflect;

import app.log.StringHelpers;

/**
 * A {@link RetryConfig} instance provides configuration for a retry instruction.
 */
public class RetryConfig {

    /**
     * The maximum number of attempts.
     */
    public int limit = Integer.MAX_VALUE;

    /**
     * The delay preceding (another) retry.
     */
    public int delay = 0;

    /**
     * The size used to compute the additional delay.
     */
    public int size;

    /**
     * A tag associated with this configuration.
     */
    public int tag;

    /**
     * A base time, {@code 0} unless set.
     */
    public long baseTime = 0L;

    /**
     * Gets the delay between retries.
     * @return  the delay, or {@code 333} if none is set
     */
    public int getDelay() {
        return (delay == 0) ? 333 : delay;
    }

    /**
     * Computes the next timestamp.
     * @param   timestamp   provided timestamp
     * @return  the computed timestamp
     */
    public long computeDelay(long timestamp) {
        final int delay = getDelay();
        int increment = size;
        if (increment == 0)
            increment = 166;
        return Math.max(increment * 4, 1) + delay + timestamp;
    }

    /**
     * Returns a text/plain {@link String} description.
     * @return  a {@link String} description
     */
    @Override
    public String toString() {
        return StringHelpers.appendIntAndString(new StringBuilder().append(
                StringDecoder.decode("", 785, 15, 65)).append(limit).append(
                StringDecoder.decode("", 800, 16, 6)).append(delay).append(
                StringDecoder.decode("", 816, 10, 12)).append(size).append(
                StringDecoder.decode("", 826, 14, 86)), "", tag);
    }

}
