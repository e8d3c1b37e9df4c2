/*
 * Robolectric tests of the card entry screen: a helper fills its four fields through the
 * activity's binding, then each test presses the primary button. A valid card must close the
 * screen with RESULT_OK and a CreditCard under "credit_card"; a card failing the Luhn check must
 * keep the screen open.
 */
package com.cytatro.cytatro.views.activities

import android.app.Activity
import android.view.View
import models.CreditCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CreditCardInputActivityTest {
    /**
     * Called after setup(), so the bound views already exist when the text is set.
     */
    private fun type(activity: CreditCardInputActivity, name: String, number: String, expiry: String, cvv: String) {
        val binding = activity.getBinding()
        binding.nameInput.setText(name)
        binding.numberInput.setText(number)
        binding.expirationInput.setText(expiry)
        binding.cvvInput.setText(cvv)
    }

    @Test
    fun validCardIsReturnedToTheCaller() {
        val activity = Robolectric.buildActivity(CreditCardInputActivity::class.java).setup().get()
        type(activity, "Ana Perez", "4111 1111 1111 1111", "1230", "123")

        activity.getBinding().primaryButton.performClick()

        assertTrue(activity.isFinishing)
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val card = result.resultIntent.getSerializableExtra("credit_card") as CreditCard
        // The spaces typed in the number are not kept in the stored card.
        assertEquals("4111111111111111", card.number)
        // The expiry "1230" is read as month 12 and two-digit year 30, giving 2030.
        assertEquals(12, card.expirationMonth)
        assertEquals(2030, card.expirationYear)
    }

    @Test
    fun invalidNumberKeepsTheCardAndShowsItsError() {
        val activity = Robolectric.buildActivity(CreditCardInputActivity::class.java).setup().get()
        // The last digit breaks the Luhn check.
        type(activity, "Ana Perez", "4111 1111 1111 1112", "1230", "123")
        val binding = activity.getBinding()

        assertFalse(binding.primaryButton.isEnabled)
        // The user leaves the number for the next field.
        binding.numberInput.requestFocus()
        // Moving focus off the number field is what the test needs before numberError shows.
        binding.expirationInput.requestFocus()
        assertEquals(View.VISIBLE, binding.numberError.visibility)

        binding.primaryButton.performClick()
        assertFalse(activity.isFinishing)
    }
}
