/*
 * Checks that closing the registration SimpleRegistry.register returns also closes every point its
 * extension made. The extension builds one point per extend call, each with a Closeable that
 * counts closes, so two extend calls must give two closes.
 */
package com.belrorix.camerakit.extension

import java.io.Closeable
import org.junit.Assert.assertEquals
import org.junit.Test

class SimpleRegistryTest {

    @Test
    fun closingARegistrationClosesThePointsItsExtensionMade() {
        val registry = SimpleRegistry()
        var closed = 0
        val extension = object : Extension<String> {
            override fun extend(extendable: String): Extension.Point<String> =
                Extension.Point.from("$extendable+", Closeable { closed++ })
        }
        // Both extend calls below pass "text", the key the extension is registered under.
        val registration = registry.register(extension, "text")
        registry.extend("a", "text")
        registry.extend("b", "text")

        registration.close()

        assertEquals(2, closed)
    }
}
