// Stand-in for Compose's semantics property keys, under the name the minified code imports.
package semantics

object SemanticsKeys {
    @JvmField val captureKey: Any = "ContentCapture"
}
