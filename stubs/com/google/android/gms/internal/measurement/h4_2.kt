// Stand-in for Compose's InternalPointerEvent under the minified name the code calls (Compose is a
// renderer, not on the class path): the changes of one input event, keyed by pointer id, with the
// event they came from.
package com.google.android.gms.internal.measurement

import collection.LongKeyedMap
import input.PointerEvent

class h4_2(val changes: LongKeyedMap, val event: PointerEvent)
