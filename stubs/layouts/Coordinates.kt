// Stand-in for Compose's LayoutCoordinates, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): where a laid-out node stands.
package layouts

interface Coordinates
