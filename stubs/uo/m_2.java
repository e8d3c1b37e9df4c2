// Stand-in for a minified class of the payment processor's SDK, under the name the app's code names
// (the SDK is not served in this form and is not rebuilt).
// A payment method's definition: type is the payment method type, whose a is its code.
package uo;

public class m_2 {
    public final Type type;

    public m_2(Type type) {
        this.type = type;
    }

    /** A payment method type: a is its code, such as "card". */
    public static class Type {
        public final String a;

        public Type(String code) {
            this.a = code;
        }
    }
}
