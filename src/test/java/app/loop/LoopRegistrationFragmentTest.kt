package app.loop

import android.view.View
import android.widget.ListView
import androidx.lifecycle.ViewModelProvider
import app.cinema.model.DaySelection
import app.cinema2.LoopRegistrationPresenter
import app.dispatch2.DispatchLambda
import app.screens.ProfileFragment
import app.ui.views.NavigationTarget
import app.viewmodel2.FormViewModel
import app.viewmodel2.IEActionType
import app.user.PreferencesStore
import cinemaapi.CinemaApiServer
import cinemaapi.await
import cinemaapi.useSharedCinemaApi
import com.cytatro.cytatro.views.activities.MainActivity
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.teldarex.trinum.trinumdal.input.PostRegisterInputModel
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.UserModel
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Joining the loyalty program from the profile: options, the sign-up form, its card payment and status check. */
@RunWith(RobolectricTestRunner::class)
class LoopRegistrationFragmentTest {

    @Before
    fun initDal() {
        useSharedCinemaApi()
        // The main screen opens with a cinema chosen (SplashActivity sends a fresh install to the cinema selector).
        PreferencesStore.setCinemaId("101")
        PaymentSheet.current = null
    }

    /** A new account without loyalty signs in, picks a cinema and the paid option, and fills the form but the phone. */
    private fun openForm(email: String): Pair<MainActivity, LoopRegistrationFragment> {
        var user: UserModel? = null
        UserManager.instance.postRegister(PostRegisterInputModel("Sofia", "Lara", "Mena", email, "pase5678", null,
                birthDate = "1995-05-06", phone = "5511113333", gender = "F", token = null, signUpOption = null,
                loyaltyCardNumber = null, termsCheck = true), object : UserManager.UserManagerInterface {
            override fun onPostRegister(meResponse: UserModel?) { user = meResponse }
            override fun initService() {}
            override fun finishService() {}
        })
        await { user != null }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.selectSection(NavigationTarget.PROFILE)
        await { ViewModelProvider(main)[FormViewModel::class.java].account.value != null }
        main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().first().openChildBenefits(IEActionType.SIGN_UP)
        ShadowLooper.idleMainLooper()

        val options = main.supportFragmentManager.fragments.filterIsInstance<LoopInscriptionOptionsFragment>().first()
        await { (options.presenter?.payload as List<*>?)?.isNotEmpty() == true }
        val cinemas = options.binding!!.tilAllCinemas
        cinemas.onItemClickListener.onItemClick(ListView(main).apply { adapter = cinemas.adapter }, null, 0, 0)
        await { options.cinemaAdapter.options.isNotEmpty() }
        DispatchLambda(options, 12).invoke("anual")
        ShadowLooper.idleMainLooper()

        val form = main.supportFragmentManager.fragments.filterIsInstance<LoopRegistrationFragment>().first()
        await { (form.presenter as LoopRegistrationPresenter).payload.let { it is List<*> && it.isNotEmpty() } }
        form.binding!!.run {
            firstNameInput.setText("Sofia")
            lastNameInput.setText("Lara")
            motherLastNameInput.setText("Mena")
        }
        DatePickerListener(form, 0).onDateSet(null, 1995, 4, 6)
        form.getGenreCheckBox(DaySelection.FEMALE)!!.isChecked = true
        return main to form
    }

    @Test
    fun theLoyaltyAccountComesOnlyOnceTheCardPaymentIsSettled() {
        val (main, form) = openForm("sofia@example.com")
        form.binding!!.phoneInput.setText("5511113333")
        form.binding!!.sendButton.performClick()
        await { PaymentSheet.current != null }
        val sheet = PaymentSheet.current!!
        assertEquals(15000L, sheet.configuration.amount)

        sheet.finish(PaymentSheetResult.Completed())
        ShadowLooper.idleMainLooper()
        assertTrue(main.supportFragmentManager.fragments.none { it is LoopCardSuccessFragment })
        assertNull(UserManager.instance.user?.ieNumber)

        CinemaApiServer.shared().settlePayment((form.presenter as LoopRegistrationPresenter).stripeSessionId, true)
        val end = System.currentTimeMillis() + 15000
        while (main.supportFragmentManager.fragments.none { it is LoopCardSuccessFragment } && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            Thread.sleep(10)
        }
        assertTrue(main.supportFragmentManager.fragments.any { it is LoopCardSuccessFragment })
        assertNotNull(UserManager.instance.user?.ieNumber)
    }

    @Test
    fun anEmptyPhoneShowsItsErrorAndStartsNoPayment() {
        val (_, form) = openForm("marta@example.com")
        form.binding!!.sendButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, form.binding!!.phoneErrorText.visibility)
        assertEquals(View.GONE, form.binding!!.firstNameErrorText.visibility)
        assertNull(PaymentSheet.current)
    }
}
