// Stand-in for a class of kotlinx.serialization's JSON format (not on the class path) (builds a class descriptor), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package descriptors

/** The elements of a class descriptor, by name, in the order they were added. */
class DescriptorBuilder(@JvmField val serialName: String) {
    @JvmField
    val elementNames = ArrayList<String>()

    @JvmField
    val elementDescriptors = ArrayList<Any?>()

    companion object {
        /** Adds the element [name] with [descriptor]; a name may be added once. */
        @JvmStatic
        fun element(builder: DescriptorBuilder, name: String, descriptor: Any?) {
            require(name !in builder.elementNames) { "Element with name '$name' is already registered in ${builder.serialName}" }
            builder.elementNames.add(name)
            builder.elementDescriptors.add(descriptor)
        }
    }
}
