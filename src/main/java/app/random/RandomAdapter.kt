/*
 * Presents a Kotlin Random as a java.util.Random by forwarding each draw to impl, so code that
 * needs the Java type draws from the Kotlin source.
 */
package app.random

import kotlin.random.Random

class RandomAdapter(val impl: Random): java.util.Random() {

    /**
     * setSeed sets this and never clears it; while it is true, setSeed throws, and no seed ever
     * reaches impl.
     */
    var seedSet = false
    public override fun next(bits: Int) = impl.nextBits(bits)

    override fun nextBoolean() = impl.nextBoolean()

    override fun nextBytes(bytes: ByteArray) {
        impl.nextBytes(bytes)
    }

    override fun nextDouble() = impl.nextDouble()

    override fun nextFloat() = impl.nextFloat()

    override fun nextInt() = impl.nextInt()

    override fun nextInt(bound: Int) = impl.nextInt(bound)

    override fun nextLong() = impl.nextLong()

    override fun setSeed(seed: Long) {
        // The superclass constructor calls this once; every later call is rejected
        if (seedSet) {
            throw UnsupportedOperationException("Setting seed is not supported.")
        }
        seedSet = true
    }

    private companion object
}
