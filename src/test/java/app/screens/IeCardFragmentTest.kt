package app.screens

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.user.PreferencesStore
import cinemaapi.await
import cinemaapi.awaitRequestsDone
import cinemaapi.openMemberCard
import cinemaapi.pointsAndPasses
import cinemaapi.signIn
import cinemaapi.texts
import cinemaapi.useSharedCinemaApi
import com.cytatro.R
import com.cytatro.cytatro.views.activities.MainActivity
import com.teldarex.trinum.trinumdal.managers.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A member's card: the bottom navigation's special guest section, its barcode, visits and benefits. */
@RunWith(RobolectricTestRunner::class)
class IeCardFragmentTest {

    @Before
    fun initDal() {
        useSharedCinemaApi()
        PreferencesStore.setCinemaId("101")
        PreferencesStore.setAreaId("10")
        // A set-up install: the home tutorial, which opens the drawer, was seen.
        PreferencesStore.preferences!!.edit().putBoolean("v5.0-HomeTutorial", true).commit()
    }

    /** Ana signs in on the profile tab's login form, then taps the special guest section. */
    private fun openCard(): Pair<MainActivity, IeCardFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        signIn(main)
        // The profile shown afresh loads the account again; the member waits for it.
        awaitRequestsDone()
        val card = openMemberCard(main)
        // A card cached by an earlier sign-in shows at once: the member's own number comes with the card's answer.
        await { card.requireView().findViewById<TextView>(R.id.text_special_guest_card_barcode)!!.text.toString() == "1000200030004000" }
        return main to card
    }

    @Test
    fun theMembersCardShowsItsNumberVisitsAndBenefits() {
        val (main, card) = openCard()
        val view = card.requireView()
        assertEquals("Ana Ruiz Lopez", view.findViewById<TextView>(R.id.text_special_guest_card_user_name)!!.text.toString())
        assertEquals("1000200030004000", view.findViewById<TextView>(R.id.text_special_guest_card_barcode)!!.text.toString())
        assertEquals("7", view.findViewById<TextView>(R.id.text_special_guest_card_visits_number)!!.text.toString())
        // The member's points and passes: the card's "ie" and "passes" entries. Her passes are those her account holds
        // (2 in the data): the one stand-in of the run takes off those that an earlier test's purchase paid with.
        assertEquals("300" to UserManager.instance.ie!!.passes, pointsAndPasses(card))

        view.findViewById<View>(R.id.text_special_guest_card_benefits_title)!!.performClick()
        ShadowLooper.idleMainLooper()
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<IeBenefitsFragment>().first()
        val benefits = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_ie_benefits)!!
        await { benefits.adapter!!.itemCount == 2 }
        await { benefits.childCount == 2 }
        // The rows are the benefits' pictures, each a row the member sees: the second opens its benefit's detail.
        val rows = (0 until 2).map { benefits.getChildAt(it) }
        assertTrue(rows.map { it.height }.toString(), rows.all { it.isShown && it.height > 0 })
        // Each on a card of Ana's level colour, gold.
        assertEquals(List(2) { main.getColor(R.color.card_level_gold) }, rows.map { it.backgroundTintList?.defaultColor })
        rows[1].performClick()
        ShadowLooper.idleMainLooper()
        await { main.supportFragmentManager.fragments.filterIsInstance<IEBenefitDetailsFragment>().any { "Refill de palomitas" in texts(it.requireView()) } }
        val detail = main.supportFragmentManager.fragments.filterIsInstance<IEBenefitDetailsFragment>().first()
        assertTrue(texts(detail.requireView()).toString(), "Refill de palomitas" in texts(detail.requireView()))
        // The benefits and their detail are drawn over the card, in its container; back returns to the card.
        val shown = (view.parent as android.view.ViewGroup).let { c -> listOf(view, sheet.requireView(), detail.requireView()).map { c.indexOfChild(it) } }
        assertTrue(shown.toString(), shown[0] >= 0 && shown.zipWithNext().all { (a, b) -> a < b })
        repeat(2) { main.onBackPressedDispatcher.onBackPressed(); ShadowLooper.idleMainLooper() }
        assertEquals(listOf(card), main.supportFragmentManager.fragments.filter { it is IeCardFragment || it is IeBenefitsFragment || it is IEBenefitDetailsFragment })
    }
}
