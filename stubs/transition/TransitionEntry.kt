// Stand-in for an entry of Compose animation's transition state, under the name the app's code
// imports (Compose is a renderer and is not rebuilt).
package transition

class TransitionEntry
