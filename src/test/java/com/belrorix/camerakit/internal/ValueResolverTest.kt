/*
 * Checks how ValueResolver.Composite picks an int for a key whose default is 7 from resolvers
 * tried in list order.
 */
package com.belrorix.camerakit.internal

import org.junit.Assert.assertEquals
import org.junit.Test

class ValueResolverTest {

    /**
     * Only readInt answers and every other read throws, so the tests also show Composite.readInt
     * calls no other read.
     */
    private class Fixed(private val value: Int) : ValueResolver {
        override fun readString(context: ReadContext<String?>): String = throw UnsupportedOperationException()
        override fun readBoolean(key: OptionsSpec): Boolean = throw UnsupportedOperationException()
        override fun readInt(context: ReadContext<Int?>): Int = value
        override fun readLong(context: ReadContext<Long?>): Long = throw UnsupportedOperationException()
        override fun readByteArray(context: ReadContext<ByteArray?>): ByteArray = throw UnsupportedOperationException()
        override fun readFloat(key: ReadContext<Float?>): Float = throw UnsupportedOperationException()
    }

    private val key = ReadContext<Int?>("CAMERA_KIT_TEST", OptionDefault(Int::class.javaPrimitiveType, 7))

    @Test
    fun compositeTakesTheFirstValueThatDiffersFromTheDefault() {
        // The first resolver yields 7, equal to the default, so it is passed over; 3 is the first
        // value that differs and wins over the later 9.
        val composite = ValueResolver.Composite(arrayListOf(Fixed(7), Fixed(3), Fixed(9)))

        assertEquals(3, composite.readInt(key))
    }

    @Test
    fun compositeFallsBackToTheDefault() {
        assertEquals(7, ValueResolver.Composite(arrayListOf(Fixed(7))).readInt(key))
        assertEquals(7, ValueResolver.Composite(arrayListOf()).readInt(key))
    }
}
