// Stand-in for the publisher a restricted container hands out in place of the real one (Firebase
// components, not served), under the minified name the app's code names.
package jh;

public final class r_2 implements gi.b_2 {
    public r_2() {
    }
}
