/*
 * Checks how SharedUtils.parseCacheControl folds Headers, given as alternating names and values,
 * into directive fields and when it keeps the raw header text.
 */
package com.belrorix.camerakit.internal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SharedUtilsTest {

    @Test
    fun parsesCacheControlDirectives() {
        val control = SharedUtils.parseCacheControl(
            Headers(arrayOf("Cache-Control", "no-cache, max-age=\"60\", max-stale, private"))
        )

        assertTrue(control.noCache)
        // A quoted max-age is unquoted, max-stale without a value means unlimited, and an absent
        // min-fresh stays -1.
        assertEquals(60, control.maxAgeSeconds)
        assertEquals(Int.MAX_VALUE, control.maxStaleSeconds)
        assertTrue(control.isPrivate)
        assertEquals(-1, control.minFreshSeconds)
        assertEquals("no-cache, max-age=\"60\", max-stale, private", control.headerValue)
    }

    @Test
    fun pragmaOrRepeatedHeaderDropsTheHeaderValue() {
        val control = SharedUtils.parseCacheControl(
            Headers(arrayOf("Cache-Control", "max-age=5", "Pragma", "no-cache", "Cache-Control", "s-maxage=-3"))
        )

        assertEquals(5, control.maxAgeSeconds)
        assertEquals(0, control.sMaxAgeSeconds)
        assertFalse(control.noStore)
        assertNull(control.headerValue)
    }
}
