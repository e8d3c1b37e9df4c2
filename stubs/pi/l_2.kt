// Stand-in for a minified class of kotlinx atomicfu (an atomic Int), under the name the app's code names
// (atomicfu is not served in this form). [b] is the served java.util.concurrent counter it wraps.
package pi

import java.util.concurrent.atomic.AtomicInteger

class l_2(@JvmField val b: AtomicInteger)
