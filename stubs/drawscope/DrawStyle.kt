// Stand-in for Compose's DrawStyle, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): fill or stroke.
package drawscope

abstract class DrawStyle
