/*
 * Shows one cinema's detail screen. It inflates the layout into a FeaturedMovieBinding, wires
 * three views to BillboardByCinemaDetailClickListener, and on start fills the name and contact
 * text from the CinemaViewModel's cinemaSearch value. The presenter is created in onAttach with a
 * view model taken from the activity's store, so it shares cinemaSearch with other users of that
 * store. onStart re-observes that value through the presenter, and onDetach clears the presenter's
 * b. The binding exists only between onCreateView and onDestroyView, and each method here that
 * reads it checks for null first.
 */
package app.billboard4

import app.ui4.SectionAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji.widget.EmojiAppCompatButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cytatro.R
import app.ui.ViewRef
import app.databinding.FeaturedMovieBinding
import app.cinema.model.CinemaViewModel as Cinema
import app.cinema.ui.BillboardSelectionFragment
import app.cinema.ui.CallbackDispatcher
import app.ui.util.FunctionObserver
import app.screens.LambdaAdapter
import androidx.viewbinding.ViewBindings as BindingUtils
import app.viewmodel2.CinemaViewModel
import app.ui.views.ActivityDelegateFragment

class BillboardByCinemaDetailFragment : ActivityDelegateFragment(), ViewRef {

    /**
     * Non-null only while the view exists, so anything reading it after onDestroyView must expect
     * null.
     */
    var binding: FeaturedMovieBinding? = null
    /**
     * Assigned in onAttach, so it is ready before onCreateView, onStart and the click listeners
     * use it.
     */
    lateinit var mPresenter: BillboardSelectionFragment

    /**
     * Held by the fragment rather than the view, so it survives view recreation; onViewCreated
     * attaches it again to each new RecyclerView.
     */
    val adapter = SectionAdapter(LambdaAdapter(this, 7))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val presenter = BillboardSelectionFragment(this, 3)
        val owner = getBaseActivity()
        // The key is the activity's ViewModelStore, so every fragment asking that store for
        // CinemaViewModel gets the same instance and the same cinemaSearch.
        presenter.viewModel = ViewModelProvider(
            owner.viewModelStore,
            owner.defaultViewModelProviderFactory,
            owner.defaultViewModelCreationExtras
        )[CinemaViewModel::class.java]
        mPresenter = presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required child is looked up by ID, and a missing one fails fast with a
        // NullPointerException that names the resource. The card and scroll view are only checked,
        // not kept in the binding.
        inflater.inflate(R.layout.fragment_billboard_by_cinema_detail, container, false).let { view ->
            var id = R.id.button_billboard_by_cinema_detail_close
            val buyButton = BindingUtils.findChildViewById<View>(view, id) as AppCompatImageButton?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            id = R.id.card
            BindingUtils.findChildViewById<View>(view, id) as AppCompatImageView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            id = R.id.item_billboard_by_cinema_go_billboard
            val trailerButton = BindingUtils.findChildViewById<View>(view, id) as EmojiAppCompatButton?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            id = R.id.item_billboard_by_cinema_go_map
            val extraView = BindingUtils.findChildViewById<View>(view, id) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            id = R.id.recyclerBillboardByCinemaDetail
            val featuredMovieTitle = BindingUtils.findChildViewById<View>(view, id) as RecyclerView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            id = R.id.scrollviewBillboardByCinemaFragment
            BindingUtils.findChildViewById<View>(view, id) as ScrollView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            id = R.id.text_billboard_by_cinema_detail_description
            val posterImage = BindingUtils.findChildViewById<View>(view, id) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            id = R.id.text_billboard_by_cinema_detail_name
            val featuredMovieText = BindingUtils.findChildViewById<View>(view, id) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            val root = view as ConstraintLayout
            binding = FeaturedMovieBinding(root, buyButton, trailerButton, extraView, featuredMovieTitle, posterImage, featuredMovieText)
            return root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (binding?.textFeaturedMovie as RecyclerView?)?.setAdapter(null)
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // The guard keeps the lateinit read from throwing UninitializedPropertyAccessException
        // when the presenter was never assigned.
        if (::mPresenter.isInitialized) {
            mPresenter.b = null
        }
    }

    override fun onStart() {
        super.onStart()
        val presenter = mPresenter
        val detailFragment = presenter.b as BillboardByCinemaDetailFragment?
        if (detailFragment != null) {
            val owner = detailFragment.viewLifecycleOwner
            val cinemaSearch = (presenter.viewModel as CinemaViewModel).cinemaSearch
            val callback = CallbackDispatcher(presenter, 11)
            // removeObservers drops every cinemaSearch observer tied to this owner, so repeated
            // onStart calls do not stack duplicate observers.
            cinemaSearch.removeObservers(owner)
            cinemaSearch.observe(owner, FunctionObserver(10, callback))
        }
        val current = mPresenter
        // The current value is also applied directly here. Nothing changes when no cinema has been
        // searched, when b is not this fragment type, or when the binding is gone.
        val cinema = (current.viewModel as CinemaViewModel).cinemaSearch.value as Cinema?
        if (cinema != null) {
            val currentFragment = current.b as BillboardByCinemaDetailFragment?
            if (currentFragment != null) {
                val b = currentFragment.binding
                if (b != null) {
                    // A null info gives an empty description, while the name text is set from
                    // getName in every case.
                    val contact = cinema.info
                    // Address followed by the phone line, or empty when there is no contact data
                    val description = contact?.let { io.sentry.G(it.title, "\nTel: ", it.url) } ?: ""
                    (b.layoutFeaturedMovie as AppCompatTextView).setText(description)
                    (b.imageHomePosterFeaturedMovie as AppCompatTextView).setText(cinema.getName())
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a binding nothing is wired. Judged by view type, code 0 goes on the only image
        // button (the close ID in onCreateView), code 1 on the emoji button and code 2 on a text
        // view.
        val b = binding ?: return
        (b.buttonFeaturedMovieTrailer as AppCompatImageButton)
            .setOnClickListener(BillboardByCinemaDetailClickListener(this, 0))
        (b.buttonFeaturedMovieBuy as EmojiAppCompatButton)
            .setOnClickListener(BillboardByCinemaDetailClickListener(this, 1))
        (b.textFeaturedMovieTitle as AppCompatTextView)
            .setOnClickListener(BillboardByCinemaDetailClickListener(this, 2))
        (b.textFeaturedMovie as RecyclerView).setAdapter(adapter)
    }
}
