// Stand-in for a minified class of the browser's custom tabs client (androidx.browser, not served in
// this form; the browser's custom tabs service is an outside program and is not rebuilt).
// g is the interface descriptor of the session callback.
package b;

public final class a_2 {
    public static final String g = "android.support.customtabs.ICustomTabsCallback";

    private a_2() {
    }
}
