package com.cytatro.cytatro.views.activities

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.screens.LoginFragment
import app.screens.WalletAddCardConfirmationFragment
import app.screens.WalletAddCardFragment
import app.screens.WalletBuyCardFormFragment
import app.screens.WalletBuyCardSuccessFragment
import app.screens.WalletCardBuyOptionFragment
import app.screens.WalletCardDetailFragment
import app.ui4.ImageCarouselAdapter
import app.ui4.WalletCardHolder
import app.user.PreferencesStore
import app.viewmodel2.WalletViewModel
import cinemaapi.CinemaApiServer
import cinemaapi.await
import cinemaapi.awaitRow
import cinemaapi.useSharedCinemaApi
import com.cytatro.R
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The wallet as the drawer opens it, signed in on its own login form: a card bought for oneself joins the wallet
 * once paid, a gift goes to its recipient; a physical card added by its number and PIN is listed, shows its
 * balance and is removed; an unknown number is refused.
 */
@RunWith(RobolectricTestRunner::class)
class WalletActivityTest {
    private lateinit var server: CinemaApiServer
    private lateinit var wallet: WalletActivity
    private lateinit var model: WalletViewModel

    @Before
    fun signOut() {
        useSharedCinemaApi()
        server = CinemaApiServer.shared()
    }

