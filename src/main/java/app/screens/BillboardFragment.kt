/*
 * Builds and runs the home billboard screen. onCreateView binds every view of the layout by hand
 * into a BillboardFragmentBinding. onViewCreated then wires the horizontal movie lists, the
 * featured-movie pager, the notices carousel, the search field and the sub-menu onto that binding.
 * Section data comes from an activity-scoped HomeViewModel, whose LiveData fields are observed
 * with the view lifecycle and handed to a CinemaHomeFragment coordinator. The binding and
 * popupCoordinator exist only between view creation and onDestroyView, so view methods check
 * binding first and the popup and resume paths check the coordinator. onResume starts the two
 * carousel timers and shows at most one pending popup or dialog chosen from stored preference
 * flags; the popup callbacks dismiss by trigger key and route a deeplink.
 */
package app.screens

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.widget.NestedScrollView
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import com.cytatro.R
import com.cytatro.cytatro.views.activities.MainActivity
import com.cytatro.cytatro.views.activities.NowActivity
import com.cytatro.cytatro.views.others.EmptyListMessageView
import com.teldarex.trinum.trinumdal.managers.SettingsManager

import app.billboard4.BillboardByCinemaFragment
import app.cinema.model.DialogViewModel
import app.cinema.model.MenuIconViewModel
import app.cinema.model.MovieViewModel
import app.cinema.model.MenuItemViewModel
import app.cinema.model.PopupTrigger
import app.cinema.ui.BillboardUpdateHandler
import app.cinema.ui.CinemaChangeListener
import app.cinema.ui.CinemaHomeFragment
import app.cinema.ui.SortComparator
import app.databinding.BillboardFragmentBinding
import app.events.EdgeSpacingDecoration
import app.events.RtlEdgeSpacingDecoration
import profile.FocusChangeHandler
import app.ui4.AutoScrollTask
import app.ui4.ClickHandler
import app.ui4.FeaturedMoviesAdapter
import app.ui4.FieldTextWatcher
import app.ui4.HomeMoviesAdapter
import app.ui4.PromotionsAdapter
import app.ui4.ThemeOptionAdapter
import app.ui4.UpcomingMoviesAdapter
import app.host.HostAction
import app.loop.LoopInscriptionOptionsFragment
import app.viewmodel2.IEActionType
import app.viewmodel2.ProductGroupViewModel
import app.ui.ViewRef
import app.models.DelayedTaskTimer
import app.models.MenuType
import app.models.Navigator
import app.models.ScreenType
import app.models.TutorialAreaKind
import app.billing.replaceFragment
import app.billing.showFragment
import app.pager.PageChangeCallback
import app.popup.PopupActionListener
import app.popup.IePopupDialogFragment
import app.camera2.CallbackAdapter
import app.tasks.PostedAction
import app.tutorial.TutorialViewProvider
import app.ui.util.FunctionObserver
import app.ui.util.TransitionType
import app.ui.views.BaseActivity
import app.ui.views.BaseFragment
import app.ui.views.NavigationTarget
import app.user.Analytics
import app.user.PreferencesStore
import app.utils.LiveDataUtils
import app.viewmodel2.HomeViewModel
import app.viewmodel2.CardDetailViewModel
import app.viewutil.ViewVisibility

import me.relex.circleindicator.CircleIndicator2
import me.relex.circleindicator.CircleIndicator3

/**
 * The lint check is silenced for the whole class because the update methods below rebind their
 * lists with notifyDataSetChanged rather than item-level notifications. The fragment also acts as
 * popup listener, menu provider and tutorial view source, so its callbacks arrive from dialogs,
 * the activity's menu host and getTutorialView queries.
 */
@SuppressLint("NotifyDataSetChanged")
class BillboardFragment : BaseFragment(), PopupActionListener, MenuProvider, ViewRef, TutorialViewProvider {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so a null value means there is no view.
     * onPopupDismissed, onPopupAction and onResume stop early when it is null.
     */
    @JvmField
    var popupCoordinator: CinemaHomeFragment? = null
    /**
     * Filled by onCreateView and set to null in onDestroyView. Every method that touches a view
     * reads it once into a local and returns when it is null, so calls arriving after the view is
     * gone do nothing.
     */
    @JvmField
    var binding: BillboardFragmentBinding? = null

    @JvmField
    var scrollOffset = 0
    var scrollRange = 0

    @JvmField
    var adapterReady = false
    @JvmField
    var sectionsReady = false

    /**
     * Kept so that onDestroyView can unregister the exact callback instance registered on the
     * featured pager; onViewCreated creates a new one each time.
     */
    var pageChangeCallback: PageChangeCallback? = null

    /**
     * Both timers are scheduled in onResume and cancelled in onPause and onDestroyView.
     */
    val billboardScrollTimer: DelayedTaskTimer = DelayedTaskTimer(0, false)
    val featuredScrollTimer: DelayedTaskTimer = DelayedTaskTimer(0, false)

    /**
     * Lazy, so one adapter lives as long as the fragment and is reused when the view is recreated
     * from the back stack. That is why onDestroyView detaches it from the pager and removes the
     * indicator observer, instead of letting each new view add another observer.
     */
    val featuredAdapter: Lazy<FeaturedMoviesAdapter> = lazy { FeaturedMoviesAdapter(ActionHandler(this, 0), ActionHandler(this, 1), ActionHandler(this, 2)) }

    /**
     * Also created once per fragment instance. onViewCreated submits the secondary menu list to it
     * and attaches it to recyclerHomeSubMenu.
     */
    val subMenuAdapter: Lazy<ThemeOptionAdapter> = lazy { ThemeOptionAdapter(ThemeOptionAdapter.DIFF_CALLBACK) }

