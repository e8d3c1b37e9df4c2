/*
 * Map screen for choosing a cinema's billboard. It has a search box, a results list and a Google
 * map. BillboardByCinemaFragment is the presenter, and its view model's LiveData (filter text,
 * selected date, cinemas, active filters) is observed through FunctionObserver wrappers around its
 * handlers. The toolbar offers back and a format filter that opens SimpleFilterFragment, and the
 * filter icon shows whether any filter is active. If map setup fails, a toast shows and the screen
 * closes.
 */
package com.cytatro.cytatro.views.activities

import app.ui4.CinemaListAdapter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.p0_2
import app.cinema.BillboardByCinemaFragment
import app.cinema.ListLoadedHandler
import app.cinema.CinemaSearchHandler
import com.cytatro.R
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import app.databinding.SearchScreenBinding
import app.dispatch7.TaggedDispatcher
import errors.MapServicesException
import app.cytatro.views.BillboardBackStackListener
import app.dispatch2.ActionClickListener
import app.dispatch2.ClickDispatcher
import location.MapController
import app.maps.callbacks.ComparisonUtils
import maps.MapCallbacks
import app.models.TutorialAreaKind
import app.tutorial.TutorialViewProvider
import app.billing.showFragment
import app.presenter.DispatchRunnable
import profile.TextChangeWatcher
import app.screens.SimpleFilterFragment
import app.shared.CompositeContract
import app.ui.util.FunctionObserver
import app.ui.util.TransitionType
import app.viewutil.ViewVisibility
import app.ui.views.BaseActivity

class BillboardByCinemaMapActivity : BaseActivity(), MapCallbacks, CompositeContract, TutorialViewProvider {

    private val binding: Lazy<SearchScreenBinding> = lazy { SearchScreenBinding.inflate(layoutInflater) }
    /**
     * Set in onCreate and nulled in onDestroy, so every use goes through a safe call.
     */
    var presenter: BillboardByCinemaFragment? = null
    private var hasSearchListener = false
    private var isFilterActive = false
    var mapController: MapController? = null
    private val defaultLocation: LatLng = LatLng(19.403883, -99.154747)

    /**
     * Goes through getBinding2, so calling it also inflates the binding.
     */
    override fun getBinding() = getBinding2().toolbarBinding

    fun getBinding2(): SearchScreenBinding = binding.value

