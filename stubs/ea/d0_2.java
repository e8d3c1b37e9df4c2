// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.DispatchTask uses
// and does no payment work.
package ea;

import java.util.Collection;
import java.util.Date;

/** A coupon: a id, b name, j start, k end, m tags. */
public class d0_2 {
    public int a;
    public String b;
    public Date j;
    public Date k;
    public Collection<?> m;
}