    override fun onPopupDismissed(
        trigger: PopupTrigger,
        dismissed: Boolean
    ) {
        // Looks the dialog up by trigger.key, the same tag showPopup used, so the dismiss targets
        // the dialog this trigger opened. A missing fragment or one that is not a DialogFragment
        // is skipped.
        val dialog =
            parentFragmentManager.findFragmentByTag(trigger.key) as? DialogFragment
        dialog?.dismiss()

        // After onDestroyView the coordinator is null, so the preference below is not written once
        // the view is gone.
        popupCoordinator ?: return

        val isPostPurchase = trigger == PopupTrigger.POST_PURCHASE
        // Only a dismissed post-purchase popup sets the do-not-show-again flag that onResume
        // checks before showing that popup again. Any other trigger, or dismissed == false, leaves
        // preferences untouched.
        if (isPostPurchase && dismissed) {
            PreferencesStore.preferences?.edit {
                putBoolean(
                    "iePostPurchasePopupNotShowAgain",
                    true
                )
            }
        }
    }

    /**
     * Hides the title and the section frame together so the section leaves no heading behind;
     * showMoviesNearSection shows both again.
     */
    fun hideMoviesNearSection() {
        val b = binding ?: return
        ViewVisibility.hide(b.titleHomeMoviesNear)
        ViewVisibility.hide(b.framelayoutHomeSectionMoviesNear)
    }

    /**
     * The notices section also has a dot indicator, which is hidden along with its title and
     * frame.
     */
    fun hideNoticesSection() {
        val b = binding ?: return
        ViewVisibility.hide(b.titleHomeNotices)
        ViewVisibility.hide(b.indicatorNotices)
        ViewVisibility.hide(b.framelayoutHomeSectionNotices)
    }

    fun hideSectionsForType(type: ScreenType) {
        val b = binding ?: return
        // Only Presale and Exclusive have sections handled here. Any other ScreenType falls to the
        // else branch and nothing changes.
        when (type) {
            ScreenType.Presale -> {
                ViewVisibility.hide(b.titleHomePresale)
                ViewVisibility.hide(b.framelayoutHomeSectionPresale)
            }
            ScreenType.Exclusive -> {
                ViewVisibility.hide(b.titleHomeExclusive)
                ViewVisibility.hide(b.framelayoutHomeSectionExclusive)
            }
            else -> Unit
        }
    }

    /**
     * Hides the title and frame but leaves the visibility of recyclerlayoutHomeUpcoming itself as
     * it is; showUpcomingSection shows that list as well.
     */
    fun hideUpcomingSection() {
        val b = binding ?: return
        ViewVisibility.hide(b.titleHomeUpcoming)
        ViewVisibility.hide(b.framelayoutHomeSectionUpcoming)
    }

    fun openBillboardMovie(selectedMovieId: String) {
        // The flag is stored as false before navigation starts. The core-ktx edit block applies
        // the change to the in-memory preferences at once and writes to disk in the background.
        PreferencesStore.preferences?.edit {
            putBoolean(
                "billboardByZonePreselectedMovieConsumed",
                false
            )
        }
        Navigator.startBillboardByZone(requireContext(), selectedMovieId)
    }

    /**
     * Schedules the notices carousel only when its adapter has at least two items, since with 0 or
     * 1 item there is nothing to rotate. A missing binding or adapter also ends the method here.
     */
    fun startBillboardAutoScroll() {
        val b = binding ?: return
        val adapter = b.recyclerlayoutHomeNotices.adapter ?: return
        val uboEmItemId = adapter.itemCount
        if (uboEmItemId > 1) {
            val xportality = BannerTimerTask(this, uboEmItemId)
            // Uses a delay argument of 5000 for the notices, while the featured pager below uses
            // 4000.
            billboardScrollTimer.schedule(xportality, 5000L)
        }
    }

    /**
     * Same rule for the featured pager, but the count comes from featuredAdapter's items, which
     * creates the lazy adapter if it does not exist yet.
     */
    fun startFeaturedAutoScroll() {
        val b = binding ?: return
        val pager = b.viewpagerFeaturedMovies
        val mageRapidScroller = featuredAdapter.value.items.size
        if (mageRapidScroller > 1) {
            val delaySectionId = AutoScrollTask(this, mageRapidScroller, 1, pager)
            featuredScrollTimer.schedule(delaySectionId, 4000L)
        }
    }

    /**
     * Scrolls the home content so the search bar sits just below the toolbar, then optionally runs
     * onScrolled once the scroll animation has had time to finish.
     */
    fun scrollToSection(onScrolled: (() -> Any?)?) {
        val b = binding ?: return
        val rect = Rect().also { requireActivity().window.decorView.getWindowVisibleDisplayFrame(it) }
        // The top of the window's visible display frame is taken as the status bar height.
        val statusBarHeight = rect.top
        // Target y = search bar top minus toolbar height minus status bar height. For example, top
        // 900, toolbar 168 and status bar 72 give 660. A null host or toolbar counts as 0, and 250
        // is the scroll duration in milliseconds.
        b.scrollHome.smoothScrollTo(
            0,
            b.parentHomeSearch.top - ((host as MainActivity?)?.toolbar?.height ?: 0) - statusBarHeight,
            250
        )
        if (onScrolled != null) {
            // Posted 260 ms later, 10 ms after the 250 ms scroll ends, so the callback runs once
            // the scroll has settled. Nothing is posted when onScrolled is null.
            b.root.postDelayed({ onScrolled() }, 260L)
        }
    }

    /**
     * Shared setup for every horizontal section, using a left-to-right (not reversed) horizontal
     * LinearLayoutManager. Call it once per RecyclerView instance: addItemDecoration stacks, so a
     * second call would add a second spacing decoration.
     */
    fun setupHorizontalList(view: RecyclerView, decoration: RecyclerView.ItemDecoration) {
        view.visibility = View.VISIBLE
        view.setHasFixedSize(true)
        view.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        view.addItemDecoration(decoration)
    }

