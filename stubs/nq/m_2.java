// Stand-in for a minified class of the payment processor's SDK, under the name the app's code names
// (the SDK is not served in this form and is not rebuilt).
// Turns a shared data spec's fields into form elements, with the form's arguments a.
package nq;

public class m_2 {
    public final uo.w_2 a;

    public m_2(uo.w_2 arguments) {
        this.a = arguments;
    }
}
