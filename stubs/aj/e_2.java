/*
 * Stand-in: a suspend (Object) -> Boolean predicate under the short name that the minified code names
 * (aj.e_2); at run time a Function2 of the value and the continuation. It adds nothing to the served Kotlin type.
 */
package aj;

import kotlin.jvm.functions.Function2;

public interface e_2 extends Function2<Object, Object, Object> {
}
