// Stand-in for the UI toolkit's range slider state (Compose is a renderer and is not rebuilt),
// under the name the app's code checks a target against.
package rangecontrol

class RangeState
