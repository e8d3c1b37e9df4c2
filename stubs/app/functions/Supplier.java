/*
 * Stand-in: the Kotlin function type kotlin.jvm.functions.Function0 under the short name that the
 * minified code imports (app.functions.Supplier); it adds nothing to the served Kotlin type.
 */
package app.functions;

import kotlin.jvm.functions.Function0;

public interface Supplier extends Function0<Object> {
}
