/*
 * Base type for manage-screen actions, plus a shared DEFAULT constant.
 */
package app.manage;

public abstract class ScreenAction {
    public static final rp.b_2 DEFAULT = new rp.b_2(5);
}
