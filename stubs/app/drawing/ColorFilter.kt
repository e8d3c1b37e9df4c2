// Stand-in for a class of Compose's graphics, under the name the app's code imports (Compose is a renderer and is not
// rebuilt; nothing here draws on a screen): a colour filter, the same type as graphics.TintFilter (a packed colour and its blend mode).
package app.drawing

typealias ColorFilter = graphics.TintFilter
