// Stand-in for the camera library's processing step (the camera pipeline is a device part and is not
// rebuilt), under the name the app's code names.
package pipeline

fun interface Operation {
    @Throws(Exception::class)
    fun apply(input: Any?): Any?
}
