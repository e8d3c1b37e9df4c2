/*
 * Shows the billboard filter panel: an hour-range seekbar, a list of filter sections, and cinema
 * and movie summary rows. onViewCreated builds the FilterFragment presenter from the billboard
 * type argument and wires every control to FilterClickListener or the range listeners. It then
 * starts loading filter data in a coroutine on the IO dispatcher and observes LiveData from the
 * presenter and the view model on the view lifecycle. The setters, showCinemaFilters and
 * updateSection update views later and do nothing while the binding is null. onDestroyView clears
 * the presenter's b, cancels the load job and drops the binding.
 */
package app.billboard4

import app.ui4.FilterButtonSectionAdapter as BillboardSectionFilterAdapter
import app.ui4.FilterButtonAdapter
import app.ui4.SectionHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.ScreenPresenter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.RangeFinalValueListener
import cinema.FilterCallback
import app.cinema.FilterFragment
import com.cytatro.R
import com.cytatro.cytatro.views.activities.MainActivity
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import app.ui.util.FunctionObserver as LiveDataObserver
import app.ui.ViewRef
import app.databinding.BillboardFilterBinding
import app.events.DividerDecoration
import filters.SectionItem
import insets.WindowInsetsHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listeners.RangeChangeListener
import app.models.BillboardType
import app.shared.SharedScreen as Presenter
import app.cinema.ui.CinemaSuspendLambda
import app.views.ViewUtils as BindingUtils
import app.views.ViewUtils.hide
import app.views.ViewUtils.resolveAttribute
import app.views.ViewUtils.show
import app.ui.views.ActivityDelegateFragment

class BillboardFilterFragment : ActivityDelegateFragment(), ViewRef {

    /**
     * Assigned in onViewCreated rather than onAttach, so getPresenter throws
     * UninitializedPropertyAccessException if it is called before the view is created.
     */
    lateinit var mPresenter: FilterFragment
    var binding: BillboardFilterBinding? = null
    /**
     * The scope this job runs in has no lifecycle of its own, so cancelling the job in
     * onDestroyView is the only thing that stops the load.
     */
    private var filterLoadJob: Job? = null

    /**
     * Returned as the SharedScreen type, and callers in this class cast it back to FilterFragment
     * or ScreenPresenter.
     */
    fun getPresenter(): Presenter = mPresenter

    fun setCinemaSectionText(cinemaSectionText: String) {
        binding?.textCinemas?.text = cinemaSectionText
    }

    fun setMovieSectionText(movieSectionText: String) {
        binding?.textMovies?.text = movieSectionText
    }

    /** Shows the zone billboard's zones and cinemas as the cinema section's text. */
    fun showCinemaFilters(zoneNames: List<String>?, cinemaNames: List<String>?) {
        // For zones [North] and cinemas [A, B] the text is "North, A, B". A null list counts as
        // empty, so two null lists give an empty string.
        setCinemaSectionText((zoneNames.orEmpty() + cinemaNames.orEmpty()).joinToString(", "))
    }

