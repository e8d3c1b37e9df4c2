// Stand-in for Compose's Owner (the view that owns a node tree); Compose is a renderer, not on the class path.
package androidx.compose.ui.node

interface Owner
