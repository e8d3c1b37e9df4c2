// Stand-in for a minified class of the Compose runtime, under the name the app's code names (the
// runtime is not on the class path). It holds only the members app.callbacks3.CallbackTask uses.
package x1;

/** Receives the elements passed to it, one at a time. */
public interface Recorder {
    void record(Object element);
}
