// Stand-in for Compose's a merged draw lambda, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): kind chooses the draw; the outline or path and the brush it draws with.
package drawlambdas

class DrawAction(@JvmField val kind: Int, @JvmField val shape: Any?, @JvmField val brush: Any?)