    /**
     * Stores the billboard type and the cinema id in the arguments (a null cinemaId is stored as
     * null). It then replaces the current fragment with a back-stack entry, so Back returns here.
     */
    fun openBillboardByCinema(cinemaId: String?) {
        val fragmentManager = parentFragmentManager
        val fragment = BillboardByCinemaFragment()
        val arguments = Bundle()
        arguments.putString("com.cytatro.cytatro.BILLBOARD_TYPE", "BILLBOARD_BY_CINEMA")
        arguments.putString("com.cytatro.cytatro.CINEMA_ID", cinemaId)
        fragment.arguments = arguments
        replaceFragment(fragmentManager, fragment, transitionType = TransitionType.RIGHT_TO_LEFT, addToBackStack = true)
    }

    /**
     * Tags the dialog with trigger.key and passes the same key as triggerKey. onPopupDismissed and
     * onPopupAction rely on that tag to find and dismiss the dialog.
     */
    fun showPopup(trigger: PopupTrigger) {
        val fragmentManager = parentFragmentManager
        val dialog = IePopupDialogFragment()
        val tag = trigger.key
        dialog.arguments = bundleOf("triggerKey" to tag)
        dialog.show(
            fragmentManager,
            tag
        )
    }

    fun showMoviesNearSection() {
        val b = binding ?: return
        ViewVisibility.show(b.framelayoutHomeSectionMoviesNear)
        ViewVisibility.show(b.titleHomeMoviesNear)
    }

    /**
     * Both string resources are vals assigned in every branch of a when over SeatStatusType with
     * no else. A new enum constant therefore will not compile until it gets a branch here.
     */
    fun showEmptyState(type: SeatStatusType) {
        val b = binding ?: return
        val titleRes: Int
        val subtitleRes: Int

        when (type) {
            SeatStatusType.SIMPLE_EMPTY -> {
                ViewVisibility.hide(b.parentHomeSearch)   // search bar hidden
                host?.let {
                    val activity = it as MainActivity
                    // Posts the same host action that the SUBSCRIPTION popup path posts. It goes
                    // through the main looper, so it runs after the current call returns rather
                    // than inside it.
                    Handler(activity.mainLooper).post(PostedAction(14, activity, HostAction(activity, 2)))
                }
                titleRes = R.string.no_movies_message
                subtitleRes = R.string.no_movies_description
            }
            SeatStatusType.OTHER_EMPTY -> {
                titleRes = R.string.no_movies_message_search
                subtitleRes = R.string.no_movies_description_search
                // search bar stays visible
            }
        }

        // The texts are set before the group is made visible, so the group appears with the
        // messages chosen above.
        b.textNoMoviesMessage.text = getString(titleRes)
        b.textNoMoviesDescription.text = getString(subtitleRes)
        ViewVisibility.show(b.groupNoMoviesMessage)
    }

    fun showUpcomingSection() {
        val b = binding ?: return
        ViewVisibility.show(b.framelayoutHomeSectionUpcoming)
        ViewVisibility.show(b.titleHomeUpcoming)
        // Its list too, which the search hid (updateSectionVisibility).
        ViewVisibility.show(b.recyclerlayoutHomeUpcoming)
    }

    /**
     * Replaces the whole list of the Movies section and rebinds it. Callers must pass
     * MovieViewModel items: the cast is unchecked, so a wrong element type only fails when the
     * adapter reads it. Returns without effect when the view is gone or the adapter is not an
     * UpcomingMoviesAdapter.
     */
    fun updateMoviesItems(listSectionItems: List<Any>) {
        val xportality = (binding?.recyclerlayoutHomeMovies?.adapter as? UpcomingMoviesAdapter) ?: return
        @Suppress("UNCHECKED_CAST")
        xportality.items = listSectionItems as List<MovieViewModel>
        xportality.notifyDataSetChanged()
    }

    /**
     * Writes to the Near section's list (recyclerlayoutHomeMoviesNear), with the same
     * unchecked-cast rule and early return as updateMoviesItems.
     */
    fun updatePromoItems(listSectionItems: List<Any>) {
        val adp = (binding?.recyclerlayoutHomeMoviesNear?.adapter as? UpcomingMoviesAdapter) ?: return
        @Suppress("UNCHECKED_CAST")
        adp.items = listSectionItems as List<MovieViewModel>
        adp.notifyDataSetChanged()
    }

    /** Empties the movie lists, as the empty state shows; the next data fills them again. */
    fun clearSections() {
        updateMoviesItems(emptyList())
        updatePromoItems(emptyList())
        updateUpcomingItems(emptyList())
    }

