// Stand-in for a minified class of Compose (LayoutDirection), under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package f4

enum class m_2 { Ltr, Rtl }
