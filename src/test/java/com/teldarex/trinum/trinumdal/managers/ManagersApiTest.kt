/*
 * Runs CinemaManager, CheckoutManager and UserManager against the shared cinema API server,
 * turning each callback interface into a pair of lambdas. Each test makes its manager call inside
 * await, which keeps idling the Robolectric main looper until one lambda fires, so the results
 * read in straight-line order. The checkout test passes the transaction id from ticket selection
 * on to seat selection and purchase. The sign-in test needs login to store a token in userPrefs
 * before getMe runs.
 */
package com.teldarex.trinum.trinumdal.managers

import cinemaapi.CinemaApiServer
import com.cytatro.R
import com.teldarex.trinum.trinumdal.TrinumDal
import com.teldarex.trinum.trinumdal.input.CompleteTransactionInputModel
import com.teldarex.trinum.trinumdal.input.EmailLoginInputModel
import com.teldarex.trinum.trinumdal.input.TheaterSeatInputModel
import com.teldarex.trinum.trinumdal.input.TicketInputModel
import com.teldarex.trinum.trinumdal.input.TransactionSeatInputModel
import com.teldarex.trinum.trinumdal.input.TransactionTicketInputModel
import com.teldarex.trinum.trinumdal.models.CinemaModel
import com.teldarex.trinum.trinumdal.models.MovieModel
import com.teldarex.trinum.trinumdal.models.MovieShowtimeModel
import com.teldarex.trinum.trinumdal.models.TransactionModel
import com.teldarex.trinum.trinumdal.models.UserModel
import com.teldarex.trinum.trinumdal.service.TrinumError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The managers' jobs that the screens use, against the cinema API stand-in on this machine: each
 * request goes out through Volley with the headers HeaderBuilder sets, and the parsed result reaches
 * the listener on the main looper.
 */
