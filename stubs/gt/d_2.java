/*
 * Stand-in: kotlin.coroutines.Continuation under the short name that the minified code names
 * (gt.d_2); it adds nothing to the served Kotlin type.
 */
package gt;

import kotlin.coroutines.Continuation;

public interface d_2<T> extends Continuation<T> {
}
