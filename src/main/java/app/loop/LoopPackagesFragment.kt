package app.loop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.cinema2.CinemaSelectionCallback
import app.cinema2.LoopPurchaseFragment
import app.databinding.MovieDetailBinding2
import app.stripe.PaymentCallbacks
import app.stripe.PaymentSheetManager
import app.ui.views.BaseFragment
import app.ui4.LoopPackageAdapter
import com.cytatro.R
import com.teldarex.trinum.trinumdal.managers.CinemaManager

/**
 * Loop packages for sale at a chosen cinema. The cinema picker loads the cinema's packages
 * (LoopPurchaseFragment.selectPackage), a package's buy button creates its Stripe payment intent
 * and opens the payment sheet, and a completed payment polls the payment status until it is ready.
 * The binding is MovieDetailBinding2's variant 2: buttonMovieTrailer is the cinema picker,
 * imageviewMoviePoster the package list, textMovieTitle the empty-list group, textMovieRating the
 * billboard button of that group and textMovieInfo the back button.
 */
class LoopPackagesFragment : BaseFragment() {

    @JvmField
    var presenter: LoopPurchaseFragment? = null

    var binding: MovieDetailBinding2? = null

    val adapter: Lazy<LoopPackageAdapter> = lazy { ProfileLoadCallback(this, 0).invoke() as LoopPackageAdapter }

    lateinit var stripePaymentSheet: PaymentSheetManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_loop_packages, container, false)

        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        binding = MovieDetailBinding2(
            view as ConstraintLayout,
            requireChild<AppCompatImageView>(R.id.button_loop_packages_back),
            requireChild<AppCompatButton>(R.id.button_loop_packages_billboard),
            requireChild<Group>(R.id.group_loop_packages_empty),
            requireChild<RecyclerView>(R.id.recycler_loop_packages),
            requireChild<AppCompatAutoCompleteTextView>(R.id.input_loop_packages_cinema)
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered while the fragment is created, as the sheet needs; a completed payment starts
        // the status polling and a failed one shows its error.
        stripePaymentSheet = PaymentSheetManager(
            this,
            PaymentCallbacks(LoopInscriptionCallback(this, 0), ProfileLoadCallback(this, 1))
        )
        binding?.let {
            it.textMovieInfo.setOnClickListener(BillboardClickListener(this, 1))
            it.textMovieRating.setOnClickListener(BillboardClickListener(this, 0))
            (it.imageviewMoviePoster as RecyclerView).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@LoopPackagesFragment.adapter.value
            }
            (it.buttonMovieTrailer as AppCompatAutoCompleteTextView).apply {
                setOnClickListener { showDropDown() }
                onItemClickListener = ItemClickHandler(this@LoopPackagesFragment, 1)
            }
        }
        val purchasePresenter = LoopPurchaseFragment(this, 3)
        presenter = purchasePresenter
        // The cinema picker is filled, and a saved cinema's packages requested, once the cinemas
        // arrive.
        showLoading(null)
        CinemaManager.getAllCinemas(CinemaSelectionCallback(purchasePresenter, this))
    }

    /** Closes the cinema picker's list once a cinema is picked. */
    fun dismissPackageDropdown() {
        (binding?.buttonMovieTrailer as AppCompatAutoCompleteTextView?)?.run {
            dismissDropDown()
            clearFocus()
        }
    }

    /** Stops a pending status check and lets the presenter drop this view. */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.stopPolling()
        presenter?.b = null
        presenter = null
        binding = null
    }
}
