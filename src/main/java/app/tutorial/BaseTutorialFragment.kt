/*
 * Shows tutorial pages in a pager, with a page indicator and a close button, in a binding built by
 * hand in onCreateView. onViewCreated builds the presenter from the tutorial type argument,
 * attaches an empty TutorialAdapter to the pager and indicator, and registers back-press and click
 * handlers. onResume reads the tutorial list from the presenter's view model and fills the
 * adapter. It then shows the close button or the indicator by page count, or calls attachFragment
 * when the list is null or empty. onDestroy may toggle the activity's drawer, based on the
 * tutorial type and a stored flag.
 */
package app.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.fragment.app.p0_2
import androidx.viewpager2.widget.ViewPager2
import app.cinema.ui.PinVerificationPresenter
import app.models.TutorialType
import app.screens.BillboardFragment
import app.ui.util.TransitionType
import app.ui.views.ActivityDelegateFragment
import app.dispatch2.ClickDispatcher
import app.user.PreferencesStore
import androidx.viewbinding.ViewBindings
import app.viewmodel2.CardDetailViewModel
import app.ui4.TutorialAdapter
import layouts.NowSettingsBinding
import com.cytatro.R
import com.cytatro.cytatro.views.activities.MainActivity
import me.relex.circleindicator.CircleIndicator3
import app.ui.ViewRef
import app.billing.attachFragment
import app.pager.PageChangeCallback
import sa.Tutorial

/**
 * This [BaseTutorialFragment] is a basic tutorial page.
 *
 */

class BaseTutorialFragment : ActivityDelegateFragment(), ViewRef {
    /**
     * Created in onViewCreated, so onDetach checks isInitialized before clearing its b.
     */
    lateinit var mPresenter: PinVerificationPresenter
    /**
     * Set only when all three child views are found, and reset to null in onDestroyView, so the
     * getters below return null outside the view's lifetime.
     */
    var binding: NowSettingsBinding? = null

    // The binding's views in this layout: the close button, the page indicator and the pager.
    val buttonClose: View? get() = binding?.firstView
    val indicator: CircleIndicator3? get() = binding?.secondView as CircleIndicator3?
    val pager: ViewPager2? get() = binding?.thirdView as ViewPager2?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached here; container only supplies layout params.
        val bind = inflater.inflate(R.layout.fragment_base_tutorial, container, false)
        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.button_base_tutorial_close
        // The lookups are nested, so the first missing view ends the chain and id still names it
        // for the exception below.
        val buttonClose = ViewBindings.findChildViewById<View>(bind, id) as ImageButton?
        if (buttonClose != null) {
            id = R.id.indicator_base_tutorial
            val indicator = ViewBindings.findChildViewById<View>(bind, id) as CircleIndicator3?
            if (indicator != null) {
                id = R.id.pager_base_tutorial
                val pager = ViewBindings.findChildViewById<View>(bind, id) as ViewPager2?
                if (pager != null) {
                    // The root is cast to FrameLayout, so the layout's root must be one.
                    binding = NowSettingsBinding(
                        bind as FrameLayout,
                        buttonClose,
                        indicator,
                        pager,
                        1
                    )
                    return bind
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last id tried into a
        // readable name.
        throw NullPointerException("Missing required view with ID: " + bind.resources.getResourceName(id))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unlike onViewCreated, there is no HOME default here, so a missing argument gives null
        // and neither branch below runs; an unknown name makes valueOf throw.
        val tutorialType =
            arguments?.getString("com.cytatro.cytatro.views.fragments.tutorial.TUTORIAL_TYPE")
                ?.let { TutorialType.valueOf(it) }
        // True for HOME when the drawer flag is false, unset or preferences are null.
        val isMenu =
            tutorialType == TutorialType.HOME && PreferencesStore.preferences?.getBoolean(
                "v5.0-NavigationDrawer", false
            ) != true
        // True only for NAVIGATION_DRAWER with the flag stored as true, so at most one of the two
        // cases holds.
        val isMenuNew =
            tutorialType == TutorialType.NAVIGATION_DRAWER && PreferencesStore.preferences?.getBoolean(
                "v5.0-NavigationDrawer", false
            ) == true
        // Both branches require the host activity to be MainActivity, or the cast throws.
        if (isMenu) {
            (activity as MainActivity).toggleDrawer()
        } else if (isMenuNew) {
            (activity as MainActivity).toggleDrawer()
            // The activity's fragments are searched. With no BillboardFragment,
            // the scroll is skipped.
            val billboardFragment =
                requireActivity().supportFragmentManager.fragments.firstOrNull { it is BillboardFragment } as BillboardFragment?
            billboardFragment?.binding?.scrollHome?.smoothScrollTo(0, 1_000)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Without the guard, a fragment whose view was never created would throw
        // UninitializedPropertyAccessException here.
        if (::mPresenter.isInitialized) mPresenter.b = null
    }

    override fun onResume() {
        super.onResume()
        // The list is the view model's current card value, cast to a tutorial list; null leads to
        // the else branch and attachFragment.
        mPresenter.let {
            val list =
                (it.extra as CardDetailViewModel).card.value as List<Tutorial>?
            if (list != null) {
                (it.b as BaseTutorialFragment?)?.indicator?.visibility = if (list.size > 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                (it.b as BaseTutorialFragment?)?.let { view1 ->
                    (view1.pager?.adapter as? TutorialAdapter)?.tutorials =
                        list
                    (view1.pager?.adapter as? TutorialAdapter)?.notifyDataSetChanged()

                    // For example, three tutorials hide the close button and show the indicator,
                    // while one tutorial shows only the close button.
                    if (list.isEmpty()) {
                        // An empty list is handled like a null list, with a right-to-left
                        // transition.
                        attachFragment(
                            view1.activity?.supportFragmentManager,
                            view1,
                            TransitionType.RIGHT_TO_LEFT
                        )
                    } else if (list.size == 1) {
                        view1.buttonClose?.visibility = View.VISIBLE
                        view1.indicator?.visibility = View.GONE
                    } else {
                        view1.buttonClose?.visibility = View.GONE
                        view1.indicator?.visibility = View.VISIBLE
                    }
                }
            } else {
                (it.b as BaseTutorialFragment?)?.let { view1 ->
                    attachFragment(
                        view1.activity?.supportFragmentManager,
                        view1,
                        TransitionType.RIGHT_TO_LEFT
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument falls back to HOME.
        val tutorialType =
            arguments?.getString("com.cytatro.cytatro.views.fragments.tutorial.TUTORIAL_TYPE")
                ?.let { TutorialType.valueOf(it) } ?: TutorialType.HOME
        mPresenter = PinVerificationPresenter(this, tutorialType)
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, p0_2(this, 4, false))

        this.binding?.let {
            val indicator = it.secondView as CircleIndicator3
            val viewPager = it.thirdView as ViewPager2
            val tutorialAdapter = TutorialAdapter()
            // The adapter starts empty; onResume supplies the real list and calls
            // notifyDataSetChanged.
            tutorialAdapter.tutorials = emptyList()
            // The indicator observes the adapter so its dots follow changes to the data.
            tutorialAdapter.registerAdapterDataObserver(
                indicator
                    .adapterDataObserver
            )
            viewPager.adapter = tutorialAdapter
            viewPager.registerOnPageChangeCallback(PageChangeCallback(this, 1))
            // Keeps up to ten pages on each side of the current one built.
            viewPager.offscreenPageLimit = 10

            // Links the indicator to the pager, which by this point already has its adapter.
            indicator.setViewPager(viewPager)
            it.firstView.setOnClickListener(ClickDispatcher(this, 11))
        }
    }
}