    /**
     * Upcoming-section counterpart of the two methods above. An empty list leaves the adapter with
     * no items, which is what clearSections relies on.
     */
    fun updateUpcomingItems(listSectionItems: List<Any>) {
        val xportality = (binding?.recyclerlayoutHomeUpcoming?.adapter as? UpcomingMoviesAdapter) ?: return
        @Suppress("UNCHECKED_CAST")
        xportality.items = listSectionItems as List<MovieViewModel>
        xportality.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container (attachToRoot false), because the fragment
        // manager adds the returned root itself.
        val viewRoot = inflater.inflate(R.layout.fragment_billboard, viewGroup, false)
        // Each required view is looked up by id, and a missing one throws NullPointerException
        // naming the resource, so the layout and this binding must stay in step. Lookups whose
        // results are discarded only assert that the view exists.
        val billBoardCount = ViewBindings.findChildViewById<View>(viewRoot, R.id.background_featured_movie) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.background_featured_movie).let { "Missing required view with ID: $it" })
        val slotPathBase = ViewBindings.findChildViewById<View>(viewRoot, R.id.button_home_back_filter) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.button_home_back_filter).let { "Missing required view with ID: $it" })
        val pilotRaw = ViewBindings.findChildViewById<AppCompatImageButton>(viewRoot, R.id.button_home_delete_filter) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.button_home_delete_filter).let { "Missing required view with ID: $it" })
        val backgroundPreloadDevtools = ViewBindings.findChildViewById<AppCompatImageButton>(viewRoot, R.id.button_home_list_view) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.button_home_list_view).let { "Missing required view with ID: $it" })
        ViewBindings.findChildViewById<ConstraintLayout>(viewRoot, R.id.constraint_parent_container) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.constraint_parent_container).let { "Missing required view with ID: $it" })
        val uI = ViewBindings.findChildViewById<AppCompatEditText>(viewRoot, R.id.edittext_home_filter) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.edittext_home_filter).let { "Missing required view with ID: $it" })
        val protocolVersionRepoConfig = ViewBindings.findChildViewById<FrameLayout>(viewRoot, R.id.framelayout_home_section_billboard) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.framelayout_home_section_billboard).let { "Missing required view with ID: $it" })
        val passesWhenScrollAdheres = ViewBindings.findChildViewById<FrameLayout>(viewRoot, R.id.framelayout_home_section_exclusive) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.framelayout_home_section_exclusive).let { "Missing required view with ID: $it" })
        val listPreviewName = ViewBindings.findChildViewById<FrameLayout>(viewRoot, R.id.framelayout_home_section_movies_near) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.framelayout_home_section_movies_near).let { "Missing required view with ID: $it" })
        val bearerTokenArena = ViewBindings.findChildViewById<FrameLayout>(viewRoot, R.id.framelayout_home_section_notices) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.framelayout_home_section_notices).let { "Missing required view with ID: $it" })
        val tlsDamagedWrapsContract = ViewBindings.findChildViewById<FrameLayout>(viewRoot, R.id.framelayout_home_section_popularity) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.framelayout_home_section_popularity).let { "Missing required view with ID: $it" })
        val vipTierEndpoints = ViewBindings.findChildViewById<FrameLayout>(viewRoot, R.id.framelayout_home_section_premiere) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.framelayout_home_section_premiere).let { "Missing required view with ID: $it" })
        val arrayBuf = ViewBindings.findChildViewById<FrameLayout>(viewRoot, R.id.framelayout_home_section_presale) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.framelayout_home_section_presale).let { "Missing required view with ID: $it" })
        val callbackAdapterReconnect = ViewBindings.findChildViewById<FrameLayout>(viewRoot, R.id.framelayout_home_section_upcoming) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.framelayout_home_section_upcoming).let { "Missing required view with ID: $it" })
        val emptyState = ViewBindings.findChildViewById<Group>(viewRoot, R.id.group_featured_movie) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.group_featured_movie).let { "Missing required view with ID: $it" })
        val noMoviesTitle = ViewBindings.findChildViewById<Group>(viewRoot, R.id.groupNoMoviesMessage) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.groupNoMoviesMessage).let { "Missing required view with ID: $it" })
        val xmQueueSvcConfig = ViewBindings.findChildViewById<AppCompatImageView>(viewRoot, R.id.image_home_wide_promo) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.image_home_wide_promo).let { "Missing required view with ID: $it" })
        val er = ViewBindings.findChildViewById<CircleIndicator3>(viewRoot, R.id.indicator_featured) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.indicator_featured).let { "Missing required view with ID: $it" })
        val bHandlesEmThings = ViewBindings.findChildViewById<CircleIndicator2>(viewRoot, R.id.indicator_notices) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.indicator_notices).let { "Missing required view with ID: $it" })
        val retryTarget = ViewBindings.findChildViewById<RelativeLayout>(viewRoot, R.id.parentHomeSearch) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.parentHomeSearch).let { "Missing required view with ID: $it" })
        val siteState = ViewBindings.findChildViewById<RecyclerView>(viewRoot, R.id.recycler_home_sub_menu) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.recycler_home_sub_menu).let { "Missing required view with ID: $it" })
        val recoveryCheckCoreVote = ViewBindings.findChildViewById<RecyclerView>(viewRoot, R.id.recyclerlayout_home_exclusive) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.recyclerlayout_home_exclusive).let { "Missing required view with ID: $it" })
        val emitMapProp = ViewBindings.findChildViewById<RecyclerView>(viewRoot, R.id.recyclerlayout_home_movies) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.recyclerlayout_home_movies).let { "Missing required view with ID: $it" })
        val emissaryFallbackDiag = ViewBindings.findChildViewById<RecyclerView>(viewRoot, R.id.recyclerlayout_home_movies_near) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.recyclerlayout_home_movies_near).let { "Missing required view with ID: $it" })
        val xsArenaTtl = ViewBindings.findChildViewById<RecyclerView>(viewRoot, R.id.recyclerlayout_home_notices) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.recyclerlayout_home_notices).let { "Missing required view with ID: $it" })
        val triumphLikeWrapperModes = ViewBindings.findChildViewById<RecyclerView>(viewRoot, R.id.recyclerlayout_home_popularity) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.recyclerlayout_home_popularity).let { "Missing required view with ID: $it" })
        val tokenScanProvider = ViewBindings.findChildViewById<RecyclerView>(viewRoot, R.id.recyclerlayout_home_premiere) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.recyclerlayout_home_premiere).let { "Missing required view with ID: $it" })
        val startZone = ViewBindings.findChildViewById<RecyclerView>(viewRoot, R.id.recyclerlayout_home_presale) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.recyclerlayout_home_presale).let { "Missing required view with ID: $it" })
        val resourceTotalID = ViewBindings.findChildViewById<RecyclerView>(viewRoot, R.id.recyclerlayout_home_upcoming) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.recyclerlayout_home_upcoming).let { "Missing required view with ID: $it" })
        val tooltip = ViewBindings.findChildViewById<NestedScrollView>(viewRoot, R.id.scrollHome) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.scrollHome).let { "Missing required view with ID: $it" })
        // The root itself must be a SwipeRefreshLayout or this cast throws. It is passed to the
        // binding twice: first as root, and again right after scrollHome.
        val itemSet = viewRoot as SwipeRefreshLayout
        ViewBindings.findChildViewById<EmojiAppCompatTextView>(viewRoot, R.id.textEmojiNoMovies) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.textEmojiNoMovies).let { "Missing required view with ID: $it" })
        val dataCollectionParsedTokens = ViewBindings.findChildViewById<EmptyListMessageView>(viewRoot, R.id.text_home_message_exclusive) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.text_home_message_exclusive).let { "Missing required view with ID: $it" })
        ViewBindings.findChildViewById<EmptyListMessageView>(viewRoot, R.id.text_home_message_movies_near) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.text_home_message_movies_near).let { "Missing required view with ID: $it" })
        val presaleMessage = ViewBindings.findChildViewById<EmptyListMessageView>(viewRoot, R.id.text_home_message_presale) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.text_home_message_presale).let { "Missing required view with ID: $it" })
        val m = ViewBindings.findChildViewById<TextView>(viewRoot, R.id.text_no_movies_description) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.text_no_movies_description).let { "Missing required view with ID: $it" })
        val toastParams = ViewBindings.findChildViewById<TextView>(viewRoot, R.id.text_no_movies_message) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.text_no_movies_message).let { "Missing required view with ID: $it" })
        val joinArgs = ViewBindings.findChildViewById<AppCompatTextView>(viewRoot, R.id.title_home_billboard) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.title_home_billboard).let { "Missing required view with ID: $it" })
        val exclusiveTitle = ViewBindings.findChildViewById<AppCompatTextView>(viewRoot, R.id.title_home_exclusive) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.title_home_exclusive).let { "Missing required view with ID: $it" })
        val keystorePath = ViewBindings.findChildViewById<AppCompatTextView>(viewRoot, R.id.title_home_movies_near) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.title_home_movies_near).let { "Missing required view with ID: $it" })
        val noticesTitle = ViewBindings.findChildViewById<AppCompatTextView>(viewRoot, R.id.title_home_notices) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.title_home_notices).let { "Missing required view with ID: $it" })
        val tempProviderFallback = ViewBindings.findChildViewById<AppCompatTextView>(viewRoot, R.id.title_home_popularity) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.title_home_popularity).let { "Missing required view with ID: $it" })
        val maxWrapsTtlUriDepth = ViewBindings.findChildViewById<AppCompatTextView>(viewRoot, R.id.title_home_premiere) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.title_home_premiere).let { "Missing required view with ID: $it" })
        val waitingDataResolver = ViewBindings.findChildViewById<AppCompatTextView>(viewRoot, R.id.title_home_presale) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.title_home_presale).let { "Missing required view with ID: $it" })
        val itemKeyWrapperPrefix = ViewBindings.findChildViewById<AppCompatTextView>(viewRoot, R.id.title_home_upcoming) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.title_home_upcoming).let { "Missing required view with ID: $it" })
        ViewBindings.findChildViewById<View>(viewRoot, R.id.viewNoMoviesMessage) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.viewNoMoviesMessage).let { "Missing required view with ID: $it" })
        val tokenPrefixStorageBuf = ViewBindings.findChildViewById<ViewPager2>(viewRoot, R.id.viewpager_featured_movies) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.viewpager_featured_movies).let { "Missing required view with ID: $it" })
        val headerView = ViewBindings.findChildViewById<View>(viewRoot, R.id.header_view) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.header_view).let { "Missing required view with ID: $it" })
        val resultsContainer = ViewBindings.findChildViewById<FrameLayout>(viewRoot, R.id.results_container) ?: throw NullPointerException(viewRoot.resources.getResourceName(R.id.results_container).let { "Missing required view with ID: $it" })
        // Arguments are positional, and many share a type (FrameLayout, RecyclerView,
        // AppCompatTextView). Swapping two of the same type still compiles but wires the wrong
        // view, so the order must match BillboardFragmentBinding's constructor.
        binding = BillboardFragmentBinding(
            itemSet,
            billBoardCount,
            slotPathBase,
            pilotRaw,
            backgroundPreloadDevtools,
            uI,
            protocolVersionRepoConfig,
            passesWhenScrollAdheres,
            listPreviewName,
            bearerTokenArena,
            tlsDamagedWrapsContract,
            vipTierEndpoints,
            arrayBuf,
            callbackAdapterReconnect,
            emptyState,
            noMoviesTitle,
            xmQueueSvcConfig,
            er,
            bHandlesEmThings,
            retryTarget,
            siteState,
            recoveryCheckCoreVote,
            emitMapProp,
            emissaryFallbackDiag,
            xsArenaTtl,
            triumphLikeWrapperModes,
            tokenScanProvider,
            startZone,
            resourceTotalID,
            tooltip,
            itemSet,
            dataCollectionParsedTokens,
            presaleMessage,
            m,
            toastParams,
            joinArgs,
            exclusiveTitle,
            keystorePath,
            noticesTitle,
            tempProviderFallback,
            maxWrapsTtlUriDepth,
            waitingDataResolver,
            itemKeyWrapperPrefix,
            tokenPrefixStorageBuf,
            headerView,
            resultsContainer
        )
        // Returns the same object bound as the first binding argument, so the fragment's view and
        // that view are one instance.
        return itemSet
    }

    /**
     * Order matters here: the timers are cancelled and the pager callback and indicator observer
     * are removed while binding is still set. Only then are binding and the stored callback
     * nulled.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        popupCoordinator?.b = null
        popupCoordinator = null
        billboardScrollTimer.cancel()
        featuredScrollTimer.cancel()
        // The callback is unregistered through the current pager. Once binding is null there would
        // be no pager to remove it from.
        pageChangeCallback?.let { cb ->
            binding?.viewpagerFeaturedMovies?.unregisterOnPageChangeCallback(cb)
        }
        binding?.let { b ->
            featuredAdapter.value.unregisterAdapterDataObserver(b.indicatorFeatured.adapterDataObserver)
            // Nulling the pager's adapter detaches the long-lived featuredAdapter from this view's
            // pager, so the adapter does not keep the destroyed pager reachable.
            b.viewpagerFeaturedMovies.adapter = null
        }
        binding = null
        pageChangeCallback = null
    }

    /**
     * Handles only R.id.action_now. Returning false for any other id lets other menu handlers
     * process it. Starts NowActivity as a new task from the fragment's context.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId != R.id.action_now) return false
        val requireContext = requireContext()
        Intent(requireContext, NowActivity::class.java)
            .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            .also(requireContext::startActivity)
        return true
    }

    /**
     * Hides the soft keyboard and stops both carousels whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        LiveDataUtils.hideKeyboard(this)
        billboardScrollTimer.cancel()
        featuredScrollTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The carousels restart before the coordinator check, so they run even when no popup logic
        // applies.
        startBillboardAutoScroll()
        startFeaturedAutoScroll()
        val coordinator = popupCoordinator ?: return

        // Priority order: post-register popup first, then post-purchase popup,
        // then the "warn user if current cinema changed" dialog.
        if (PreferencesStore.preferences?.getBoolean("iePostRegisterPopupRequired", false) == true) {
            // The flag is cleared before the popup is shown, so it appears once per time the flag
            // is set. The return leaves the other popups for a later resume.
            PreferencesStore.preferences?.edit {
                putBoolean(
                    "iePostRegisterPopupRequired",
                    false
                )
            }
            (coordinator.b as BillboardFragment?)?.showPopup(PopupTrigger.POST_REGISTER)
            return
        }

        val shouldShowPostPurchase =
            PreferencesStore.preferences?.getBoolean("iePostPurchasePopupRequired", false) == true
        // Requires the required flag to be true and the do-not-show-again flag to be not true. If
        // the user opted out, the required flag stays set and is simply ignored.
        if (shouldShowPostPurchase &&
            PreferencesStore.preferences?.getBoolean("iePostPurchasePopupNotShowAgain", false) != true
        ) {
            PreferencesStore.preferences?.edit {
                putBoolean(
                    "iePostPurchasePopupRequired",
                    false
                )
            }
            (coordinator.b as BillboardFragment?)?.showPopup(PopupTrigger.POST_PURCHASE)
            return
        }

        val lastCinemaId = PreferencesStore.preferences?.getString("PREF_ID_LAST_CINEMA", "") ?: ""
        // The dialog appears only when a last cinema id is stored (non-blank) and differs from the
        // selected one. For example, last 12 with selected 7 shows it, while equal ids or a blank
        // last id show nothing. Each read turns a missing value into the empty string.
        if (!lastCinemaId.isBlank()) {
            val activeCinemaId = PreferencesStore.preferences?.getString("PREF_CINEMA_ID", "") ?: ""
            val previousCinemaId = PreferencesStore.preferences?.getString("PREF_ID_LAST_CINEMA", "") ?: ""

            if (activeCinemaId != previousCinemaId) {
                (coordinator.b as BillboardFragment?)?.let { fragment ->
                    val cinemaName = PreferencesStore.preferences?.getString("PREF_NAME_LAST_CINEMA", "") ?: ""
                    // The message embeds the stored last cinema name. showDialog receives a
                    // CinemaChangeListener bound to the coordinator, and true as its second
                    // argument.
                    fragment.showDialog(
                        DialogViewModel(
                            titleID = R.string.alert,
                            message = "Notamos tu interés por $cinemaName.\n¿Deseas cambiar tu cine seleccionado por este?",
                            buttonMainID = R.string.yes,
                            buttonLeftID = R.string.no,
                            dialogListener = CinemaChangeListener(coordinator, 0)
                        ),
                        true
                    )
                }
            }
        }
    }

    /**
     * Matching uses identity (===), so only the exact TutorialAreaKind instances match. HOME and
     * NAVIGATION have no target view.
     */
    override fun getTutorialView(tutorialType: TutorialAreaKind): View? = when {
        tutorialType === TutorialAreaKind.HOME || tutorialType === TutorialAreaKind.NAVIGATION -> null
        tutorialType === TutorialAreaKind.LIST_VIEW -> binding?.buttonHomeListView
        tutorialType === TutorialAreaKind.SEARCH -> binding?.parentHomeSearch
        // Returns null when the host, its toolbar or a view with id action_drawer is missing.
        tutorialType === TutorialAreaKind.MENU -> (host as MainActivity?)?.toolbar?.findViewById(R.id.action_drawer)
        else -> null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The menu provider is tied to the view lifecycle at STARTED. Its entries are added while
        // the view is at least started and removed when it drops below that or is destroyed, so
        // onCreateMenu runs again on each return.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.STARTED)
        val selectedCinemaId = PreferencesStore.preferences?.getString("PREF_CINEMA_ID", "") ?: ""
        val coordinator = CinemaHomeFragment(this, 3)
        // Taken from the activity's ViewModelProvider, so the model is shared with other fragments
        // of that activity and keeps its data across view recreations.
        val homeViewModel = ViewModelProvider(requireActivity())[HomeViewModel::class.java]
        coordinator.viewModel = homeViewModel
        val screenBundle = Bundle()
        screenBundle.putString("SCREEN", "HOME")
        // Logs a screen view with SCREEN=HOME each time the view is created, not on each resume.
        Analytics.firebaseAnalytics?.logEvent("screen_view_home", screenBundle)
        // cinemaId is set before the observers below register. LiveData delivers the current value
        // to an observer once its owner is active, so the cinemaId observer still receives it.
        homeViewModel.cinemaId.value = selectedCinemaId

        // Secondary menu entries from the settings, keeping only icons with a known style
        val menuItems = (SettingsManager.settings?.secondaryMenu ?: emptyList()).map { model ->
            MenuItemViewModel(
                model.title,
                model.icons.mapNotNullTo(ArrayList()) { icon ->
                    Navigator.parseCategory(icon.style)?.let { style ->
                        MenuIconViewModel(style, icon.default, icon.active)
                    }
                },
                model.url,
                model.deeplink,
                model.position
            )
        }.sortedWith(SortComparator(2))
        if (binding != null) {
            subMenuAdapter.value.submitList(menuItems)
        }

        (coordinator.b as BillboardFragment?)?.let { fragment ->
            if (PreferencesStore.preferences?.getBoolean("v5.0-HomeTutorial", false) != true) {
                // Unless the stored tutorial flag is true, the coordinator's sectionsAdapter
                // receives the activity-scoped CardDetailViewModel; with the flag set it is left
                // as it was.
                coordinator.sectionsAdapter =
                    ViewModelProvider(fragment.requireActivity())[CardDetailViewModel::class.java]
            }
        }

        // The coordinator is published before refreshData so the popup and resume paths can reach it.
        popupCoordinator = coordinator
        (coordinator.b as BillboardFragment?)?.also { destination ->
            val viewLifecycleOwner2 = destination.viewLifecycleOwner
            val viewModel = coordinator.viewModel
            // Every observer uses the view lifecycle owner, so it is removed when the view is
            // destroyed and a recreated view registers a fresh set without duplicates. Each
            // section's LiveData gets its own BillboardUpdateHandler with a different second
            // argument, while featuredData calls coordinator.onFeaturedData directly.
            viewModel.cinemaId.observe(viewLifecycleOwner2, FunctionObserver(2, BillboardUpdateHandler(coordinator, 0)))
            viewModel.billboardData.observe(viewLifecycleOwner2, FunctionObserver(2, BillboardUpdateHandler(coordinator, viewModel)))
            viewModel.featuredData.observe(viewLifecycleOwner2, FunctionObserver(2) { data: Any? ->
                coordinator.onFeaturedData(viewModel, data)
            })
            viewModel.noticesData.observe(viewLifecycleOwner2, FunctionObserver(2, BillboardUpdateHandler(coordinator, 2)))
            viewModel.premiereData.observe(viewLifecycleOwner2, FunctionObserver(2, BillboardUpdateHandler(coordinator, 3)))
            viewModel.exclusiveData.observe(viewLifecycleOwner2, FunctionObserver(2, BillboardUpdateHandler(coordinator, 4)))
            viewModel.presaleData.observe(viewLifecycleOwner2, FunctionObserver(2, BillboardUpdateHandler(coordinator, 5)))
            viewModel.upcomingData.observe(viewLifecycleOwner2, FunctionObserver(2, BillboardUpdateHandler(coordinator, 6)))
            viewModel.nearData.observe(viewLifecycleOwner2, FunctionObserver(2, BillboardUpdateHandler(coordinator, 7)))
        }
        // refreshData runs after every observer is registered.
        popupCoordinator?.refreshData()

        binding?.also { ve ->
            val swipeLayout = ve.recyclerHomeSubMenu
            ve.buttonHomeListView.setOnClickListener(ClickDispatcher(this, 1))
            // Attaches the lazily created sub-menu adapter, which received the menu list above.
            swipeLayout.adapter = subMenuAdapter.value
            swipeLayout.setHasFixedSize(true)
            binding?.apply {
                // The height is 75% of the full display height in pixels, read from system
                // metrics; for example, 2400 px gives 1800 px.
                backgroundFeaturedMovie.layoutParams.height = (Resources.getSystem().displayMetrics.heightPixels * 0.75).toInt()
            }
            binding?.apply {
                val dotsIndicator = indicatorFeatured
                val pager = viewpagerFeaturedMovies
                // The adapter is set before setViewPager so the indicator can read it from the
                // pager. The registered data observer then keeps the dots in step with later
                // changes to the featured list.
                pager.adapter = featuredAdapter.value
                dotsIndicator.changeIndicatorResource(
                    R.drawable.indicator_circle_selected,
                    R.drawable.indicator_circle_unselected_featured_movie
                )
                dotsIndicator.setViewPager(pager)
                featuredAdapter.value.registerAdapterDataObserver(dotsIndicator.adapterDataObserver)
                // Stored so that onDestroyView can unregister this same callback.
                pageChangeCallback = PageChangeCallback(this@BillboardFragment, 5).also { pager.registerOnPageChangeCallback(it) }
            }
            binding?.apply {
                // Search field listeners cover text changes, focus changes and the keyboard's
                // editor action. The swipe-refresh and filter buttons are wired in the same block.
                edittextHomeFilter.addTextChangedListener(
                    FieldTextWatcher(1, this, this@BillboardFragment)
                )
                edittextHomeFilter.setOnFocusChangeListener(FocusChangeHandler(3, this@BillboardFragment, this))
                edittextHomeFilter.setOnEditorActionListener(SearchEditorActionListener(this, this@BillboardFragment))
                swipeRefresh.setOnRefreshListener(CallbackAdapter(this@BillboardFragment, 3))
                buttonHomeDeleteFilter.setOnClickListener(app.dispatch2.ClickDispatcher(this, 23))
                buttonHomeBackFilter.setOnClickListener(ClickHandler(6, this@BillboardFragment, this))
            }
            // One spacing value in pixels, shared by every section decoration and adapter, so all
            // lists use the same gap.
            val interval = resources.getDimensionPixelSize(R.dimen.Margin_Small)
            binding?.apply {
                val rentMonthly = recyclerlayoutHomeMoviesNear
                val obtains = recyclerlayoutHomePopularity
                val timesElse = recyclerlayoutHomePremiere
                val masterParsed = recyclerlayoutHomeUpcoming
                val kchFeedEntrySvc = recyclerlayoutHomePresale
                val billFeedEntry = recyclerlayoutHomeExclusive
                val platformChain = indicatorNotices
                val branchDepth = recyclerlayoutHomeNotices
                val disableAdsTtl = recyclerlayoutHomeMovies
                titleHomeBillboard.isFocusable = true
                // Every horizontal section follows the same pattern: setupHorizontalList with a
                // spacing decoration, then its own adapter and listener.
                setupHorizontalList(disableAdsTtl, RtlEdgeSpacingDecoration(interval))
                disableAdsTtl.adapter = UpcomingMoviesAdapter(ScreenType.Movies, HomeSectionClickListener(this@BillboardFragment, 0), interval)

                // Notices carousel: snapping list with a dot indicator
                setupHorizontalList(branchDepth, EdgeSpacingDecoration(interval))
                branchDepth.adapter = PromotionsAdapter(BillboardSectionListener(this@BillboardFragment, 0))
                // The snap helper makes a fling stop on a single notice, and the indicator uses
                // that helper to find the current notice. The data observer updates the dot count
                // when the notices list changes.
                val disableAdsDwell = LinearSnapHelper()
                disableAdsDwell.attachToRecyclerView(branchDepth)
                platformChain.attachToRecyclerView(branchDepth, disableAdsDwell)
                branchDepth.adapter?.registerAdapterDataObserver(platformChain.adapterDataObserver)

                setupHorizontalList(billFeedEntry, RtlEdgeSpacingDecoration(interval))
                billFeedEntry.adapter = UpcomingMoviesAdapter(ScreenType.Exclusive, HomeSectionListener(this@BillboardFragment, 0), interval)
                setupHorizontalList(kchFeedEntrySvc, RtlEdgeSpacingDecoration(interval))
                kchFeedEntrySvc.adapter = UpcomingMoviesAdapter(ScreenType.Presale, HomeSectionClickListener(this@BillboardFragment, 1), interval)
                setupHorizontalList(masterParsed, RtlEdgeSpacingDecoration(interval))
                masterParsed.adapter = UpcomingMoviesAdapter(ScreenType.Upcoming, BillboardSectionListener(this@BillboardFragment, 1), interval)
                setupHorizontalList(timesElse, RtlEdgeSpacingDecoration(interval))
                // Premiere is the only section here built with HomeMoviesAdapter, so none of the
                // update methods above writes to it.
                timesElse.adapter = HomeMoviesAdapter(HomeSectionListener(this@BillboardFragment, 1), interval)
                setupHorizontalList(obtains, RtlEdgeSpacingDecoration(interval))
                obtains.adapter = UpcomingMoviesAdapter(ScreenType.Popularity, HomeSectionClickListener(this@BillboardFragment, 2), interval)
                setupHorizontalList(rentMonthly, RtlEdgeSpacingDecoration(interval))
                rentMonthly.adapter = UpcomingMoviesAdapter(ScreenType.Near, BillboardSectionListener(this@BillboardFragment, 2), interval)
                imageHomeWidePromo.setOnClickListener(ClickDispatcher(this@BillboardFragment, 2))
            }

            (requireActivity() as? BaseActivity)?.apply {
                // Runs only when the activity is a BaseActivity, after all lists and listeners are
                // wired.
                setupViews()
                onSetupComplete()
            }
            // The focus listener is already attached, so clearing focus here runs it if the field
            // was focused.
            ve.edittextHomeFilter.clearFocus()
            ve.scrollHome.setOnScrollChangeListener(ScrollToTopListener(this))
        }
    }

    override fun onPopupAction(
        trigger: PopupTrigger,
        deeplink: String,
        dismissed: Boolean
    ) {
        // Dismisses the dialog tagged with trigger.key and applies the same post-purchase opt-out
        // as onPopupDismissed, then routes the deeplink.
        val dialog = parentFragmentManager.findFragmentByTag(trigger.key)
        (dialog as? DialogFragment)?.dismiss()
        // With no coordinator, neither the preference write nor the deeplink routing happens.
        val coordinator = popupCoordinator ?: return
        if (trigger == PopupTrigger.POST_PURCHASE && dismissed) {
            PreferencesStore.preferences?.edit {
                putBoolean(
                    "iePostPurchasePopupNotShowAgain",
                    true
                )
            }
        }
        val viewPagerActionIds = Uri.parse(deeplink)
        // Only the last path segment of the deeplink selects the target, compared with each
        // MenuType key; a deeplink ending in /x matches the MenuType whose key is x. No match, or
        // a deeplink with no path, falls to else and nothing opens.
        when (MenuType.items.firstOrNull { menuType -> menuType.key == viewPagerActionIds.lastPathSegment }) {
            MenuType.PROFILE -> {
                (coordinator.b as BillboardFragment?)?.also { fragment ->
                    val requireContext2 = fragment.requireContext()
                    // Opens MainActivity on the profile target as a new task.
                    MainActivity.newIntent(requireContext2, NavigationTarget.PROFILE, null, false)
                        .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                        .also(requireContext2::startActivity)
                }
            }
            MenuType.SUBSCRIPTION -> {
                (coordinator.b as BillboardFragment?)?.let { ve ->
                    ve.host?.let {
                        val activity = it as MainActivity
                        // Posts the same host action as the SIMPLE_EMPTY empty state.
                        Handler(activity.mainLooper).post(PostedAction(14, activity, HostAction(activity, 2)))
                    }
                    // The loyalty sign-up, where the profile's SIGN_UP action opens it: the options read the category.
                    ViewModelProvider(ve.requireActivity())[ProductGroupViewModel::class.java].category = IEActionType.SIGN_UP
                    // The category is stored in the activity-scoped model before the fragment is
                    // shown, so it is already set when the new fragment runs. The fragment goes
                    // into base_container_fullscreen with a back-stack entry.
                    showFragment(
                        ve.parentFragmentManager,
                        LoopInscriptionOptionsFragment(),
                        R.id.base_container_fullscreen,
                        transitionType = TransitionType.RIGHT_TO_LEFT,
                        addToBackStack = true
                    )
                }
            }
            else -> Unit
        }
    }

    /**
     * No per-show changes; the menu is fixed in onCreateMenu.
     */
    override fun onPrepareMenu(menu: Menu) = Unit

    /**
     * Shows group_menu_now in both the activity's own rightMenu and the menu passed in. It also
     * installs this screen's back click listener when the activity is a BaseActivity.
     */
    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        (host as MainActivity?)?.rightMenu?.setGroupVisible(R.id.group_menu_now, true)
        menu.setGroupVisible(R.id.group_menu_now, true)
        (requireActivity() as? BaseActivity)?.setBackClickListener(ClickDispatcher(this, 0))
    }

    override fun onMenuClosed(menu: Menu) = Unit
}
