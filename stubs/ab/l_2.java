// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.DispatchTask uses
// and does no payment work.
package ab;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

/** A modal fragment: k1 tells it was dismissed, q0 its arguments. */
public class l_2 extends Fragment {
    public boolean k1;

    public Bundle q0() {
        return requireArguments();
    }
}
