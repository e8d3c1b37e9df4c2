package com.cytatro.cytatro.views.activities

import app.dispatch2.ActionClickListener
import app.ui4.CinemaListAdapter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.p0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.views.BaseActivity
import com.cytatro.R
import contract.CinemaListView
import contract.SelectCinemaView
import app.cinema.ui.CinemaSelectorFragment
import app.databinding.FeaturedMovieBinding
import app.databinding.FilterDialogBinding
import app.dispatch7.TaggedDispatcher
import profile.FocusChangeHandler
import profile.TextChangeWatcher
import enums.SelectorType
import app.dispatch.TaggedHolder
import app.handlers.MultiHandler
import app.cytatro.views.ActivityViewFactory
import app.cytatro.views.CinemaSuggestionAdapter
import app.cytatro.views.SelectCinemaClickListener
import app.cytatro.views.SelectCinemaSpinnerListener
import app.user.PreferencesStore
import ui.ViewVisibility
import util.ActivityUtils

class SelectCinemaActivity : BaseActivity(), CinemaListView {

    lateinit var mPresenter: SelectCinemaView
    /**
     * The binding is built lazily on first access to viewBinding, which onCreate triggers at
     * setContentView.
     */
    private val viewBindingDelegate = lazy(ActivityViewFactory(this, 10))
    lateinit var permissionsHelper: TaggedHolder

    val viewBinding: FilterDialogBinding
        get() = viewBindingDelegate.value as FilterDialogBinding

    /**
     * The toolbar is taken from the same binding, so this also forces inflation.
     */
    override fun getBinding(): FeaturedMovieBinding = viewBinding.toolbar


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val created = super.onCreateOptionsMenu(menu)

        // A missing preferences store counts as blank, so the back button stays hidden until a
        // cinema name is saved.
        val text = PreferencesStore.preferences?.getString("PREF_CINEMA_NAME", "") ?: ""
        if (!text.isBlank()) {
            showBackButton()
        } else {
            hideBackButton()
        }
        (getBinding().menuView as ActionMenuView).setOnMenuItemClickListener {
            handleBackItem(it)
        }
        return created
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        item.itemId
        return super.onOptionsItemSelected(item)
    }

    private fun handleBackItem(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_back -> {
                // Closes the search panel first; otherwise behaves like the system back action
                if (viewBinding.searchPanel.visibility == View.VISIBLE) {
                    viewBinding.searchPanel.visibility = View.GONE
                    viewBinding.mainPanel.visibility = View.VISIBLE
                } else {
                    onBackPressedDispatcher.onBackPressed()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        ViewVisibility.setup(this)
        ViewVisibility.show(getBinding().backButton as AppCompatImageButton)
        setToolbarTitle("")

        viewBinding.scrollView.setSmoothScrollingEnabled(true)

        // The search results and the cinema list each get their own adapter with a separate click
        // handler.
        viewBinding.searchResultsList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            adapter = CinemaListAdapter(TaggedDispatcher(this@SelectCinemaActivity, 11))
        }

        viewBinding.cinemaList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            adapter = CinemaListAdapter(MultiHandler(this@SelectCinemaActivity, 21))
        }

        viewBinding.searchInput.apply {
            onFocusChangeListener = FocusChangeHandler(2, this, this@SelectCinemaActivity)
            addTextChangedListener(TextChangeWatcher(this@SelectCinemaActivity, 9))
        }

        // Each spinner's adapter and listener receive the same index: 0 favorite, 1 state, 2 zone.
        // The first entry of each list is the prompt text.
        viewBinding.favoriteSpinner.apply {
            adapter = CinemaSuggestionAdapter(
                this@SelectCinemaActivity,
                context,
                listOf(getString(R.string.favorite_cinema)),
                0,
            )
            onItemSelectedListener =
                SelectCinemaSpinnerListener(
                    this@SelectCinemaActivity,
                    viewBinding.favoriteSpinner,
                    0
                )
        }

        viewBinding.stateSpinner.apply {
            adapter = CinemaSuggestionAdapter(
                this@SelectCinemaActivity,
                context,
                mutableListOf(getString(R.string.your_state)),
                1,
            )
            onItemSelectedListener =
                SelectCinemaSpinnerListener(
                    this@SelectCinemaActivity,
                    viewBinding.stateSpinner,
                    1
                )
        }

        viewBinding.zoneSpinner.apply {
            adapter = CinemaSuggestionAdapter(
                this@SelectCinemaActivity,
                context,
                listOf(getString(R.string.your_zone)),
                2,
            )
            onItemSelectedListener =
                SelectCinemaSpinnerListener(
                    this@SelectCinemaActivity,
                    viewBinding.zoneSpinner,
                    2
                )
        }

        viewBinding.searchButton.setOnClickListener(ActionClickListener(7, this, viewBinding))

        viewBinding.primaryButton.setOnClickListener(SelectCinemaClickListener(this, 0))
        viewBinding.secondaryButton.setOnClickListener(SelectCinemaClickListener(this, 1))

        // The callback is tied to this activity's lifecycle and is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, p0_2(this, 10, false))

        // A missing extra defaults to CINEMA. An unknown name makes valueOf throw
        // IllegalArgumentException.
        val sType = intent.getStringExtra("com.cytatro.cytatro.SELECT_CINEMA_TYPE") ?: SelectorType.CINEMA.name
        val type = SelectorType.valueOf(sType)

        mPresenter = CinemaSelectorFragment(this, type)
        mPresenter.bindView()
        // The presenter must exist before this line, because the method reference is bound to that
        // instance.
        permissionsHelper = TaggedHolder(this, this, mPresenter::onPermissionResul)

        // Only CINEMA shows the favorites, header, hint, secondary button and search
        // results. The other types keep the simpler layout.
        if (type != SelectorType.CINEMA) {
            viewBinding.favoriteSpinner.visibility = View.GONE
            viewBinding.headerView.visibility = View.GONE
            viewBinding.hintView.visibility = View.GONE
            viewBinding.dividerView.visibility = View.GONE
            viewBinding.secondaryButton.visibility = View.GONE
            viewBinding.searchResultsList.visibility = View.GONE
            viewBinding.footerView.visibility = View.GONE
        } else {
            viewBinding.favoriteSpinner.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // onCreate can fail before mPresenter is assigned. Checking isInitialized avoids
        // UninitializedPropertyAccessException when unbinding.
        if (::mPresenter.isInitialized) {
            mPresenter.unbindView()
        }
    }

    /**
     * null clears the query and hides the results. A name fills the input with the cursor at its
     * end, moves focus to the search button and hides the keyboard.
     */
    fun selectCinemaByName(name: String?) {
        if (name != null) {
            viewBinding.searchInput.apply {
                setText(name)
                setSelection(name.length)
            }
            viewBinding.searchButton.requestFocus()
            ActivityUtils.hideKeyboard(this)
        } else {
            viewBinding.searchResultsList.visibility = View.GONE
            viewBinding.searchInput.text?.clear()
        }
    }


    companion object {
        const val NONE = 0

    }
}
