// Stand-in for Compose runtime's Recomposer, under the other name the minified code imports (Compose is a
// renderer and is not rebuilt): the same type as runtime.Recomposer.
package runtime

typealias RecomposeRunner = Recomposer
