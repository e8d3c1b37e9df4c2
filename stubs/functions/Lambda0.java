/*
 * Stand-in: the Kotlin function type kotlin.jvm.functions.Function0 under the short name that the
 * minified code imports (functions.Lambda0); it adds nothing to the served Kotlin type.
 */
package functions;

import kotlin.jvm.functions.Function0;

public interface Lambda0 extends Function0<Object> {
}
