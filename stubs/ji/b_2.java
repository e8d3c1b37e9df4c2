// Stand-in for the component framework's provider (Firebase components, not served), under the
// minified name the app's code names: get gives the value.
package ji;

public interface b_2<T> {
    T get();
}