    /**
     * Finds the view a tutorial highlights. FILTER looks the filter action up in the toolbar,
     * which yields null until the menu is inflated. Kinds other than SEARCH and FILTER get null.
     */
    override fun getTutorialView(tutorialType: TutorialAreaKind): View? {
        return when (tutorialType) {
            TutorialAreaKind.SEARCH -> getBinding2().searchInput
            TutorialAreaKind.FILTER -> (getBinding().imageHomePosterFeaturedMovie as Toolbar).findViewById<View>(R.id.action_filter)
            else -> {
                null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding2().rootView)

        setupViews()

        getBinding2().run {
            clearButton.setOnClickListener(ActionClickListener(5, this@BillboardByCinemaMapActivity, this))
            searchInput.addTextChangedListener(TextChangeWatcher(this@BillboardByCinemaMapActivity, 8))
            // Set once the text watcher is attached.
            hasSearchListener = true
            resultsRecycler.adapter = CinemaListAdapter(TaggedDispatcher(this@BillboardByCinemaMapActivity, 9))
        }

        ViewVisibility.enableEdgeToEdge(this)
        val callback = p0_2(this, 8, false)
        supportFragmentManager.addOnBackStackChangedListener(BillboardBackStackListener(callback, this))
        // Added with this activity as owner, so the dispatcher drops the callback when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, callback)
        val toolbar = getBinding().imageHomePosterFeaturedMovie as Toolbar
        setSupportActionBar(toolbar)
        presenter = BillboardByCinemaFragment(this)
        val fragment =
            supportFragmentManager.findFragmentById(R.id.fragment_billboard_by_cinema_map) as SupportMapFragment

        // Locking the class serializes this with other code locking ComparisonUtils. On failure,
        // the return skips getMapAsync and all observers below.
        try {
            synchronized(ComparisonUtils::class.java) {
                ComparisonUtils.initialize(this)
            }
        } catch (exception: MapServicesException) {
            Toast.makeText(this, R.string.map_not_available, Toast.LENGTH_LONG).show()
            finish()
            return
        }
        fragment.getMapAsync(this)

        presenter?.let { presenter ->
            val view = presenter.b ?: return@let
            // The activity acts as the LifecycleOwner, so the observers stop at its destruction.
            val lifecycleOwner = view as BaseActivity
            val viewModel = presenter.viewModel
            viewModel.cinemaFilter.observe(
                lifecycleOwner, FunctionObserver(18, CinemaSearchHandler(presenter, viewModel))
            )
            // An applied format filter is put on every loaded cinema (SuspendTask kind 27).
            viewModel.selectedDate.observe(
                lifecycleOwner, FunctionObserver(18, CinemaSearchHandler(viewModel, presenter))
            )
            viewModel.cinemas.observe(lifecycleOwner, FunctionObserver(18, ListLoadedHandler(presenter, 0)))
            viewModel.hasActiveFilters.observe(lifecycleOwner, FunctionObserver(18, ListLoadedHandler(presenter, 1)))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        (getBinding().textFeaturedMovie as ActionMenuView).menu.setGroupVisible(R.id.group_menu_back, true)
        menuInflater.inflate(R.menu.toolbar_menu_right, (getBinding().imageHomePosterFeaturedMovie as Toolbar).menu)
        menu?.setGroupVisible(R.id.group_menu_filter, true)
        setBackClickListener(ClickDispatcher(this, 14))

        // The title depends on whether a SimpleFilterFragment is attached, such as when the menu
        // is rebuilt while the filter is open.
        presenter?.let { presenter ->
            val isFilterOpen = supportFragmentManager.fragments.any { fragment ->
                fragment is SimpleFilterFragment
            }
            presenter.updateTitle(isFilterOpen)
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping both references means the presenter no longer reaches this destroyed activity.
        presenter?.b = null
        presenter = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_back -> {
                // Routed through the dispatcher, so the registered back callback runs.
                onBackPressedDispatcher.onBackPressed()
                true
            }
            // Opens the format filter sliding up from the bottom, on the back stack so Back closes
            // it. Nothing opens when the presenter or its b is null, yet the item still counts as
            // handled.
            R.id.action_filter -> {
                presenter?.let { presenter ->
                    val view = presenter.b
                    if (view != null) {
                        showFragment(
                            (view as BillboardByCinemaMapActivity).supportFragmentManager,
                            SimpleFilterFragment().apply {
                                arguments = Bundle().apply {
                                    putString(
                                        "com.cytatro.cytatro.FILTER_TYPE",
                                        "FILTER_BY_FORMAT_IN_CINEMA"
                                    )
                                }
                            },
                            transitionType = TransitionType.BOTTON_TO_TOP,
                            addToBackStack = true
                        )
                    }
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val filterItem = menu?.findItem(R.id.action_filter)
        // Only a value of true shows the "on" icon; false or a null value shows "off".
        if (presenter?.viewModel?.hasActiveFilters?.value == true) {
            filterItem?.setIcon(R.drawable.ic_filter_on)
        } else {
            filterItem?.setIcon(R.drawable.ic_filter_off)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Clearing the tint (MenuItem API 26) keeps the icon's own colours.
            filterItem?.iconTintList = null
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onStart() {
        super.onStart()
        // Every onStart posts DispatchRunnable kind 20 on the main thread one second later, so
        // coming back to the screen queues it again.
        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(this, 20), 1000)
    }
}
