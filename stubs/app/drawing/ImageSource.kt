// Stand-in for a class of Compose's graphics, under the name the app's code imports (Compose is a renderer and is not
// rebuilt; nothing here draws on a screen): an image to draw, the same type as graphics.AndroidImage (a platform bitmap).
package app.drawing

typealias ImageSource = graphics.AndroidImage
