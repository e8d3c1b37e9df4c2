package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import com.teldarex.trinum.trinumdal.input.ContactUsInputModel;

public final class ContactUsViewModel extends BaseViewModel {
    public final MutableLiveData<String> name = new MutableLiveData<>();

    public final MutableLiveData<String> email = new MutableLiveData<>();

    public final MutableLiveData<String> phone = new MutableLiveData<>();

    public final MutableLiveData<String> company = new MutableLiveData<>();

    public final MutableLiveData<String> subject = new MutableLiveData<>();

    public final MutableLiveData<String> message = new MutableLiveData<>();

    public final MutableLiveData<String> orderId = new MutableLiveData<>();

    public final MutableLiveData<String> category = new MutableLiveData<>();

    public final MutableLiveData<String> extra = new MutableLiveData<>();

    /**
     * The terms box's state, which the send button waits for. Not included in the model built by
     * getInputModel.
     */
    public final MutableLiveData<Boolean> submitEnabled = new MutableLiveData<>();

    /**
     * Builds the contact request from the entered values.
     */
    public final ContactUsInputModel getInputModel() {
        // Name, email, phone and extra become empty strings when unset. Message, order id and
        // category pass through and may be null.
        String nameValue = this.name.getValue();
        String nameText = nameValue == null ? "" : nameValue;
        String emailValue = this.email.getValue();
        String emailText = emailValue == null ? "" : emailValue;
        String phoneValue = this.phone.getValue();
        String phoneText = phoneValue == null ? "" : phoneValue;
        String companyValue = this.company.getValue();
        // A company value matching "null" is sent as no company.
        String companyName = companyValue != null
                ? ("null".equals(companyValue) ? null : companyValue)
                : null;
        String value = this.subject.getValue();
        String value2 = this.message.getValue();
        String value3 = this.orderId.getValue();
        String value4 = this.category.getValue();
        String value5 = this.extra.getValue();
        String extraText = value5 == null ? "" : value5;
        // The argument order differs from field order: subject, the last name, comes after the name
        // as an empty string when unset, and message follows company.
        return new ContactUsInputModel(nameText, value == null ? "" : value, emailText, phoneText, companyName, value2, value3, value4, extraText);
    }


}
