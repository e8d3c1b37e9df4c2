// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.callbacks3.CallbackTask
// and app.loop.ItemClickHandler (the country list P1 and B, which selects a country) use, and the
// dropdown item layout K1 and code setter gif.encoder.DispatchFunction uses.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/** The country field of the address form. */
public class CountryTextInputLayout extends TextInputLayout {
    public CountryTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A country the field offers: its code (a) and its name. */
    public static final class Country {
        public final String a;
        public final String name;

        public Country(String code, String name) {
            this.a = code;
            this.name = name;
        }
    }

    /** The countries in the order the dropdown lists them. */
    public static final class Countries {
        public final List<Country> items = new ArrayList<>();

        public Country a(int position) {
            return items.get(position);
        }
    }

    public final Countries P1 = new Countries();

    /** The code of the chosen country; null until one is chosen. */
    public String selectedCountryCode;

    /** Chooses the country with this code and shows its name in the field. */
    public void B(String code) {
        selectedCountryCode = code;
        EditText field = getEditText();
        for (Country country : P1.items) {
            if (country.a.equals(code) && field != null) {
                field.setText(country.name);
            }
        }
    }

    /** The companion the minified code reads before using the field's statics. */
    public static final Companion Q1 = new Companion();

    public static final class Companion {
    }

    /** The layout of one country in the dropdown: a single TextView. */
    public int K1 = android.R.layout.simple_list_item_1;

    /** Sets the chosen country's code without changing the text shown. */
    public void setSelectedCountryCode$payments_core_release(String code) {
        selectedCountryCode = code;
    }
}
