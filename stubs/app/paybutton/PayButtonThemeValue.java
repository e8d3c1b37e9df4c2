// Stand-in for the card payment SDK's pay button settings, under the name the app's code names (the
// payment processor's SDK is not rebuilt). Only what app.payment3.PayButtonFactory uses.
package app.paybutton;

/** The pay button's theme, as Play services numbers it. */
public final class PayButtonThemeValue {
    private final int value;

    public PayButtonThemeValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
