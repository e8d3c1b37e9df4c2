// Stand-in for an animation that Compose animation's transition runs, under the name the app's code
// imports (Compose is a renderer and is not rebuilt).
package transition

class TransitionAnimation