    fun updateSection(section: SectionItem) {
        val b = binding ?: return
        val recycler = b.recycler
        val sectionAdapter = recycler.adapter as BillboardSectionFilterAdapter
        // Sections are matched by id, not by position, and an id that is not in the list leaves
        // everything unchanged.
        val index = sectionAdapter.items.indexOfFirst { it.id == section.id }
        if (index > -1) {
            // The stored item gets the new list even when its row is off screen. Only a currently
            // bound row also has its nested FilterButtonAdapter refreshed directly.
            val item = sectionAdapter.items[index]
            item.items = section.items
            // Refresh the nested list of the section if its row is currently bound
            val holder = recycler.findViewHolderForAdapterPosition(index) as SectionHolder?
            val buttonAdapter = holder?.recyclerView?.adapter as FilterButtonAdapter?
            if (buttonAdapter != null) {
                buttonAdapter.items = section.items
                // notifyDataSetChanged redraws the whole nested list, because no per-item diff is
                // computed.
                buttonAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required child is looked up by ID, and a missing one throws a NullPointerException
        // that names the resource. The root must be a LinearLayout for the cast at the end.
        inflater.inflate(R.layout.fragment_billboard_by_cinema_filter, container, false).let { view ->
            var id = R.id.button_billboard_filter_clear
            val buttonClear = BindingUtils.findChildViewById(view, id) as AppCompatImageButton?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            id = R.id.button_billboard_filter_close
            val buttonClose = BindingUtils.findChildViewById(view, id) as ImageButton?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            id = R.id.rangeseekbar_billboard_filter_hour_range
            val seekbar = BindingUtils.findChildViewById(view, id) as CrystalRangeSeekbar?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            id = R.id.recycler_billboard_filter_sections
            val recycler = BindingUtils.findChildViewById(view, id) as RecyclerView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            id = R.id.section_billboard_filter_cinemas
            val sectionCinemas = BindingUtils.findChildViewById(view, id) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            id = R.id.section_billboard_filter_movies
            val sectionMovies = BindingUtils.findChildViewById(view, id) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            id = R.id.separator_billboard_filter_cinemas
            val separatorCinemas = BindingUtils.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            id = R.id.separator_billboard_filter_movies
            val separatorMovies = BindingUtils.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            id = R.id.text_billboard_filter_apply
            val textApply = BindingUtils.findChildViewById(view, id) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            id = R.id.text_billboard_filter_cinemas
            val textCinemas = BindingUtils.findChildViewById(view, id) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            id = R.id.text_billboard_filter_clear
            val textClear = BindingUtils.findChildViewById(view, id) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            id = R.id.text_billboard_filter_hour_range_max
            val textMax = BindingUtils.findChildViewById(view, id) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            id = R.id.text_billboard_filter_hour_range_min
            val textMin = BindingUtils.findChildViewById(view, id) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            id = R.id.text_billboard_filter_movies
            val textMovies = BindingUtils.findChildViewById(view, id) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            val root = view as LinearLayout
            binding = BillboardFilterBinding(root, buttonClear, buttonClose, seekbar, recycler,
                sectionCinemas, sectionMovies, separatorCinemas, separatorMovies,
                textApply, textCinemas, textClear, textMax, textMin, textMovies)
            return root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter's b is cleared before the binding is dropped. The guard avoids reading the
        // lateinit when onViewCreated never ran, for example when inflation threw.
        if (::mPresenter.isInitialized) {
            (getPresenter() as ScreenPresenter<Any>).b = null
        }
        // Stops a filter load that is still running, so it does not outlive the view.
        filterLoadJob?.cancel()
        filterLoadJob = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument defaults to BILLBOARD_BY_CINEMA, and an unknown name makes valueOf
        // throw IllegalArgumentException.
        val argType = arguments?.getString("com.cytatro.cytatro.BILLBOARD_TYPE")
        val billboardType = if (argType != null) {
            BillboardType.valueOf(argType)
        } else {
            BillboardType.BILLBOARD_BY_CINEMA
        }
        // A new presenter is created each time the view is created, replacing any earlier one.
        mPresenter = FilterFragment(this, billboardType)
        val b = binding
        if (b != null) {
            val seekbar = b.seekbar
            val recycler = b.recycler
            recycler.layoutManager = LinearLayoutManager(context)
            // setHasFixedSize tells RecyclerView that adapter changes do not change its own size,
            // so it can skip relayout of the list itself.
            recycler.setHasFixedSize(true)
            val sectionAdapter = BillboardSectionFilterAdapter()
            // The list starts empty, so updateSection matches nothing until some other code fills
            // the adapter's items.
            sectionAdapter.items = emptyList()
            recycler.setAdapter(sectionAdapter)
            // The divider color is resolved from the theme's textColorPrimary attribute.
            recycler.addItemDecoration(
                DividerDecoration(
                    requireContext(),
                    resolveAttribute(requireContext(), R.attr.textColorPrimary).data
                )
            )
            // Each control gets its own FilterClickListener code, 0 through 5 in the order set
            // here, and the listener selects the action from that code.
            b.buttonClose.setOnClickListener(FilterClickListener(this, 0))
            // The seekbar has two listeners: one for ongoing changes, which is given the binding,
            // and one for the final value.
            seekbar.setOnRangeSeekbarChangeListener(RangeChangeListener(13, b, this))
            seekbar.setOnRangeSeekbarFinalValueListener(RangeFinalValueListener(this, 11))
            b.buttonClear.setOnClickListener(FilterClickListener(this, 1))
            b.textApply.setOnClickListener(FilterClickListener(this, 2))
            b.sectionCinemas.setOnClickListener(FilterClickListener(this, 3))
            b.sectionMovies.setOnClickListener(FilterClickListener(this, 4))
            b.textClear.setOnClickListener(FilterClickListener(this, 5))
            // Window insets are handled only when the host is MainActivity.
            if (requireActivity() is MainActivity) {
                ViewCompat.setOnApplyWindowInsetsListener(b.root, WindowInsetsHandler(10))
            }
        }
        // Cinema and movie sections only apply when the billboard is not filtered by cinema
        if (BillboardType.BILLBOARD_BY_CINEMA == billboardType) {
            b?.let {
                hide(it.sectionCinemas)
                hide(it.separatorCinemas)
                hide(it.sectionMovies)
                hide(it.separatorMovies)
            }
        } else {
            b?.let {
                show(it.sectionCinemas)
                show(it.separatorCinemas)
                show(it.sectionMovies)
                show(it.separatorMovies)
            }
        }
        // The presenter and its filterViewModel are handed to the coroutine body, which runs off
        // the main thread on Dispatchers.IO.
        val loadingPresenter = getPresenter() as FilterFragment
        val filterViewModel = loadingPresenter.filterViewModel
        filterLoadJob = CoroutineScope(Dispatchers.IO).launch(block = CinemaSuspendLambda(filterViewModel, loadingPresenter, null, 9))
        val presenter = getPresenter() as FilterFragment
        // Observers are registered only when the presenter's b is a BillboardFilterFragment.
        // Because they use its viewLifecycleOwner, LiveData removes them when that view is
        // destroyed.
        val filterView = presenter.b as BillboardFilterFragment?
        if (filterView != null) {
            val owner = filterView.viewLifecycleOwner
            // The searched cinema is observed only on the by-cinema billboard, and every other
            // type skips that observer.
            if (presenter.billboardType == BillboardType.BILLBOARD_BY_CINEMA) {
                presenter.cinemaViewModel.cinemaSearch.observe(owner, LiveDataObserver(17, FilterCallback(presenter, 0)))
            }
            val viewModel = presenter.filterViewModel
            // Each source gets its own FilterCallback code, with 0 to 6 used across this block,
            // and the first argument 17 is the same for each.
            presenter.pickLists.secondTabFilters.observe(owner, LiveDataObserver(17, FilterCallback(presenter, 1)))
            presenter.pickLists.firstTabFilters.observe(owner, LiveDataObserver(17, FilterCallback(presenter, 2)))
            viewModel.qualityOptions.observe(owner, LiveDataObserver(17, FilterCallback(presenter, 3)))
            viewModel.timeRangeOptions.observe(owner, LiveDataObserver(17, FilterCallback(presenter, 4)))
            viewModel._startTime.observe(owner, LiveDataObserver(17, FilterCallback(presenter, 5)))
            viewModel._endTime.observe(owner, LiveDataObserver(17, FilterCallback(presenter, 6)))
        }
        (getPresenter() as FilterFragment).reloadFilters()
    }
}
