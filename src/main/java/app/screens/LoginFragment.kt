/*
 * Runs the login screen. It inflates and checks the layout, attaches handler objects to the inputs
 * and buttons, and passes the screen to a LoginPresenter created in onViewCreated. That presenter
 * gets one activity-scoped view model, chosen by the host activity. onResume observes the token
 * field of each model, so a token written in onActivityResult reaches
 * LoginPresenter.onFacebookToken. mPresenter is assigned only at the end of onViewCreated, so
 * onResume and onActivityResult depend on that having run first.
 */
package app.screens

import actions.DialogAction
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.c_2
import com.cytatro.R
import com.cytatro.cytatro.views.activities.CheckoutActivity
import com.cytatro.cytatro.views.activities.MainActivity
import com.cytatro.cytatro.views.activities.WalletActivity
import com.belrorix.camerakit.internal.EditorActionHandler
import databinding.LoginBinding
import app.cinema.model.DialogViewModel
import insets.WindowInsetsHandler
import app.models.InputSource
import app.ui.ViewRef
import app.billing.addFragment
import app.billing.replaceFragment
import app.cinema.ui.FunctionObserver
import app.cinema.ui.LoginFragment as LoginPresenter
import app.register.CheckedChangeListener
import app.register.RegisterFragment
import results.ResultFactory
import app.ui.util.TransitionType
import app.user.PreferencesStore
import app.viewmodel2.CheckoutViewModel
import app.viewmodel2.FormViewModel
import app.viewmodel2.WalletViewModel
import app.ui.views.ActivityDelegateFragment
import androidx.core.view.ViewCompat

class LoginFragment : ActivityDelegateFragment(), ViewRef {
    /**
     * Set in onCreateView and cleared in onDestroyView, so any reader must allow for null once the
     * view is gone.
     */
    var binding: LoginBinding? = null
    /**
     * With no binding the safe call yields null, and toString() turns that into the text "null"
     * rather than an empty string.
     */
    val email: String
        get() = binding?.emailInput?.text.toString()

    val password: String
        get() = binding?.passwordInput?.text.toString()

    /**
     * Adds an InputFragment whose arguments carry input type AUTH_PIN and origin LOGIN, then shows
     * an error dialog with the given text. The dialog is shown even when there is no activity and
     * the fragment step is skipped.
     */
    fun showDisclaimer(disclaimer: String) {
        activity?.supportFragmentManager?.let { manager ->
            val inputFragment = InputFragment()
            inputFragment.arguments = c_2.s(
                "com.cytatro.cytatro.INPUT_TYPE" to "AUTH_PIN",
                "com.cytatro.InputFragment.OPEN_FROM_KEY" to "LOGIN")
            // MainActivity uses its container without the navigation bar; every other host uses
            // R.id.container.
            manager.addFragment(inputFragment,
                (if (activity is MainActivity) R.id.container_without_navbar else R.id.container),
                TransitionType.RIGHT_TO_LEFT)
        }

        showDialog(
            DialogViewModel(titleID = R.string.message_error_title, message = disclaimer,
                buttonMainID = R.string.accept_text, dialogListener = DialogAction()), true)

    }

    fun showFullscreenFragment() {
        activity?.supportFragmentManager?.let { manager ->
            val currentActivity = activity
            // Replaces rather than adds, so the registration screen takes over the chosen
            // container. A host that is neither MainActivity nor WalletActivity falls through to
            // the checkout container.
            manager.replaceFragment(RegisterFragment(),
                if (currentActivity is MainActivity) R.id.base_container_fullscreen
                else if (currentActivity is WalletActivity) R.id.container_fullscreen
                else R.id.container_checkout_activity_fullscreen,
                TransitionType.BOTTON_TO_TOP)
        }


    }

    lateinit var mPresenter: LoginPresenter

