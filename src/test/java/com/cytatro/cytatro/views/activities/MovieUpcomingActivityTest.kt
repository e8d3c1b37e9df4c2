package com.cytatro.cytatro.views.activities

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.user.PreferencesStore
import cinemaapi.CinemaApiServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import app.screens.BillboardFragment
import app.screens.MovieUpcomingFragment
import com.cytatro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import cinemaapi.awaitRow
import cinemaapi.signIn
import cinemaapi.useSharedCinemaApi
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MovieUpcomingActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startApi() { CinemaApiServer.shared() }
    }

    /** As a new process: earlier tests' statics (settings, session) and their late answers don't reach this test. */
    @Before
    fun newProcess() = useSharedCinemaApi()

    /** The billboard's upcoming row opens the upcoming screen, whose premiere date is the release date, not the year. */
    @Test
    fun theBillboardsUpcomingRowOpensItsScreenWithTheReleaseDate() {
        val movie = openUpcomingFromBillboard()
        assertEquals("La Ultima Estacion", movie.findViewById<TextView>(R.id.text_movie_title)!!.text.toString())
        val fragment = movie.supportFragmentManager.findFragmentById(R.id.container_movie_upcoming) as MovieUpcomingFragment
        val rows = ((fragment.binding!!.container as RecyclerView).adapter as app.ui4.MovieDetailAdapter).items
        val release = rows.single { it.nameItem == "Fecha de estreno" }.infoItem
        val date = java.time.LocalDate.now().plusDays(21)
        assertTrue(release, release == date.toString() || release.startsWith("%02d de".format(date.dayOfMonth)))
    }

    /**
     * The first detail row's reminder control asks first: Cancel sets nothing; Confirm subscribes the premiere on the
     * stand-in and shows the control selected; a second tap and Confirm unsubscribes it.
     */
    @Test
    fun theUpcomingMoviesReminderIsSetAndRemovedFromItsControl() {
        val movie = openUpcomingFromBillboard()
        val api = CinemaApiServer.shared()
        fun alarms() = api.premiereAlarms().count { it.asJsonObject["movie_id"].asString == "304" }
        answer(movie, R.id.cancel_button)
        ShadowLooper.idleMainLooper()
        assertEquals(0, alarms())
        answer(movie, R.id.ok_button)
        cinemaapi.await { control(movie).isSelected }
        assertEquals(1, alarms())
        answer(movie, R.id.ok_button)
        cinemaapi.await { !control(movie).isSelected }
        assertEquals(0, alarms())
    }

    /**
     * A reminder set as a guest is not the signed-in user's on the stand-in, which answers its removal "not deleted":
     * once its error is closed, back leaves the screen (the loader's back guard is off). Signed out, the guest removes it.
     */
    @Test
    fun aReminderTheServerDidNotDeleteLeavesBackWorkingAfterItsError() {
        val main = startMain()
        val guest = openUpcomingFromBillboard(main)
        answer(guest, R.id.ok_button)
        cinemaapi.await { control(guest).isSelected }
        guest.finish()
        signIn(main)
        main.findViewById<android.view.View>(R.id.action_billboard)!!.performClick()
        val member = openUpcomingFromBillboard(main)
        val confirm = answer(member, R.id.ok_button)
        cinemaapi.await { ShadowDialog.getLatestDialog().let { it !== confirm && it.isShowing } }
        assertTrue(control(member).isSelected)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        member.onBackPressedDispatcher.onBackPressed()
        assertTrue(member.isFinishing)
        main.findViewById<android.view.View>(R.id.item_navigation_login)!!.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        main.findViewById<android.view.View>(R.id.action_billboard)!!.performClick()
        val again = openUpcomingFromBillboard(main)
        answer(again, R.id.ok_button)
        cinemaapi.await { !control(again).isSelected }
    }

    /** The first detail row's reminder control. */
    private fun control(movie: MovieUpcomingActivity): android.view.View {
        val fragment = movie.supportFragmentManager.findFragmentById(R.id.container_movie_upcoming) as MovieUpcomingFragment
        return awaitRow(fragment.binding!!.container as RecyclerView, 0).itemView.findViewById(R.id.button_movie_detail_expand)
    }

    /** Taps the reminder control and answers its dialog with [button]; returns that dialog. */
    private fun answer(movie: MovieUpcomingActivity, button: Int): android.app.Dialog {
        control(movie).performClick()
        return ShadowDialog.getLatestDialog().also { it.findViewById<android.view.View>(button).performClick() }
    }

    /** Starts the main screen on Cine Norte Plaza and taps the billboard's upcoming movie; the app opens the upcoming screen. */
    private fun openUpcomingFromBillboard(main: MainActivity = startMain()): MovieUpcomingActivity {
        var upcoming: RecyclerView? = null
        val end = System.currentTimeMillis() + 15000
        // The billboard has loaded all it shows: the zone's row (its last answer) drawn and the loading view gone.
        fun loaded() = (main.findViewById<RecyclerView>(R.id.recyclerlayout_home_movies_near)?.adapter?.itemCount ?: 0) > 0 &&
            main.findViewById<android.view.View>(R.id.loading_view)?.visibility != android.view.View.VISIBLE
        while (((upcoming?.adapter?.itemCount ?: 0) == 0 || !loaded()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            upcoming = main.supportFragmentManager.fragments.filterIsInstance<BillboardFragment>()
                .firstOrNull()?.view?.findViewById(R.id.recyclerlayout_home_upcoming)
        }
        awaitRow(upcoming!!, 0).itemView.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(MovieUpcomingActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(MovieUpcomingActivity::class.java, next).setup().get()
    }

    private fun startMain(): MainActivity {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        PreferencesStore.setCinemaId("101")
        PreferencesStore.setAreaId("10")
        PreferencesStore.preferences!!.edit().putBoolean("v5.0-HomeTutorial", true).commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** The upcoming screen's trailer button starts the player on the movie's link. */
    @Test
    fun theBillboardsUpcomingMovieOpensItsTrailer() {
        val movie = openUpcomingFromBillboard()
        movie.findViewById<android.view.View>(R.id.button_movie_trailer)!!.performClick()
        val player = Robolectric.buildActivity(TrailerPlayerActivity::class.java, shadowOf(movie).nextStartedActivity).setup().get()
        assertEquals("https://www.youtube.com/watch?v=estacion304", player.movieUrl)
    }
}
