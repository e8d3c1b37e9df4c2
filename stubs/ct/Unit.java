/*
 * Stand-in: kotlin.Unit under the short name that the minified code imports (ct.Unit, its instance
 * as member a); the value handed out is the served kotlin.Unit.INSTANCE.
 */
package ct;

public final class Unit {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
