// Stand-in for Compose animation's FiniteAnimationSpec, under the name the app's code imports (Compose
// is a renderer and is not rebuilt): a spec of an animation that ends.
package transition

interface FiniteAnimationSpec
