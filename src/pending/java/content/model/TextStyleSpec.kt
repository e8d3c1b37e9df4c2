/*
 * Holds the style of a piece of text as immutable values and gives it value equality. equals
 * accepts only an object of exactly this class, then compares all fourteen properties one by one.
 * hashCode folds the same fourteen properties with the usual multiply-by-31 scheme, in its own
 * order.
 */
package content.model

import app.style.ColorValue

class TextStyleSpec(
    val label: String,
    val items: List<*>,
    val mode: Int,
    val foreground: ColorValue?,
    val spacing: Float,
    val background: ColorValue?,
    val offsetX: Float,
    val offsetY: Float,
    val maxLines: Int,
    val gravity: Int,
    val paddingStart: Float,
    val paddingTop: Float,
    val paddingEnd: Float,
    val paddingBottom: Float
) : StyleSpec() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any object not exactly of this class, including other StyleSpec types, is unequal.
        if (other == null || TextStyleSpec::class.java != other.javaClass) return false
        other as TextStyleSpec
        if (label != other.label) return false
        if (foreground != other.foreground) return false
        if (spacing != other.spacing) return false
        if (background != other.background) return false
        if (offsetX != other.offsetX) return false
        if (offsetY != other.offsetY) return false
        if (maxLines != other.maxLines) return false
        if (gravity != other.gravity) return false
        if (paddingStart != other.paddingStart) return false
        if (paddingTop != other.paddingTop) return false
        if (paddingEnd != other.paddingEnd) return false
        if (paddingBottom != other.paddingBottom) return false
        if (mode != other.mode) return false
        // items is compared last, element by element, through List equality.
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + items.hashCode()
        // A null foreground or background contributes 0 through Kotlin's nullable hashCode.
        result = 31 * result + foreground.hashCode()
        result = 31 * result + spacing.hashCode()
        result = 31 * result + background.hashCode()
        result = 31 * result + offsetX.hashCode()
        result = 31 * result + offsetY.hashCode()
        // Int properties are added directly, since an Int is its own hash; example: with running
        // result r and maxLines 2 this gives 31 * r + 2.
        result = 31 * result + maxLines
        result = 31 * result + gravity
        result = 31 * result + paddingStart.hashCode()
        result = 31 * result + paddingTop.hashCode()
        result = 31 * result + paddingEnd.hashCode()
        result = 31 * result + paddingBottom.hashCode()
        result = 31 * result + mode
        return result
    }
}
