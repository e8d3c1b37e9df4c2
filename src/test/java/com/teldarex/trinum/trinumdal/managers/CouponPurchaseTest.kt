package com.teldarex.trinum.trinumdal.managers

import cinemaapi.CinemaApiServer
import com.cytatro.R
import com.teldarex.trinum.trinumdal.TrinumDal
import com.teldarex.trinum.trinumdal.input.CompleteTransactionInputModel
import com.teldarex.trinum.trinumdal.input.CouponInfoInputModel
import com.teldarex.trinum.trinumdal.input.TheaterSeatInputModel
import com.teldarex.trinum.trinumdal.input.TicketInputModel
import com.teldarex.trinum.trinumdal.input.TransactionSeatInputModel
import com.teldarex.trinum.trinumdal.input.TransactionTicketInputModel
import com.teldarex.trinum.trinumdal.models.MovieTicketModel
import com.teldarex.trinum.trinumdal.models.TransactionModel
import com.teldarex.trinum.trinumdal.service.TrinumError
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Checkout with a coupon: the code's price reaches the screen, and the purchase is charged at it. */
@RunWith(RobolectricTestRunner::class)
class CouponPurchaseTest {
    @Before
    fun setUp() {
        val server = CinemaApiServer.shared()
        val app = RuntimeEnvironment.getApplication()
        // Only the host is replaced; schema, path, version and consumer key stay the app's own.
        TrinumDal.init(app, TrinumDal.TrinumConfig(
                apiSchema = app.getString(R.string.api_schema),
                apiHost = "127.0.0.1:" + server.port(),
                apiPath = app.getString(R.string.api_path),
                apiVersion = app.getString(R.string.api_version),
                apiConsumerKey = app.getString(R.string.api_consumer_key)))
    }

    /**
     * Whichever callback fires sets the result, and callers cast it to the type they expect.
     * initService and finishService store nothing. The helper gives up after 15 s of real time
     * with "no answer".
     */
    private fun await(call: (CheckoutManager.CheckoutManagerInterface) -> Unit): Any {
        var result: Any? = null
        call(object : CheckoutManager.CheckoutManagerInterface {
            override fun onPostCouponInfo(tickets: ArrayList<MovieTicketModel>) { result = tickets }
            override fun onCheckoutSelectTickets(transaction: TransactionModel) { result = transaction }
            override fun onCheckoutSelectSeats(transaction: TransactionModel) { result = transaction }
            override fun onCheckoutBuyComplete(transaction: TransactionModel) { result = transaction }
            override fun onError(error: TrinumError) { result = error }
            override fun initService() {}
            override fun finishService() {}
        })
        val end = System.currentTimeMillis() + 15000
        while (result == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return result ?: throw AssertionError("no answer")
    }

    @Test
    fun twoAdultTicketsWithAHalfPriceCoupon() {
        @Suppress("UNCHECKED_CAST")
        val offered = await { CheckoutManager.instance.postCouponInfo(CouponInfoInputModel("5001", "MITAD50"), it) } as ArrayList<MovieTicketModel>
        val adult = offered.single()
        // The coupon's row has an id of its own, apart from the regular adult ticket's.
        assertEquals("MITAD50-ADULT", adult.id)
        // 8500 cents halved gives 4250.
        assertEquals(4250.0, adult.price!!, 0.001)
        assertEquals("MITAD50", adult.coupon)

        val tx = await {
            // The coupon row's id with qty 2 selects two coupon-priced tickets.
            CheckoutManager.instance.postSelectTicket(TransactionTicketInputModel("5001", arrayListOf(TicketInputModel(id = adult.id, qty = 2))), it)
        } as TransactionModel
        await {
            // Two seats are chosen to match the two tickets selected.
            CheckoutManager.instance.postSelectSeat(TransactionSeatInputModel(tx.id, "5001",
                    arrayListOf(TheaterSeatInputModel("D4"), TheaterSeatInputModel("D5"))), it)
        } as TransactionModel
        // The coupon code is passed again at completion. The charged total is (4250 + 1000) × 2 =
        // 10500 cents.
        val bought = await {
            CheckoutManager.instance.postBuyComplete(CompleteTransactionInputModel(transactionId = tx.id, couponCode = "MITAD50"), it)
        } as TransactionModel
        // Half of 85.00 per adult ticket, plus the 10.00 fee each, for two tickets, in cents.
        assertEquals(10500.0, bought.reservation!!.totalPayed!!, 0.001)
    }

    @Test
    fun anUnknownCouponIsRefused() {
        // An unknown code reaches onError, so the cast to TrinumError holds.
        val error = await { CheckoutManager.instance.postCouponInfo(CouponInfoInputModel("5001", "NOEXISTE"), it) } as TrinumError
        assertEquals("coupon-invalid", error.errorCode)
    }
}
