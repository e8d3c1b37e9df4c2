// Stand-in for the card payment SDK's form elements, under the name the app's code names (the payment
// processor's SDK is not rebuilt): a plain holder of what app.handlers.MultiHandler builds.
package elements;

import java.util.Objects;

/** The API key a form field's value is sent under. */
public final class Identifier {
    public final String value;

    public Identifier(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Identifier && Objects.equals(((Identifier) other).value, value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
