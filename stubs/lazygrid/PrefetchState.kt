// Stand-in for Compose's LazyLayoutPrefetchState, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): the prefetching of a lazy layout.
package lazygrid

class PrefetchState
