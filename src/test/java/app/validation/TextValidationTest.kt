/*
 * Pins down isValidEmail and isValidPassword on a nullable String. An email needs a name, an at
 * sign and a lower-case domain, and null or empty input fails; a password only has to be
 * non-empty.
 */
package app.validation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TextValidationTest {

    @Test
    fun emailNeedsNameAtAndLowerCaseDomain() {
        assertTrue("ana@example.com".isValidEmail())
        assertFalse(null.isValidEmail())
        assertFalse("".isValidEmail())
        assertFalse("ana.example.com".isValidEmail())
        assertFalse("ana@example.COM".isValidEmail())
    }

    @Test
    fun passwordNeedsOnlyToBeNonEmpty() {
        assertTrue("cine1234".isValidPassword())
        assertFalse("".isValidPassword())
    }
}
