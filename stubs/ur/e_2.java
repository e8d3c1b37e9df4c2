// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.DispatchTask uses
// and does no payment work.
package ur;

import android.content.Context;

/** Starts the card scanner, which the stand-in does not have. */
public class e_2 {
    public int launches;

    public void a(Context context) {
        launches++;
    }
}
