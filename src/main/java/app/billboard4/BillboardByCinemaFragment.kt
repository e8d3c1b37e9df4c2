/*
 * Shows the film listings for one cinema, or for a zone when the arguments ask for it.
 * onCreateView inflates the layout and checks its required child views one by one. It builds a
 * MainScreenBinding only when every one of them is found, and otherwise throws naming the first
 * missing id. onViewCreated creates the FilterPresenter from the arguments, wires the recyclers
 * and click listeners to it, and forwards each observed LiveData change to a presenter callback.
 * The options menu reflects whether any filter is active, and its filter item opens
 * BillboardFilterFragment. mPresenter must be assigned in onViewCreated before any menu callback
 * or getPresenter call reaches it.
 */
package app.billboard4

import app.cinema.FilterFragment
import app.cinema.FilterPresenter
import app.contact.BasePresenter
import app.databinding.MainScreenBinding
import app.events.RtlEdgeSpacingDecoration
import app.models.BillboardType
import app.ui.ViewRef
import app.billing.showFragment
import app.ui4.FilterButtonAdapter
import app.ui4.HomeAdapter
import app.screens.SwitchedInvoker0
import app.ui.util.TransitionType
import app.ui.views.ActivityDelegateFragment
import app.ui.views.BaseActivity
import androidx.viewbinding.ViewBindings
import views.hide as gone
import views.show as visible

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import com.cytatro.R
import com.cytatro.cytatro.views.activities.BillboardByZoneActivity
import com.cytatro.cytatro.views.activities.MainActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

class BillboardByCinemaFragment : ActivityDelegateFragment(), MenuProvider, ViewRef {

    /**
     * Assigned only in onViewCreated; being lateinit, reading it earlier through getPresenter
     * throws UninitializedPropertyAccessException, which is why onDestroyView checks isInitialized
     * before its cleanup.
     */
    lateinit var mPresenter: FilterPresenter
    /**
     * When set before onViewCreated runs, the list recycler shares this pool; left null, the
     * recycler keeps its own.
     */
    var recycledViewPool: RecyclerView.RecycledViewPool? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?. or let/run,
     * so calls made outside that window do nothing.
     */
    var binding: MainScreenBinding? = null

    /**
     * Built on first access in onViewCreated by invoking SwitchedInvoker0(this, 2) and casting the
     * result to HomeAdapter; the same adapter is then reused each time the view is recreated for
     * this fragment instance.
     */
    private val billboardAdapter by lazy { SwitchedInvoker0(this, 2).invoke() as HomeAdapter }

    /**
     * Exposed as BasePresenter, so every caller in this file casts the result back to
     * FilterPresenter.
     */
    fun getPresenter(): BasePresenter = mPresenter

