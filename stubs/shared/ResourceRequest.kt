// Stand-in for Compose's a resource request, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): the key (resource id) requested.
package shared

class ResourceRequest(@JvmField val key: Any?)
