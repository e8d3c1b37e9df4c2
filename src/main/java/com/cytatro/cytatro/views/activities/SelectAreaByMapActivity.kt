/*
 * Lets the user choose a state and then a zone from two spinners, with the presenter deciding what
 * shows and what is selected. onCreate seeds each spinner with a single prompt entry, attaches
 * listeners tagged 0 for state and 1 for zone, and wires the confirm button and window insets. It
 * then asks the presenter to refresh the views and clears the zone. The presenter observes its
 * view model on every resume, and its listener is cleared on destroy.
 */
package com.cytatro.cytatro.views.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.ViewCompat
import com.cytatro.R
import app.dispatch2.ClickDispatcher
import app.user.PreferencesStore
import app.cinema.ui.SelectAreaByMapPresenter
import app.widgets.SimpleTextAdapter
import app.databinding.FeaturedMovieBinding
import app.databinding.SelectAreaByMapBinding
import s1.InsetsListener
import app.contracts.SelectAreaPresenterContract
import app.contracts.SelectAreaView
import app.cytatro.views.SelectAreaSpinnerListener
import app.ui.views.BaseActivity
import app.viewutil.ViewVisibility

class SelectAreaByMapActivity : BaseActivity(), SelectAreaView {

    private val binding: SelectAreaByMapBinding by lazy {
        SelectAreaByMapBinding.inflate(layoutInflater)
    }

    override fun getBinding(): FeaturedMovieBinding = binding.toolbarActivitySelectAreaByMap

    /** The screen's own views, for its presenter and callbacks. */
    fun getBinding8(): SelectAreaByMapBinding = binding
    /**
     * Set in onCreate before any use; onDestroy checks isInitialized in case onCreate never got
     * this far.
     */
    private lateinit var mPresenter: SelectAreaByMapPresenter

    fun getPresenter(): SelectAreaPresenterContract = mPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        mPresenter = SelectAreaByMapPresenter(this)
        binding.stateSpinner.apply {
            // Starts with only the prompt string as its one item.
            adapter = SimpleTextAdapter(
                context,
                R.layout.simple_autocomplete_item,
                arrayListOf(getString(R.string.your_state)),
                5
            )
            // The final argument tells the shared listener class which spinner fired: 0 here, 1
            // for the zone spinner.
            onItemSelectedListener = SelectAreaSpinnerListener(this@SelectAreaByMapActivity, this, 0)
        }

        binding.zoneSpinner.apply {
            adapter = SimpleTextAdapter(
                context,
                R.layout.simple_autocomplete_item,
                listOf(getString(R.string.your_zone)),
                6
            )
            onItemSelectedListener = SelectAreaSpinnerListener(this@SelectAreaByMapActivity, this, 1)
        }

        binding.confirmButton.setOnClickListener(ClickDispatcher(this, 17))

        ViewCompat.setOnApplyWindowInsetsListener(
            getBinding().root,
            InsetsListener(15)
        )

        ViewCompat.setOnApplyWindowInsetsListener(
            binding.confirmButton,
            InsetsListener(16)
        )

        // Runs after both adapters and listeners exist, so the presenter acts on fully wired
        // spinners.
        loadStateViews()

        ViewVisibility.enableEdgeToEdge(this)

        searchZones("")
    }

    /** Shows or hides the zone views and enables continue for the state chosen so far. */
    private fun loadStateViews() {
        mPresenter.refreshAreaViews()
    }

    /** Selects the zone with this name; an empty name matches none, so it clears the zone. */
    private fun searchZones(zoneName: String) {
        mPresenter.selectZone(zoneName)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val result = super.onCreateOptionsMenu(menu)
        // Missing preferences or key give an empty string, and a blank name such as "  " hides the
        // back menu. The back menu shows only when a cinema name is already stored.
        val cinemaName = PreferencesStore.preferences?.getString("PREF_CINEMA_NAME", "") ?: ""
        if (!cinemaName.isBlank()) {
            showBackMenu()
        } else {
            hideBackMenu()
        }
        return result
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::mPresenter.isInitialized) {
            mPresenter.listener = null
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home tap triggers back and is still passed on to the base class.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not just the first.
        getPresenter().observeViewModel()
    }
}
