// Stand-in for Compose's kinds of layout invalidation, under the name the minified code imports.
package layout

enum class InvalidationKind { MEASURE, LAYOUT, LOOKAHEAD_MEASURE, LOOKAHEAD_LAYOUT }
