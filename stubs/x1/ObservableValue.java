// Stand-in for a minified class of the Compose runtime, under the name the app's code names (the
// runtime is not on the class path). It holds only the members app.callbacks3.CallbackTask uses.
package x1;

/** A state value that is read. */
public class ObservableValue {
    public Object value;

    public ObservableValue(Object value) {
        this.value = value;
    }
}
