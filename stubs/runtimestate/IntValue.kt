// Stand-in for Compose's MutableIntState, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): an int that can be read and set.
package runtimestate

class IntValue(@JvmField var intValue: Int)
