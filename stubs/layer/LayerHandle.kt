// Stand-in for Compose's GraphicsLayer, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): a layer that is drawn on its own.
package layer

class LayerHandle
