// Stand-in: the key of a coroutine context element (kotlin.coroutines.CoroutineContext.Key) under the name
// the minified code names; it adds nothing to the served Kotlin type.
package coroutinecontext

import kotlin.coroutines.CoroutineContext

interface ContextKey : CoroutineContext.Key<CoroutineContext.Element>
