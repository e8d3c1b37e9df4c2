/*
 * Displays a splash over checkout that hands off to the candy bar at once. onViewCreated launches
 * a coroutine in the view's lifecycleScope that calls openCandyBarDetail. That method runs
 * attachFragment on this fragment with a fade, then swaps a new CandyBarFragment into
 * container_checkout of the CheckoutFragment found among the activity's fragments. Back presses
 * are swallowed while the splash is at least started, and the close button's handler receives the
 * launched Job along with this fragment.
 */
package app.checkout4

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.databinding.CandyOptionBinding
import app.screens.CheckoutFragment
import app.ui.util.TransitionType
import app.ui4.ClickHandler
import app.billing.attachFragment
import app.billing.replaceFragment
import com.cytatro.R
import s1.InsetsListener
import kotlinx.coroutines.launch

class CandyBarSplashFragment : Fragment() {

    private var binding: CandyOptionBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the enabled callback with its empty
        // body consumes back presses only while the fragment is started, and it is removed when
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_checkout_candy_bar_splash, container, false)
        var missingId = R.id.button_candy_bar_splash_close
        val closeButton =
            ViewBindings.findChildViewById<AppCompatImageButton>(rootView, R.id.button_candy_bar_splash_close)
        if (closeButton != null) {
            missingId = R.id.container_candy_bar_splash
            val splashContainer =
                ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.container_candy_bar_splash)
            if (splashContainer != null) {
                val root = rootView as FrameLayout
                binding = CandyOptionBinding(
                    root,
                    closeButton,
                    splashContainer,
                    1
                )
                return root
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // lifecycleScope runs on Dispatchers.Main.immediate and openCandyBarDetail never suspends,
        // so when this is called on the main thread the body runs to completion before launch
        // returns.
        val splashJob = viewLifecycleOwner.lifecycleScope.launch {
            openCandyBarDetail()
        }

        binding?.let { b ->
            ViewCompat.setOnApplyWindowInsetsListener(b.pageIndicator as LinearLayout, InsetsListener(16))
            (b.itemList as AppCompatImageButton).setOnClickListener(ClickHandler(9, splashJob, this))
        }
    }

    fun openCandyBarDetail() {
        attachFragment(
            parentFragmentManager,
            this,
            TransitionType.FADE_IN
        )

        // Takes the first fragment of type CheckoutFragment among the activity's top-level
        // fragments and uses its child manager as the target; if there is none, a null manager is
        // passed on.
        val checkoutFragment = requireActivity()
            .supportFragmentManager
            .fragments.firstOrNull { it is CheckoutFragment }

        replaceFragment(
            checkoutFragment?.childFragmentManager,
            CandyBarFragment(),
            R.id.container_checkout,
            TransitionType.RIGHT_TO_LEFT,
            true
        )
    }
}
