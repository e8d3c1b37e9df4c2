// Stand-in for Compose's AlignmentLine, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): names a line that children align on.
package layouts

class LineKey
