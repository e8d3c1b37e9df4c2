// Stand-in for Compose UI's window recomposer lifecycle observer, under the name the app's code imports
// (Compose is a renderer and is not rebuilt): an observer of the window owner's lifecycle.
package platform

interface RecomposerObserver : androidx.lifecycle.LifecycleEventObserver
