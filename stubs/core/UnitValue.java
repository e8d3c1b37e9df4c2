/*
 * Stand-in: kotlin.Unit under the name that the minified code imports (core.UnitValue); the value
 * handed out is the served kotlin.Unit.INSTANCE.
 */
package core;

import kotlin.Unit;

public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
