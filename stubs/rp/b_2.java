/*
 * Stand-in for a minified, kind-chosen library object under the name the app's code names (outside
 * code that can't be had in this form). app.manage.ScreenAction keeps one of kind 5 as DEFAULT; no
 * user reads a member of it, so it holds only its kind.
 */
package rp;

public final class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }
}
