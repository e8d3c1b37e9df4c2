/*
 * Shows a filter list with a title, apply and close buttons, driven by a filter tab read from the
 * arguments. onCreateView inflates the layout and insists on every required child, onViewCreated
 * creates the FilterFragment presenter for the tab, wires the list and buttons, and subscribes to
 * sharedViewModel.cards for the view's lifetime, and onDestroyView drops the presenter and
 * binding. Binding is filled only in onCreateView, so onViewCreated depends on it having run
 * first.
 */
package app.screens

import app.ui4.FilterSectionAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.views.ActivityDelegateFragment
import binding.WalletAddCardConfirmationBinding
import callbacks.TargetCallback
import com.cytatro.R
import common.MissingBranchException
import app.events.DividerDecoration
import app.models.FilterTab
import app.ui.ViewRef
import app.cinema.ui.FilterFragment
import app.ui.util.FunctionObserver as ObserverAdapter
import presenters.PresenterCallback
import app.views.ViewUtils
import app.views.ViewUtils as ViewFinder

class SimpleFilterFragment : ActivityDelegateFragment(), ViewRef {

    /**
     * Created in onViewCreated and cleared in onDestroyView, so it is null outside the view's
     * lifetime.
     */
    @JvmField var presenter: FilterFragment? = null
    /**
     * Set only when all four required children are found; null after onDestroyView.
     */
    var binding: WalletAddCardConfirmationBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_simple_filter, container, false)
        // Id of the next view to look up, reported if it is missing
        var missingId = R.id.button_simple_filter_close
        // Lookups go close, recycler, apply, title, and missingId advances just before each one,
        // so the exception names the first absent view.
        val buttonClose = ViewFinder.findChildViewById(root, R.id.button_simple_filter_close) as ImageButton?
        if (buttonClose != null) {
            missingId = R.id.recycler_simple_filter
            val recyclerView = ViewFinder.findChildViewById(root, R.id.recycler_simple_filter) as RecyclerView?
            if (recyclerView != null) {
                missingId = R.id.text_simple_filter_apply
                val buttonApply = ViewFinder.findChildViewById(root, R.id.text_simple_filter_apply) as AppCompatTextView?
                if (buttonApply != null) {
                    missingId = R.id.text_simple_filter_title
                    val textTitle = ViewFinder.findChildViewById(root, R.id.text_simple_filter_title) as AppCompatTextView?
                    if (textTitle != null) {
                        // The root view is cast to LinearLayout, so a layout with another root
                        // type throws here.
                        val layout = root as LinearLayout
                        binding = WalletAddCardConfirmationBinding(
                            layout,
                            buttonClose,
                            recyclerView,
                            buttonApply,
                            textTitle,
                            3
                        )
                        return layout
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val presenter = presenter
        if (presenter != null) {
            // presenter.b is cleared before the presenter and binding are dropped; onViewCreated
            // reads it back as this fragment.
            presenter.b = null
        }
        this.presenter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument falls back to FILTER_BY_MOVIE; an unknown name makes valueOf throw
        // IllegalArgumentException.
        val filterTab = arguments?.getString("com.cytatro.cytatro.FILTER_TYPE")?.let { FilterTab.valueOf(it) }
            ?: FilterTab.FILTER_BY_MOVIE

        // A new presenter is made on each view creation, replacing any earlier one.
        presenter = FilterFragment(this, filterTab)

        val binding = binding
        if (binding != null) {
            (binding.applyText as AppCompatTextView).setOnClickListener(SimpleFilterClickListener(this, 0))
            val recycler = binding.recycler as RecyclerView
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            // Fixed size lets the list skip re-measuring itself when items change; dividers take
            // the theme's primary text colour.
            recycler.setHasFixedSize(true)
            recycler.adapter = FilterSectionAdapter(TargetCallback(this))
            val context = recycler.context
            val color = ViewUtils.resolveAttribute(recycler.context, R.attr.textColorPrimary).data
            recycler.addItemDecoration(DividerDecoration(context, color))
            (binding.closeButton as ImageButton).setOnClickListener(SimpleFilterClickListener(this, 1))
        }

        // Ordinals 1 and 2 share the cinemas title; any ordinal past 4 throws
        // MissingBranchException.
        val title = when (filterTab.ordinal) {
            0 -> getString(R.string.movies_filter_title)
            1 -> getString(R.string.cinemas_filter_title)
            2 -> getString(R.string.cinemas_filter_title)
            3 -> getString(R.string.filter_format_movie_title)
            4 -> getString(R.string.filter_language_movie_title)
            else -> throw MissingBranchException(13)
        }
        this.binding?.let { (it.titleText as AppCompatTextView).text = title }

        val presenter = presenter
        if (presenter != null) {
            val host = presenter.b as SimpleFilterFragment?
            if (host != null) {
                // Observing with the view lifecycle owner ends the subscription when the view is
                // destroyed, so a recreated view does not stack observers.
                val owner = (host as ActivityDelegateFragment).viewLifecycleOwner
                presenter.sharedViewModel.cards.observe(owner, ObserverAdapter(6, PresenterCallback(presenter, 3)))
            }
        }
    }
}
