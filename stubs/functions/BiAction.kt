// Stand-in: a two-argument callback (Kotlin's T.(V) -> Unit) under the name the minified code imports.
package functions

fun interface BiAction {
    fun invoke(receiver: Any?, value: Any?)
}
