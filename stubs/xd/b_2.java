// Stand-in for Play services' module loading error under the minified name the app's code names (Play
// services is not served in this form). Only what app.payment3.PayButtonFactory uses.
package xd;

/** A Play services module could not be loaded, or a class could not be made from it. */
public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
