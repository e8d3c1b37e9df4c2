/*
 * Links the contact screen to its ContactUsViewModel and turns the send button on or off based on
 * the form's state. The init block takes the view model from the activity's ViewModelStore under
 * the default key, so it gets the same instance as any other default lookup in that store.
 * updateSubmitState reads the current field values, so it must be called whenever a field or the
 * terms box changes.
 */
package app.contact

import androidx.lifecycle.ViewModelProvider
import app.viewmodel2.ContactUsViewModel
import com.cytatro.cytatro.views.activities.ContactUsActivity
import app.validation.FieldValidator

class ContactUsPresenter(view: ContactUsActivity) : BasePresenter(view) {
    val viewModel: ContactUsViewModel

    init {
        val provider = ViewModelProvider(
            view.viewModelStore,
            view.defaultViewModelProviderFactory,
            view.defaultViewModelCreationExtras
        )
        val modelClass = ContactUsViewModel::class
        // qualifiedName is null for local and anonymous classes, and the provider key cannot be
        // built without it.
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = provider.get(
            String.format("androidx.lifecycle.ViewModelProvider.DefaultKey:%s", qualifiedName),
            modelClass.java
        )
    }

    fun updateSubmitState() {
        val viewModel = viewModel
        // Despite the names, these flags are true when a value is null, is not a CharSequence or
        // is empty, so a field passes only when it holds text.
        val nameNotNull = (viewModel.name.value as? CharSequence)?.let { it.isEmpty() } != false
        val emailNotNull = (viewModel.email.value as? CharSequence)?.let { it.isEmpty() } != false
        // The company field is optional, but when filled in it must be exactly 16 characters long
        val fieldsValid = !nameNotNull && !emailNotNull &&
                !((viewModel.extra.value as? CharSequence)?.let { it.isEmpty() } != false) &&
                (viewModel.phone.value as? String)?.let { FieldValidator.isValidPhoneNumber(it) } == true &&
                ((viewModel.company.value as? CharSequence)?.let { it.isBlank() } != false ||
                        (viewModel.company.value as? String)?.length == 16)
        // Send needs every field check plus the terms box checked; null counts as unchecked.
        val isFormComplete = fieldsValid && viewModel.submitEnabled.value == true

        // With no attached view the method returns and the button is left as it was.
        val baseView = getBaseView() ?: return
        (baseView as ContactUsActivity).binding.sendButton.isEnabled = isFormComplete
    }


}
