// Stand-in for Compose animation's spring spec, under the name the app's code imports (Compose is a
// renderer and is not rebuilt): a spring by its damping ratio and stiffness. springSpec() is the
// default one, critically damped (1) and of medium-low stiffness (400).
package transition

class SpringSpec(@JvmField val dampingRatio: Float, @JvmField val stiffness: Float) : FiniteAnimationSpec

fun springSpec(): FiniteAnimationSpec = SpringSpec(1.0f, 400.0f)
