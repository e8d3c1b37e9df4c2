// Stand-in for a class of Compose's graphics, under the name the app's code imports (Compose is a renderer and is not
// rebuilt; nothing here draws on a screen): a brush that fills a shape, the same type as Stroker.
package app.drawing

typealias Texture = Stroker
