// Stand-in for a minified class of the payment processor's SDK, under the name the app's code names (the
// SDK is not rebuilt): a launcher setting, made by a from the value it is given (app.user.ActionDispatcher
// makes it from null). It does no payment work.
package eq;

public final class a_2 {
    public final Object value;

    private a_2(Object value) {
        this.value = value;
    }

    public static a_2 a(Object value) {
        return new a_2(value);
    }
}
