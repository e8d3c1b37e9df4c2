// Stand-in for a class of Compose's graphics, under the name the app's code imports (Compose is a renderer and is not
// rebuilt; nothing here draws on a screen): the draw style of a path, the same type as drawscope.DrawStyle.
package app.drawing

typealias ShaderConfig = drawscope.DrawStyle
