// Stand-in for a piece of Compose runtime's window recomposer, under the name the minified code imports
// (Compose is a renderer and is not rebuilt): the recompose loop of one recomposer.
package runtime

class RecomposeLoop(@JvmField val recomposer: Recomposer)
