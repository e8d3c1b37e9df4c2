package com.cytatro.cytatro.views.activities

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.screens.WalletBuyCardFormFragment
import app.screens.WalletBuyCardSuccessFragment
import app.user.PreferencesStore
import app.viewmodel2.WalletViewModel
import cinemaapi.CinemaApiServer
import com.cytatro.R
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.teldarex.trinum.trinumdal.input.EmailLoginInputModel
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.UserModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The wallet as the drawer opens it: a gift card bought for oneself by card joins the wallet once it is paid. */
@RunWith(RobolectricTestRunner::class)
class WalletActivityTest {
    companion object {
        lateinit var server: CinemaApiServer

        @JvmStatic @BeforeClass
        fun startApi() {
            server = CinemaApiServer.shared()
        }
    }

    private fun idle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** Taps the first row of the buy options list on top. */
    private fun pickFirst(wallet: WalletActivity) {
        val list = wallet.supportFragmentManager.fragments.last().requireView().findViewById<RecyclerView>(R.id.recycler_wallet_buy_options)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
    }

    @Test
    fun aCardBoughtForOneselfJoinsTheWalletOncePaid() {
        var signedIn = false
        UserManager.instance.login(EmailLoginInputModel("ana@example.com", "cine1234", null, null, null),
                object : UserManager.UserManagerInterface {
                    override fun onPostLogin(meResponse: UserModel?) { signedIn = true }
                    override fun initService() {}
                    override fun finishService() {}
                })
        while (!signedIn) idle(50)

        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        PreferencesStore.setCinemaId("101")
        PreferencesStore.setAreaId("10")
        PreferencesStore.preferences!!.edit().putBoolean("v5.0-HomeTutorial", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(300)
        main.findViewById<View>(R.id.item_navigation_wallet)!!.performClick()
        idle(300)
        val next: Intent = shadowOf(main).nextStartedActivity
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, next).setup().get()
        val model = ViewModelProvider(wallet)[WalletViewModel::class.java]
        idle()
        assertEquals(emptyList<Any>(), model.cards.value)

        // Buy: the card type, the gift card option bought for oneself, its first design (200.00).
        wallet.binding.buttonWalletBuyCard.performClick()
        idle()
        pickFirst(wallet)
        pickFirst(wallet)
        wallet.supportFragmentManager.fragments.last().requireView().findViewById<View>(R.id.button_wallet_buy_option_buy_for_me)!!.performClick()
        idle()
        pickFirst(wallet)
        val form = wallet.supportFragmentManager.fragments.filterIsInstance<WalletBuyCardFormFragment>().single()
        form.binding!!.editTextWalletBuyCardFormName.setText("Ana Ruiz")
        form.binding!!.editTextWalletBuyCardFormEmail.setText("ana@example.com")
        PaymentSheet.current = null
        form.binding!!.buttonWalletBuyCardFormBuy.performClick()
        idle()

        val sheet = PaymentSheet.current!!
        assertEquals(20000L, sheet.configuration.amount)
        sheet.finish(PaymentSheetResult.Completed())
        idle(500)
        assertFalse("unpaid until the processor answers", wallet.supportFragmentManager.fragments.any { it is WalletBuyCardSuccessFragment })

        server.settlePayment(model.transactionId.value!!, true)
        repeat(3) {   // the next status checks, 4 s apart
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
            idle()
        }
        val success = wallet.supportFragmentManager.fragments.filterIsInstance<WalletBuyCardSuccessFragment>().single()

        // Back on the wallet, the cards are loaded again: the new card is there.
        (success.binding!!.nextButton as View).performClick()
        idle()
        assertEquals(listOf("Clasica"), model.cards.value!!.map { it.name })
    }
}
