/*
 * Signs an account in, opens the coupons tab of the main screen, and follows it from the view
 * model's state down to the rows. It covers the book list, one coupon's detail with no code, and
 * an active coupon's detail whose code goes to the clipboard. The test polls with await for
 * results that arrive asynchronously and idles the main looper after each tap, so fragment
 * transactions and posted work run. Two helpers force RecyclerViews to lay out and flatten a view
 * tree, so nested rows can be found.
 */
package app.dispatch2

import androidx.recyclerview.widget.RecyclerView
import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.cinema.model.CouponViewModel
import app.cinema.model.CouponsState
import app.ui4.CouponBlockItem
import app.ui4.CouponBookAdapter
import app.user.PreferencesStore
import cinemaapi.await
import cinemaapi.useSharedCinemaApi
import com.cytatro.R
import com.cytatro.cytatro.views.activities.MainActivity
import com.teldarex.trinum.trinumdal.input.EmailLoginInputModel
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.UserModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        // Points the data layer at the shared test API and stores a cinema and an area, so the
        // main screen opens with them chosen.
        useSharedCinemaApi()
        PreferencesStore.setCinemaId("101")
        PreferencesStore.setAreaId("10")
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
        // Login answers through the callback, so the test polls until the callback has set the
        // user.
        await { user != null }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.action_coupons)!!.performClick()
        // Runs the fragment transaction that the tap queued, so the CouponsFragment is in the
        // manager.
        ShadowLooper.idleMainLooper()
        val coupons = main.supportFragmentManager.fragments.filterIsInstance<CouponsFragment>().first()
        await { coupons.getViewModel().categoryLive.value != null }
        val state = coupons.getViewModel().categoryLive.value as CouponsState
        // 300 points reach the 100- and 250-point coupons, not the 1000-point one.
        assertEquals(listOf("Palomitas 2x1", "Boleto al 50%"), state.availableCoupons.map { (it as CouponViewModel).title })
        // The list shows the first category's (dulceria) coupons by block, then the promos.
        val adapter = coupons.requireView().findViewById<RecyclerView>(R.id.recycler_coupons)!!.adapter as CouponBookAdapter
        // Waits until the adapter holds items before reading the first one.
        await { adapter.d.f.isNotEmpty() }
        val block = adapter.d.f.first() as CouponBlockItem
        assertEquals("nuevos", block.block.couponId)
        assertEquals(listOf("Palomitas 2x1"), block.coupons.map { it.title })

        // A book row opens its coupon's detail: an available coupon has no code yet.
        val book = coupons.requireView().findViewById<RecyclerView>(R.id.recycler_coupons)!!
        // The book is laid out first so its block rows exist. The first RecyclerView nested inside
        // it, other than the book itself, is the list within the first block row, and it is laid
        // out in turn so its coupon rows exist.
        val available = laidOut(allViews(laidOut(book)).filterIsInstance<RecyclerView>().first { it !== book })
        // The row shows its picture, its redeem-by date and its state; a block with rows has no empty label.
        val row = available.findViewHolderForAdapterPosition(0)!!.itemView
        val date = row.findViewById<TextView>(R.id.text_coupon_activation_date)!!.text
        assertTrue(date.toString(), date.startsWith("Redeem by ") && row.findViewById<View>(R.id.image_coupon_thumb)!!.height > 0)
        assertEquals("Disponible", row.findViewById<TextView>(R.id.text_coupon_date_state)!!.text.toString())
        assertEquals(View.GONE, allViews(book).first { it.id == R.id.text_block_empty_msg }.visibility)
        available.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        // last() takes the most recently added detail fragment.
        var detail = main.supportFragmentManager.fragments.filterIsInstance<CouponDetailFragment>().last().requireView()
        assertEquals("Palomitas 2x1", detail.findViewById<TextView>(R.id.text_coupon_detail_name)!!.text.toString())
        assertEquals(View.GONE, detail.findViewById<View>(R.id.group_coupon_code)!!.visibility)
        // Going back removes the detail and returns to the coupons list for the next tap.
        main.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()

        // The active coupons' row shows the code, which the copy button puts on the clipboard.
        coupons.requireView().findViewById<View>(R.id.button_coupons_active)!!.performClick()
        ShadowLooper.idleMainLooper()
        val active = laidOut(main.supportFragmentManager.fragments.filterIsInstance<ActiveCouponsFragment>().first()
                .requireView().findViewById<RecyclerView>(R.id.recycler_coupons_active)!!)
        active.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        // The lookup is repeated because the earlier detail view belongs to the first coupon.
        detail = main.supportFragmentManager.fragments.filterIsInstance<CouponDetailFragment>().last().requireView()
        assertEquals("COMBO-ANA-503", detail.findViewById<TextView>(R.id.text_coupon_code)!!.text.toString())
        detail.findViewById<View>(R.id.button_coupon_code_clipboard)!!.performClick()
        val clipboard = main.getSystemService(ClipboardManager::class.java)
        assertEquals("COMBO-ANA-503", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /**
     * Measures and lays the list out in a 1080 by 1920 box so its adapter binds rows, which
     * findViewHolderForAdapterPosition needs.
     */
    private fun laidOut(list: RecyclerView) = list.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }

    /**
     * Lists a view and all its descendants depth-first, each view before its children.
     */
    private fun allViews(v: View): List<View> =
            listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()
}
