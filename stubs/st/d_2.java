/*
 * Stand-in: the Kotlin function type kotlin.jvm.functions.Function2 under the short name that the
 * minified code names (st.d_2); it adds nothing to the served Kotlin type.
 */
package st;

import kotlin.jvm.functions.Function2;

public interface d_2 extends Function2<Object, Object, Object> {
}
