// Stand-in for a request of Compose foundation's bring-into-view queue, under the name the app's code
// imports (Compose is a renderer and is not rebuilt).
package gestures

class ScrollRequest
