// Stand-in: the Kotlin function type of two arguments (kotlin.jvm.functions.Function2) under the name
// the minified code names (callbacks.BiCallback); it adds nothing to the served Kotlin type.
package callbacks

interface BiCallback : (Any?, Any?) -> Any?
