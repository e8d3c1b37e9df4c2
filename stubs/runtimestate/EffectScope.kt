// Stand-in for Compose's DisposableEffectScope, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): the scope a disposable effect is started in.
package runtimestate

class EffectScope
