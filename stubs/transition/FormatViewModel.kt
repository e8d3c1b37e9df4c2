// Stand-in for Compose animation's transition segment, under the name the app's code imports (Compose
// is a renderer and is not rebuilt): the state a transition runs from and the one it runs to.
package transition

class FormatViewModel(@JvmField val initialState: Any?, @JvmField val targetState: Any?)
