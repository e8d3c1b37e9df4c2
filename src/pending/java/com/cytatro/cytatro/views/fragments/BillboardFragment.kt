/*
 * Runs the home billboard screen: a featured-movie pager, a notices carousel, several horizontal
 * movie rows, a promo sub-menu, a search bar and a wide promo image. The presenter drives the
 * screen by calling the contract methods, which fill a list's adapter, show or hide a title/frame
 * section pair, or navigate. onCreateView binds the layout, and onViewCreated wires adapters and
 * listeners before it creates the presenter. onResume restarts both carousels and may show one
 * popup or alert chosen from preferences, and onPause stops the carousels. onDestroyView detaches
 * the presenter and clears the binding, so each view method uses safe calls and does nothing while
 * no view exists.
 */
package com.cytatro.cytatro.views.fragments

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.models.BillboardType
import b9.ContentLabelMode
import b9.SectionType
import b9.TutorialStep
import c9.PassViewModel
import com.cytatro.R
import com.cytatro.cytatro.contracts.BillboardContract
import com.cytatro.cytatro.navigation.Destination
import com.cytatro.cytatro.utils.TutorialType
import com.cytatro.cytatro.viewmodel.simpleviewmodel.ItemBillboardDatasource
import com.cytatro.cytatro.views.activities.MainActivity
import com.cytatro.cytatro.views.fragments.ie_popup.IEPopupFragment
import f9.FeaturedAdapter
import f9.NoticesAdapter
import f9.PremiereAdapter
import f9.SectionAdapter
import f9.SubMenuAdapter
import h9.BaseActivity
import h9.BaseFragment
import i9.HomeScrollChangeListener
import i9.NoMoviesState
import i9.SearchEditorActionListener
import i9.SearchTextWatcher
import j9.BillboardListFragment
import m8.PrefsManager
import n8.AlertData
import n8.ContentLabel
import n8.IEPopupType
import n8.WidePromo
import oe.CinemaItem
import oe.toIntent
import or.DeeplinkParser
import p8.AnimationDirection
import p8.addFragment
import p8.hide
import p8.loadImage
import p8.replaceFragment
import p8.show
import p8.showIf
import p8.showToast
import q8.ActiveTicketsDestination
import q8.MainActivityArgs
import q8.Navigator
import q8.NowDestination
import q8.ZoneBillboardDestination
import r8.BillboardPresenter
import s9.TutorialFragment
import u9.CarouselSpacingDecoration
import u9.HorizontalSpacingDecoration
import w9.FragmentBillboardBinding

/**
 * Every list refresh here goes through notifyDataSetChanged, so the lint warning is suppressed for
 * the whole class. The popup listener lets IEPopupFragment report dismissals and actions back to
 * this fragment.
 */
