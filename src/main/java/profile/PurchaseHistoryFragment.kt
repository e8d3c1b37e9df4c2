/*
 * Shows a purchase-history list. onCreateView binds the recycler and the empty-state text into a
 * CandyOptionBinding, or fails with the missing view's name. onViewCreated shows loading,
 * configures the recycler and creates the presenter. onResume logs a screen-view event and feeds
 * the account's tags into the view model's historyData, re-observing it through the presenter.
 * onDestroyView clears the presenter's b field and the binding.
 */
package profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cinema.model.AccountItem
import app.cinema.ui.CallbackDispatcher
import app.cinema.ui.CouponsFragment
import app.cinema.ui.FunctionObserver
import app.databinding.CandyOptionBinding
import app.events.DividerDecoration
import app.ui.views.ActivityDelegateFragment
import app.ui4.PurchaseHistoryAdapter
import app.user.Analytics
import androidx.viewbinding.ViewBindings
import app.viewmodel2.FormViewModel
import callback.AdapterCallback
import com.cytatro.R
import app.ui.ViewRef
import app.viewutil.ViewVisibility

class PurchaseHistoryFragment : ActivityDelegateFragment(), ViewRef {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_profile_purchase_history, container, false)
        // Id of the view being looked up, reported when it is missing
        var id = R.id.recycler_profile_purchase_history
        // Same lookup pattern: return@run leaves id naming the missing view, while success returns
        // from onCreateView directly.
        run {
            val recycler = ViewBindings.findChildViewById<View>(view, R.id.recycler_profile_purchase_history) as RecyclerView? ?: return@run
            id = R.id.text_profile_empty_purchase_history
            val emptyText = ViewBindings.findChildViewById<View>(view, R.id.text_profile_empty_purchase_history) as TextView? ?: return@run
            // The layout root must be a FrameLayout, or this cast throws ClassCastException.
            val layout = view as FrameLayout
            binding = CandyOptionBinding(layout, recycler, emptyText, 3)
            return layout
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // mPresenter is only assigned in onViewCreated, so the guard avoids
        // UninitializedPropertyAccessException if the view dies before then.
        if (::mPresenter.isInitialized) mPresenter.b = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        showLoading(null)

        binding?.let {
            val recycler = it.itemList as RecyclerView
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            // With fixed size set, the recycler skips re-measuring itself when only its adapter
            // contents change.
            recycler.setHasFixedSize(true)
            recycler.adapter = PurchaseHistoryAdapter(AdapterCallback(this@PurchaseHistoryFragment, 12))
            // The divider colour comes from the theme's textColorPrimary attribute, resolved
            // against the current context.
            recycler.addItemDecoration(DividerDecoration(requireContext(), ViewVisibility.resolveAttribute(requireContext(), R.attr.textColorPrimary).data))
        }
        // The presenter is created last, after the recycler and its adapter exist.
        mPresenter = CouponsFragment(this@PurchaseHistoryFragment, 3)
    }

    override fun onResume() {
        super.onResume()
        val presenter = mPresenter

        val bundle = Bundle()
        bundle.putString("SCREEN", "PURCHASES_HISTORY")
        // When Analytics.firebaseAnalytics is null, the screen-view event is silently skipped.
        Analytics.firebaseAnalytics?.logEvent("screen_view_purchase_history", bundle)
        // The view-model work runs only when b, cast to this fragment type, is non-null.
        val fragment = presenter.b as PurchaseHistoryFragment?
        if (fragment != null) {
            // The view model is scoped to the base activity, so it and its account are shared with
            // that activity's other screens.
            val viewModel = ViewModelProvider(fragment.getBaseActivity())[FormViewModel::class.java]
            // The purchases come with the signed-in account, which the user load fills with its history.
            viewModel.historyData.value = (viewModel.account.value as AccountItem?)?.tags
            // Removing observers first keeps repeated onResume calls from stacking observers on
            // the same view lifecycle. The new observer then receives the value just set, which is
            // null when no account is loaded.
            viewModel.historyData.removeObservers(fragment.viewLifecycleOwner)
            viewModel.historyData.observe(fragment.viewLifecycleOwner, FunctionObserver(15, CallbackDispatcher(presenter, 16)))
        }
    }

    /**
     * Holds the views only between onCreateView and onDestroyView.
     */
    var binding: CandyOptionBinding? = null
    lateinit var mPresenter: CouponsFragment
}
