/*
 * Stand-in: the Kotlin function type kotlin.jvm.functions.Function2 under the short name that the
 * minified code imports (functions.SuspendFunction2); it adds nothing to the served Kotlin type.
 */
package functions;

import kotlin.jvm.functions.Function2;

public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}
