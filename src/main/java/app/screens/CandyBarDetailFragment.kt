/*
 * Shows one candy bar item, taken from the activity-scoped checkout view model, along with its
 * configuration list and a favourite toggle. onCreateView binds six required views into a
 * MovieDetailBinding2, or throws with the name of the first missing one. onViewCreated then seeds
 * the fragment-scoped PaymentViewModel with the item, an all-expanded map of config ids and an
 * all-expanded set of sub-config states. It also creates a SelectionFragment presenter that
 * receives both observed LiveData streams, and wires the listeners and the adapter. onDestroyView
 * undoes the presenter link, the adapter attachment and the binding. Every view access goes
 * through `binding?.run`, so it is silently skipped when the binding is null.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.ClickDispatcher
import com.cytatro.R
import com.teldarex.trinum.trinumdal.TrinumDal
import androidx.viewbinding.ViewBindings
import app.cinema.model.CandySubConfigsExpandedState
import app.register.CheckedChangeListener
import app.ui.util.FunctionObserver
import app.cinema.model.CandyBarConfig
import app.cinema.model.CandyCartItem
import app.cinema.ui.SelectionCallback
import app.cinema.ui.SelectionFragment
import app.databinding.MovieDetailBinding2
import app.jalrinia.userToken
import app.viewmodel2.CheckoutViewModel
import app.viewmodel2.PaymentViewModel
import app.ui.ViewRef
import app.ui4.CandyBarDetailAdapter
import app.factory.ResultFactory
import app.checkout.PaymentSheetLambda
import app.ui.views.ActivityDelegateFragment
import app.camera2.CallbackAdapter

class CandyBarDetailFragment : ActivityDelegateFragment(), ViewRef {

    /**
     * Shared with the activity. Supplies the selected item (`categoryLive`) and the list of
     * favourite item ids (`seatIdsLive`).
     */
    val checkoutViewModel: CheckoutViewModel by activityViewModels()

    /**
     * Scoped to this fragment, so the item, expanded map and expanded set seeded in onViewCreated
     * are dropped along with it.
     */
    val candyBarViewModel: PaymentViewModel by viewModels()

    @JvmField
    val configsAdapter = lazy {
        CandyBarDetailAdapter(ResultFactory(this), PaymentSheetLambda(this, 8), LambdaAdapter(target = this, kind = 0))
    }

    /**
     * Assigned at the end of onViewCreated and cleared in onDestroyView. It is null while no view
     * exists.
     */
    var presenter: SelectionFragment?  = null

    @JvmField
    var binding: MovieDetailBinding2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_candy_bar_item_detail, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.button_candy_bar_detail_add
        // Each lookup first moves `missingId` to the id it is about to check, so the throw reports
        // the first absent view. Example: if the price text is missing, the message names
        // text_candy_bar_detail_price.
        val addButton = ViewBindings.findChildViewById<View>(view, R.id.button_candy_bar_detail_add) as AppCompatTextView?
        if (addButton != null) {
            missingId = R.id.checkbox_candy_bar_detail_fav
            val favCheckBox = ViewBindings.findChildViewById<View>(view, R.id.checkbox_candy_bar_detail_fav) as AppCompatCheckBox?
            if (favCheckBox != null) {
                missingId = R.id.guideline_end
                // The two guidelines are only checked for presence and are not stored in the
                // binding.
                if ((ViewBindings.findChildViewById<View>(view, R.id.guideline_end) as Guideline?) != null) {
                    missingId = R.id.guideline_start
                    if ((ViewBindings.findChildViewById<View>(view, R.id.guideline_start) as Guideline?) != null) {
                        missingId = R.id.recycler_candy_bar_detail_configs
                        val configsRecycler = ViewBindings.findChildViewById<View>(view, R.id.recycler_candy_bar_detail_configs) as RecyclerView?
                        if (configsRecycler != null) {
                            missingId = R.id.text_candy_bar_detail_price
                            val priceText = ViewBindings.findChildViewById<View>(view, R.id.text_candy_bar_detail_price) as AppCompatTextView?
                            if (priceText != null) {
                                missingId = R.id.text_candy_bar_detail_title
                                val titleText = ViewBindings.findChildViewById<View>(view, R.id.text_candy_bar_detail_title) as AppCompatTextView?
                                if (titleText != null) {
                                    val rootView = view as ConstraintLayout
                                    // The constructor receives the add button, checkbox, recycler,
                                    // price and title in this order. Later code reaches them
                                    // through the binding's property names, cast back to these
                                    // types.
                                    binding = MovieDetailBinding2(rootView, addButton, favCheckBox, configsRecycler, priceText, titleText)
                                    return rootView
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name from getResourceName rather than the numeric
        // id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The presenter's `b` back-reference to this fragment is cleared before the presenter is
        // dropped.
        presenter?.b = null
        presenter = null
        (binding?.imageviewMoviePoster as RecyclerView?)?.adapter = null
        binding = null

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val presenter = SelectionFragment(this, 3)

        // The cast yields null when no item is selected. That leaves empty configs, no title and
        // an untouched checkbox below.
        val candyBarItem = checkoutViewModel.categoryLive.value as CandyCartItem?
        candyBarViewModel.paymentC.value = candyBarItem
        val arrangedSections = candyBarViewModel.paymentA

        // Example: configs with ids "a" and "b" give {a: true, b: true, commentary: true}. With no
        // item, only the commentary key is present. The commentary pair is added last, so it
        // overrides a config with the same key.
        arrangedSections.value = (candyBarItem?.candyBarItem?.configs as List<CandyBarConfig>? ?: emptyList()).associate { it.id to true } + Pair("com.cytatro.CandyBarItemDetailsAdapter.ItemDetail.Config.COMMENTARY_CONFIG_ID", true)

        val a = candyBarViewModel.paymentB
        // One state is made for each option and sub-config pair, all expanded. Converting to a set
        // collapses equal pairs.
        val set3 = (candyBarItem?.candyBarItem?.configs as List<CandyBarConfig>?)?.flatMap { config ->
            config.options.flatMap { option ->
                option.subConfigs.map { subConfig -> CandySubConfigsExpandedState(option.id, subConfig.id, true) }
            }
        }?.toSet()
        // A null item or null config list gives an empty set instead of null.
        a.value = set3 ?: emptySet<CandySubConfigsExpandedState>()

        candyBarItem?.let { selection ->
            val item = selection.candyBarItem
            binding?.run {
                (textMovieTitle as AppCompatTextView).text = item.name
            }
            val candyBarItems = checkoutViewModel.seatIdsLive.value
            // The item is a favourite when its id appears in `seatIdsLive`. A null list counts as
            // empty, giving false.
            val newStatus = (candyBarItems ?: emptyList()).contains(item.id)
            binding?.run {
                (buttonMovieTrailer as AppCompatCheckBox).apply {
                    // The checked state is restored before the CheckedChangeListener (kind 4) is
                    // attached, so restoring it does not fire that listener.
                    setOnClickListener(null)
                    isChecked = newStatus
                    setOnCheckedChangeListener(CheckedChangeListener(this@CandyBarDetailFragment, 4))
                }
            }
        }

        // Both observers forward to the presenter through SelectionCallback with kinds 0 and 1.
        // They are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        candyBarViewModel.paymentC.observe(viewLifecycleOwner, FunctionObserver(3, SelectionCallback(presenter, 0)))

        candyBarViewModel.combinedPayment.observe(viewLifecycleOwner, FunctionObserver(3, SelectionCallback(presenter, 1)))

        this.presenter = presenter

        binding?.run {

            val addButton = textMovieInfo as AppCompatTextView
            // The add button gets an insets listener through CallbackAdapter with kind 5.
            ViewCompat.setOnApplyWindowInsetsListener(addButton, CallbackAdapter(this@CandyBarDetailFragment, 5))

            // The favourite checkbox is only shown when there is a user token
            val isUserTokenEmpty = TrinumDal.userToken().isNullOrBlank()
            (buttonMovieTrailer as AppCompatCheckBox).visibility = if (isUserTokenEmpty) {
                View.GONE
            } else {
                View.VISIBLE
            }

            (imageviewMoviePoster as RecyclerView).run {
                // This first access creates the lazy adapter, built with this fragment passed as
                // target to each of its callbacks.
                adapter = configsAdapter.value
            }

            addButton.run {
                // Add-button clicks go to ClickDispatcher with kind 24.
                setOnClickListener(ClickDispatcher(this@CandyBarDetailFragment, 24))
            }

        }

    }

}
