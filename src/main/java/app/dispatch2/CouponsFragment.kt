/*
 * Shows the coupon screen. onCreateView builds a CouponsBinding only when every required child
 * view exists. onViewCreated wires the buttons, adapters, scroll and refresh listeners, then
 * creates a presenter that shows either the signed-out group or the coupon group based on the user
 * token, requests wallet coupons when no state is cached, and observes the view model's category
 * state. openCouponDetail builds an event for the chosen coupon and always opens its detail
 * fragment. onDestroyView clears the presenter's b, the presenter and the binding.
 */
package app.dispatch2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.jalrinia.DrawHelpers
import app.databinding.CouponsBinding
import app.ui.util.FunctionObserver
import app.ui.util.TransitionType
import app.ui.views.BaseActivity
import app.ui.views.BaseFragment
import app.ui4.CategoryAdapter
import app.ui4.CouponBookAdapter
import app.viewmodel2.CouponCategoryViewModel
import coupons.CouponsHandler
import com.cytatro.R
import com.google.android.material.appbar.AppBarLayout
import com.teldarex.trinum.trinumdal.TrinumDal
import app.catalog.CatalogFunction
import app.ui.ViewRef
import app.cinema.model.CouponViewModel
import app.cinema.model.CouponsState
import app.cinema.ui.CouponsFragment as CouponsPresenter
import livedata.LiveDataUtils
import mappers.StateMapper
import app.billing.replaceFragment
import scroll.ScrollListener
import app.viewutil.ViewVisibility
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The binding lives from view creation until onDestroyView, so every use of it checks for null.
 */
class CouponsFragment : BaseFragment(), ViewRef {
    /**
     * Assigned only at the end of onCreateView, once every required child has been found.
     */
    @JvmField
    var couponsBinding: CouponsBinding? = null

    /**
     * The presenter built in onViewCreated; its type is the cinema CouponsFragment, imported here
     * as CouponsPresenter.
     */
    @JvmField
    var loadCallback: CouponsPresenter? = null

    /**
     * Resolved on the first getViewModel call through the producers set up in init.
     */
    @JvmField
    val viewModelLazy: ViewModelLazy<CouponCategoryViewModel>

    /**
     * Read in onViewCreated as the CouponBookAdapter of the coupon list, built by AdapterProvider
     * index 0.
     */
    @JvmField
    val couponsAdapter: Lazy<Any>

    /**
     * Read in onViewCreated as the CategoryAdapter of the category list, built by AdapterProvider
     * index 1.
     */
    @JvmField
    val categoriesAdapter: Lazy<Any>

    @JvmField
    val auxiliaryLazy: Lazy<Any>

    /**
     * The producer indexes are 0 store, 1 extras and 2 factory, but they are passed to ViewModelLazy as
     * store, factory, extras. The three adapter providers differ only by index.
     */
    init {
        val modelClass = CouponCategoryViewModel::class
        val storeProducer = IndexedProviderGetter(this, 0)
        val extrasProducer = IndexedProviderGetter(this, 1)
        val factoryProducer = IndexedProviderGetter(this, 2)
        // These unchecked casts let the index-based getters stand in for the typed producer
        // lambdas. A getter that returns the wrong type fails only when the view model is first
        // resolved.
        @Suppress("UNCHECKED_CAST")
        viewModelLazy = ViewModelLazy(modelClass, storeProducer as () -> ViewModelStore,
                factoryProducer as () -> ViewModelProvider.Factory, extrasProducer as () -> CreationExtras)
        // lazy with an initializer uses the synchronized mode, so each provider runs once, on the
        // first read of value.
        couponsAdapter = lazy(AdapterProvider(this, 0))
        categoriesAdapter = lazy(AdapterProvider(this, 1))
        auxiliaryLazy = lazy(AdapterProvider(this, 2))
    }

    /**
     * The first call resolves the view model through the store, factory and extras producers;
     * later calls return the same instance.
     */
    fun getViewModel(): CouponCategoryViewModel = viewModelLazy.value