    /**
     * Each lookup stores its id in viewId before checking it, so when a check fails viewId still
     * names that view for the exception below. The app bar, collapsing toolbar, header address and
     * header phone are only checked for presence and are never stored in the binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_billboard_by_cinema, container, false)

        var viewId = R.id.appBarLayoutBaseActivity
        if ((ViewBindings.findChildViewById<View>(view, viewId) as AppBarLayout?) != null) {

            viewId = R.id.body_billboard_by_cinema
            val bodyBillboardByCinema = ViewBindings.findChildViewById<View>(view, viewId) as FrameLayout?
            if (bodyBillboardByCinema != null) {

                viewId = R.id.button_header_billboard_by_cinema_map
                val buttonHeaderBillboardByCinemaMap = ViewBindings.findChildViewById<View>(view, viewId) as AppCompatImageButton?
                if (buttonHeaderBillboardByCinemaMap != null) {

                    viewId = R.id.collapsingToolbarLayoutBaseActivity
                    if ((ViewBindings.findChildViewById<View>(view, viewId) as CollapsingToolbarLayout?) != null) {

                        viewId = R.id.header_address
                        if ((ViewBindings.findChildViewById<View>(view, viewId) as AppCompatTextView?) != null) {

                            viewId = R.id.header_billboard_by_cinema_info
                            val headerBillboardByCinemaInfo = ViewBindings.findChildViewById<View>(view, viewId) as RelativeLayout?
                            if (headerBillboardByCinemaInfo != null) {

                                viewId = R.id.header_billboard_by_cinema_zone
                                val headerBillboardByCinemaZone = ViewBindings.findChildViewById<View>(view, viewId) as AppCompatButton?
                                if (headerBillboardByCinemaZone != null) {

                                    viewId = R.id.header_phone
                                    if ((ViewBindings.findChildViewById<View>(view, viewId) as AppCompatTextView?) != null) {

                                        viewId = R.id.loading_view_billboard_by_cinema
                                        val loadingViewBillboardByCinema = ViewBindings.findChildViewById<View>(view, viewId) as LinearLayout?
                                        if (loadingViewBillboardByCinema != null) {

                                            viewId = R.id.recycler_billboard_by_cinema
                                            val recyclerBillboardByCinema = ViewBindings.findChildViewById<View>(view, viewId) as RecyclerView?
                                            if (recyclerBillboardByCinema != null) {

                                                viewId = R.id.recycler_billboard_days_section
                                                val recyclerBillboardDaysSection = ViewBindings.findChildViewById<View>(view, viewId) as RecyclerView?
                                                if (recyclerBillboardDaysSection != null) {

                                                    viewId = R.id.text_billboard_by_cinema_message_error
                                                    val textBillboardByCinemaMessageError = ViewBindings.findChildViewById<View>(view, viewId) as AppCompatTextView?
                                                    if (textBillboardByCinemaMessageError != null) {

                                                        viewId = R.id.text_header_billboard_by_cinema_cinema_address
                                                        val textHeaderBillboardByCinemaCinemaAddress = ViewBindings.findChildViewById<View>(view, viewId) as AppCompatTextView?
                                                        if (textHeaderBillboardByCinemaCinemaAddress != null) {

                                                            viewId = R.id.text_header_billboard_by_cinema_cinema_phone
                                                            val textHeaderBillboardByCinemaCinemaPhone = ViewBindings.findChildViewById<View>(view, viewId) as AppCompatTextView?
                                                            if (textHeaderBillboardByCinemaCinemaPhone != null) {

                                                                // The layout root must be a CoordinatorLayout,
                                                                // otherwise this cast throws ClassCastException even
                                                                // though every child view was found.
                                                                val root = view as CoordinatorLayout
                                                                binding = MainScreenBinding(
                                                                    root,
                                                                    bodyBillboardByCinema,
                                                                    buttonHeaderBillboardByCinemaMap,
                                                                    headerBillboardByCinemaInfo,
                                                                    headerBillboardByCinemaZone,
                                                                    loadingViewBillboardByCinema,
                                                                    recyclerBillboardByCinema,
                                                                    recyclerBillboardDaysSection,
                                                                    textBillboardByCinemaMessageError,
                                                                    textHeaderBillboardByCinemaCinemaAddress,
                                                                    textHeaderBillboardByCinemaCinemaPhone
                                                                )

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
        // Reached only when one lookup returned null; getResourceName gives the full
        // package:type/name form of the missing id.
        val missingId = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    /**
     * When hosted by BillboardByZoneActivity, the toolbar title goes back to the selected area's
     * name, and is left unchanged when no area is selected. Presenter cleanup follows, then super,
     * and binding is dropped last so the fragment no longer holds the destroyed views.
     */
    override fun onDestroyView() {
        if (activity is BillboardByZoneActivity) {
            val presenter = getPresenter() as FilterPresenter
            val areaName = presenter.viewModel.selectedArea.value?.name
            if (areaName != null) {
                (presenter.b as BillboardByCinemaFragment?)?.setActivityTitle(areaName)
            }
        }
        // Guards the case where the view is torn down before onViewCreated assigned mPresenter.
        if (::mPresenter.isInitialized) {
            val presenter = getPresenter() as FilterPresenter
            // Marks the screen inactive on the shared view model and nulls b. Later reads of b in
            // this file then see null and skip their work.
            presenter.viewModel.isScreenActive.value = false
            presenter.b = null
        }
        super.onDestroyView()
        binding = null
    }

    override fun onMenuClosed(menu: Menu) {}

