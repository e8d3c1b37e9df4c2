// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.DispatchTask uses
// and does no payment work.
package app.payment4;

/** Edits the saved payment methods; its fields are the states and actions the sheet shows. */
public class w4 {
    public Object l;
    public Object m;
    public Object o;
    public Object q;

    public void toggleEditing() {
    }
}
