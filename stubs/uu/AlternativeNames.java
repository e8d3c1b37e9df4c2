// Stand-in for a minified class of kotlinx.serialization, under the name the app's code names (the
// library is not on the class path in this form). It holds only the members app.callbacks3.CallbackTask uses.
package uu;

/** Other names that an element may be read under. */
public class AlternativeNames {
    public final String[] names;

    public AlternativeNames(String... names) {
        this.names = names;
    }
}
