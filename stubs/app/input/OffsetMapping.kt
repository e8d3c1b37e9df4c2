// Stand-in for Compose's offset mapping of a visual transformation (Compose is a renderer and is not
// rebuilt), under the name the app's code uses; the app's code only hands it on.
package app.input

interface OffsetMapping
