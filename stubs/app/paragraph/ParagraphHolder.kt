// Stand-in for Compose's Android paragraph (Compose is a renderer and is not rebuilt), under the name
// the app's code imports: its intrinsics (a TextIntrinsics).
package app.paragraph

class ParagraphHolder(@JvmField val intrinsics: Any?)
