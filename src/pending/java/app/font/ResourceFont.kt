/*
 * Value type for a font resource identified by id, weight and style; equality compares all three
 * fields.
 */
package app.font

class ResourceFont constructor(
    val resId: Int,
    val weight: FontWeight,
    val style: FontStyle,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ResourceFont &&
            resId == other.resId &&
            weight == other.weight &&
            style == other.style
    }

    override fun hashCode(): Int {
        var result = resId
        // Worked example: resId 5 and weight 400 give 31×5+400 = 555. The next step multiplies
        // that by 29791 and adds the style hash.
        result = 31 * result + weight.weight
        // 29791 == 31 * 31 * 31
        result = 29791 * result + style.value.hashCode()
        return result
    }

    override fun toString(): String =
        "ResourceFont(resId=$resId, weight=$weight, " +
            "style=Normal, loadingStrategy=Blocking)"
}
