// Stand-in for a minified class of Compose's text layout (its layout helper; Compose is a renderer and not
// on the class path), under the name the app's code names: a is its shared instance.
package u3;

public final class s_2 {
    public static final s_2 a = new s_2();

    private s_2() {
    }
}
