// Stand-in for a dependency injection factory (minified in the code), under the name the app's code
// implements: builds a new instance on each call.
package provision

interface InstanceProvider<T> {
    fun create(): T
}