@SuppressLint("NotifyDataSetChanged")
class BillboardFragment : BaseFragment(),
    BillboardContract.View,
    IEPopupFragment.Listener {

    /**
     * Created in onViewCreated and set to null in onDestroyView. Click lambdas use presenter?. so
     * that input arriving with no presenter is ignored.
     */
    var presenter: BillboardPresenter? = null
    /**
     * Set in onCreateView and cleared in onDestroyView. Every member except
     * getBackgroundFeaturedView checks it for null.
     */
    var binding: FragmentBillboardBinding? = null
    /**
     * Written by the pager's page callback. startFeaturedAutoScroll advances from this value, so a
     * manual swipe changes the next automatic page.
     */
    var lastFeaturedPosition = 0
    /**
     * Advanced by the notices auto-scroll lambda and overwritten when the notices list stops
     * scrolling, so both user swipes and automatic moves keep it current.
     */
    var lastExclusivePosition = 0
    var hasPendingRefresh = false
    /**
     * Makes the drawer lock in showMovieList happen at most once per fragment instance.
     */
    var hasScrolledToTop = false
    /**
     * Kept so that onDestroyView can unregister the exact callback object it registered.
     */
    var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Activity-scoped, so it is shared with the activity and other fragments. onPrepareMenu reads
     * its activeTickets.
     */
    val viewModel: PassViewModel by activityViewModels()

    /**
     * Both timers are built with the same arguments. E is called on them in onPause and
     * onDestroyView, and D is called on them by the two start methods.
     */
    val exclusiveAutoScrollTimer = io.sentry.internal.debugmeta.b_2(6, false)
    val featuredAutoScrollTimer = io.sentry.internal.debugmeta.b_2(6, false)
    /**
     * Lazy, so one adapter serves every view this fragment creates. onDestroyView detaches it from
     * the old pager and indicator, and onViewCreated attaches it again.
     */
    val featuredAdapter by lazy { FeaturedAdapter(this) }
    /**
     * Also lazy and reused across views. showBanners feeds it through submitList rather than
     * notifyDataSetChanged.
     */
    val promoAdapter by lazy { SubMenuAdapter() }

    //SHOW-HIDE MESSAGES
    override fun showProgress() =
        showMessage(getString(R.string.cinema_not_found))

    /**
     * Uses binding!!, so a call while no view exists throws instead of returning.
     */
    override fun getBackgroundFeaturedView(): View = binding!!.backgroundFeaturedMovie

    /**
     * Hides the exclusive section. onLoadStart makes it visible again.
     */
    override fun showEmptyState() {
        binding?.apply {
            titleHomeExclusive.hide()
            framelayoutHomeSectionExclusive.hide()
        }
    }

    /**
     * Fills the upcoming row. It returns silently when there is no view or when the row's adapter
     * is not a SectionAdapter.
     */
    override fun showBillboardItems(listSectionItems: List<AbstractSectionItem>) {
        val adapter = binding?.recyclerlayoutHomeUpcoming?.adapter as? SectionAdapter ?: return
        adapter.items = listSectionItems
        adapter.notifyDataSetChanged()
    }

    /**
     * Stops the swipe-to-refresh spinner that swipeRefreshHome started through
     * presenter.onRefresh.
     */
    override fun hideProgress() {
        binding?.swipeRefreshHome?.isRefreshing = false
    }

    override fun showRetry() =
        showMessage(getString(R.string.movie_not_found))

    /**
     * Shows the presale row and hides its message text.
     */
    override fun showLoadError() {
        binding?.apply {
            recyclerlayoutHomePresale.show()
            textHomeMessagePresale.hide()
        }
    }

    /**
     * Despite the name, this fills the popularity row.
     */
    override fun showGenres(genres: List<AbstractSectionItem>) {
        (binding?.recyclerlayoutHomePopularity?.adapter as? SectionAdapter)?.run {
            items = genres
            notifyDataSetChanged()
        }
    }

    /**
     * The tutorial goes into base_container_fullscreen. isOverlayVisible checks that container, so
     * the menu handlers stay inactive while the tutorial is shown.
     */
    override fun showTutorialHint() {
        val fragmentManager = parentFragmentManager
        val fragment = TutorialFragment()
        fragment.arguments = Bundle().apply {
            putString("com.cytatro.cytatro.views.fragments.tutorial.TUTORIAL_TYPE", "HOME")
        }
        fragmentManager.addFragment(
            fragment,
            R.id.base_container_fullscreen,
            AnimationDirection.RIGHT_TO_LEFT
        )
    }

    /**
     * An empty list hides the whole featured group. A non-empty list replaces the pager items and
     * the exclusive-label mode. currentlyRentedMovieId is only overwritten when non-null, so a
     * null keeps the previous id.
     */
    override fun showMovieList(
        featuredContent: List<AbstractSectionItem>,
        withExclusiveContentLabel: ContentLabelMode,
        currentlyRentedMovieId: String?
    ) {
        if (featuredContent.isNotEmpty()) {
            binding?.groupFeaturedMovie?.show()
            // The drawer is locked only when the home scroll view is at its very top on the first
            // non-empty list.
            if (!hasScrolledToTop && binding?.scrollHome?.scrollY == 0) {
                drawerActivityAdapter?.lockDrawer()
                hasScrolledToTop = true
            }
            featuredAdapter.apply {
                items = featuredContent
                currentlyRentedMovieId?.let { this.currentlyRentedMovieId = it }
                this.withExclusiveContentLabel = withExclusiveContentLabel
                notifyDataSetChanged()
            }
            binding?.groupFeaturedMovie?.show()
            // If list has more than 1 item, we start the auto-scroll timer
            if (featuredContent.size > 1) startFeaturedAutoScroll()
        } else hideTabs()
    }

    /**
     * Opens the per-cinema billboard list in container_without_navbar and passes -1 as the zone
     * pager position. isOverlayVisible then reports an overlay.
     */
    override fun showBillboardByCinema(cinemaId: String) {
        val fragmentManager = parentFragmentManager
        val fragment = BillboardListFragment()
        fragment.arguments = Bundle().apply {
            putSerializable("com.cytatro.cytatro.BILLBOARD_TYPE", BillboardType.BILLBOARD_BY_CINEMA)
            putString("com.cytatro.cytatro.CINEMA_ID", cinemaId)
            putInt("com.cytatro.cytatro.ZONE_PAGER_POSITION", -1)
        }
        fragmentManager.replaceFragment(
            fragment,
            R.id.container_without_navbar,
            AnimationDirection.RIGHT_TO_LEFT,
            true
        )
        // Posted to the view's message queue, so the search field loses focus after this call and
        // the fragment transaction request have returned.
        view?.post { binding?.edittextHomeFilter?.clearFocus() }
    }

    /**
     * Hides the presale section. showWelcome shows it again.
     */
    override fun clearList() {
        binding?.apply {
            titleHomePresale.hide()
            framelayoutHomeSectionPresale.hide()
        }
    }

    /**
     * The binding is stored before the view is returned, so onViewCreated can use it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_billboard, container, false)
            .also {
                binding = FragmentBillboardBinding.bind(it)
            }

    /**
     * Replaces the notices items, then starts the notices auto-scroll. The start method needs the
     * new item count, so it must run after the items are set.
     */
    override fun showNews(listSectionItems: List<AbstractSectionItem>) {
        binding?.apply {
            val notices = recyclerlayoutHomeNotices
            (notices.adapter as NoticesAdapter?)?.run {
                items = listSectionItems
                notifyDataSetChanged()
                startExclusiveAutoScroll()
            }
            val layoutManager = notices.layoutManager as LinearLayoutManager
            // When scrolling stops, the first visible card is recorded, so auto-scroll continues
            // from the card the user swiped to.
            notices.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        lastExclusivePosition = layoutManager.findFirstVisibleItemPosition()
                    }
                }
            })
            // Shows the page indicator. showLoader hides it again.
            indicatorNotices.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the premiere section. resetView hides it.
     */
    override fun showNoConnection() {
        binding?.apply {
            framelayoutHomeSectionPremiere.show()
            titleHomePremiere.show()
        }
    }

    /**
     * Teardown order matters. The presenter is detached first so that it stops calling into this
     * view. The timers are stopped next. The page callback and the indicator observer are removed
     * while binding is still available to reach them. The pager adapter is then cleared so the
     * reused featuredAdapter does not keep the old pager.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.view = null
        presenter = null
        exclusiveAutoScrollTimer.E()
        featuredAutoScrollTimer.E()

        pageChangeCallback?.let { callback ->
            binding?.viewpagerFeaturedMovies?.unregisterOnPageChangeCallback(callback)
        }
        binding?.let {
            featuredAdapter.unregisterAdapterDataObserver(it.indicatorFeatured.adapterDataObserver)
            it.viewpagerFeaturedMovies.adapter = null
        }

        binding = null
        pageChangeCallback = null
    }

    /**
     * Shows the billboard section. resetFilters hides it.
     */
    override fun onRefreshDone() {
        binding?.apply {
            framelayoutHomeSectionBillboard.show()
            titleHomeBillboard.show()
        }
    }

    /**
     * The sub-menu row is visible only when there is at least one promo. The list is handed to
     * promoAdapter either way.
     */
    override fun showBanners(items: List<WidePromo>) {
        binding?.apply {
            recyclerHomeSubMenu.showIf(items.isNotEmpty())
            promoAdapter.submitList(items)
        }
    }

    /**
     * The visibility is inverted relative to the name: this hides the wide promo image, and
     * hideContent shows it.
     */
    override fun showContent() {
        binding?.imageHomeWidePromo?.hide()
    }

    override fun hideContent() {
        binding?.imageHomeWidePromo?.show()
    }

    override fun showEmptyMessage() =
        showMessage(getString(R.string.checkout_link_invalid))

    /**
     * Hides the upcoming section. showSummary shows it.
     */
    override fun showSwipeRefresh() {
        binding?.apply {
            titleHomeUpcoming.hide()
            framelayoutHomeSectionUpcoming.hide()
        }
    }

    override fun dismissDialog() = showMessage(getString(R.string.movie_upcoming_not_found))

    /**
     * Shows the exclusive section, undoing showEmptyState.
     */
    override fun onLoadStart() {
        binding?.apply {
            framelayoutHomeSectionExclusive.visibility = View.VISIBLE
            titleHomeExclusive.visibility = View.VISIBLE
        }
    }

    /**
     * Builds a two-button alert that names the nearby movie. Accepting opens that movie through
     * showAddress.
     */
    override fun showDialog(nearMovieId: String, nearMovieName: String?) {
        showAlert(
            AlertData(
                message = getString(R.string.near_movie_redirect_suggestion_message, nearMovieName),
                positiveButtonText = R.string.accept_text,
                negativeButtonText = R.string.cancel_text,
                positiveAction = { showAddress(nearMovieId) }
            ),
            true
        )
    }

    /**
     * Stopping both timers here keeps the carousels from advancing while the screen is not
     * resumed. onResume starts them again.
     */
    override fun onPause() {
        super.onPause()
        hideLoading()
        // Stop timers
        exclusiveAutoScrollTimer.E()
        featuredAutoScrollTimer.E()
    }

    /**
     * Hides the billboard section with View.GONE. onRefreshDone shows it.
     */
    override fun resetFilters() {
        binding?.apply {
            framelayoutHomeSectionBillboard.visibility = View.GONE
            titleHomeBillboard.visibility = View.GONE
        }
    }

    /**
     * Shows the exclusive row and hides its message text.
     */
    override fun showFooter() {
        binding?.apply {
            recyclerlayoutHomeExclusive.show()
            textHomeMessageExclusive.hide()
        }
    }

    /**
     * Shows the cinema name as a toast. It does nothing when the fragment has no context.
     */
    override fun showTitle(cinemaName: String) {
        context?.run {
            showToast(cinemaName)
        }
    }

    /**
     * The timers restart before the presenter check, so they restart even with no presenter. After
     * that, at most one prompt is shown, in this order: the post-register popup, the post-purchase
     * popup, then the last-cinema alert. Each popup clears its required flag before it is shown,
     * so it appears once.
     */
    override fun onResume() {
        super.onResume()
        // Start timers, again after every onPause
        startExclusiveAutoScroll()
        startFeaturedAutoScroll()

        val currentPresenter = presenter ?: return

        if (PrefsManager.prefs?.getBoolean("iePostRegisterPopupRequired", false) == true) {
            PrefsManager.prefs?.edit()?.run {
                putBoolean("iePostRegisterPopupRequired", false)
                apply()
            }
            currentPresenter.view?.showPass(IEPopupType.POST_REGISTER)
            return
        }

        // When the not-show-again flag is set, the required flag stays true and no popup is shown.
        // The check therefore repeats on every resume.
        if (PrefsManager.prefs?.getBoolean("iePostPurchasePopupRequired", false) == true &&
            PrefsManager.prefs?.getBoolean("iePostPurchasePopupNotShowAgain", false) != true
        ) {
            PrefsManager.prefs?.edit()?.run {
                putBoolean("iePostPurchasePopupRequired", false)
                apply()
            }
            currentPresenter.view?.showPass(IEPopupType.POST_PURCHASE)
            return
        }

        // For example, a stored last cinema of "12" with a current PrefsManager.cinemaId of "7"
        // shows the alert. A blank stored value shows nothing. This method clears no preference,
        // so the alert is offered on every resume while the two ids differ.
        val lastCinemaId = PrefsManager.prefs?.getString("PREF_ID_LAST_CINEMA", "") ?: ""
        if (lastCinemaId.isNotBlank() &&
            PrefsManager.cinemaId != (PrefsManager.prefs?.getString("PREF_ID_LAST_CINEMA", "") ?: "")
        ) {
            currentPresenter.view?.run {
                val lastCinemaName = PrefsManager.prefs?.getString("PREF_NAME_LAST_CINEMA", "") ?: ""
                showAlert(
                    AlertData(
                        titleId = R.string.alert,
                        message = "Notamos tu interés por $lastCinemaName.\n¿Deseas cambiar tu cine seleccionado por este?",
                        positiveButtonText = R.string.yes,
                        negativeButtonText = R.string.no,
                        positiveAction = { currentPresenter.changeToLastCinema() }
                    ),
                    true
                )
            }
        }
    }

    /**
     * Shows the nearby-movies section. finishLoading hides it.
     */
    override fun showMoviesNear() {
        binding?.apply {
            framelayoutHomeSectionMoviesNear.show()
            titleHomeMoviesNear.show()
        }
    }

    /**
     * Fills the movies row.
     */
    override fun showSchedules(listSectionItems: List<AbstractSectionItem>) {
        (binding?.recyclerlayoutHomeMovies?.adapter as? SectionAdapter)?.run {
            items = listSectionItems
            notifyDataSetChanged()
        }
    }

    /**
     * While an overlay fragment is visible, every item is reported as unhandled. For the now item,
     * the matching NowDestination entry is selected in the presenter's view model before
     * navigating, so the menu selection agrees with the screen. Unknown ids return false.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (!isOverlayVisible) {
            when (menuItem.itemId) {
                R.id.action_active_tickets -> {
                    drawerActivityAdapter?.navigateTo(ActiveTicketsDestination)
                }
                R.id.action_now -> {
                    presenter?.viewModel?.let { presenterViewModel ->
                        presenterViewModel.menuItems.value
                            ?.firstOrNull { it.destination is NowDestination }
                            ?.let { presenterViewModel.selectedMenuItem.value = it }
                    }
                    drawerActivityAdapter?.navigateTo(NowDestination(null, null))
                }
                else -> return false
            }
            return true
        }
        return false
    }

    override fun navigateTo(destination: Destination) =
        startActivity(requireContext().toIntent(destination))

    /**
     * EMPTY_SECTION keeps the search bar visible with search-specific texts. NO_MOVIES_IN_CINEMA
     * hides the search bar and the keyboard. showCheckout reverses both cases.
     */
    override fun showSection(state: NoMoviesState) {
        binding?.run {
            val (title, description) = when (state) {
                NoMoviesState.EMPTY_SECTION -> R.string.no_movies_message_search to R.string.no_movies_description_search
                NoMoviesState.NO_MOVIES_IN_CINEMA -> {
                    parentHomeSearch.hide()
                    hideKeyboard()
                    R.string.no_movies_message to R.string.no_movies_description
                }
            }

            textNoMoviesMessage.text = getString(title)
            textNoMoviesDescription.text = getString(description)
            groupNoMoviesMessage.show()
        }
    }

    /**
     * Hides the nearby-movies section.
     */
    override fun finishLoading() {
        binding?.apply {
            titleHomeMoviesNear.hide()
            framelayoutHomeSectionMoviesNear.hide()
        }
    }

    override fun showPromo(promo: CinemaItem) =
        Navigator.openPromo(requireContext(), promo)

    /**
     * Wires all views and adapters first, then creates the presenter. Presenter calls made
     * afterwards therefore always find their adapters in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            recyclerHomeSubMenu.run {
                // Set inside the sub-menu block, but the listener belongs to the binding's
                // list-view button.
                buttonHomeListView.setOnClickListener { presenter?.onListViewClick() }
                adapter = promoAdapter
                setHasFixedSize(true)
            }

            //Height of the featured billboard
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            // The height is based on the full display, not on the container. For example, a 2400
            // px tall display gives an 1800 px background.
            backgroundFeaturedMovie.layoutParams.height = (screenHeight * 0.75).toInt()

            viewpagerFeaturedMovies.adapter = featuredAdapter
            indicatorFeatured.changeIndicatorResource(
                R.drawable.indicator_circle_selected,
                R.drawable.indicator_circle_unselected_featured_movie
            )
            // The indicator follows the pager and observes featuredAdapter, so its dot count
            // changes with the items. onDestroyView removes this observer.
            indicatorFeatured.setViewPager(viewpagerFeaturedMovies)
            featuredAdapter.registerAdapterDataObserver(indicatorFeatured.adapterDataObserver)
            // The callback object is saved so onDestroyView can unregister it.
            viewpagerFeaturedMovies.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        lastFeaturedPosition = position
                    }
                }.also { pageChangeCallback = it }
            )

            edittextHomeFilter.addTextChangedListener(SearchTextWatcher(this, this@BillboardFragment))
            // Focusing the search field scrolls the search bar up under the toolbar.
            edittextHomeFilter.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) scrollToSection(null) }
            edittextHomeFilter.setOnEditorActionListener(SearchEditorActionListener(this, this@BillboardFragment))

            swipeRefreshHome.setOnRefreshListener { presenter?.onRefresh() }

            // Clearing the text goes through the text watcher, like any other edit.
            buttonHomeDeleteFilter.setOnClickListener { edittextHomeFilter.text?.clear() }
            buttonHomeBackFilter.setOnClickListener {
                edittextHomeFilter.clearFocus()
                hideKeyboard()
            }

            // Row spacing
            val rowSpacing = resources.getDimensionPixelSize(R.dimen.Margin_Small)

            titleHomeBillboard.isFocusable = true

            // Every row follows the same pattern: a horizontal layout with spacing, then an
            // adapter whose clicks go to presenter.onItemClick tagged with the row's SectionType.
            setupHorizontalList(
                recyclerlayoutHomeMovies,
                HorizontalSpacingDecoration(rowSpacing)
            )
            recyclerlayoutHomeMovies.adapter = SectionAdapter(
                SectionType.Movies,
                { headerType, item -> presenter?.onItemClick(headerType, item) },
                rowSpacing
            )

            // Notices carousel with its page indicator
            setupHorizontalList(
                recyclerlayoutHomeNotices,
                CarouselSpacingDecoration(rowSpacing)
            )
            recyclerlayoutHomeNotices.adapter =
                NoticesAdapter { headerType, item -> presenter?.onItemClick(headerType, item) }

            // Initialize PagerSnapHelper
            val snapHelper = PagerSnapHelper()
            // The snap helper settles the notices list on one card at a time. The indicator uses
            // the same helper to know the current card.
            snapHelper.attachToRecyclerView(recyclerlayoutHomeNotices)
            indicatorNotices.attachToRecyclerView(recyclerlayoutHomeNotices, snapHelper)
            // Keeps the notices indicator's dot count in step with the adapter's items.
            recyclerlayoutHomeNotices.adapter?.registerAdapterDataObserver(indicatorNotices.adapterDataObserver)

            setupHorizontalList(
                recyclerlayoutHomeExclusive,
                HorizontalSpacingDecoration(rowSpacing)
            )
            recyclerlayoutHomeExclusive.adapter = SectionAdapter(
                SectionType.Exclusive,
                { headerType, item -> presenter?.onItemClick(headerType, item) },
                rowSpacing
            )

            setupHorizontalList(
                recyclerlayoutHomePresale,
                HorizontalSpacingDecoration(rowSpacing)
            )
            recyclerlayoutHomePresale.adapter = SectionAdapter(
                SectionType.Presale,
                { headerType, item -> presenter?.onItemClick(headerType, item) },
                rowSpacing
            )

            setupHorizontalList(
                recyclerlayoutHomeUpcoming,
                HorizontalSpacingDecoration(rowSpacing)
            )
            recyclerlayoutHomeUpcoming.adapter = SectionAdapter(
                SectionType.Upcoming,
                { headerType, item -> presenter?.onItemClick(headerType, item) },
                rowSpacing
            )

            setupHorizontalList(
                recyclerlayoutHomePremiere,
                HorizontalSpacingDecoration(rowSpacing)
            )
            // The premiere row uses its own adapter, which takes no SectionType.
            recyclerlayoutHomePremiere.adapter = PremiereAdapter(
                { headerType, item -> presenter?.onItemClick(headerType, item) },
                rowSpacing
            )

            setupHorizontalList(
                recyclerlayoutHomePopularity,
                HorizontalSpacingDecoration(rowSpacing)
            )
            recyclerlayoutHomePopularity.adapter = SectionAdapter(
                SectionType.Popularity,
                { headerType, item -> presenter?.onItemClick(headerType, item) },
                rowSpacing
            )

            setupHorizontalList(
                recyclerlayoutHomeMoviesNear,
                HorizontalSpacingDecoration(rowSpacing)
            )
            recyclerlayoutHomeMoviesNear.adapter = SectionAdapter(
                SectionType.Near,
                { headerType, item -> presenter?.onItemClick(headerType, item) },
                rowSpacing
            )

            imageHomeWidePromo.setOnClickListener { presenter?.onWidePromoClick() }

            (requireActivity() as? BaseActivity)?.updateToolbar()

            // Clears any focus the search field gained during setup, so its focus listener does
            // not scroll the page on first display.
            edittextHomeFilter.clearFocus()
            scrollHome.setOnScrollChangeListener(HomeScrollChangeListener(this@BillboardFragment))
        }

        // An empty string is passed when no cinema id is stored.
        val cinemaId = PrefsManager.prefs?.getString("PREF_CINEMA_ID", "") ?: ""
        // The presenter is stored before observeData and onViewCreated run. This file calls
        // observeData nowhere else, so it runs once per created view.
        val billboardPresenter = BillboardPresenter(this, cinemaId)
        presenter = billboardPresenter

        // Setup observers
        billboardPresenter.observeData()

        presenter?.onViewCreated()
    }

    /**
     * Hides the popularity section.
     */
    override fun hideBanner() {
        binding?.apply {
            titleHomePopularity.hide()
            framelayoutHomeSectionPopularity.hide()
        }
    }

    /**
     * Fills the exclusive row.
     */
    override fun showTheaters(theaters: ArrayList<AbstractSectionItem>) {
        val adapter = binding?.recyclerlayoutHomeExclusive?.adapter as? SectionAdapter ?: return
        adapter.items = theaters
        adapter.notifyDataSetChanged()
    }

    /**
     * The image loads only when the URL is present and passes URLUtil.isValidUrl. Otherwise the
     * current image stays unchanged.
     */
    override fun showCard(widePromo: WidePromo) {
        widePromo.imageUrl?.takeIf {
            URLUtil.isValidUrl(it)
        }?.let { imageUrl ->
            binding?.apply {
                imageHomeWidePromo.loadImage(imageUrl, R.drawable.cytatro_placeholder)
            }
        }
    }

    /**
     * Finds the dialog by the trigger-key tag that showPass used and dismisses it. The
     * not-show-again choice is saved only for POST_PURCHASE, only when checked, and only while a
     * presenter exists.
     */
    override fun onPopupDismissed(popupType: IEPopupType, dontShowAgain: Boolean) {
        val fragmentManager = parentFragmentManager
        (fragmentManager.findFragmentByTag(popupType.triggerKey) as? DialogFragment)?.dismiss()
        if (presenter != null) {
            if (popupType == IEPopupType.POST_PURCHASE && dontShowAgain) {
                PrefsManager.prefs?.edit()?.run {
                    putBoolean("iePostPurchasePopupNotShowAgain", dontShowAgain)
                    apply()
                }
            }
        }
    }

    /**
     * Same dismissal and flag handling as onPopupDismissed, then the deeplink is passed to
     * showQuery through the presenter's view.
     */
    override fun onPopupAction(popupType: IEPopupType, deeplinkUrl: String, dontShowAgain: Boolean) {
        val fragmentManager = parentFragmentManager
        (fragmentManager.findFragmentByTag(popupType.triggerKey) as? DialogFragment)?.dismiss()
        val currentPresenter = presenter
        if (currentPresenter != null) {
            if (popupType == IEPopupType.POST_PURCHASE && dontShowAgain) {
                PrefsManager.prefs?.edit()?.run {
                    putBoolean("iePostPurchasePopupNotShowAgain", dontShowAgain)
                    apply()
                }
            }
            currentPresenter.view?.showQuery(deeplinkUrl)
        }
    }

    /**
     * Undoes showSection: hides the no-movies message and shows the search bar.
     */
    override fun showCheckout() {
        binding?.apply {
            groupNoMoviesMessage.hide()
            parentHomeSearch.show()
        }
    }

    override fun showAddress(movieId: String) =
        Navigator.openMovie(navigationContext(), movieId)

    /**
     * Hides the featured group. showMovieList calls this for an empty list.
     */
    override fun hideTabs() {
        binding?.groupFeaturedMovie?.hide()
    }

    /**
     * HOME and NAVIGATION steps get no anchor view. LIST_VIEW, SEARCH and MENU return their views.
     * Every other step, and any call made with no binding or toolbar, returns null.
     */
    override fun getTutorialView(tutorialType: TutorialType): View? {
        if (tutorialType != TutorialStep.HOME && tutorialType != TutorialStep.NAVIGATION) {
            if (tutorialType == TutorialStep.LIST_VIEW) {
                binding?.let { return it.buttonHomeListView }
            } else if (tutorialType == TutorialStep.SEARCH) {
                binding?.let { return it.parentHomeSearch }
            } else if (tutorialType == TutorialStep.MENU) {
                toolbarView()?.let { return it.findViewById(R.id.action_drawer) }
            }
        }
        return null
    }

    override fun showSubtitle(movieId: String) =
        Navigator.openMovieShowtimes(navigationContext(), movieId)

    /**
     * Hides the notices section together with its indicator.
     */
    override fun showLoader() {
        binding?.apply {
            titleHomeNotices.hide()
            indicatorNotices.hide()
            framelayoutHomeSectionNotices.hide()
        }
    }

    /**
     * Fills the premiere row.
     */
    override fun showFilters(filters: ArrayList<AbstractSectionItem>) {
        (binding?.recyclerlayoutHomePremiere?.adapter as? PremiereAdapter)?.run {
            items = filters
            notifyDataSetChanged()
        }
    }

    /**
     * Fills the nearby-movies row.
     */
    override fun showSeats(seats: List<AbstractSectionItem>) {
        val adapter = binding?.recyclerlayoutHomeMoviesNear?.adapter as? SectionAdapter ?: return
        adapter.items = seats
        adapter.notifyDataSetChanged()
    }

    /**
     * Skipped while an overlay is visible. The activity is cast without a check here, unlike the
     * safe cast in onViewCreated. The active-tickets group is visible only when the shared list is
     * non-empty, and both filter groups are always hidden.
     */
    override fun onPrepareMenu(menu: Menu) {
        if (!isOverlayVisible) {
            setHasOptionsMenu(true)

            // Show cinema name in title
            setToolbarTitle(PrefsManager.prefs?.getString("PREF_CINEMA_NAME", "") ?: "")

            (activity as BaseActivity).setOnToolbarClickListener { scrollToSection(null) }

            menu.run {
                setGroupVisible(R.id.group_menu_now, true)
                setGroupVisible(R.id.group_menu_active_tickets, viewModel.activeTickets.value?.isNotEmpty() == true)
                setGroupVisible(R.id.group_menu_filter, false)
                setGroupVisible(R.id.group_menu_filter_billboard_by_cinema, false)
            }
        }
    }

    /**
     * A deeplink that DeeplinkParser cannot parse is ignored.
     */
    override fun showQuery(deeplink: String) {
        DeeplinkParser.parse(deeplink, null)?.let {
            startActivity(requireContext().toIntent(it))
        }
    }

    /**
     * Resets the consumed flag before launching MainActivity on the zone billboard with the
     * selected movie id. Nothing happens when the fragment has no context.
     */
    override fun showWarning(selectedMovieId: String) {
        context?.run {
            PrefsManager.prefs?.edit()?.run {
                putBoolean("billboardByZonePreselectedMovieConsumed", false)
                apply()
            }

            startActivity(
                MainActivity.createIntent(
                    this,
                    MainActivityArgs(
                        null,
                        ZoneBillboardDestination(),
                        null,
                        listOf(selectedMovieId)
                    )
                )
            )
        }
    }

    override fun recreate() {
        requireActivity().recreate()
    }

    /**
     * The trigger key is both the popup's argument and its fragment tag. The popup callbacks rely
     * on the tag to find the dialog again.
     */
    override fun showPass(type: IEPopupType) {
        val fragmentManager = parentFragmentManager
        IEPopupFragment()
            .apply { arguments = bundleOf("triggerKey" to type.triggerKey) }
            .show(fragmentManager, type.triggerKey)
    }

    /**
     * Posted to the main looper, so the scroll to the top runs after the current message has
     * finished.
     */
    override fun showCancel() {
        Handler(Looper.getMainLooper()).post { binding?.scrollHome?.scrollTo(0, 0) }
    }

    /**
     * Hides the premiere section.
     */
    override fun resetView() {
        binding?.apply {
            titleHomePremiere.hide()
            framelayoutHomeSectionPremiere.hide()
        }
    }

    /**
     * True when a fragment in either container is added and not hidden. For example, a tutorial
     * added by showTutorialHint makes this true until it is removed or hidden.
     */
    val isOverlayVisible: Boolean
        get() = parentFragmentManager.run {
            val isNavFragmentVisible =
                findFragmentById(R.id.container_without_navbar)?.run { isAdded && !isHidden } ?: false
            val isFullScreenFragmentVisible =
                findFragmentById(R.id.base_container_fullscreen)?.run { isAdded && !isHidden } ?: false

            isNavFragmentVisible || isFullScreenFragmentVisible
        }

    /**
     * Shows the notices section but not its indicator. showNews shows the indicator.
     */
    override fun showRefreshed() {
        binding?.apply {
            titleHomeNotices.show()
            framelayoutHomeSectionNotices.show()
        }
    }

    /**
     * Nothing is scheduled for zero or one notice. The lambda wraps around: with 4 notices and
     * lastExclusivePosition 3, it moves to (3+1)%4 = 0. It looks binding up again, so it does
     * nothing if it runs once the view is gone.
     */
    fun startExclusiveAutoScroll() {
        binding?.apply {
            val itemCount = recyclerlayoutHomeNotices.adapter?.itemCount ?: 0
            if (itemCount > 1) {
                exclusiveAutoScrollTimer.D({
                    lastExclusivePosition = (lastExclusivePosition + 1) % itemCount
                    binding?.recyclerlayoutHomeNotices?.smoothScrollToPosition(lastExclusivePosition)
                }, 5000L)
            }
        }
    }

    /**
     * Hides the presale or exclusive section. Any other type is ignored.
     */
    override fun showOffer(type: SectionType) {
        binding?.run {
            when (type) {
                SectionType.Presale -> {
                    titleHomePresale.hide()
                    framelayoutHomeSectionPresale.hide()
                }
                SectionType.Exclusive -> {
                    titleHomeExclusive.hide()
                    framelayoutHomeSectionExclusive.hide()
                }
                else -> {}
            }
        }
    }

    fun startFeaturedAutoScroll() {
        binding?.apply {
            val pager = viewpagerFeaturedMovies
            // Nothing is scheduled for zero or one item. onResume runs this before any data may
            // have arrived, so showMovieList calls it again once the items are set.
            val size = featuredAdapter.items.size
            if (size > 1) {
                featuredAutoScrollTimer.D({
                    // With 3 items and lastFeaturedPosition 2, the pager goes to (2+1)%3 = 0. The
                    // page callback then records 0.
                    pager.currentItem = (lastFeaturedPosition + 1) % size
                }, 4000L)
            }
        }
    }

    /**
     * Shows the presale section.
     */
    override fun showWelcome() {
        binding?.apply {
            framelayoutHomeSectionPresale.show()
            titleHomePresale.show()
        }
    }

    /**
     * Scrolls so the search bar sits just under the toolbar. The target is the bar's top minus the
     * toolbar height minus the top of the visible window frame. For example, 900 - 150 - 60 = 690.
     */
    fun scrollToSection(scrollAction: (() -> Unit)?) {
        binding?.run {
            val offset = Rect().apply {
                requireActivity().window.decorView.getWindowVisibleDisplayFrame(this)
            }.top
            (parentHomeSearch.top - (toolbarView()?.height ?: 0)).let { topPosition ->
                scrollHome.smoothScrollTo(0, topPosition - offset, 250)
                // The action is delayed 260 ms, just past the 250 ms scroll, so it runs after the
                // scroll has ended. A null action only scrolls.
                scrollAction?.let { root.postDelayed({ it.invoke() }, 260) }
            }
        }
    }

    /**
     * Fills the presale row.
     */
    override fun showSnacks(sweeties: ArrayList<AbstractSectionItem>) {
        val adapter = binding?.recyclerlayoutHomePresale?.adapter as? SectionAdapter ?: return
        adapter.items = sweeties
        adapter.notifyDataSetChanged()
    }

    /**
     * Call once per list. Each call adds another item decoration, and repeated calls would stack
     * the spacing.
     */
    fun setupHorizontalList(view: RecyclerView, itemDecoration: RecyclerView.ItemDecoration) {
        view.run {
            visibility = View.VISIBLE
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            addItemDecoration(itemDecoration)
        }
    }

    /**
     * Shows the upcoming section, undoing showSwipeRefresh.
     */
    override fun showSummary() {
        binding?.run {
            framelayoutHomeSectionUpcoming.show()
            titleHomeUpcoming.show()
        }
    }

    /**
     * Has the same shape as the click lambdas given to the section adapters above.
     */
    fun interface ItemListener {
        fun onItemClick(headerType: SectionType, item: ItemBillboardDatasource?)
    }

    /**
     * A featured promo supplies an image URL and a Destination to open.
     */
    interface FeaturedPromoDataSource : ItemBillboardDatasource {
        fun getPromoImageUrl(): String
        fun getDestination(): Destination
    }

    /**
     * A featured movie supplies a title, an image URL and a content label chosen by a
     * ContentLabelMode.
     */
    interface FeaturedMovieDataSource : ItemBillboardDatasource {
        fun getFeaturedTitle(): String
        fun getFeaturedImageUrl(): String
        fun getContentLabel(labelMode: ContentLabelMode): ContentLabel
    }

}
