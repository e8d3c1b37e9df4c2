package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import app.billing.showFragment
import app.camera2.CallbackAdapter
import app.cinema.ui.TicketDetailPresenter
import app.databinding.FragmentTicketCompleteBinding
import app.models.TicketState
import app.ui.util.TransitionType
import app.ui.views.ActivityDelegateFragment
import app.ui4.CandyCartItemAdapter
import app.viewutil.ViewVisibility
import com.cytatro.R

/**
 * The ticket screen: the purchase just completed, the one in progress, an active ticket (a page
 * of the tickets pager) or a past purchase. The TICKET_TYPE argument names the TicketState and
 * TICKET_POSITION the active ticket's index; TicketDetailPresenter fills the views.
 */
class TicketCompleteFragment : ActivityDelegateFragment() {

    var binding: FragmentTicketCompleteBinding? = null
    lateinit var mPresenter: TicketDetailPresenter

    /** The ticket's candy bar items are only listed, so taps on them do nothing. */
    val candyAdapter = lazy { CandyCartItemAdapter({}, {}) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_ticket_complete, container, false) as NestedScrollView
        binding = FragmentTicketCompleteBinding(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val state = TicketState.valueOf(requireArguments().getString("com.cytatro.cytatro.TICKET_TYPE") ?: TicketState.COMPLETE.name)
        val position = if (requireArguments().containsKey("com.cytatro.cytatro.TICKET_POSITION")) {
            requireArguments().getInt("com.cytatro.cytatro.TICKET_POSITION")
        } else null
        mPresenter = TicketDetailPresenter(this, state, position)
        ViewCompat.setOnApplyWindowInsetsListener(view, CallbackAdapter(this, 9))
        binding?.closeButton?.let { button ->
            // A page of the tickets pager has no close button. The completed purchase goes on to
            // the billboard, the one in progress goes back, a past purchase leaves its detail.
            ViewVisibility.showIf(button, state != TicketState.ACTIVE)
            button.setOnClickListener(ScreenClickListener(this, when (state) {
                TicketState.COMPLETE -> 2
                TicketState.INCOMPLETE -> 0
                else -> 3
            }))
        }
        mPresenter.bindTicket()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::mPresenter.isInitialized) mPresenter.b = null
        binding = null
    }

    /** Opens the ticket's code image full screen, over the whole activity. */
    fun showFullscreenImage(url: String) {
        val fragment = FullscreenImageFragment().apply { arguments = bundleOf("URL_IMAGE_TO_FULLSCREEN" to url) }
        showFragment(requireActivity().supportFragmentManager, fragment, android.R.id.content, TransitionType.FADE_IN, true)
    }
}
