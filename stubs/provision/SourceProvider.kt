// Stand-in for a dependency injection provider (minified in the code), under the name the app's
// code calls: gives its instance.
package provision

interface SourceProvider<T> {
    fun get(): T
}
