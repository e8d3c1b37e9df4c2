/*
 * Checks that SavePaymentState's options value always mirrors the text last set on it as a valid
 * ValidatedValue. This holds whether the state is built from a boolean alone or from a name and a
 * boolean.
 */
package app.payment3

import app.forms.ValidatedValue
import org.junit.Assert.assertEquals
import org.junit.Test

class SavePaymentStateTest {

    @Test
    fun optionsFollowTheCheckedStateInBothModes() {
        val billing = SavePaymentState(false)
        assertEquals(ValidatedValue("false", true), billing.options.value)
        billing.setText("true")
        assertEquals(ValidatedValue("true", true), billing.options.value)

        val save = SavePaymentState("Cinema", true)
        assertEquals(ValidatedValue("true", true), save.options.value)
        save.setText("false")
        assertEquals(ValidatedValue("false", true), save.options.value)
    }
}
