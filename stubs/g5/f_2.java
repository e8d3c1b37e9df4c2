// Stand-in for a minified class of androidx core's text direction heuristics (served, but not under this
// name), under the name the app's code names: a is the first-strong algorithm.
package g5;

public final class f_2 {
    public static final e_2 a = new e_2();

    private f_2() {
    }
}
