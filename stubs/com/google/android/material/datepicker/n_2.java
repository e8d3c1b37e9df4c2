// Stand-in for a minified class of Material's date picker (Material 1.9.0 is served, but not under
// this name): a dialog fragment whose D0 the code calls. D0 closes the picker through
// DialogFragment.dismiss.
package com.google.android.material.datepicker;

import androidx.fragment.app.DialogFragment;

public class n_2 extends DialogFragment {
    public void D0() {
        dismiss();
    }
}
