package app.loop

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.register.UserRegistrationFragment
import app.viewmodel2.FormViewModel
import com.cytatro.R
import org.joda.time.DateTime
import java.util.Locale

/**
 * Takes the birth date picked in a form's calendar. Kind 0 is the loyalty sign-up form, 1 the
 * account sign-up form (both keep it as dd/MM/yyyy text); the one-argument form is the member
 * link screen, which keeps it in the activity's shared form model.
 */
class DatePickerListener(private val fragment: Fragment, private val kind: Int) : DatePickerDialog.OnDateSetListener {
    constructor(fragment: Fragment) : this(fragment, 2)

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months run 0-11.
        val text = String.format(Locale.US, "%02d/%02d/%04d", dayOfMonth, month + 1, year)
        when (kind) {
            0 -> {
                val form = fragment as LoopRegistrationFragment
                form.registrationViewModel.imageUrl = text
                form.binding?.birthdateInput?.text = text
            }
            1 -> {
                val form = fragment as UserRegistrationFragment
                form.registrationData.selectedDate = text
                form.view?.findViewById<AppCompatTextView>(R.id.input_register_user_birthdate)?.text = text
            }
            else -> ViewModelProvider(fragment.requireActivity())[FormViewModel::class.java]
                .birthDate.value = DateTime(year, month + 1, dayOfMonth, 0, 0)
        }
    }
}
