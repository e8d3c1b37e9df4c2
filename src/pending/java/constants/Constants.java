/*
 * Two shared Flag instances, TRUE made with 1 and FALSE with 0, created once at class load.
 */
package constants;

public final class Constants {
    public static final Flag TRUE;
    public static final Flag FALSE;

    static {
        TRUE = new Flag(1);
        FALSE = new Flag(0);
    }
}