    /**
     * Searches the current state for the coupon with this id and builds an event only if it is
     * found. The detail fragment opens in every case, even with no state or no match.
     */
    fun openCouponDetail(couponId: Int) {
        // The value is null until state arrives; then no search and no event happen.
        val state = getViewModel().categoryLive.value as CouponsState?
        var found: Any? = null
        val coupons: Iterable<*>? = if (state != null) {
            val walletCoupons = state.activeCoupons
            // Available coupons come before wallet coupons. If id 7 is in both lists, the loop
            // stops at the available entry, and that entry supplies the event's fields.
            state.availableCoupons + walletCoupons
        } else {
            null
        }
        if (coupons != null) {
            for (item in coupons) {
                // Every element is cast to CouponViewModel, so an element of another type throws
                // ClassCastException.
                if ((item as CouponViewModel).id == couponId) {
                    found = item
                    break
                }
            }
            val coupon = found as CouponViewModel?
            if (coupon != null) {
                val event = com.useinsider.insider.i_2.c.l("coupon_details_view")
                event.c("na", coupon.title)
                val redeemDateLimit = coupon.redeemDateLimit
                val formatter = nv.t_2.E
                // Both date limits go through toDate() and then the same formatter.
                event.c("redemption_date_limit", formatter.c(redeemDateLimit.toDate()))
                val activationDateLimit = coupon.activationDateLimit
                event.c("activation_date_limit", formatter.c(activationDateLimit.toDate()))
                // Category ids are added as an array rather than as a list.
                event.b("ta", coupon.categoriesIds.toTypedArray())
                event.e()
            }
        }
        val manager = parentFragmentManager
        val detail = CouponDetailFragment()
        val idPair = "com.cytatro.CouponDetailFragment.COUPON_ID" to couponId
        // ACTIVE is always false here, whether the coupon was found among the available coupons,
        // the wallet coupons or neither.
        detail.arguments = bundleOf(idPair, "com.cytatro.CouponDetailFragment.ACTIVE" to false)
        replaceFragment(manager, detail, R.id.container_without_statusbar, TransitionType.RIGHT_TO_LEFT, true)
    }

