/*
 * Stand-in: the Kotlin standard library's platform-random base (internal there) under the minified
 * name randombase.RandomSource: a kotlin.random.Random that draws from a java.util.Random.
 */
package randombase

abstract class RandomSource : kotlin.random.Random() {
    abstract val random: java.util.Random

    override fun nextBits(bitCount: Int): Int =
        (random.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    override fun nextInt(): Int = random.nextInt()

    override fun nextInt(from: Int, until: Int): Int = nextIntInRange(from, until)

    open fun nextIntInRange(from: Int, until: Int): Int = super.nextInt(from, until)
}
