// Stand-in for Compose's semantics id counter, under the name the minified code imports.
package semantics

import java.util.concurrent.atomic.AtomicInteger

object IdGenerator {
    @JvmField val counter = AtomicInteger()
}
