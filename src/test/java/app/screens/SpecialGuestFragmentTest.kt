package app.screens

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel2.FormViewModel
import profile.ProfileDataFragment
import app.user.PreferencesStore
import cinemaapi.await
import cinemaapi.awaitRequestsDone
import cinemaapi.awaitRow
import cinemaapi.openMemberCard
import cinemaapi.pointsAndPasses
import cinemaapi.useSharedCinemaApi
import com.cytatro.R
import com.cytatro.cytatro.views.activities.MainActivity
import com.teldarex.trinum.trinumdal.input.PostRegisterInputModel
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.UserModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Linking a loyalty card from the special guest section: card number, then its barcode and the holder's birth date. */
@RunWith(RobolectricTestRunner::class)
class SpecialGuestFragmentTest {

    @Before
    fun initDal() {
        useSharedCinemaApi()
        PreferencesStore.setCinemaId("101")
        PreferencesStore.setAreaId("10")
        // A set-up install: the member's profile tutorial was seen (it would cover the link's message).
        PreferencesStore.preferences!!.edit().putBoolean("v5.0-ProfileIELoggedTutorial", true).commit()
    }

    /** A new account without a loyalty card, signed in, on the special guest section with [cardNumber] sent. */
    private fun sendCardNumber(email: String, cardNumber: String): Pair<SpecialGuestFragment, View> {
        var user: UserModel? = null
        UserManager.instance.postRegister(PostRegisterInputModel("Hugo", "Rangel", "Soto", email, "pase5678", null,
                birthDate = "1985-06-15", phone = "5500002222", gender = "M", token = null, signUpOption = null,
                loyaltyCardNumber = null, termsCheck = true), object : UserManager.UserManagerInterface {
            override fun onPostRegister(meResponse: UserModel?) { user = meResponse }
            override fun initService() {}
            override fun finishService() {}
        })
        // await throws after 15 s, and only onPostRegister sets user, so a registration that fails
        // ends in that timeout rather than in an assertion here.
        await { user != null }
        // The profile's card linking action (first, without a loyalty account) opens the form.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.action_user_profile)!!.performClick()
        val form = ViewModelProvider(main)[FormViewModel::class.java]
        // A non-null account in the activity's FormViewModel marks that the profile holds the new
        // signed-in account.
        await { form.account.value != null }
        // The profile shows the stored account at once; its refresh (GET me) lands later.
        awaitRequestsDone()
        val profile = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().first()
        val data = profile.childFragmentManager.fragments.filterIsInstance<ProfileDataFragment>().first()
        // blockSix is the profile's list of actions; awaitRow lays it out at 1400 x 3000 and waits
        // until row 0 exists before it is tapped.
        val actions = data.binding!!.blockSix as RecyclerView
        awaitRow(actions, 0).itemView.performClick()
        ShadowLooper.idleMainLooper()
        val guest = main.supportFragmentManager.fragments.filterIsInstance<SpecialGuestFragment>().first()
        val view = guest.requireView()
        view.findViewById<EditText>(R.id.edittext_special_guest_barcode)!!.setText(cardNumber)
        // Asserts that the footer accepts the typed number before it is tapped.
        assertTrue(view.findViewById<View>(R.id.footer_special_guest)!!.isEnabled)
        view.findViewById<View>(R.id.footer_special_guest)!!.performClick()
        return guest to view
    }

    @Test
    fun aCardIsLinkedWithItsBarcodeAndTheHoldersBirthDate() {
        val (guest, view) = sendCardNumber("hugo.guest@example.com", "1000200030009001")
        val main = guest.requireActivity()
        // A visible view_iecode is the sign that the number was accepted and that the second
        // step's fields are on screen.
        await { view.findViewById<View>(R.id.view_iecode)!!.visibility == View.VISIBLE }

        // The barcode value goes into the field whose id says birthday; the birth date is set
        // through the picker that the iecode field opens.
        view.findViewById<EditText>(R.id.edittext_special_guest_birthday)!!.setText("2000000009001")
        view.findViewById<View>(R.id.edittext_special_guest_iecode)!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months start at zero, so (1985, 5, 15) is 15 June 1985, which the field shows
        // as 15/06/1985.
        picker.updateDate(1985, 5, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("15/06/1985", view.findViewById<TextView>(R.id.edittext_special_guest_iecode)!!.text.toString())
        view.findViewById<View>(R.id.footer_special_guest)!!.performClick()

        // The form closes and the message tells the card is linked.
        await { main.supportFragmentManager.fragments.any { it is MessageFragment } }
        // Each class maps to whether any fragment of it is present: the message is shown and the
        // form is gone.
        assertEquals(listOf(true, false), listOf(MessageFragment::class.java, SpecialGuestFragment::class.java)
                .map { c -> main.supportFragmentManager.fragments.any { c.isInstance(it) } })
        // The card number becomes the id of the linked card that UserManager holds.
        assertEquals("1000200030009001", UserManager.instance.ie?.id)

        // The member's card, from the special guest tab, shows the linked card's points and passes; back to the profile.
        val card = openMemberCard(main as MainActivity)
        // The pair is compared as a whole, so the wait ends only when the points read 120 and the
        // passes read 1 at the same time.
        await { pointsAndPasses(card) == "120" to "1" }
        assertEquals("120" to "1", pointsAndPasses(card))
        main.findViewById<View>(R.id.action_user_profile)!!.performClick()
        ShadowLooper.idleMainLooper()

        // The profile shows the linked card at once; its delete icon, confirmed, unlinks it again.
        val data = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().first()
                .childFragmentManager.fragments.filterIsInstance<ProfileDataFragment>().first()
        await { data.binding!!.footnoteText.text.toString() == "1000200030009001" }
        assertEquals("1000200030009001", data.binding!!.footnoteText.text.toString())
        (data.binding!!.blockThree as View).performClick()
        // Runs the delete icon's click, so its confirmation dialog is the latest one shown.
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Unlinking swaps the footnote back to message_not_ie and clears the user's ieNumber.
        await { data.binding!!.footnoteText.text.toString() == main.getString(R.string.message_not_ie) }
        assertEquals(main.getString(R.string.message_not_ie), data.binding!!.footnoteText.text.toString())
        assertNull(UserManager.instance.user?.ieNumber)
    }

    @Test
    fun anUnknownCardNumberIsRefusedAndTheFormStays() {
        val (_, view) = sendCardNumber("ines.guest@example.com", "1000200030009999")
        // Kept as a lambda so that the same check both drives the wait and makes the final
        // assertion; it reads the standard message view of any showing dialog.
        val refused = { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == "No existe una tarjeta con ese número" } }
        await(refused)
        assertTrue(refused())
        // The second step never opened and no card was linked.
        assertEquals(View.GONE, view.findViewById<View>(R.id.view_iecode)!!.visibility)
        assertNull(UserManager.instance.ie)
    }
}
