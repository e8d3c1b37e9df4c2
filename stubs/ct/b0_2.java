/*
 * Stand-in: kotlin.Unit under the short name that the minified code names (ct.b0_2, its instance
 * as member a); the value handed out is the served kotlin.Unit.INSTANCE.
 */
package ct;

import kotlin.Unit;

public final class b0_2 {
    public static final Unit a = Unit.INSTANCE;

    private b0_2() {
    }
}
