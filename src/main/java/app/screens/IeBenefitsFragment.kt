/*
 * Shows the user's loyalty-card benefits: it wires the close button and the benefits list, then
 * binds a CouponsFragment presenter. The presenter gets a card UserManager already holds, or, when
 * none is held, the card from an asynchronous getMeIECard request whose callbacks reach both the
 * fragment and the presenter. The presenter is kept in cardPresenter until onDestroyView releases
 * it.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LoyaltyCardLambda as k1_2
import androidx.recyclerview.widget.RecyclerView
import com.cytatro.R
import com.teldarex.trinum.trinumdal.managers.UserManager
import app.ui.views.ActivityDelegateFragment
import app.cinema.ui.CouponsFragment
import app.cinema.model.LoyaltyCardViewModel
import app.ui4.BenefitAdapter
import app.dispatch2.ClickDispatcher
import app.dispatch2.DispatchLambda
import app.user.UserManagerFunctionCallbacks
import app.ui.ViewRef

class IeBenefitsFragment : ActivityDelegateFragment(), ViewRef {

    private var cardPresenter: CouponsFragment? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_ie_benefits, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter's b field is set to null before the fragment drops its own reference.
        cardPresenter?.b = null
        cardPresenter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<AppCompatImageView?>(R.id.button_ie_benefits_close)
                ?.setOnClickListener(ClickDispatcher(this, 26))
        view.findViewById<RecyclerView?>(R.id.recycler_ie_benefits)
                ?.run { adapter = BenefitAdapter(this@IeBenefitsFragment) }
        val presenter = CouponsFragment(this, 3)
        val card = UserManager.instance.card
        val cachedIE = card?.let { LoyaltyCardViewModel(it) }

        // A card already held by UserManager is bound at once, with no request and no loading
        // state.
        if (cachedIE != null) {
            presenter.bindBenefits(cachedIE)
        } else {
            // showLoading is called before the request, and the result comes back through both
            // callbacks wrapped in UserManagerFunctionCallbacks.
            showLoading(null)
            val presenterCallback = k1_2(23, this, presenter)
            val fragmentCallback = DispatchLambda(this, 28)
            val callbacks = UserManagerFunctionCallbacks(fragmentCallback, presenterCallback)
            UserManager.instance.getMeIECard(callbacks)
        }
        // Stored on both branches, so onDestroyView can release it even while the request is still
        // pending.
        cardPresenter = presenter
    }

}
