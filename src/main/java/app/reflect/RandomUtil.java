/*
 * Fills new arrays of the requested length from one shared SecureRandom instance.
 */
package app.reflect;

import java.security.SecureRandom;

public class RandomUtil {
    public static final SecureRandom random = new SecureRandom();

    public static byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }
}
