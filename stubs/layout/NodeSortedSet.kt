// Stand-in for Compose's set of nodes waiting for layout, under the name the minified code imports.
package layout

class NodeSortedSet : LinkedHashSet<Any?>()
