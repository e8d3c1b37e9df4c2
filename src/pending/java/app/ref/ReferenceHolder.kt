/*
 * Takes a supplier lambda and keeps it, cast to n_2, as function.
 */
package app.ref

import kotlin.jvm.internal.n_2

class ReferenceHolder(supplier: () -> Any?) {
    val function: n_2 = supplier as n_2
}
