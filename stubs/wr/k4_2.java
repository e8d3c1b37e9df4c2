// Stand-in for a minified class of the payment processor's SDK, under the name the app's code names
// (the SDK is not served in this form and is not rebuilt).
// A spec of form fields shared between payment methods: a is the code of the method it is for.
package wr;

public class k4_2 {
    public final String a;

    public k4_2(String code) {
        this.a = code;
    }
}
