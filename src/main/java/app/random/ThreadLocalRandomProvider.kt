/*
 * Gives random numbers from the calling thread's ThreadLocalRandom. nextIntInRange includes from
 * and excludes until, and throws IllegalArgumentException when from is not below until.
 */
package app.random

import randombase.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomSource() {
    override val random: Random get() = ThreadLocalRandom.current()

    override fun nextIntInRange(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)
}