    /**
     * missingId is moved to each view's id just before that view is looked up. The first lookup
     * that returns null leaves missingId naming that view, and control falls through to the
     * exception.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // attachToRoot is false; the returned root is attached by the fragment machinery, not
        // here.
        val view = inflater.inflate(R.layout.fragment_coupons, group, false)
        // Id of the first required child view found missing
        var missingId = R.id.app_bar_categories
        val appBar = ViewBindings.findChildViewById<View>(view, R.id.app_bar_categories) as AppBarLayout?
        if (appBar != null) {
            missingId = R.id.button_coupons_active
            val buttonActive = ViewBindings.findChildViewById<View>(view, R.id.button_coupons_active) as AppCompatButton?
            if (buttonActive != null) {
                missingId = R.id.button_sign_in
                val buttonSignIn = ViewBindings.findChildViewById<View>(view, R.id.button_sign_in) as AppCompatButton?
                if (buttonSignIn != null) {
                    missingId = R.id.button_sign_up
                    val buttonSignUp = ViewBindings.findChildViewById<View>(view, R.id.button_sign_up) as AppCompatButton?
                    if (buttonSignUp != null) {
                        missingId = R.id.emoji_not_signed
                        // This view, both guidelines and the three text views are only checked for
                        // presence; none of them is passed to CouponsBinding.
                        if ((ViewBindings.findChildViewById<View>(view, R.id.emoji_not_signed) as EmojiAppCompatTextView?) != null) {
                            missingId = R.id.group_coupons
                            val groupCoupons = ViewBindings.findChildViewById<View>(view, R.id.group_coupons) as Group?
                            if (groupCoupons != null) {
                                missingId = R.id.group_not_signed
                                val groupNotSigned = ViewBindings.findChildViewById<View>(view, R.id.group_not_signed) as Group?
                                if (groupNotSigned != null) {
                                    missingId = R.id.guideline_end
                                    if ((ViewBindings.findChildViewById<View>(view, R.id.guideline_end) as Guideline?) != null) {
                                        missingId = R.id.guideline_start
                                        if ((ViewBindings.findChildViewById<View>(view, R.id.guideline_start) as Guideline?) != null) {
                                            missingId = R.id.recycler_coupons
                                            val recyclerCoupons = ViewBindings.findChildViewById<View>(view, R.id.recycler_coupons) as RecyclerView?
                                            if (recyclerCoupons != null) {
                                                missingId = R.id.recycler_coupons_categories
                                                val recyclerCategories = ViewBindings.findChildViewById<View>(view,
                                                        R.id.recycler_coupons_categories) as RecyclerView?
                                                if (recyclerCategories != null) {
                                                    missingId = R.id.swipe_refresh_coupons
                                                    val swipeRefresh = ViewBindings.findChildViewById<View>(view,
                                                            R.id.swipe_refresh_coupons) as SwipeRefreshLayout?
                                                    if (swipeRefresh != null) {
                                                        missingId = R.id.text_coupons_subtitle
                                                        if ((ViewBindings.findChildViewById<View>(view,
                                                                R.id.text_coupons_subtitle) as AppCompatTextView?) != null) {
                                                            missingId = R.id.text_coupons_title
                                                            if ((ViewBindings.findChildViewById<View>(view,
                                                                    R.id.text_coupons_title) as AppCompatTextView?) != null) {
                                                                missingId = R.id.text_not_signed
                                                                if ((ViewBindings.findChildViewById<View>(view,
                                                                        R.id.text_not_signed) as AppCompatTextView?) != null) {
                                                                    // The layout root must be a ConstraintLayout; any
                                                                    // other root throws ClassCastException here.
                                                                    val root = view as ConstraintLayout
                                                                    couponsBinding = CouponsBinding(root,
                                                                            appBar, buttonActive, buttonSignIn, buttonSignUp, groupCoupons,
                                                                            groupNotSigned, recyclerCoupons, recyclerCategories, swipeRefresh)
                                                                    return root
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if button_sign_in is absent, missingId already equals R.id.button_sign_in
        // when that lookup returns null, so the message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val presenter = loadCallback
        if (presenter != null) {
            // The presenter's b is cleared before the presenter is dropped, so anything reading b
            // afterwards gets null instead of this destroyed view.
            presenter.b = null
        }
        loadCallback = null
        // Once this is null, showLoading, hideLoading and every other binding check do nothing.
        couponsBinding = null
    }

    /**
     * The order of steps matters. Listeners and adapters are attached only while the binding
     * exists, the presenter is then created and used through its b, and the presenter is stored
     * last.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        setActivityTitle("")
        // The back button is hidden only when the host activity is a BaseActivity; any other host
        // is left as is.
        val host = activity as? BaseActivity
        var state: CouponsState? = null
        host?.hideBackButton()
        val binding = couponsBinding
        var notSigned = true
        if (binding != null) {
            val recycler = binding.recyclerCoupons
            // One listener class serves the three buttons, told apart by index: 0 opens active
            // coupons, 1 sign in, 2 sign up.
            binding.buttonCouponsActive.setOnClickListener(CouponsClickListener(this, 0))
            binding.buttonSignIn.setOnClickListener(CouponsClickListener(this, 1))
            binding.buttonSignUp.setOnClickListener(CouponsClickListener(this, 2))
            recycler.setHasFixedSize(true)
            // Reading value here is the first access, so the adapter is created at this point.
            recycler.setAdapter(couponsAdapter.value as CouponBookAdapter)
            // Two flags, both starting true, are fed by the list's scroll listener and the app
            // bar's offset listener. ScrollStateCollector takes both flags and receives the view
            // lifecycle's scope, so its work is tied to the view rather than to the fragment.
            val recyclerState = MutableStateFlow(true)
            recycler.addOnScrollListener(ScrollListener(recyclerState, 1))
            val appBarState = MutableStateFlow(true)
            binding.appBarCategories.addOnOffsetChangedListener(AppBarOffsetListener(appBarState, 0))
            eu.e0_2.w(viewLifecycleOwner.lifecycleScope, null, ScrollStateCollector(recyclerState, appBarState, this, null, 0), 3)
            binding.recyclerCouponsCategories.setAdapter(categoriesAdapter.value as CategoryAdapter)
            // Pull-to-refresh is handled by CouponsRefreshListener with index 0.
            binding.swipeRefreshCoupons.setOnRefreshListener(CouponsRefreshListener(this, 0))
        }
        val presenter = CouponsPresenter(this, 3)
        // Not signed in while the user token is missing or blank
        val token = DrawHelpers.getUserToken2(TrinumDal.Companion)
        // For example, a token of "abc" makes notSigned false and shows groupCoupons, while a null
        // or all-space token keeps the signed-out group visible.
        if (token != null && !token.isBlank()) {
            notSigned = false
        }
        val signed = !notSigned
        // The visibility switch reads the fragment back through presenter.b, so it is skipped when
        // b is null. When it runs, exactly one of the two groups is visible.
        val shownView = presenter.b as CouponsFragment?
        if (shownView != null) {
            val viewBinding = shownView.couponsBinding
            if (viewBinding != null) {
                ViewVisibility.setVisible(viewBinding.groupNotSigned, notSigned)
                ViewVisibility.setVisible(viewBinding.groupCoupons, signed)
            }
        }
        // Wallet coupons are requested only when signed in and the view model holds no state yet,
        // so existing state is reused instead of reloaded.
        if (!notSigned) {
            val currentView = presenter.b as CouponsFragment?
            if (currentView != null) {
                val categoryLive = currentView.getViewModel().categoryLive
                if (categoryLive != null) {
                    state = categoryLive.value as CouponsState?
                }
            }
            if (state == null) {
                presenter.loadWalletCoupons()
            }
        }
        val observedView = presenter.b as CouponsFragment?
        if (observedView != null) {
            // Three observers are bound to the view lifecycle owner. The state mapped by
            // StateMapper(28) goes to handler 0. Two pairings of state and selected category,
            // built with CatalogFunction 13 and 14, go to handlers 1 and 2. LiveData removes all
            // three when the view is destroyed.
            val mapped = observedView.getViewModel().categoryLive.map(StateMapper(28))
            val owner = observedView.viewLifecycleOwner
            val mappedCallback = CouponsHandler(presenter, 0)
            mapped.observe(owner, FunctionObserver(23, mappedCallback))
            val model = observedView.getViewModel()
            val combined = LiveDataUtils.combineTwo(model.categoryLive, model.selectedCategory, CatalogFunction(13, 0.toByte()))
            val combinedOwner = observedView.viewLifecycleOwner
            val combinedCallback = CouponsHandler(presenter, 1)
            combined.observe(combinedOwner, FunctionObserver(23, combinedCallback))
            val secondModel = observedView.getViewModel()
            val secondCombined = LiveDataUtils.combineTwo(secondModel.categoryLive, secondModel.selectedCategory, CatalogFunction(14, 0.toByte()))
            val secondOwner = observedView.viewLifecycleOwner
            val secondCallback = CouponsHandler(presenter, 2)
            secondCombined.observe(secondOwner, FunctionObserver(23, secondCallback))
        }
        // The presenter is stored last and released in onDestroyView.
        loadCallback = presenter
    }

    override fun hideLoading() {
        // After the base behaviour, the swipe-refresh spinner is stopped.
        super.hideLoading()
        val binding = couponsBinding
        if (binding != null) {
            // This has no effect after onDestroyView, once the binding is null.
            binding.swipeRefreshCoupons?.setRefreshing(false)
        }
    }

    override fun showLoading(message: String?) {
        super.showLoading(message)
        val binding = couponsBinding
        if (binding != null) {
            // Like hideLoading, this sets refreshing to false, so a pull-to-refresh spinner stops
            // while the base class shows its own loading state.
            binding.swipeRefreshCoupons?.setRefreshing(false)
        }
    }
}
