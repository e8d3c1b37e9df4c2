// Stand-in for the UI toolkit's pointer gesture state, under the name the app's code names (the toolkit
// is a renderer and is not rebuilt): handed to a gesture handler with its pointer scope; pointer events
// come only from the renderer.
package gestures

class GestureState
