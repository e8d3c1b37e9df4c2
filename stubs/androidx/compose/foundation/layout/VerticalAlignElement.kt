// Stand-in for Compose foundation's VerticalAlignElement (androidx.compose.foundation.layout), the element
// that Modifier.align makes in a row (Compose is a renderer and not on the class path; nothing aligns here).
package androidx.compose.foundation.layout

class VerticalAlignElement : j2.p_2
