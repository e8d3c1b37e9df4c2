/*
 * Builds a selection screen whose layout depends on the SelectorType passed in the intent, and
 * hands loading and permission results to a CinemaSelectorFragment presenter. onCreate creates the
 * lazy FilterDialogBinding, then wires two lists, a search field and three spinners to handler
 * objects that receive this activity. Only after that does it build and bind the presenter. The
 * toolbar back action closes the search panel before it leaves the screen, and selectCinemaByName
 * fills or clears the search field. onDestroy unbinds the presenter only if onCreate got far
 * enough to create it.
 */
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
import app.contracts.CinemaListView
import contracts.SelectCinemaContract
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
import app.viewutil.ViewVisibility
import util.ActivityUtils

class SelectCinemaActivity : BaseActivity(), CinemaListView {

    lateinit var presenter: SelectCinemaContract
    /**
     * The factory creates the binding once, on first access. viewBinding casts it, so a factory
     * result of any other type throws ClassCastException.
     */
    private val viewBindingDelegate = lazy(ActivityViewFactory(this, 10))
    lateinit var permissionsManager: TaggedHolder

    val viewBinding: FilterDialogBinding
        get() = viewBindingDelegate.value as FilterDialogBinding

    override fun getBinding(): FeaturedMovieBinding = viewBinding.toolbarBinding


    /**
     * The back button shows only when a non-blank cinema name is stored under PREF_CINEMA_NAME. A
     * missing preferences store or a missing key counts as blank.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val created = super.onCreateOptionsMenu(menu)

        val text = PreferencesStore.preferences?.getString("PREF_CINEMA_NAME", "") ?: ""
        if (!text.isBlank()) {
            showBackButton()
        } else {
            hideBackButton()
        }
        (getBinding().textFeaturedMovie as ActionMenuView).setOnMenuItemClickListener {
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
                if (viewBinding.castSection.visibility == View.VISIBLE) {
                    viewBinding.castSection.visibility = View.GONE
                    viewBinding.contentLayout.visibility = View.VISIBLE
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
        // Reading viewBinding here triggers the lazy creation, so every later access reuses the
        // same views.
        setContentView(viewBinding.root)
        ViewVisibility.enableEdgeToEdge(this)
        ViewVisibility.show(getBinding().buttonFeaturedMovieTrailer as AppCompatImageButton)
        setToolbarTitle("")

        viewBinding.scrollView.setSmoothScrollingEnabled(true)

        viewBinding.castRecycler.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            // Both recyclers use the same adapter type and differ only in the click handler passed
            // in.
            adapter = CinemaListAdapter(TaggedDispatcher(this@SelectCinemaActivity, 11))
        }

        viewBinding.genresRecycler.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            adapter = CinemaListAdapter(MultiHandler(target = this@SelectCinemaActivity, kind = 21))
        }

        viewBinding.searchInput.apply {
            onFocusChangeListener = FocusChangeHandler(2, this, this@SelectCinemaActivity)
            addTextChangedListener(TextChangeWatcher(this@SelectCinemaActivity, 9))
        }

        // Each spinner starts with one placeholder entry. The same index (0 sort, 1 format, 2
        // time) goes to both its adapter and its listener, so keep them matched when adding or
        // reordering spinners.
        viewBinding.sortSpinner.apply {
            adapter = CinemaSuggestionAdapter(
                this@SelectCinemaActivity,
                context,
                listOf(getString(R.string.favorite_cinema)),
                0,
            )
            onItemSelectedListener =
                SelectCinemaSpinnerListener(
                    this@SelectCinemaActivity,
                    viewBinding.sortSpinner,
                    0
                )
        }

        viewBinding.formatSpinner.apply {
            adapter = CinemaSuggestionAdapter(
                this@SelectCinemaActivity,
                context,
                mutableListOf(getString(R.string.your_state)),
                1,
            )
            onItemSelectedListener =
                SelectCinemaSpinnerListener(
                    this@SelectCinemaActivity,
                    viewBinding.formatSpinner,
                    1
                )
        }

        viewBinding.timeSpinner.apply {
            adapter = CinemaSuggestionAdapter(
                this@SelectCinemaActivity,
                context,
                listOf(getString(R.string.your_zone)),
                2,
            )
            onItemSelectedListener =
                SelectCinemaSpinnerListener(
                    this@SelectCinemaActivity,
                    viewBinding.timeSpinner,
                    2
                )
        }

        viewBinding.closeButton.setOnClickListener(ActionClickListener(7, this, viewBinding))

        // Apply and reset share one listener class, told apart by the second argument, 0 or 1.
        viewBinding.applyButton.setOnClickListener(SelectCinemaClickListener(this, 0))
        viewBinding.resetButton.setOnClickListener(SelectCinemaClickListener(this, 1))

        // Registered with this activity as the lifecycle owner, so the callback is removed when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, p0_2(this, 10, false))

        // A missing extra defaults to CINEMA. An unknown name makes valueOf throw
        // IllegalArgumentException.
        val sType = intent.getStringExtra("com.cytatro.cytatro.SELECT_CINEMA_TYPE") ?: SelectorType.CINEMA.name
        val type = SelectorType.valueOf(sType)

        // The presenter is built only after the type is known and is bound before
        // permissionsManager is created. permissionsManager routes permission results to
        // presenter::onPermissionResul.
        presenter = CinemaSelectorFragment(this, type)
        presenter.bindView()
        permissionsManager = TaggedHolder(activity = this, owner = this, onResult = presenter::onPermissionResul)

        // Only CINEMA shows the favorites, header, hint, secondary button and search
        // results. The other types keep the simpler layout.
        if (type != SelectorType.CINEMA) {
            viewBinding.sortSpinner.visibility = View.GONE
            viewBinding.castTitle.visibility = View.GONE
            viewBinding.genresTitle.visibility = View.GONE
            viewBinding.sortTitle.visibility = View.GONE
            viewBinding.resetButton.visibility = View.GONE
            viewBinding.castRecycler.visibility = View.GONE
            viewBinding.genresSection.visibility = View.GONE
        } else {
            // Only the sort spinner is forced visible here. The other views keep the visibility
            // the layout gives them.
            viewBinding.sortSpinner.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // onCreate can fail before presenter is assigned. Checking isInitialized avoids
        // UninitializedPropertyAccessException when unbinding.
        if (::presenter.isInitialized) {
            presenter.unbindView()
        }
    }

    /**
     * A non-null name is written into the search field with the cursor after its last character,
     * so "Roma" gives selection 4. Focus then moves to the close button and the keyboard is
     * hidden. Null instead hides the castRecycler results and clears the field.
     */
    fun selectCinemaByName(name: String?) {
        if (name != null) {
            viewBinding.searchInput.apply {
                setText(name)
                setSelection(name.length)
            }
            viewBinding.closeButton.requestFocus()
            ActivityUtils.hideKeyboard(this)
        } else {
            viewBinding.castRecycler.visibility = View.GONE
            viewBinding.searchInput.text?.clear()
        }
    }


    companion object {
        const val NONE = 0

    }
}
