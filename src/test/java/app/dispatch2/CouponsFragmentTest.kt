package app.dispatch2

import androidx.recyclerview.widget.RecyclerView
import app.cinema.model.CouponViewModel
import app.cinema.model.CouponsState
import app.ui4.CouponBlockItem
import app.ui4.CouponBookAdapter
import app.ui.views.NavigationTarget
import app.user.PreferencesStore
import cinemaapi.await
import cinemaapi.useSharedCinemaApi
import com.cytatro.R
import com.cytatro.cytatro.views.activities.MainActivity
import com.teldarex.trinum.trinumdal.input.EmailLoginInputModel
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.UserModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The coupons section of the main screen lists the coupon book the account's loyalty points reach. */
@RunWith(RobolectricTestRunner::class)
class CouponsFragmentTest {

    @Before
    fun initDal() {
        useSharedCinemaApi()
        PreferencesStore.setCinemaId("101")
    }

    @Test
    fun theCouponsSectionListsTheCouponsThePointsReach() {
        var user: UserModel? = null
        UserManager.instance.login(EmailLoginInputModel("ana@example.com", "cine1234", null, null, null),
                object : UserManager.UserManagerInterface {
                    override fun onPostLogin(meResponse: UserModel?) { user = meResponse }
                    override fun initService() {}
                    override fun finishService() {}
                })
        await { user != null }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.selectSection(NavigationTarget.COUPONS)
        ShadowLooper.idleMainLooper()
        val coupons = main.supportFragmentManager.fragments.filterIsInstance<CouponsFragment>().first()
        await { coupons.getViewModel().categoryLive.value != null }
        val state = coupons.getViewModel().categoryLive.value as CouponsState
        // 300 points reach the 100- and 250-point coupons, not the 1000-point one.
        assertEquals(listOf("Palomitas 2x1", "Boleto al 50%"), state.availableCoupons.map { (it as CouponViewModel).title })
        // The list shows the first category's (dulceria) coupons by block, then the promos.
        val adapter = coupons.requireView().findViewById<RecyclerView>(R.id.recycler_coupons)!!.adapter as CouponBookAdapter
        await { adapter.d.f.isNotEmpty() }
        val block = adapter.d.f.first() as CouponBlockItem
        assertEquals("nuevos", block.block.couponId)
        assertEquals(listOf("Palomitas 2x1"), block.coupons.map { it.title })
    }
}
