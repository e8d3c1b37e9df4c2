// Stand-in for Compose UI's Modifier (androidx.compose.ui), under its real name for the code that names it
// so (Compose UI is a renderer and not on the class path): the same type as its minified name j2.p_2, whose
// companion is the empty modifier that the name `Modifier` stands for as a value.
package androidx.compose.ui

typealias Modifier = j2.p_2
