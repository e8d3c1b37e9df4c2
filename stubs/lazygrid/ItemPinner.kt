// Stand-in for Compose's LazyLayoutPinnableItem, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): an item kept while it is pinned.
package lazygrid

class ItemPinner
