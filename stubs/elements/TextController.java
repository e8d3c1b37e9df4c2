// Stand-in for the card payment SDK's form elements, under the name the app's code names (the payment
// processor's SDK is not rebuilt): a plain holder of what app.handlers.MultiHandler builds.
package elements;

/** Holds a text field's value, starting from the initial value. */
public final class TextController {
    public final Object config;
    public final Object showOptionalLabel;
    public String value;

    public TextController(Object config, String initialValue, Object showOptionalLabel, int mask) {
        this.config = config;
        this.showOptionalLabel = showOptionalLabel;
        this.value = initialValue != null ? initialValue : "";
    }
}
