// Stand-in: the minified name of Kotlin's list-builder functions (create a builder, build it), handing on to builders.ListBuilder.
package lists

import builders.ListBuilder

object ListBuilders {
    @JvmStatic
    fun create(): ListBuilder = ListBuilder()

    @JvmStatic
    fun build(builder: ListBuilder): ListBuilder = builder.build()
}
