/*
 * Shows the candy bar step of checkout as two lists fed from the activity-scoped
 * CheckoutViewModel. Their click handlers are CandyActionHandler instances, which reach this
 * fragment only through presenter?.b and write back into the same view model. A tap therefore
 * changes LiveData, and the observers registered in onViewCreated redraw the lists. presenter is
 * set in onViewCreated and cleared in onDestroyView, so the handlers act only while a view exists.
 */
package app.checkout4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.CandyOptionBinding
import app.presenter.FragmentWrapper
import app.presenter.SectionListAction
import app.ui.util.FunctionObserver
import app.ui.views.ActivityDelegateFragment
import app.ui4.BlockStateHolder
import app.ui4.CategoryAdapter
import app.viewmodel2.CheckoutViewModel
import com.cytatro.R
import com.google.android.material.appbar.AppBarLayout
import app.ui.ViewRef

class CandyBarFragment : ActivityDelegateFragment(), ViewRef {

    var binding: CandyOptionBinding? = null
    val viewModel: CheckoutViewModel by activityViewModels()

    /**
     * Lazy adapters belong to the fragment instance, not the view, so when the view is destroyed
     * and recreated the same adapters are attached again rather than rebuilt.
     */
    val catalogAdapter by lazy {
        // The category chips (couponSummaryLive): a click selects that category.
        CategoryAdapter(CandyActionHandler(3, this))
    }

    val categoriesAdapter by lazy {
        // The selected category's products by block (canCheckoutLive): add, remove, edit, favourite.
        BlockStateHolder(
            CandyActionHandler(0, this),
            CandyActionHandler(1, this),
            CandyActionHandler(2, this),
            CandyFavoriteHandler(this),
            CheckoutAdapterVariants.FullBuy
        )
    }

    var presenter: FragmentWrapper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binds the views by hand: missingId always holds the id being checked, so the exception
        // names the first one absent. With the app bar found but recycler_candy_catalog missing,
        // the message names recycler_candy_catalog. The root must be a CoordinatorLayout or the
        // cast fails.
        val rootView = inflater.inflate(R.layout.fragment_checkout_candy_bar, container, false)
        var missingId = R.id.app_bar_categories
        if (ViewBindings.findChildViewById<AppBarLayout>(rootView, R.id.app_bar_categories) != null) {
            missingId = R.id.recycler_candy_catalog
            val catalogList = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recycler_candy_catalog)
            if (catalogList != null) {
                missingId = R.id.recycler_candy_categories
                val categoriesList =
                    ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recycler_candy_categories)
                if (categoriesList != null) {
                    val root = rootView as CoordinatorLayout
                    binding = CandyOptionBinding(root, catalogList, categoriesList, 0)
                    return root
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val wrapper = FragmentWrapper(this, 3)

        viewModel.couponSummaryLive.observe(
            viewLifecycleOwner,
            FunctionObserver(20, SectionListAction(wrapper, 0))
        )

        viewModel.canCheckoutLive.observe(
            viewLifecycleOwner,
            FunctionObserver(20, SectionListAction(wrapper, 1))
        )

        // Set only after the observers are registered; until then any handler that looks up
        // presenter does nothing.
        presenter = wrapper
        binding?.let { b ->
            (b.pageIndicator as RecyclerView).adapter = catalogAdapter
            (b.itemList as RecyclerView).adapter = categoriesAdapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing b before presenter turns any click still arriving into a no-op in
        // CandyActionHandler.
        presenter?.b = null
        presenter = null
        binding = null
    }
}
