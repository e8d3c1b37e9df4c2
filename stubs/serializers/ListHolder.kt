// Stand-in for kotlinx.serialization's serializer of an object (internal to the library, so not
// reachable under its own name), under the name the app's code names: it holds the annotations
// that its descriptor is built with.
package serializers

class ListHolder(val values: List<Annotation>)
