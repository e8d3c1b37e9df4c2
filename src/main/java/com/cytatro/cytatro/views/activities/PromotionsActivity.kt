/*
 * Shows promotions in a ViewPager2 carousel with a dots indicator and opens a chosen one as a
 * PromotionDetailFragment in promotionContainer. A PromotionsPresenter is built in onCreate and
 * its viewModel.items is observed through a CallbackDispatcher. When the FIELDS_FROM_PUSH_PENDING
 * preference is true, onCreate opens the promotion whose id is in the "id" extra, and every resume
 * calls refreshPromotions.
 */
package com.cytatro.cytatro.views.activities

import app.handlers.MultiHandler
import app.ui4.PromotionAdapter
import android.os.Bundle
import app.ui.views.BaseActivity
import com.cytatro.R
import androidx.viewpager2.widget.MarginPageTransformer
import app.ui.util.TransitionType
import app.cinema.views.PromotionsView
import app.databinding.FeaturedMovieBinding
import app.databinding.PromotionsBinding
import views.hide
import extensions.setStatusBarTransparent
import app.screens.PromotionDetailFragment
import app.cytatro.views.ActivityViewFactory
import app.cinema.model.PromoViewModel
import app.pager.PageChangeCallback
import app.cinema.ui.CallbackDispatcher
import app.ui.util.FunctionObserver
import app.cinema.ui.PromotionsPresenter
import app.user.PreferencesStore
import app.billing.addFragment

class PromotionsActivity : BaseActivity(), PromotionsView {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    val bindingLazy: Lazy<Any> = lazy(ActivityViewFactory(this, 8))
    val binding: PromotionsBinding get() = bindingLazy.value as PromotionsBinding

    override fun getBinding(): FeaturedMovieBinding = binding.toolbar

    /**
     * Null until onCreate assigns it; onDestroy and onResume use safe calls on it.
     */
    var presenter: PromotionsPresenter? = null

    /**
     * Passes the promotion id under PROMOTION_ID, even when null, and adds the detail fragment to
     * the back stack with a bottom-to-top transition so Back closes it.
     */
    fun openPromotion(promotion: PromoViewModel) {
        val fragmentManager = supportFragmentManager
        val promotionId: String? = promotion.id
        val fragment = PromotionDetailFragment()
        val bundle = Bundle()
        bundle.putString("com.cytatro.cytatro.PROMOTION_ID", promotionId)
        fragment.arguments = bundle
        fragmentManager.addFragment(fragment, binding.promotionContainer.id, TransitionType.BOTTON_TO_TOP, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarTransparent()
        getBinding().buttonFeaturedMovieTrailer.hide()
        setToolbarTitle("")

        binding.pager.let {
            val adapter = PromotionAdapter(MultiHandler(target = this, kind = 20))
            // The indicator's observer is registered on the adapter so the dots follow later data
            // changes.
            adapter.registerAdapterDataObserver(binding.dotsIndicator.adapterDataObserver)
            it.adapter = adapter

            val dimensionPixelOffset = it.resources.getDimensionPixelOffset(R.dimen.Margin)
            // Padding of one margin on the left and three on the right, with clipping off, leaves
            // the next page visible: a margin of 16px gives 16px left and 48px right.
            it.setPadding(dimensionPixelOffset, 0, dimensionPixelOffset * 3, 0)
            it.clipToPadding = false
            it.clipChildren = false
            // Keeping three pages laid out on each side means the peeking neighbours are already
            // drawn when the user swipes.
            it.offscreenPageLimit = 3

            // MarginPageTransformer adds a gap of one margin between adjacent pages.
            it.setPageTransformer(MarginPageTransformer(dimensionPixelOffset))
            binding.dotsIndicator.setViewPager(it)

            it.registerOnPageChangeCallback(PageChangeCallback(this, 4))
        }

        val promotionsPresenter = PromotionsPresenter(this)
        presenter = promotionsPresenter

        val view = promotionsPresenter.b
        if (view != null) {
            // The items observer uses the presenter's b as lifecycle owner and is registered only
            // when b is set.
            promotionsPresenter.viewModel.items.observe(view as BaseActivity, FunctionObserver(4, CallbackDispatcher(target = promotionsPresenter, kind = 1)))
        }

        // Opened from a push notification: show the promotion it points to
        val currentPresenter = presenter
        if (currentPresenter != null) {
            val currentView = currentPresenter.b
            if (currentView != null) {
                val preferences = PreferencesStore.preferences
                if (preferences != null && preferences.getBoolean("FIELDS_FROM_PUSH_PENDING", false)) {
                    val activity = currentView as PromotionsActivity
                    val promotionId = activity.intent.getStringExtra("id")
                    if (promotionId != null) {
                        // Only the items already in the view model at this point are searched; a
                        // null list or no matching id opens nothing.
                        val promotions = currentPresenter.viewModel.items.value
                        if (promotions != null) {
                            val promotion = promotions.firstOrNull { it.id == promotionId }
                            if (promotion != null) {
                                activity.openPromotion(promotion)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // b is cleared before the superclass call so the presenter no longer reaches this
        // activity.
        presenter?.b = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate.
        presenter?.refreshPromotions()
    }
}
