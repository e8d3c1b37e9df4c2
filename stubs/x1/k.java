// Stand-in for a minified class of the Compose runtime, under the name the app's code names (the
// runtime is not served in this form): the marker of an empty slot (a).
package x1;

public final class k {
    public static final Object a = new Object() {
        @Override
        public String toString() {
            return "Empty";
        }
    };

    private k() {
    }
}
