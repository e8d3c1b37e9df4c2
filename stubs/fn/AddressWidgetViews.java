// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.callbacks3.CallbackTask uses.
package fn;

import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CountryTextInputLayout;
import com.stripe.android.view.ShippingInfoWidget;
import com.stripe.android.view.StripeEditText;

/** The views of the address form, bound once after inflation. */
public final class AddressWidgetViews {
    public final ShippingInfoWidget root;
    public final CountryTextInputLayout country;
    public final StripeEditText addressLineOne, addressLineTwo, city, name, phoneNumber, postalCode, state;
    public final TextInputLayout addressLine1Layout, addressLine2Layout, cityLayout, nameLayout,
            phoneNumberLayout, postalCodeLayout, stateLayout;

    public AddressWidgetViews(ShippingInfoWidget root, CountryTextInputLayout country,
            StripeEditText addressLineOne, StripeEditText addressLineTwo, StripeEditText city,
            StripeEditText name, StripeEditText phoneNumber, StripeEditText postalCode, StripeEditText state,
            TextInputLayout addressLine1Layout, TextInputLayout addressLine2Layout, TextInputLayout cityLayout,
            TextInputLayout nameLayout, TextInputLayout phoneNumberLayout, TextInputLayout postalCodeLayout,
            TextInputLayout stateLayout) {
        this.root = root;
        this.country = country;
        this.addressLineOne = addressLineOne;
        this.addressLineTwo = addressLineTwo;
        this.city = city;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.postalCode = postalCode;
        this.state = state;
        this.addressLine1Layout = addressLine1Layout;
        this.addressLine2Layout = addressLine2Layout;
        this.cityLayout = cityLayout;
        this.nameLayout = nameLayout;
        this.phoneNumberLayout = phoneNumberLayout;
        this.postalCodeLayout = postalCodeLayout;
        this.stateLayout = stateLayout;
    }
}
