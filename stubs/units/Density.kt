// Stand-in for Compose's Density, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): the pixels per dp of a screen or drawing.
package units

interface Density {
    val density: Float
}
