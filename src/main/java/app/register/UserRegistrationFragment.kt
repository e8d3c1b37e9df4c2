/*
 * Builds a registration form screen, fills each input from values held in an activity-scoped
 * ShowtimeViewModel, and attaches watchers and click listeners that send user edits back into the
 * fragment. A RegisterPresenter, created at the end of onViewCreated, owns the asynchronous work.
 * It receives the sign-up terms from SettingsManager's cached settings when they exist, or from a
 * settings request when they do not. Results from other fragments arrive in onFragmentResult under
 * two request keys and go to the presenter; when the view is destroyed, the presenter is detached
 * and cancelled and an abandonment event is logged.
 */
package app.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.p0_2
import androidx.fragment.app.viewModels
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.cinema.model.DaySelection
import app.cinema.model.DialogViewModel
import app.cinema.model.ProcedureOptionViewModel
import app.actions.ActionLambda
import app.focus.FragmentFocusListener
import app.loop.SelectionCheckedChangeListener
import app.registration.RegisterPresenter
import app.registration.SettingsCallback
import app.stripe.PaymentCallbacks
import app.stripe.PaymentSheetManager
import app.ui.views.ActivityDelegateFragment
import app.ui.views.NavigationTarget
import app.user.Analytics
import app.user.AnalyticsAction
import app.user.AnalyticsClickEvent
import app.user.EventStatus
import app.viewutil.ViewVisibility
import app.viewmodel2.CheckoutViewModel
import app.viewmodel2.FormViewModel
import app.viewmodel2.ShowtimeViewModel
import app.ui.ViewRef
import com.cytatro.R
import com.cytatro.R.id as Id
import com.cytatro.cytatro.views.activities.MainActivity
import com.teldarex.trinum.trinumdal.managers.SettingsManager

/**
 * Implementing FragmentResultListener lets both setFragmentResultListener calls in onViewCreated
 * pass this, so one method receives results for both keys.
 */
class UserRegistrationFragment : ActivityDelegateFragment(), ViewRef, FragmentResultListener {

    /**
     * The activityViewModels delegates are scoped to the hosting activity, so their values outlive
     * this fragment's view and are shared with the activity's other fragments.
     */
    val showtimeViewModel: ShowtimeViewModel by activityViewModels()

    val checkoutViewModel: CheckoutViewModel by activityViewModels()

    val formViewModel: FormViewModel by activityViewModels()

    /**
     * This uses the same type as showtimeViewModel with the default key, so both delegates resolve
     * to the same instance in the activity's ViewModelStore.
     */
    val registrationData: ShowtimeViewModel by activityViewModels()

    /**
     * onAttach registers this with the fragment as lifecycle owner, so the dispatcher drops it
     * when the fragment is destroyed.
     */
    val backPressedCallback = p0_2(this, 3, false)

    /**
     * This is added in onAttach and removed in onDetach, so it only hears back stack changes while
     * the fragment is attached.
     */
    val navigateToSelectedSection = BackStackListener(this, 0)

    /**
     * The field is nulled in onDestroyView, so the later presenter?. calls in onFragmentResult do
     * nothing once the view is gone.
     */
    @JvmField
    var presenter: RegisterPresenter? = null

    var paymentSheetManager: PaymentSheetManager? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Binding to this lifecycle removes the callback automatically, which is why onDetach only
        // removes the back stack listener.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)

