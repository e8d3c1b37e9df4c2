/*
 * Shows the profile screen: a section list and a pager both report the chosen HomeSection to a
 * BillboardSelectionFragment presenter. That presenter is built in onViewCreated with the
 * activity's FormViewModel and kept in the presenter field. Observers on the model's account and
 * currentSection feed the presenter while the view lives. With a non-blank user token, user data
 * is synced and fetched through UserManager; without one, the login screen is added instead. The
 * other methods open the input, login and child-benefits screens.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.loop.LoopInscriptionOptionsFragment as LoopProcedureFragment
import app.callbacks3.CallbackWrapper
import app.cinema.ui.BillboardSelectionFragment
import app.cinema.ui.OptionsResultHandler
import app.jalrinia.getUserToken2
import app.ui.ViewRef
import app.events.RtlEdgeSpacingDecoration
import app.models.HomeSection
import app.models.InputField
import app.models.InputSource
import app.billing.addFragment
import app.billing.replaceFragment
import app.ui.util.TransitionType
import app.ui.views.BaseActivity
import app.ui.views.BaseFragment
import app.ui4.ProfileSectionAdapter
import app.user.Analytics
import app.user.ContinuationUserListener
import app.user.IEType
import app.user.syncUserData
import app.viewmodel2.FormViewModel
import app.viewmodel2.IEActionType
import app.viewmodel2.ProductGroupViewModel
import com.cytatro.R
import com.cytatro.cytatro.views.activities.MainActivity
import com.cytatro.databinding.FragmentProfileBinding
import com.teldarex.trinum.trinumdal.TrinumDal
import com.teldarex.trinum.trinumdal.managers.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileFragment : BaseFragment(), ViewRef {

    @JvmField
    var binding: FragmentProfileBinding? = null
    var presenter: BillboardSelectionFragment? = null
    /**
     * Pager positions index this list directly, so the pager pages must follow the enum's
     * declaration order.
     */
    @JvmField
    val profileSections = HomeSection.entries

    // Activity-scoped: the loyalty screens it opens read the chosen category from the same model.
    val viewModel by activityViewModels<ProductGroupViewModel>()

    fun openSettings() {
        parentFragmentManager.addFragment(LoginFragment())
    }


    /**
     * Replaces the current screen with an InputFragment that is told which field to edit and that
     * it was opened from the profile. Inside MainActivity it goes into the container without the
     * navigation bar.
     */
    fun openInputScreen(inputField: InputField) {
        parentFragmentManager.replaceFragment(
            InputFragment().apply {
                val input = inputField.name
                arguments = bundleOf(
                    "com.cytatro.cytatro.INPUT_TYPE" to input,
                    "com.cytatro.InputFragment.OPEN_FROM_KEY" to InputSource.PROFILE.name
                )
            },
            if (activity is MainActivity) R.id.container_without_navbar else R.id.container,
            TransitionType.RIGHT_TO_LEFT,
            addToBackStack = true
        )
    }

    fun openChildBenefits(iEActionType: IEActionType) {
        // The category is set before the transaction, so the opened screen can already read it.
        viewModel.category = iEActionType;
        // Uses the activity's fragment manager and the fullscreen container; when the fragment is
        // detached, activity is null and nothing opens.
        this.activity?.supportFragmentManager?.replaceFragment(
            LoopProcedureFragment().apply {
                val input = Bundle();
                input.putBoolean("areChildBenefits", true)
                arguments = input;
            },
            R.id.base_container_fullscreen,
            TransitionType.RIGHT_TO_LEFT,
            addToBackStack = true
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentProfileBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    /**
     * Nulls presenter.b and the binding; the presenter field itself is kept until the next
     * onViewCreated stores a new one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.b = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the title and, only when the host is a BaseActivity, hides its back menu and back
        // button.
        setActivityTitle("")
        (requireActivity() as? BaseActivity)?.run {
            hideBackMenu()
            hideBackButton()
        }

        binding?.run {
            val recyclerView = recyclerProfileSections

            recyclerView.adapter = ProfileSectionAdapter(profileSections) { section ->
                // Handle click on profile section
                presenter?.setCurrentSection(section)
            }

            val itemSpacing = resources.getDimensionPixelSize(R.dimen.Margin_Small)
            val spaceDecoration = RtlEdgeSpacingDecoration(itemSpacing)
            recyclerView.addItemDecoration(spaceDecoration)

            // Opens the avatar change screen.
            imageProfileUser.setOnClickListener(ActionClickListener2(this@ProfileFragment, 2))

            pagerProfile.adapter = TabPagerAdapter(this@ProfileFragment)

            pagerProfile.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Swiping the pager moves the presenter to the section at the same index, just
                    // as a click in the list does.
                    presenter?.setCurrentSection(profileSections[position])
                }
            })
        }

        // The no-token branch below hides this again, and the token branch shows it once more.
        showLoading(null)
        BillboardSelectionFragment(this, 3).also { presenter ->
            val owner = requireActivity()
            // Uses the activity's ViewModelStore, so this FormViewModel outlives the fragment's
            // view and is shared with other screens in the same activity.
            val formViewModel = ViewModelProvider(
                owner.viewModelStore,
                owner.defaultViewModelProviderFactory,
                owner.defaultViewModelCreationExtras
            ).get(FormViewModel::class.java)
            presenter.viewModel = formViewModel

            val screenParams = Bundle()
            screenParams.putString("SCREEN", "PROFILE")
            Analytics.firebaseAnalytics?.logEvent("screen_view_profile", screenParams)

            presenter.setCurrentSection(HomeSection.DATA)
            (presenter.b as ProfileFragment?)?.let { fragment ->
                val lifecycleOwner = fragment.viewLifecycleOwner
                // These observers are bound to the view lifecycle, so they stop when the view is
                // destroyed and are added again on each onViewCreated. They are registered only if
                // the cast of presenter.b yields a fragment.
                formViewModel.account.observe(lifecycleOwner) { presenter.onUserDataChanged(it) }
                val sectionResult = OptionsResultHandler(presenter, 3)
                formViewModel.currentSection.observe(lifecycleOwner) { sectionResult(it) }
            }

            if (TrinumDal.getUserToken2().isNullOrBlank().not()) {
                (presenter.b as ProfileFragment?)?.showLoading(null)

                // The account is first built from the locally stored user, then refreshed below.
                CoroutineScope(Dispatchers.Default).launch {
                    syncUserData(OptionsResultHandler(presenter, 0))
                }

                // The handlers passed here differ only in their integer argument, and all of them
                // wrap the same presenter.
                UserManager.instance.getMe(
                    ContinuationUserListener(
                        IEType.HISTORY_AND_IE,
                        OptionsResultHandler(presenter, 1),
                        CallbackWrapper(1, OptionsResultHandler(presenter, 2))
                    )
                )
            } else {
                // Without a session token the login screen is shown instead
                (presenter.b as ProfileFragment?)?.let {
                    it.openSettings()
                    it.hideLoading()
                }
            }

            // The presenter is stored only after setup. Until then, the list and pager callbacks
            // that read this field reach no presenter on a first view, or the previous presenter
            // on a recreated view.
            this@ProfileFragment.presenter = presenter
        }

        // Confirms a finished account deletion
        val showMessage = activity?.intent?.extras?.getBoolean("com.cytatro.cytatro.SHOW_DELETE_ACCOUNT_MESSAGE", false) ?: false

        // The flag comes from the activity's launching intent and counts as false when there is no
        // activity, intent or extras.
        if (showMessage) {
            showErrorMessage(getString(R.string.message_delete_account_success))
        }

        // The callback is registered disabled and tied to the view lifecycle. Back presses pass it
        // by unless its isEnabled is set to true, and it is removed when the view is destroyed.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(false) {
                    override fun handleOnBackPressed() {
                        activity?.finish()
                    }
                }
            )
    }
}
