// Stand-in for the polymorphic serializer of an embedded copy of kotlinx.serialization, under the
// name the minified code imports (app.serialization.OpenTypeSerializer). Only what its descriptor
// is built from: the base class and the annotations; the served kotlinx.serialization does the rest.
package app.serialization

import kotlin.reflect.KClass

class OpenTypeSerializer<T : Any>(@JvmField val baseClass: KClass<T>) {
    var annotations: List<Annotation> = emptyList()
}
