/*
 * Stand-in: the Kotlin function type kotlin.jvm.functions.Function0 under the short name that the
 * minified code names (st.a_2); it adds nothing to the served Kotlin type.
 */
package st;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
}
