/*
 * Shows a single recycler screen driven by a NowFragment presenter. onCreate sets the toolbar and
 * its left menu, attaches the lazily built HomeAdapter, observes the presenter view model's
 * combinedFilter and filterC through NowMoviesHandler callbacks, then calls fetchNow. The
 * PREF_TIME_LIMIT_NOW preference, 30 when unset, is copied into filterC on resume when it differs,
 * and the same value fills the empty-state message.
 */
package com.cytatro.cytatro.views.activities

import app.ui4.HomeAdapter
import android.os.Bundle
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import app.ui.views.BaseActivity
import callbacks.MenuItemHandler
import com.cytatro.R
import app.ui.util.FunctionObserver
import app.contracts.NowView
import app.databinding.ActivityOnlyRecyclerBinding
import app.databinding.FeaturedMovieBinding
import views.show
import handlers.ActivityLazyFactory
import app.cinema.ui.NowFragment
import app.cinema.ui.NowMoviesHandler
import app.user.PreferencesStore

class NowActivity : BaseActivity(), NowView {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Binding and adapter are each created on first read through ActivityLazyFactory; the binding
     * is first read by setContentView.
     */
    val bindingLazy: Lazy<Any> = lazy(ActivityLazyFactory(this, 0))
    val binding: ActivityOnlyRecyclerBinding get() = bindingLazy.value as ActivityOnlyRecyclerBinding

    override fun getBinding(): FeaturedMovieBinding = binding.toolbarBinding

    val adapterLazy: Lazy<Any> = lazy(ActivityLazyFactory(this, 1))

    var presenter: NowFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // The toolbar binding's views are cast to Toolbar and ActionMenuView, so the layout must
        // hold those types there.
        setSupportActionBar(getBinding().imageHomePosterFeaturedMovie as Toolbar)
        hideBackButton()

        (getBinding().textFeaturedMovie as ActionMenuView).also { actionMenuView ->
            menuInflater.inflate(R.menu.toolbar_menu_left, actionMenuView.menu)

            // Both the back and the settings menu groups are made visible after inflation.
            actionMenuView.menu?.apply {
                setGroupVisible(R.id.group_menu_back, true)
                setGroupVisible(R.id.group_menu_settings, true)
            }

            actionMenuView.setOnMenuItemClickListener(MenuItemHandler(this, 17))
        }

        setTitleRes(R.string.now_title)

        binding.recyclerView.also {
            // Fixed size lets RecyclerView skip relayout of itself when the adapter's contents
            // change.
            it.setHasFixedSize(true)
            it.adapter = adapterLazy.value as HomeAdapter
        }

        val nowPresenter = NowFragment(this)
        presenter = nowPresenter

        // Observers are registered only while the presenter's b is set, with that activity as
        // lifecycle owner.
        val view = nowPresenter.b
        if (view != null) {
            val activity = view as BaseActivity
            val viewModel = nowPresenter.viewModel
            viewModel.combinedFilter.observe(activity, FunctionObserver(7, NowMoviesHandler(nowPresenter, 0)))
            viewModel.filterC.observe(activity, FunctionObserver(7, NowMoviesHandler(nowPresenter, 1)))
        }

        presenter?.fetchNow()
    }

    override fun onDestroy() {
        // b is cleared before the superclass call so the presenter stops reaching this activity.
        presenter?.b = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        presenter?.also {
            val timeLimit = it.viewModel.filterC
            // Writes only when filterC is empty or differs from the preference: with filterC at 30
            // and a stored 45, filterC becomes 45 and its observer runs; an equal value causes no
            // write.
            if (timeLimit.value == null || (PreferencesStore.preferences?.getInt("PREF_TIME_LIMIT_NOW", 30) ?: 30) != timeLimit.value) {
                timeLimit.value = PreferencesStore.preferences?.getInt("PREF_TIME_LIMIT_NOW", 30) ?: 30
            }
        }
    }

    fun showNoDataMessage() {
        val message = getString(R.string.now_no_data)
        val timeLimit = PreferencesStore.preferences?.getInt("PREF_TIME_LIMIT_NOW", 30) ?: 30
        // now_no_data is used as a format string with the time limit passed as text, so with no
        // stored preference the inserted value is "30".
        binding.emptyTextView.text = message.format(timeLimit.toString())
        binding.emptyTextView.show()
    }
}
