// Stand-in for Compose foundation's RowScope (androidx.compose.foundation.layout), under its real name for the
// code that names it so (Compose is a renderer and not on the class path): the same type as its minified
// name k1.w_2, the scope of a row's content.
package androidx.compose.foundation.layout

typealias RowScope = k1.w_2
