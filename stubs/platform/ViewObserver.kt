// Stand-in for Compose's a view observer, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): what a disposable effect stops when it ends.
package platform

class ViewObserver
