// Stand-in for an animation that Compose animation's transition has yet to start, under the name the
// app's code imports (Compose is a renderer and is not rebuilt).
package transition

class PendingAnimation