        parentFragmentManager.addOnBackStackChangedListener(navigateToSelectedSection)
    }

    override fun onDetach() {
        super.onDetach()

        parentFragmentManager.removeOnBackStackChangedListener(navigateToSelectedSection)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Passing false lets the fragment manager add the view to the container itself.
        return inflater.inflate(R.layout.fragment_user_registration_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registering with viewLifecycleOwner delivers results only while the view is started and
        // clears the registration when the view is destroyed, so every new view registers again.
        parentFragmentManager.setFragmentResultListener(
                "com.cytatro.IESignUpOptionsFragment.RESULT_KEY", viewLifecycleOwner, this)

        parentFragmentManager.setFragmentResultListener(
                "com.cytatro.InputFragment.REQUEST_KEY", viewLifecycleOwner, this)

        paymentSheetManager = PaymentSheetManager(this,
                PaymentCallbacks({ UrlOrErrorCallback(this, 0)(it) }, MainThreadCallback(this, 1))
        )

        view.findViewById<AppCompatButton>(Id.button_register_user_confirmation)
                .setOnClickListener(RegisterClickListener(this, 0))

        // The email view is a read-only text view, so it is filled from sessionId but gets no text
        // watcher.
        view.findViewById<AppCompatTextView>(Id.input_register_user_email).apply {
            text = registrationData.sessionId
        }

        val firstNameInput = view.findViewById<AppCompatEditText>(Id.input_register_user_first_name)

        // Each field is filled only when its stored value is non-null. The watcher is attached
        // after setText, so this initial fill does not trigger it.
        registrationData.movieTitle?.let { value ->
            firstNameInput.setText(value)
        }

        // Each FieldTextWatcher gets a different number, 0 to 5, which is what separates the
        // fields' watchers.
        firstNameInput.addTextChangedListener(FieldTextWatcher(this, 5))

        val mLastNameInput = view.findViewById<AppCompatEditText>(Id.input_register_user_m_last_name)

        registrationData.movieDate?.let { value ->
            mLastNameInput.setText(value)
        }

        mLastNameInput.addTextChangedListener(FieldTextWatcher(this, 0))

        val fLastNameInput = view.findViewById<AppCompatEditText>(Id.input_register_user_f_last_name)

        registrationData.language?.let { value ->
            fLastNameInput.setText(value)
        }

        fLastNameInput.addTextChangedListener(FieldTextWatcher(this, 1))

        val phoneInput = view.findViewById<AppCompatEditText>(Id.input_register_user_phone)

        // The safe call skips both the fill and the watcher if the layout has no phone view.
        phoneInput?.run {
            registrationData.rating?.let { value ->
                setText(value)
            }

            addTextChangedListener(FieldTextWatcher(this@UserRegistrationFragment, 2))
        }

        val birthDateInput = view.findViewById<AppCompatTextView>(Id.input_register_user_birthdate)

        registrationData.selectedDate?.let { value ->
            birthDateInput.text = value
        }

        birthDateInput.setOnClickListener(RegisterClickListener(this, 1))

        birthDateInput.onFocusChangeListener = FragmentFocusListener(this, 3)

        // The stored selection is checked before the listeners below are attached, so restoring it
        // does not fire them.
        registrationData.selectedDay?.let { value ->
            getGenderCheckBox(value).isChecked = true
        }

        // Each DaySelection entry gets its own listener carrying that entry. Because
        // getGenderCheckBox's when is exhaustive, a new entry needs a checkbox mapping there.
        DaySelection.entries.forEach {
            getGenderCheckBox(it).setOnCheckedChangeListener(SelectionCheckedChangeListener(this, it, 1))
        }

        view.findViewById<AppCompatEditText>(Id.input_register_user_password_1).apply {
            registrationData.screenType?.let { value ->
                setText(value)
            }

            addTextChangedListener(FieldTextWatcher(this@UserRegistrationFragment, 3))

            // Inside apply, this is the password EditText, so each visibility checkbox controls
            // only its own field.
            view.findViewById<AppCompatCheckBox>(Id.button_register_user_password_1_visibility)
                    .setOnCheckedChangeListener(PasswordToggleListener(this, 0))
        }

        view.findViewById<AppCompatEditText>(Id.input_register_user_password_2).apply {
            registrationData.subtitleLanguage?.let { value ->
                setText(value)
            }

            addTextChangedListener(FieldTextWatcher(this@UserRegistrationFragment, 4))

            view.findViewById<AppCompatCheckBox>(Id.button_register_user_password_2_visibility)
                    .setOnCheckedChangeListener(PasswordToggleListener(this, 1))
        }

        val benefitTitle = view.findViewById<AppCompatTextView>(Id.text_register_user_benefit_title)

        val cinemaInput = view.findViewById<AppCompatTextView>(Id.input_register_user_benefit)

        val cardInput = view.findViewById<AppCompatTextView>(Id.input_register_loop_card)

        val loopRadioGroup = view.findViewById<RadioGroup>(Id.radio_group_loop)

        // When hasError is true, the benefit title and the radio group are hidden, but the cinema
        // and card inputs stay visible.
        ViewVisibility.setVisible(benefitTitle, !registrationData.hasError)

        ViewVisibility.setVisible(loopRadioGroup, !registrationData.hasError)

        loopRadioGroup.setOnCheckedChangeListener(LoopTypeCheckListener(cinemaInput,
                cardInput, this@UserRegistrationFragment)
        )

        registrationData.selectedCinema?.let { value ->
            cinemaInput.text = value.name
        }

        cinemaInput.setOnClickListener(RegisterClickListener(this, 2))


        registrationData.seatMap?.let { value ->
            cardInput.text = value
        }

        cardInput.setOnClickListener(RegisterClickListener(this, 3))

        view.findViewById<AppCompatCheckBox>(Id.checkbox_register_user_terms).apply {
            // The terms checkbox is restored from isLoading before its listener is attached, so
            // the restore does not report a change.
            isChecked = registrationData.isLoading

            setOnCheckedChangeListener(CheckedChangeListener(this@UserRegistrationFragment, 0))
        }

        view.findViewById<AppCompatTextView>(Id.text_register_user_terms).run {
            // LinkMovementMethod makes links in the terms text clickable.
            movementMethod = LinkMovementMethod.getInstance()
        }

        // The loading indicator is shown before either branch, so it is up whether the settings
        // are cached or requested.
        presenter = RegisterPresenter(this, 3).also { presenter ->
            showLoading(null)

            // Use the cached settings when present, otherwise load them asynchronously
            SettingsManager.run {
                settings?.let {
                    presenter.showSignUpTerms(it)
                } ?: getSettings(SettingsCallback(presenter))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing b and cancelling the pending task before the reference is dropped keeps task
        // results from reaching a destroyed view. The analytics event is logged every time a view
        // is destroyed while a presenter is set, whatever the reason for the destruction.
        presenter?.let { presenter ->
            presenter.b = null

            presenter.cancelPendingTask()

            Analytics.logEvent(
                    AnalyticsClickEvent.REGISTRATION_ABANDONED,
                    AnalyticsAction.ACTION,
                    status = EventStatus.UNCOMPLETED
            )
        }

        presenter = null
    }

    /**
     * For example, benefit "A" with subBenefit "B" shows "A - B". A null benefit shows the hint
     * string even when subBenefit is set. If the view is gone, the call does nothing.
     */
    fun showBenefit(benefit: ProcedureOptionViewModel?, subBenefit: ProcedureOptionViewModel?) {
        view?.findViewById<AppCompatTextView>(Id.input_register_user_benefit)?.apply {
            text = buildString {
                if (benefit != null) {
                    append(benefit.name)

                    if (subBenefit != null) {
                        append(" - ${subBenefit.name}")
                    }
                } else {
                    append(getString(R.string.register_user_benefit_hint))
                }
            }
        }
    }

    /**
     * The loading indicator is hidden first so it does not stay behind the error dialog.
     */
    override fun showError(errorMesage: String?) {
        hideLoading()

        showDialog(DialogViewModel(
                titleID = R.string.message_error_title,
                message = errorMesage,
                buttonMainID = R.string.ok_text,
                dialogListener = ActionLambda(this, 20)
        ), false)
    }

    /**
     * requireView throws if this is called when there is no view, such as after onDestroyView.
     */
    fun getGenderCheckBox(selection: DaySelection): AppCompatCheckBox =
            requireView().findViewById(when (selection) {
                DaySelection.MALE -> Id.checkbox_register_user_genre_male
                DaySelection.FEMALE -> Id.checkbox_register_user_genre_female
                DaySelection.NON_BINARY -> Id.checkbox_register_user_genre_non_binary
                DaySelection.NOT_SPECIFIED -> Id.checkbox_register_user_genre_not_specified
            })

    /**
     * The two checks are independent. A missing string extra is ignored, and getBoolean returns
     * false when its key is absent.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == "com.cytatro.IESignUpOptionsFragment.RESULT_KEY")
            result.getString("com.cytatro.IESignUpOptionFragment.OPTION_ID_KEY")?.let {
                presenter?.applyAddress(it, result.getBoolean("areChildSignUpOptions"))
            }

        if (requestKey == "com.cytatro.InputFragment.REQUEST_KEY")
            result.getString("com.cytatro.InputFragment.RESULT_KEY")?.let {
                presenter?.setLoopCard(it)
            }
    }

    fun navigateToSelectedSection() {
        // If the host is not MainActivity, or there is no activity, it pops the parent fragment's
        // manager twice. Both pops are queued asynchronously, and nothing happens when there is no
        // parent fragment.
        val mainActivity = activity as? MainActivity ?: run {
            // Outside MainActivity, pop the parent's back stack twice instead
            repeat(2) {
                parentFragment?.parentFragmentManager?.popBackStack()
            }

            return
        }

        // The selected bottom-navigation tab picks the destination; for example, the coupons tab
        // gives COUPONS. An unmapped id yields null and falls back to PROFILE.
        val destination = when (mainActivity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId) {
            R.id.action_billboard -> NavigationTarget.BILLBOARD
            R.id.action_coupons -> NavigationTarget.COUPONS
            R.id.action_special_guest -> NavigationTarget.SPECIAL_GUEST
            R.id.action_purchase_history -> NavigationTarget.PURCHASED_TICKETS
            R.id.action_user_profile -> NavigationTarget.PROFILE
            else -> null
        } ?: NavigationTarget.PROFILE

        // CLEAR_TOP finishes any activities above an existing MainActivity in the task. Without
        // SINGLE_TOP, a standard-mode target is also recreated with the new intent.
        mainActivity.startActivity(
                MainActivity.newIntent(mainActivity, destination, null, false)
                        .apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
        )

    }
}
