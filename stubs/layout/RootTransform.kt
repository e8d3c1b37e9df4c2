// Stand-in for Compose's text-field-to-root transform callback (Compose is a renderer and is not
// rebuilt), under the name the app's code imports: fills the given matrix with the transform.
package layout

typealias RootTransform = (graphics.TransformMatrix) -> Unit
