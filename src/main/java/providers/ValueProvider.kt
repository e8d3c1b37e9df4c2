// Stands for the SDK's provider of a value read when asked.
package providers

fun interface ValueProvider {
    fun get(): Any?
}
