package cinemaapi

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.CacheDispatcher
import com.android.volley.NetworkDispatcher
import com.android.volley.RequestQueue
import app.screens.IeCardFragment
import app.screens.LoginFragment
import app.session.SessionStore
import com.cytatro.R
import com.cytatro.cytatro.views.activities.MainActivity
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.managers.LocationManager
import com.teldarex.trinum.trinumdal.managers.SettingsManager
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.TrinumDal
import com.teldarex.trinum.trinumdal.VolleyManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Points the data layer at the shared cinema API stand-in the way the app's start (AppStartup) does:
 * the application of a test may have been created before the stand-in ran and set cinema.api.host.
 * Each test's application is new, but the app's managers keep the settings and the signed-in session in
 * statics for the whole JVM (and the cinemas and states they cached, and the user in memory): they are dropped here as a new process starts without them (else a test's wait
 * for the launcher's settings or for a sign-in passes at once on an earlier test's, and the real answer lands
 * mid-test). So are the request queues of earlier tests' data layers (see [stopEarlierQueues]).
 */
fun useSharedCinemaApi() {
    CinemaApiServer.shared()
    SettingsManager.settings = null
    SessionStore.saveAccount(null, null)
    // Cinemas and states parsed by an earlier test, maybe before its settings came (formats without names).
    CinemaManager.locationCinemas = null
    CinemaManager.billboardCinemas = null
    CinemaManager.cinemaMovies = null
    LocationManager.states = null
    stopEarlierQueues()
    val app = RuntimeEnvironment.getApplication()
    TrinumDal.init(app, TrinumDal.TrinumConfig(
            apiSchema = app.getString(R.string.api_schema),
            apiHost = System.getProperty("cinema.api.host") ?: app.getString(R.string.api_host),
            apiPath = app.getString(R.string.api_path),
            apiVersion = app.getString(R.string.api_version),
            apiConsumerKey = app.getString(R.string.api_consumer_key)))
    earlierQueues += TrinumDal.getInstance().volleyManager
    // Nor an earlier test's signed-in user (behind one, the cinemas map's filter didn't open).
    UserManager.instance.clearUserData()
}

/** The data layers' queues that [useSharedCinemaApi] set going, for the next test to stop. */
private val earlierQueues = mutableListOf<VolleyManager>()

/**
 * A new process has no earlier test's request queue: each test's data layer makes its own, and an old one's
 * answers would still be delivered on the shared main looper, where an old screen's callback would run in this
 * test and add to this test's queue. Their requests are cancelled (a cancelled one is not delivered) and their
 * threads stopped; the threads of queues made by other tests' apps are stopped as well.
 */
private fun stopEarlierQueues() {
    for (manager in earlierQueues) {
        val queue = queueOf(manager)
        if (queue.isInitialized()) queue.value.run { cancelAll(RequestQueue.RequestFilter { true }); stop() }
    }
    earlierQueues.clear()
    for (thread in Thread.getAllStackTraces().keys) {
        if (thread is NetworkDispatcher) thread.quit() else if (thread is CacheDispatcher) thread.quit()
    }
}

/** [manager]'s request queue, made on its first request. */
@Suppress("UNCHECKED_CAST")
private fun queueOf(manager: VolleyManager) =
        VolleyManager::class.java.getDeclaredField("requestQueue").apply { isAccessible = true }.get(manager) as Lazy<RequestQueue>

/**
 * Runs the main looper until [done] holds, then once more for what it posted; fails if it does not hold
 * within 15 s, so that a lost answer is seen where it is awaited.
 */
fun await(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("awaited for 15 s: the condition never held")
        ShadowLooper.idleMainLooper()
        Thread.sleep(10)
    }
    ShadowLooper.idleMainLooper()
}

/**
 * Signs [email] in the user's way on [main]: the bottom bar's profile tab, which shows the login form to a
 * visitor, then the e-mail and password typed and Sign in tapped; returns once the form has signed the user in.
 */
fun signIn(main: MainActivity, email: String = "ana@example.com", password: String = "cine1234") {
    val login = openLoginForm(main)
    login.binding!!.emailInput.setText(email)
    login.binding!!.passwordInput.setText(password)
    login.binding!!.loginButton.performClick()
    awaitSignedIn(main)
}

/**
 * Returns once the login form on [main] has signed the user in: it hands the session's account on and gives way to
 * the profile, which then loads the account again (its GET me, a later answer would write the user again).
 */
fun awaitSignedIn(main: MainActivity) {
    await { UserManager.instance.user != null && SessionStore.account != null && main.supportFragmentManager.fragments.none { it is LoginFragment } }
    awaitRequestsDone()
}

/**
 * Waits, as a user waits for a screen to stop changing, until the app's data layer has had no request in flight
 * for [quietMs]: the screen's own loads, and the requests their answers chain, have all landed. (The profile's
 * refresh writes its GET me answer into the user on a background coroutine: a test that acts before it lands
 * can see that older answer land after its own.)
 */
fun awaitRequestsDone(quietMs: Long = 300) {
    val queue = queueOf(VolleyManager.instance).value
    var quietSince = System.currentTimeMillis()
    await {
        var inFlight = 0
        queue.cancelAll(RequestQueue.RequestFilter { inFlight++; false })
        if (inFlight > 0) quietSince = System.currentTimeMillis()
        System.currentTimeMillis() - quietSince >= quietMs
    }
}

/**
 * The row at [position] of [list], once the list, laid out at a size that shows its rows, has it: the row the user
 * taps. An adapter's item count is no proof that the row is there (the movie screen's days are handed to their list
 * by a background load after its versions show).
 */
fun awaitRow(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
    var row: RecyclerView.ViewHolder? = null
    await {
        lay(list)
        row = list.findViewHolderForAdapterPosition(position)
        row != null
    }
    return row!!
}

/** [list] laid out at a size that shows its rows (1400 x 3000). */
fun lay(list: RecyclerView) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1400, 3000)
}

/** The member's card that the bottom bar's special guest tab shows on [main]. */
fun openMemberCard(main: MainActivity): IeCardFragment {
    main.findViewById<View>(R.id.action_special_guest)!!.performClick()
    ShadowLooper.idleMainLooper()
    return main.supportFragmentManager.fragments.filterIsInstance<IeCardFragment>().first()
}

/** The points and passes the member's [card] shows (its "ie" and "passes" entries). */
fun pointsAndPasses(card: IeCardFragment): Pair<String, String> {
    val amount = { row: Int -> card.requireView().findViewById<View>(row)!!.findViewById<TextView>(R.id.text_item_footer_ie_amount)!!.text.toString() }
    return amount(R.id.item_special_guest_card_points) to amount(R.id.item_special_guest_card_passes)
}

/** The login form that the bottom bar's profile tab shows a visitor on [main]. */
fun openLoginForm(main: MainActivity): LoginFragment {
    main.findViewById<View>(R.id.action_user_profile)!!.performClick()
    await { main.supportFragmentManager.fragments.any { it is LoginFragment } }
    return main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().first()
}

/** The texts a view shows, in the order of its children. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
