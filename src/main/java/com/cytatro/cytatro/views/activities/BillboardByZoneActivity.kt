/*
 * Shows a zone's billboard as a ViewPager2 of cinema pages, with a row of filter buttons and a
 * toolbar filter action. Taps on movies and filter buttons go to a BillboardByZoneFragment created
 * in onCreate, which is also told to add its view observers once the pager and filter row are
 * wired. The toolbar menu opens BillboardFilterFragment, and the filter icon follows the presenter
 * view model's cinemaDisplayCount. Pausing or destroying the screen marks the preselected movie as
 * consumed in preferences.
 */
package com.cytatro.cytatro.views.activities

import app.ui4.FilterButtonAdapter
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.viewpager2.widget.MarginPageTransformer
import app.ui.util.TransitionType
import app.ui.views.BaseActivity
import app.cytatro.views.BillboardZonePagerAdapter
import com.cytatro.R
import app.databinding.PagerScreenBinding
import app.databinding.FeaturedMovieBinding
import app.billing.addFragment
import app.billboard4.BillboardFilterFragment
import app.models.TutorialAreaKind
import app.models.Navigator
import app.user.PreferencesStore
import app.cinema.ui.BillboardByZoneFragment
import app.tutorial.TutorialViewProvider
import androidx.recyclerview.widget.RecyclerView
import app.events.RtlEdgeSpacingDecoration
import app.viewutil.ViewVisibility

class BillboardByZoneActivity : BaseActivity(), TutorialViewProvider {

    /**
     * Renamed on the JVM because the inherited getBinding() returns a FeaturedMovieBinding, and a
     * property getter with the same name would clash with it.
     */
    @get:JvmName("getBinding3")
    val binding: PagerScreenBinding by lazy { PagerScreenBinding.inflate(layoutInflater) }
    /**
     * Set in onCreate before the adapters are built; every callback uses a safe call, so events
     * arriving while it is null are dropped.
     */
    var billboardPresenter: BillboardByZoneFragment? = null
    val navigationHelper = Navigator
    /** One view pool shared by the cinema pages, so their rows are recycled across pages. */
    val viewPool = RecyclerView.RecycledViewPool()

    override fun getBinding(): FeaturedMovieBinding {
        return binding.toolbarBinding
    }

    /**
     * FILTER finds the menu item's view by id, so it is null until the toolbar has laid out the
     * inflated menu; NAVIGATION and unlisted kinds have no view.
     */
    override fun getTutorialView(tutorialType: TutorialAreaKind): View? {
        return when (tutorialType) {
            TutorialAreaKind.NAVIGATION -> null
            TutorialAreaKind.SELECT_ZONE -> getBinding().layoutFeaturedMovie
            TutorialAreaKind.FILTER -> findViewById<View>(R.id.action_filter)
            else -> null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewVisibility.enableEdgeToEdge(this)
        setSupportActionBar(findViewById(R.id.toolbar))
        setToolbarTitle("")
        billboardPresenter = BillboardByZoneFragment(this)
        showBackButton()
        showLoading(null)
        with(binding) {
            viewPager.adapter = BillboardZonePagerAdapter(this@BillboardByZoneActivity) { movie ->
                billboardPresenter?.onMovieSelected(movie)
            }
            indicatorRecycler.apply {
                setHasFixedSize(true)
                val margin = this@BillboardByZoneActivity.resources.getDimensionPixelSize(R.dimen.Margin_Small)
                addItemDecoration(RtlEdgeSpacingDecoration(margin))
                // The filter row starts with an empty list, and each tap passes the filter to the
                // presenter.
                this.adapter = FilterButtonAdapter(emptyList(), { filter ->
                    billboardPresenter?.onFilterSelected(filter)
                }, false)
            }
            val pageMargin = resources.getDimensionPixelOffset(R.dimen.Margin)
            viewPager.apply {
                // The right padding is three times the left, so more of the next page peeks in on
                // that side; with a 16px margin that is 16 left and 48 right, and the two clip
                // flags let neighbouring pages draw into that padding.
                setPadding(pageMargin, 0, pageMargin * 3, 0)
                clipToPadding = false
                clipChildren = false
                // ViewPager2 keeps this many pages alive on each side, so the partly visible
                // neighbours are already laid out.
                offscreenPageLimit = 3
                setPageTransformer(MarginPageTransformer(pageMargin))
            }
            ViewCompat.setOnApplyWindowInsetsListener(viewPager) { v, insets ->
                val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                v.updatePadding(
                    left = systemBarsInsets.left + pageMargin,
                    right = systemBarsInsets.right + pageMargin * 3
                )
                insets
            }
            runWhenReady { showTutorial(TutorialAreaKind.SELECT_ZONE) }
            // Under edge-to-edge, the featured poster's top margin equals the status bar inset, so
            // it starts below the bar.
            ViewCompat.setOnApplyWindowInsetsListener(toolbarBinding.imageHomePosterFeaturedMovie) { view, insets ->
                val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = systemBarsInsets.top
                }
                insets
            }
        }
        // Observers are attached last so that data they deliver has an adapter to land in.
        billboardPresenter?.addViewObservers()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val result = super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.toolbar_menu_right, menu)
        menu?.setGroupVisible(R.id.group_menu_filter, true)
        runWhenReady { showTutorial(TutorialAreaKind.FILTER) }
        return result
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_filter -> {
                // Nothing opens while the presenter or its b is null, but the item is still
                // reported as handled.
                billboardPresenter?.b?.let { view ->
                    val fragmentManager = (view as BillboardByZoneActivity).supportFragmentManager
                    val filterFragment = BillboardFilterFragment()
                    filterFragment.arguments = Bundle().also {
                        // Tells the shared filter screen which billboard it filters.
                        it.putString("com.cytatro.cytatro.BILLBOARD_TYPE", "BILLBOARD_BY_ZONE")
                    }
                    fragmentManager.addFragment(
                        filterFragment,
                        R.id.container_billboard_by_zone_without_status_bar,
                        TransitionType.BOTTON_TO_TOP,
                        true
                    )
                }
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.action_filter)?.apply {
            // The icon is "on" only when the LiveData value is exactly true; a null value or a
            // missing presenter shows "off".
            val iconItem: MenuItem? = setIcon(if (billboardPresenter?.viewModel?.cinemaDisplayCount?.value == true) R.drawable.ic_filter_on else R.drawable.ic_filter_off)
            // setIconTintList exists from API 26, and clearing the tint keeps the drawable's own
            // colours.
            if (iconItem != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                iconItem.setIconTintList(null)
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }


    /** Runs [action] on the main thread once the views now being set up are laid out. */
    private fun runWhenReady(action: () -> Unit) {
        binding.root.post(action)
    }

    /**
     * [area]'s view is on screen. The zone tutorial (unless already seen) is started by the zone's
     * observer once the title holds the zone's name, and its marks find these views then.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun showTutorial(area: TutorialAreaKind) = Unit

    override fun onDestroy() {
        super.onDestroy()
        billboardPresenter?.b = null
        // The preselected movie is only offered once
        PreferencesStore.preferences?.edit()?.let { editor ->
            editor.putBoolean("billboardByZonePreselectedMovieConsumed", true)
            editor.apply()
        }
    }

    /**
     * Leaving the screen even briefly marks the preselected movie consumed; apply() writes the
     * flag asynchronously.
     */
    override fun onPause() {
        super.onPause()
        PreferencesStore.preferences?.edit()?.let { editor ->
            editor.putBoolean("billboardByZonePreselectedMovieConsumed", true)
            editor.apply()
        }
    }
}