    override fun onPrepareMenu(menu: Menu) {}

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // The menu is adjusted only for the by-cinema billboard; in zone mode this method changes
        // nothing.
        if ((getPresenter() as FilterPresenter).billboardType != BillboardType.BILLBOARD_BY_CINEMA) return

        val filterItem = menu.findItem(R.id.action_filter_billboard_by_cinema)

        // A time filter counts as active only when it is set and differs from its default bound,
        // for example a start time equal to FilterFragment.lastMovieMillis counts as no filter.
        // For formats [selected, unselected], any { !it.isSelected } is true and the "on" icon is
        // used. A null list gives null == true, which is false.
        val isFilterActive = with((getPresenter() as FilterPresenter).viewModel) {
            // Obtener si hay algún filtro sobre la lista
            (startTimeFilter.value != null && startTimeFilter.value != FilterFragment.lastMovieMillis) ||
                (endTimeFilter.value != null && endTimeFilter.value != FilterFragment.endOfDayMillis) ||
                formatFilters.value?.any { !it.isSelected } == true ||
                languageFilters.value?.any { !it.isSelected } == true
        }

        if (isFilterActive) {
            // If the drawable cannot be loaded or the menu lacks the item, the icon is left as it
            // was.
            val drawable = requireContext().getDrawable(R.drawable.ic_filter_on)
            if (drawable != null && filterItem != null) {
                filterItem.icon = drawable
            }
        } else {
            filterItem?.setIcon(R.drawable.ic_filter_off)
        }

        // Only a MainActivity host gets a back listener that goes through the back-pressed
        // dispatcher, but every BaseActivity host shows the back button and hides the logo.
        if (activity is MainActivity) {
            (activity as? BaseActivity)?.setBackClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        }
        (activity as? BaseActivity)?.showBackButton()
        (activity as? BaseActivity)?.hideToolbarLogo()

