/*
 * Hosts the registration steps in its child fragment manager, starting with the email verification
 * fragment when no child exists. The registration fields live in the activity-scoped
 * ShowtimeViewModel. onSaveInstanceState writes them to the bundle, and onViewCreated reads the
 * same keys back after recreation. A back callback added in onAttach pops child steps before
 * letting the activity handle back.
 */
package app.register

import android.content.Context
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import app.cinema.model.DaySelection
import app.cinema.model.ProcedureOptionViewModel
import app.billing.addFragment
import app.ui.views.ActivityDelegateFragment
import app.viewmodel2.ShowtimeViewModel
import com.cytatro.R
import java.util.ArrayList

class RegisterFragment : ActivityDelegateFragment() {

    /**
     * Scoped to the activity, so the step fragments see the same instance that this fragment saves
     * and restores.
     */
    private val viewModel: ShowtimeViewModel by viewModels({ requireActivity() })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback pops the child back stack, or passes back on when it is empty;
        // it is removed with this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // With child steps on the stack, back pops one step. With none, the callback
                // disables itself so that the dispatcher's next call passes over it to the next
                // handler, then re-enables so later presses are caught again. Without disabling,
                // the call would come back to this callback and loop.
                override fun handleOnBackPressed() {
                    if (childFragmentManager.backStackEntryCount > 0) {
                        childFragmentManager.popBackStack()
                    } else {
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        isEnabled = true
                    }
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_register, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a non-empty bundle is read; each key left out returns null, or false for the
        // boolean.
        savedInstanceState?.takeIf { !it.isEmpty }?.apply {
            viewModel.sessionId = getString("com.cytatro.RegisterActivity.EMAIL_KEY")
            viewModel.movieTitle = getString("com.cytatro.RegisterActivity.FIRST_NAME_KEY")
            viewModel.movieDate = getString("com.cytatro.RegisterActivity.M_LAST_NAME_KEY")
            viewModel.language = getString("com.cytatro.RegisterActivity.F_LAST_NAME_KEY")
            viewModel.rating = getString("com.cytatro.RegisterActivity.PHONE_KEY")
            viewModel.selectedDate = getString("com.cytatro.RegisterActivity.BIRTH_DATE_KEY")
            // From TIRAMISU the typed getter is used; before it, a value that is not a
            // DaySelection becomes null through the safe cast.
            viewModel.selectedDay = if (SDK_INT >= TIRAMISU) {
                getSerializable("com.cytatro.RegisterActivity.GENDER_KEY", DaySelection::class.java)
            } else {
                getSerializable("com.cytatro.RegisterActivity.GENDER_KEY") as? DaySelection
            }
            viewModel.theaterId = getString("com.cytatro.RegisterActivity.FAV_CINEMA_KEY")
            viewModel.screenType = getString("com.cytatro.RegisterActivity.PASS_1_KEY")
            viewModel.subtitleLanguage = getString("com.cytatro.RegisterActivity.PASS_2_KEY")
            viewModel.selectedCinemaId = getString("com.cytatro.RegisterActivity.IE_SIGN_UP_OPTION_KEY")
            viewModel.priceLabel = getString("com.cytatro.RegisterActivity.TOKEN_KEY")
            // The typed list getter is used from UPSIDE_DOWN_CAKE, and the untyped one below it.
            if (SDK_INT >= UPSIDE_DOWN_CAKE) {
                viewModel.showtimeGroups = getParcelableArrayList(
                    "com.cytatro.RegisterActivity.SIGN_UP_OPTIONS_KEY",
                    ProcedureOptionViewModel::class.java
                )
            } else {
                viewModel.showtimeGroups =
                    getParcelableArrayList<ProcedureOptionViewModel>("com.cytatro.RegisterActivity.SIGN_UP_OPTIONS_KEY")
            }
            viewModel.isLoading = getBoolean("com.cytatro.RegisterActivity.TERMS_CHECK_KEY")
        }

        view.findViewById<AppCompatImageView>(R.id.button_register_back)
            .setOnClickListener {
                // Pops one child step; with an empty child stack the pop does nothing.
                childFragmentManager.popBackStack()
            }

        // Start with the email verification step when no child fragment is shown yet.
        if (childFragmentManager.fragments.isEmpty()) {
            // After recreation the child manager restores its own fragments, so the check keeps a
            // second email step from being added.
            childFragmentManager.addFragment(EmailVerificationFragment())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val registrationModel: ShowtimeViewModel = viewModel
        // Each key matches the one read in onViewCreated, so a field saved here returns to the
        // same view model property.
        outState.run {
            putString("com.cytatro.RegisterActivity.EMAIL_KEY", registrationModel.sessionId)
            putString("com.cytatro.RegisterActivity.FIRST_NAME_KEY", registrationModel.movieTitle)
            putString("com.cytatro.RegisterActivity.M_LAST_NAME_KEY", registrationModel.movieDate)
            putString("com.cytatro.RegisterActivity.F_LAST_NAME_KEY", registrationModel.language)
            putString("com.cytatro.RegisterActivity.PHONE_KEY", registrationModel.rating)
            putString("com.cytatro.RegisterActivity.BIRTH_DATE_KEY", registrationModel.selectedDate)
            putSerializable("com.cytatro.RegisterActivity.GENDER_KEY", registrationModel.selectedDay)
            putString("com.cytatro.RegisterActivity.FAV_CINEMA_KEY", registrationModel.theaterId)
            putString("com.cytatro.RegisterActivity.PASS_1_KEY", registrationModel.screenType)
            putString("com.cytatro.RegisterActivity.PASS_2_KEY", registrationModel.subtitleLanguage)
            putString("com.cytatro.RegisterActivity.IE_SIGN_UP_OPTION_KEY", registrationModel.selectedCinemaId)
            putString("com.cytatro.RegisterActivity.TOKEN_KEY", registrationModel.priceLabel)
            putBoolean("com.cytatro.RegisterActivity.TERMS_CHECK_KEY", registrationModel.isLoading)
            // putParcelableArrayList needs an ArrayList, so the groups are copied into one. Null
            // groups become an empty list, so after a restore showtimeGroups is an empty list
            // rather than null.
            val options = ArrayList<ProcedureOptionViewModel>().apply {
                addAll(registrationModel.showtimeGroups as List<ProcedureOptionViewModel>? ?: listOf())
            }
            putParcelableArrayList("com.cytatro.RegisterActivity.SIGN_UP_OPTIONS_KEY", options)
        }
    }
}
