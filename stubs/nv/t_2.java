// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.DispatchTask uses
// and does no payment work.
package nv;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date formats; E writes a day. */
public final class t_2 {
    public static final t_2 E = new t_2("yyyy-MM-dd");

    private final String pattern;

    private t_2(String pattern) {
        this.pattern = pattern;
    }

    public String c(Date date) {
        return date == null ? null : new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