@RunWith(RobolectricTestRunner::class)
class ManagersApiTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startApi() {
            CinemaApiServer.shared()
        }
    }

    /** Initialised as AppStartup does it. */
    @Before
    fun initDal() {
        val app = RuntimeEnvironment.getApplication()
        // TrinumDal is set up again before every test from the app's string resources. When the
        // system property cinema.api.host is set, it replaces the host resource, so a run can
        // target another server without changing resources.
        TrinumDal.init(app, TrinumDal.TrinumConfig(
                apiSchema = app.getString(R.string.api_schema),
                apiHost = System.getProperty("cinema.api.host") ?: app.getString(R.string.api_host),
                apiPath = app.getString(R.string.api_path),
                apiVersion = app.getString(R.string.api_version),
                apiConsumerKey = app.getString(R.string.api_consumer_key)))
    }

    /** Runs the call and idles the main looper until the listener gets a result or an error. */
    private fun <R> await(call: ((R) -> Unit, (TrinumError) -> Unit) -> Unit): R {
        // Both start null, and the loop ends as soon as either is set or once 15000 ms have
        // passed. With a nullable R, as with UserModel? below, a callback that delivers null looks
        // like no answer: the loop waits out the full time and then throws "no answer".
        var result: R? = null
        var error: TrinumError? = null
        // The call returns at once with both still null; nothing is delivered until the main
        // looper is idled below.
        call({ result = it }, { error = it })
        val end = System.currentTimeMillis() + 15000
        while (result == null && error == null && System.currentTimeMillis() < end) {
            // Idling runs the main-thread tasks queued so far, responses included. The 10 ms sleep
            // leaves the network side time to finish between passes.
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // Comparing the message with null makes a failed call fail here with the server's message
        // in the report, not with a bare failure.
        assertEquals(null, error?.errorMessage)
        return result ?: throw AssertionError("no answer")
    }

    /**
     * Both cinema callbacks feed the same done, so the type given to await decides which answer
     * the test expects.
     */
    private fun cinemas(done: (ArrayList<CinemaModel>) -> Unit, fail: (TrinumError) -> Unit) =
            object : CinemaManager.CinemaManagerInterface {
                override fun onGetAllCinemas(cinemas: ArrayList<CinemaModel>) = done(cinemas)
                override fun onGetBillboardByZone(cinemas: ArrayList<CinemaModel>) = done(cinemas)
                override fun onError(error: TrinumError) = fail(error)
            }

    /**
     * All four checkout callbacks pass their model to done as Any, so each step casts the awaited
     * value to the model it returns.
     */
    private fun checkout(done: (Any) -> Unit, fail: (TrinumError) -> Unit) = object : CheckoutManager.CheckoutManagerInterface {
        override fun onGetShowtimeInfo(showtime: MovieShowtimeModel) = done(showtime)
        override fun onCheckoutSelectTickets(transaction: TransactionModel) = done(transaction)
        override fun onCheckoutSelectSeats(transaction: TransactionModel) = done(transaction)
        override fun onCheckoutBuyComplete(transaction: TransactionModel) = done(transaction)
        override fun onError(error: TrinumError) = fail(error)
        override fun initService() {}
        override fun finishService() {}
    }

    private fun user(done: (UserModel?) -> Unit, fail: (TrinumError) -> Unit) = object : UserManager.UserManagerInterface {
        override fun onPostLogin(meResponse: UserModel?) = done(meResponse)
        override fun onGetMe(meResponse: UserModel?) = done(meResponse)
        override fun onError(error: TrinumError) = fail(error)
        override fun initService() {}
        override fun finishService() {}
    }

    @Test
    fun billboardAndCinemas() {
        // For all cinemas only cinema 101 has to be present, while the zone-10 billboard below
        // must be exactly 101 and 102, with 101's movie list filled in.
        val all = await<ArrayList<CinemaModel>> { ok, ko -> CinemaManager.getAllCinemas(cinemas(ok, ko)) }
        assertTrue(all.any { it.id == "101" && it.name == "Cine Norte Plaza" })
        val zone = await<ArrayList<CinemaModel>> { ok, ko -> CinemaManager.getBillboardByZone("10", cinemas(ok, ko)) }
        assertEquals(setOf("101", "102"), zone.map { it.id }.toSet())
        assertTrue(zone.first { it.id == "101" }.movies!!.isNotEmpty())
        val movies = await<ArrayList<MovieModel>> { ok, ko ->
            CinemaManager.getCinemaMovies("101", object : CinemaManager.CinemaManagerInterface {
                override fun onGetCinemaMovies(movies: ArrayList<MovieModel>) = ok(movies)
                override fun onError(error: TrinumError) = ko(error)
            })
        }
        assertTrue(movies.any { it.id == "301" })
        // getCinemaMovies also keeps its result in CinemaManager.cinemaMovies, which must equal
        // the list handed to the callback.
        assertEquals(movies, CinemaManager.cinemaMovies)
        // Each version of the cinema's billboard carries its showtimes.
        assertTrue(movies.first { it.id == "301" }.versions!!.any { v -> v.showtimes!!.any { it.id == "5001" } })
    }

    @Test
    fun showtimeTicketsSeatsAndPurchase() {
        // Showtime 5001, found under movie 301 above, is fetched on its own here and must offer an
        // ADULT ticket type.
        val showtime = await<Any> { ok, ko -> CheckoutManager.instance.getShowtimeInfo("5001", checkout(ok, ko)) } as MovieShowtimeModel
        assertEquals("5001", showtime.id)
        assertTrue(showtime.tickets!!.any { it.id == "ADULT" })
        // Choosing two ADULT tickets creates a transaction, and its id is the handle that the seat
        // and purchase calls below take.
        val tickets = await<Any> { ok, ko ->
            CheckoutManager.instance.postSelectTicket(TransactionTicketInputModel("5001", arrayListOf(TicketInputModel(id = "ADULT", qty = 2))), checkout(ok, ko))
        } as TransactionModel
        assertTrue(tickets.id.isNotEmpty())
        // The two seats C4 and C5 go with the two tickets chosen above, and the answer must keep
        // the same transaction id.
        val seats = await<Any> { ok, ko ->
            CheckoutManager.instance.postSelectSeat(TransactionSeatInputModel(tickets.id, "5001",
                    arrayListOf(TheaterSeatInputModel("C4"), TheaterSeatInputModel("C5"))), checkout(ok, ko))
        } as TransactionModel
        assertEquals(tickets.id, seats.id)
        // Completing the purchase with only the transaction id must return a reservation.
        val bought = await<Any> { ok, ko ->
            CheckoutManager.instance.postBuyComplete(CompleteTransactionInputModel(transactionId = tickets.id), checkout(ok, ko))
        } as TransactionModel
        assertNotNull(bought.reservation)
    }

    @Test
    fun signInThenProfile() {
        val signedIn = await<UserModel?> { ok, ko ->
            UserManager.instance.login(EmailLoginInputModel("ana@example.com", "cine1234", null, null, null), user(ok, ko))
        }
        assertEquals("ana@example.com", signedIn?.email)
        // Login must leave a non-blank token in TrinumDal's user preferences before getMe is
        // called.
        assertTrue(!TrinumDal.getInstance().userPrefs.userToken.isNullOrBlank())
        // The profile is only served to the token sent in X-Authorization.
        val me = await<UserModel?> { ok, ko -> UserManager.instance.getMe(user(ok, ko)) }
        assertEquals("Ana", me?.firstName)
    }

    @Test
    fun serverErrorReachesOnError() {
        // The stand-in answers 404 for a zone without cinemas.
        var error: TrinumError? = null
        // This test waits on its own rather than through await, because await fails on any error
        // and here an error is the expected outcome. done throws, so any success answer fails the
        // test.
        CinemaManager.getBillboardByZone("99", cinemas({ throw AssertionError("no cinemas expected") }, { error = it }))
        val end = System.currentTimeMillis() + 15000
        while (error == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // The TrinumError must carry both the 404 status and the error code area-not-found.
        assertEquals(404, error?.statusCode)
        assertEquals("area-not-found", error?.errorCode)
    }
}