    private fun idle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private inline fun <reified T> top(): T = wallet.supportFragmentManager.fragments.filterIsInstance<T>().last()

    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 2000)
    }

    /** MainActivity's drawer opens the wallet; its Sign in button shows the login form; once signed in, the wallet lists the cards. */
    private fun openWalletSignedIn() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        PreferencesStore.setCinemaId("101")
        PreferencesStore.setAreaId("10")
        PreferencesStore.preferences!!.edit().putBoolean("v5.0-HomeTutorial", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(300)
        main.findViewById<View>(R.id.item_navigation_wallet)!!.performClick()
        await { shadowOf(main).peekNextStartedActivity() != null }
        val next: Intent = shadowOf(main).nextStartedActivity
        wallet = Robolectric.buildActivity(WalletActivity::class.java, next).setup().get()
        model = ViewModelProvider(wallet)[WalletViewModel::class.java]
        // The wallet loads the card types (the settings) for a visitor too.
        await { model.isLoading.value == 0 }
        assertEquals(wallet.getString(R.string.sign_in), wallet.binding.buttonWalletBuyCard.text.toString())
        wallet.binding.buttonWalletBuyCard.performClick()
        await { wallet.supportFragmentManager.fragments.any { it is LoginFragment && it.view != null } }
        val login = top<LoginFragment>()
        login.binding!!.emailInput.setText("ana@example.com")
        login.binding!!.passwordInput.setText("cine1234")
        login.binding!!.loginButton.performClick()
        // The login hands the user on and closes; back on the wallet, its cards load (its loading count was 0 before).
        await { wallet.supportFragmentManager.fragments.none { it is LoginFragment } && model.isLoading.value == 0 &&
                (wallet.binding.recyclerWalletCards.adapter as ImageCarouselAdapter).currentList.isNotEmpty() }
        // Right after sign-in, without a back: the login is gone and the carousel lists Ana's card (its image a relative path in the data).
        assertTrue(wallet.supportFragmentManager.fragments.none { it is LoginFragment })
        assertEquals(wallet.getString(R.string.wallet_buy_card), wallet.binding.buttonWalletBuyCard.text.toString())
        assertTrue((wallet.binding.recyclerWalletCards.adapter as ImageCarouselAdapter).currentList.any { it.id == 500 })
    }

    /** Runs the app until a screen other than [on] is shown on top. */
    private fun awaitOver(on: androidx.fragment.app.Fragment?) =
            await { wallet.supportFragmentManager.fragments.lastOrNull().let { it != null && it !== on && it.view != null } }

    /** Taps the row at [position] (the first by default) of the buy options list on top, once it lists them, and waits for the screen it opens. */
    private fun pick(position: Int = 0) {
        val on = wallet.supportFragmentManager.fragments.last()
        val list = on.requireView().findViewById<RecyclerView>(R.id.recycler_wallet_buy_options)!!
        awaitRow(list, position).itemView.performClick()
        awaitOver(on)
    }

    /** Buy card: the card type, the gift card option, for oneself or as a gift, its first design (200.00), paid by card once settled. */
    private fun buyClasica(gift: Boolean) {
        val on = wallet.supportFragmentManager.fragments.lastOrNull()
        wallet.binding.buttonWalletBuyCard.performClick()
        awaitOver(on)
        pick()
        pick()
        val option = wallet.supportFragmentManager.fragments.last()
        option.requireView()
                .findViewById<View>(if (gift) R.id.button_wallet_buy_option_buy_for_gift else R.id.button_wallet_buy_option_buy_for_me)!!.performClick()
        awaitOver(option)
        pick()
        val form = top<WalletBuyCardFormFragment>().binding!!
        form.editTextWalletBuyCardFormName.setText("Ana Ruiz")
        form.editTextWalletBuyCardFormEmail.setText("ana@example.com")
        if (gift) {
            form.editTextWalletBuyCardFormGiftName.setText("Luis")
            form.editTextWalletBuyCardFormGiftEmail.setText("luis@example.com")
            form.containerWalletBuyCardFormInputMessage.editTextMessage.setText("Feliz cumple")
        }
        PaymentSheet.current = null
        form.buttonWalletBuyCardFormBuy.performClick()
        await { PaymentSheet.current != null }

        val sheet = PaymentSheet.current!!
        assertEquals(20000L, sheet.configuration.amount)
        sheet.finish(PaymentSheetResult.Completed())
        idle(500)
        assertFalse("unpaid until the processor answers", wallet.supportFragmentManager.fragments.any { it is WalletBuyCardSuccessFragment })

        server.settlePayment(model.transactionId.value!!, true)
        // The status checks go on 4 s apart while the buyer waits; the app's first one may still be on its way.
        await { wallet.supportFragmentManager.fragments.any { it is WalletBuyCardSuccessFragment && it.view != null } ||
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS).let { false } }
        // Back on the wallet, the cards are loaded again.
        val shown = model.cards.value
        (top<WalletBuyCardSuccessFragment>().binding!!.nextButton as View).performClick()
        await { model.cards.value !== shown && model.isLoading.value == 0 }
    }

    private fun names() = model.cards.value!!.map { it.name }

    @Test
    fun aCardBoughtForOneselfJoinsTheWalletOncePaid() {
        openWalletSignedIn()
        val before = names()
        buyClasica(gift = false)
        assertEquals(before + "Clasica", names())
        // "Tarjeta libre" for 20, below its minimum of 50: Buy for me stays on the option and tells why.
        val on = wallet.supportFragmentManager.fragments.lastOrNull()
        wallet.binding.buttonWalletBuyCard.performClick()
        awaitOver(on)
        pick()
        pick(1)
        val option = top<WalletCardBuyOptionFragment>().binding!!
        val title = option.root.findViewById<TextView>(R.id.text_wallet_buy_option_variable_price_title)
        assertEquals(wallet.getString(R.string.wallet_buy_option_variable_price_title), title.text.toString().takeIf { title.isShown })
        option.inputWalletBuyOptionDetailVariablePrice.setText("20")
        option.buttonWalletBuyOptionBuyForMe.performClick()
        idle(300)
        val error = option.textWalletCardBuyOptionDetailVariablePriceError
        assertEquals(wallet.getString(R.string.wallet_buy_option_variable_price_error), error.text.toString().takeIf { error.isShown })
    }

    @Test
    fun aGiftGoesToItsRecipientNotToTheBuyer() {
        openWalletSignedIn()
        val before = names()
        val sent = server.gifts().size()
        buyClasica(gift = true)
        assertEquals(before, names())
        val gift = server.gifts()[sent].asJsonObject
        assertEquals("luis@example.com", gift["to"].asString)
        assertEquals("email", gift["via"].asString)
        assertEquals("Clasica", gift["card"].asJsonObject["name"].asString)
    }

    /** Add physical card: the form's first type (a movie card, asked for its PIN), its number and PIN, Continue. */
    private fun addCard(number: String, pin: String): WalletAddCardFragment {
        wallet.binding.buttonWalletAddCard.performClick()
        await { wallet.supportFragmentManager.fragments.any { it is WalletAddCardFragment && it.view != null } }
        val form = top<WalletAddCardFragment>()
        layOut(form.requireView())
        idle(300)
        form.binding!!.inputWalletAddCardNumber.setText(number)
        form.binding!!.inputWalletAddCardPin.setText(pin)
        assertEquals(View.VISIBLE, form.binding!!.buttonWalletAddCardConfirm.visibility)
        form.binding!!.buttonWalletAddCardConfirm.performClick()
        // The server knows the card (its confirmation) or refuses it (a dialog).
        await { wallet.supportFragmentManager.fragments.any { it is WalletAddCardConfirmationFragment && it.view != null } ||
                ShadowDialog.getLatestDialog()?.isShowing == true }
        return form
    }

    @Test
    fun aPhysicalCardIsAddedListedWithItsBalanceAndRemoved() {
        openWalletSignedIn()
        addCard("6000200030004000", "123")
        top<WalletAddCardConfirmationFragment>().binding!!.confirmButton.performClick()
        await { model.cards.value!!.any { it.number == "6000200030004000" } && model.isLoading.value == 0 }
        // The add-card flow closes; the wallet lists the card.
        assertTrue(wallet.supportFragmentManager.fragments.none { it is WalletAddCardFragment || it is WalletAddCardConfirmationFragment })
        val card = model.cards.value!!.single { it.number == "6000200030004000" }
        val carousel = wallet.binding.recyclerWalletCards
        layOut(carousel)
        val row = (carousel.adapter as ImageCarouselAdapter).currentList.indexOfFirst { it.id == card.index }
        carousel.scrollToPosition(row)
        layOut(carousel)
        (carousel.findViewHolderForAdapterPosition(row) as WalletCardHolder).imageView.performClick()
        // The detail shows the card at once, and its balance once the server's answer is in.
        await { wallet.supportFragmentManager.fragments.any { it is WalletCardDetailFragment && it.view != null } &&
                top<WalletCardDetailFragment>().binding!!.textBalance.text.isNotBlank() }

        // The detail shows the card's balance from the stand-in: 150 (15000 cents), 2 visits, 1 point, expiry 31 December 2030.
        val detail = top<WalletCardDetailFragment>().binding!!
        assertEquals("6000200030004000", detail.textCardNumber.text.toString())
        assertEquals("150", detail.textBalance.text.toString())
        assertEquals("2", detail.textVisits.text.toString())
        assertEquals("1", detail.textPoints.text.toString())
        assertTrue(detail.textExpiration.text.toString(), detail.textExpiration.text.toString().contains("2030"))

        // Remove card -> Accept: the detail closes and the wallet no longer lists it.
        detail.buttonDelete.performClick()
        idle(300)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { wallet.supportFragmentManager.fragments.none { it is WalletCardDetailFragment } &&
                model.cards.value!!.none { it.number == "6000200030004000" } }
        assertTrue(wallet.supportFragmentManager.fragments.none { it is WalletCardDetailFragment })
        assertTrue(model.cards.value!!.none { it.number == "6000200030004000" })
        // The data's other card, with its PIN as the form's 3-digit field takes it, is known too.
        addCard("6000200030005000", "432")
        assertTrue(wallet.supportFragmentManager.fragments.any { it is WalletAddCardConfirmationFragment })
    }

    @Test
    fun anUnknownCardNumberIsRefused() {
        openWalletSignedIn()
        val form = addCard("6000999900001111", "123")
        assertTrue(wallet.supportFragmentManager.fragments.none { it is WalletAddCardConfirmationFragment })
        assertTrue(form.isAdded)
        assertEquals("No existe la tarjeta 6000999900001111", ShadowDialog.getLatestDialog()
                .findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }
}