    /**
     * The view lifecycle owner the token observers were last registered on. onResume compares
     * against it so observers are added once per view, and onDestroyView resets it so the next
     * view registers again.
     */
    private var observedOwner: LifecycleOwner? = null


    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((data != null)) {
            val accessToken = data.getStringExtra("fbaccess_token")
            // Only request code 12 with a token extra goes on; every other result is ignored.
            if ((accessToken != null) && (requestCode == 12)) {
                showLoading(null)
                val presenter = mPresenter
                // The same token is written to each model field the presenter has, which feeds the
                // observers added in onResume. The safe call skips a write when that model is
                // null.
                presenter.profileModel?.fieldD?.value = accessToken
                presenter.registrationModel?.errorMessageLive?.value = accessToken
                presenter.loyaltyModel?.pendingCard?.value = accessToken
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val requestKey = "com.cytatro.InputFragment.REQUEST_KEY"
        // The listener is bound to this fragment's lifecycle, so results posted under this key
        // reach ResultFactory only while the fragment is at least started, and stop once it is
        // destroyed.
        getParentFragmentManager().setFragmentResultListener(requestKey, this, ResultFactory(this, 4))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_login, container, false)
        // Fails fast with the resource name of the missing view, so a layout that drops an id
        // crashes here rather than later.
        fun <T : View> findRequired(id: Int): T = rootView.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
        val loginButton = findRequired<AppCompatButton>(R.id.button_login)
        val loginButtonFacebook = findRequired<AppCompatImageButton>(R.id.button_login_facebook)
        val loginButtonPasswordShow = findRequired<AppCompatCheckBox>(R.id.button_login_password_show)
        // The layout root must be a ConstraintLayout; otherwise this cast throws.
        val loginLayout = rootView as ConstraintLayout
        val editTextEmail = findRequired<AppCompatEditText>(R.id.edittext_login_email)
        val editTextPassword = findRequired<AppCompatEditText>(R.id.edittext_login_password)
        // The guidelines, title and subtitle are looked up only to confirm they exist; the binding
        // does not keep them.
        findRequired<Guideline>(R.id.guidelineLoginEnd)
        findRequired<Guideline>(R.id.guidelineLoginStart)
        findRequired<Guideline>(R.id.guideline_top)
        val infoText1 = findRequired<AppCompatTextView>(R.id.textFooter1)
        val infoText2 = findRequired<AppCompatTextView>(R.id.textFooter2)
        val loginEmailError = findRequired<AppCompatTextView>(R.id.text_login_email_error)
        val loginForgetPassword = findRequired<AppCompatTextView>(R.id.text_login_forget_password)
        val loginNoticePrivacy = findRequired<AppCompatTextView>(R.id.text_login_notice_of_privacy)
        val loginPasswordError = findRequired<AppCompatTextView>(R.id.text_login_password_error)
        findRequired<AppCompatTextView>(R.id.text_login_subtitle)
        findRequired<AppCompatTextView>(R.id.text_login_title)
        // The binding's constructor is positional, so the argument order here must match it
        // exactly.
        binding = LoginBinding(
            loginLayout, loginButton, loginButtonFacebook, loginButtonPasswordShow, editTextEmail, editTextPassword, infoText1, infoText2,
            loginEmailError, loginForgetPassword, loginNoticePrivacy, loginPasswordError
        )
        return loginLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detach this view from the presenter
        if (::mPresenter.isInitialized) {
            // The isInitialized check covers a view destroyed before onViewCreated assigned the
            // presenter.
            mPresenter.b = null
        }
        observedOwner = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val presenter = mPresenter
        // The presenter's b field is read back as this fragment type. When it is null, as after
        // onDestroyView, no observers are registered.
        val loginFragment = presenter.b as LoginFragment?
        if (loginFragment != null && loginFragment.viewLifecycleOwner !== observedOwner) {
            // LiveData removes observers bound to a view lifecycle owner when that view is
            // destroyed, which is why each new owner needs a fresh registration.
            val viewLifecycleOwner = loginFragment.viewLifecycleOwner
            observedOwner = viewLifecycleOwner
            // Each model's token change starts the Facebook login once.
            val facebookTokenObserver = { token: Any? -> LoginPresenter.onFacebookToken(presenter, token as String?) }
            // All three models share one observer function, so a token on any of them ends in the
            // same onFacebookToken call; null models are skipped.
            presenter.profileModel?.fieldD?.observe(viewLifecycleOwner, FunctionObserver(facebookTokenObserver))
            presenter.registrationModel?.errorMessageLive?.observe(viewLifecycleOwner, FunctionObserver(facebookTokenObserver))
            presenter.loyaltyModel?.pendingCard?.observe(viewLifecycleOwner, FunctionObserver(facebookTokenObserver))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity()
        // The back menu and back button are hidden only when MainActivity is the host.
        if (activity is MainActivity) {
            activity.hideBackMenu()
            activity.hideBackButton()
        }

        if (binding != null) {
            binding!!.run {
                if ((requireActivity() is CheckoutActivity)) {
                    // Window insets handling is installed only when hosted by CheckoutActivity.
                    ViewCompat.setOnApplyWindowInsetsListener(root, WindowInsetsHandler(28))
                }
                // Each listener gets this fragment and an integer, and the same handler classes
                // are reused across several views with different integers.
                passwordShowCheckBox.setOnCheckedChangeListener(CheckedChangeListener(this@LoginFragment, 5))
                facebookButton.setOnClickListener(ClickHandler(this@LoginFragment, 2))
                loginButton.setOnClickListener(ClickHandler(this@LoginFragment, 3))
                val emailInputListener = FocusChangeHandler(emailInput, this@LoginFragment, 0)
                emailInput.setOnFocusChangeListener(emailInputListener)
                emailInput.addTextChangedListener(QueryWatcher(this@LoginFragment, 0))
                passwordInput.setOnEditorActionListener(EditorActionHandler(this@LoginFragment, 2))
                val passwordInputListener = FocusChangeHandler(passwordInput, this@LoginFragment, 1)
                passwordInput.setOnFocusChangeListener(passwordInputListener)
                passwordInput.addTextChangedListener(QueryWatcher(this@LoginFragment, 1))
                footer1.setOnClickListener(ClickHandler(this@LoginFragment, 4))
                footer2.setOnClickListener(ClickHandler(this@LoginFragment, 5))
                privacyText.setOnClickListener(ClickHandler(this@LoginFragment, 0))
                forgetPasswordText.setOnClickListener(ClickHandler(this@LoginFragment, 1))
            }
        }

        val activity2 = this.activity
        // The host activity decides the source: CheckoutActivity gives CHECKOUT, WalletActivity
        // gives WALLET, and any other host gives PROFILE.
        val inputSource = if (activity2 is CheckoutActivity) InputSource.CHECKOUT as InputSource else if (activity2 is WalletActivity) InputSource.WALLET as InputSource else InputSource.PROFILE as InputSource
        val loginPresenter = LoginPresenter(this, 3)

        val baseActivity = requireActivity()
        // Each input source is bound to its own activity-scoped view model
        when (inputSource.ordinal) {
            // Only the view model for the matching ordinal is fetched, from the activity's store,
            // so it is shared within that activity and outlives this fragment's view. Ordinals 2
            // and 4 to 6 assign none of the three model fields.
            0 -> loginPresenter.profileModel = ViewModelProvider(
                baseActivity.viewModelStore,
                baseActivity.defaultViewModelProviderFactory,
                baseActivity.defaultViewModelCreationExtras
            ).get(FormViewModel::class.java)

            1 -> {
                loginPresenter.registrationModel = ViewModelProvider(
                    baseActivity.viewModelStore,
                    baseActivity.defaultViewModelProviderFactory,
                    baseActivity.defaultViewModelCreationExtras
                ).get(CheckoutViewModel::class.java)
            }

            2, 4, 5, 6 -> {}
            3 -> {
                loginPresenter.loyaltyModel = ViewModelProvider(
                    baseActivity.viewModelStore,
                    baseActivity.defaultViewModelProviderFactory,
                    baseActivity.defaultViewModelCreationExtras
                ).get(WalletViewModel::class.java)
            }

            else -> throw NoWhenBranchMatchedException()
        }


        val sp = PreferencesStore.preferences
        // A pending flag in preferences sends the user straight to the registration screen.
        if (sp != null && sp.getBoolean(
                "FIELDS_FROM_PUSH_PENDING",
                false
            )
        ) {
            val editor = PreferencesStore.preferences?.edit()
            if (editor != null) {
                // The flag is cleared before navigating, so the redirect happens once each time
                // the flag is set.
                editor.putBoolean("FIELDS_FROM_PUSH_PENDING", false)
                editor.apply()
            }
            this.showFullscreenFragment()
        }

        // Assigned last, after the model is attached, so onResume and onActivityResult see a
        // presenter that already holds its model.
        this.mPresenter = loginPresenter
    }
}
