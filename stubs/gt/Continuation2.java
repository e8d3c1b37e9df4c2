/*
 * Stand-in: kotlin.coroutines.Continuation under the name that the minified code names
 * (gt.Continuation2); it adds nothing to the served Kotlin type.
 */
package gt;

import kotlin.coroutines.Continuation;

public interface Continuation2 extends Continuation<Object> {
}
