package com.cytatro.cytatro.views.activities

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.widget.doAfterTextChanged
import app.contact.CinemaManagerListener
import app.contact.ContactManagerListener
import app.contact.ContactUsPresenter
import app.cytatro.views.ContactUsFieldSetter
import app.cytatro.views.ContactUsFocusListener
import app.cytatro.views.ContactUsSpinnerListener
import app.databinding.FeaturedMovieBinding
import app.register.CheckedChangeListener
import app.ui.views.BaseActivity
import com.cytatro.R
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.managers.ContactManager
import com.teldarex.trinum.trinumdal.models.CinemaModel

/**
 * The contact form the drawer opens. Each field writes its ContactUsViewModel value through
 * ContactUsFieldSetter, the cinema list comes from CinemaManager.getAllCinemas and send posts the
 * view model's input model through ContactManager.
 */
class ContactUsActivity : BaseActivity() {

    /** The form's views that the presenter and its listeners reach. */
    class Binding(
        val cinemaField: Spinner,
        val sendButton: AppCompatButton,
        val nameLayout: View,
        val cardNumberLayout: View,
        val emailLayout: View,
        val phoneLayout: View,
        val errorText: AppCompatTextView
    )

    lateinit var binding: Binding

    var presenter: ContactUsPresenter? = null

    override fun getBinding(): FeaturedMovieBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)
        binding = Binding(
            ActivityCompat.requireViewById(this, R.id.spinner_contact_us_cinema),
            ActivityCompat.requireViewById(this, R.id.button_contact_us_send),
            ActivityCompat.requireViewById(this, R.id.text_contact_us_name_error),
            ActivityCompat.requireViewById(this, R.id.text_contact_us_company_error),
            ActivityCompat.requireViewById(this, R.id.text_contact_us_email_error),
            ActivityCompat.requireViewById(this, R.id.text_contact_us_phone_error),
            ActivityCompat.requireViewById(this, R.id.text_contact_us_error)
        )
        presenter = ContactUsPresenter(this)
        // Field order follows ContactUsFieldSetter's modes, each input to the view model value of its
        // name (the subject input is the last name); the focus listeners' modes hide the matching
        // error views.
        listOf(
            R.id.input_contact_us_email to 3, R.id.input_contact_us_extra to 2,
            R.id.input_contact_us_subject to 2, R.id.input_contact_us_company to 1,
            R.id.input_contact_us_name to 0, R.id.input_contact_us_phone to 4
        ).forEachIndexed { mode, (id, focusMode) ->
            val input = ActivityCompat.requireViewById<AppCompatEditText>(this, id)
            val setter = ContactUsFieldSetter(this, mode)
            input.doAfterTextChanged {
                setter(it?.toString() ?: "")
                presenter?.updateSubmitState()
            }
            input.onFocusChangeListener = ContactUsFocusListener(input, this, focusMode)
        }
        binding.cinemaField.onItemSelectedListener = ContactUsSpinnerListener(this, binding.cinemaField, 0)
        // The terms box feeds the view model's submitEnabled, which the send button waits for.
        ActivityCompat.requireViewById<AppCompatCheckBox>(this, R.id.checkbox_contact_us_terms)
            .setOnCheckedChangeListener(CheckedChangeListener(this, 2))
        presenter?.viewModel?.submitEnabled?.observe(this) { presenter?.updateSubmitState() }
        binding.sendButton.isEnabled = false
        binding.sendButton.setOnClickListener {
            presenter?.let {
                showLoading(null)
                ContactManager.instance.postContactUs(it.viewModel.inputModel, ContactManagerListener(it))
            }
        }
        presenter?.let {
            showLoading(null)
            CinemaManager.getAllCinemas(CinemaManagerListener(it))
        }
    }

    /** Fills the cinema picker; its first entry is the placeholder that selects nothing. */
    fun setCinemas(cinemas: List<CinemaModel?>) {
        val names = listOf(getString(R.string.contact_us_cinema_hint)) + cinemas.map { it?.name ?: "" }
        binding.cinemaField.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, names)
    }

    fun showError() {
        binding.errorText.visibility = View.VISIBLE
    }

    fun clearError() {
        binding.errorText.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.b = null
        presenter = null
    }
}
