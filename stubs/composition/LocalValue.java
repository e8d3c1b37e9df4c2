/*
 * Stand-in for a minified Compose composition local, under the name the app's code names (Compose is
 * not served in this form): a value that a composition reads unless an enclosing one provides it.
 */
package composition;

public final class LocalValue {
    public final Object defaultValue;

    public LocalValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