        // Shows only this screen's filter group and hides the other two filter and "now" groups.
        menu.setGroupVisible(R.id.group_menu_filter_billboard_by_cinema, true)
        menu.setGroupVisible(R.id.group_menu_filter, false)
        menu.setGroupVisible(R.id.group_menu_now, false)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // The click is consumed (true) even when b is null, in which case nothing opens. The
            // container id depends on the host activity, and the BILLBOARD_TYPE argument tells the
            // filter screen which billboard it filters. Adding to the back stack lets back close
            // it.
            R.id.action_filter_billboard_by_cinema -> {
                val presenterView = (getPresenter() as FilterPresenter).b as BillboardByCinemaFragment?
                if (presenterView != null) {

                    val containerId = when (presenterView.activity) {
                        is BillboardByZoneActivity -> R.id.container_billboard_by_zone_with_status_bar
                        else -> R.id.container_without_statusbar
                    }

                    val fragmentManager = presenterView.activity?.supportFragmentManager
                    val filterFragment = BillboardFilterFragment()
                    val filterArgs = Bundle()
                    filterArgs.putString("com.cytatro.cytatro.BILLBOARD_TYPE", BillboardType.BILLBOARD_BY_CINEMA.name)
                    filterFragment.arguments = filterArgs
                    showFragment(fragmentManager, filterFragment, containerId, TransitionType.BOTTON_TO_TOP, addToBackStack = true)
                }
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner at RESUMED, so the menu is created only once the fragment
        // resumes, after mPresenter below is set, and it is removed with the view.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)

        // A missing type falls back to BILLBOARD_BY_CINEMA, while an unknown name makes valueOf
        // throw IllegalArgumentException. A missing cinema id becomes the fixed string "CINEMA
        // ID".
        val billboardType = arguments?.getString("com.cytatro.cytatro.BILLBOARD_TYPE")?.let { BillboardType.valueOf(it) }
            ?: BillboardType.BILLBOARD_BY_CINEMA
        val cinemaId = arguments?.getString("com.cytatro.cytatro.CINEMA_ID")
        mPresenter = FilterPresenter(this, billboardType, cinemaId ?: "CINEMA ID")

        // Zone mode gives backdropView the secondary-button background with horizontal padding
        // equal to that button's stroke width.
        if (billboardType == BillboardType.BILLBOARD_BY_ZONE) {
            binding?.run {
                backdropView.setBackgroundResource(R.drawable.background_button_secondary)
            }
            val stroke = resources.getDimensionPixelSize(R.dimen.width_button_secondary_stroke)
            binding?.run {
                backdropView.setPadding(stroke, 0, stroke, 0)
            }
        }

        binding?.run {
            (listView as RecyclerView).setHasFixedSize(true)
            (listView as RecyclerView).adapter = billboardAdapter
        }

        (requireActivity() as? BaseActivity)?.showToolbar()

        // The days strip starts with an empty list, and its listener is a BillboardPresenter
        // wrapping this fragment, so a tapped day reaches BillboardPresenter.onItemSelected.
        // posterImage clicks go to onMapClick and actionButton clicks go to onZoneClick.
        binding?.let { currentBinding ->
            val daysRecycler = currentBinding.footerView as RecyclerView
            daysRecycler.setHasFixedSize(true)
            val marginSmall = resources.getDimensionPixelSize(R.dimen.Margin_Small)
            daysRecycler.addItemDecoration(RtlEdgeSpacingDecoration(marginSmall))
            daysRecycler.adapter = FilterButtonAdapter(emptyList(), BillboardPresenter(this), true)
            recycledViewPool?.let { (currentBinding.listView as RecyclerView).setRecycledViewPool(it) }
            currentBinding.posterImage.setOnClickListener { (getPresenter() as FilterPresenter).onMapClick() }
            currentBinding.actionButton.setOnClickListener { (getPresenter() as FilterPresenter).onZoneClick() }
        }

        if ((getPresenter() as FilterPresenter).billboardType == BillboardType.BILLBOARD_BY_ZONE) {
            showZoneHeader()
        }

        // Observers are registered only when b is non-null and use that fragment's view lifecycle,
        // so they detach when its view is destroyed. billboard gets two observers,
        // onBillboardChanged and onBillboardFiltered. Days are observed only in by-cinema mode.
        val presenter = getPresenter() as FilterPresenter
        val billboard = presenter.billboard
        val presenterView = presenter.b as BillboardByCinemaFragment?
        if (presenterView != null) {
            val owner = presenterView.viewLifecycleOwner
            val viewModel = presenter.viewModel
            billboard.observe(owner) { presenter.onBillboardChanged(it) }
            viewModel.cinemas.observe(owner) { presenter.onCinemasChanged(it) }
            presenter.selectedCinema.observe(owner) { presenter.onCinemaInfoChanged(it) }
            presenter.items.observe(owner) { presenter.onItemsChanged(it) }
            viewModel.formatFilters.observe(owner) { presenter.onFormatFiltersChanged(it) }
            viewModel.languageFilters.observe(owner) { presenter.onLanguageFiltersChanged(it) }
            viewModel.startTimeFilter.observe(owner) { presenter.onStartTimeChanged(it, viewModel) }
            viewModel.endTimeFilter.observe(owner) { presenter.onEndTimeChanged(it, viewModel) }
            viewModel.dateFilter.observe(owner) { presenter.onDateChanged(it, viewModel) }
            viewModel.loading.observe(owner) { presenter.onLoadingChanged(it) }
            billboard.observe(owner) { presenter.onBillboardFiltered(it, viewModel) }
            if (presenter.billboardType == BillboardType.BILLBOARD_BY_CINEMA) {
                presenter.daysViewModel.days.observe(owner) { presenter.onDaysChanged(it) }
            }
        }

        // Runs 100 ms later on the main thread; if the view has been destroyed by then, binding is
        // null and nothing happens.
        Handler(Looper.getMainLooper()).postDelayed({ hideLoadingView() }, 100L)
    }

    /**
     * Oculta el loading
     */
    fun hideLoadingView() {
        binding?.run {
            // contentView is nullable in the binding and is hidden only when present.
            contentView?.gone()
        }
    }

    /**
     * Zone mode hides the days strip (footerView) and headerView, and shows actionButton.
     */
    fun showZoneHeader() {
        binding?.run {
            footerView.gone()
            headerView.gone()
            actionButton.visible()
        }
    }

    /**
     * Replaces the list with titleText; nothing here makes the list visible again.
     */
    fun showErrorMessage() {
        binding?.run {
            listView.gone()
            titleText.visible()
        }
    }
}
