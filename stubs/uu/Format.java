// Stand-in for a minified class of kotlinx.serialization, under the name the app's code names (the
// library is not on the class path in this form). It holds only the members app.callbacks3.CallbackTask uses.
package uu;

/** A JSON format and its configuration. */
public class Format {
    public final Configuration configuration;

    public Format(Configuration configuration) {
        this.configuration = configuration;
    }

    public static class Configuration {
        /** Renames elements when it is set; null keeps their own names. */
        public final Object namingStrategy;

        public Configuration(Object namingStrategy) {
            this.namingStrategy = namingStrategy;
        }
    }
}
