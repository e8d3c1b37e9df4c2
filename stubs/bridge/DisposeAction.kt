// Stand-in for Compose's a merged DisposableEffectResult, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): the end of an effect over its target; kind chooses what ends.
package bridge

class DisposeAction(@JvmField val target: Any, @JvmField val kind: Int)
