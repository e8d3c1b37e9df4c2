/*
 * Wraps a preview string as an Item, printed as OptionsPreview(...).
 */
package app.ui4

data class OptionsPreviewItem(val preview: String) : Item {
    override fun toString(): String = "OptionsPreview(preview=$preview)"
}
