/*
 * Immutable Item for one config row; hasParentOption is set once at construction from whether
 * parentOptionId is non-null.
 */
package app.ui4

data class CandyBarConfig(
    val id: String,
    val name: String,
    val optionsRequired: Boolean,
    val isExpanded: Boolean,
    val parentOptionId: String?,
) : Item {

    val hasParentOption = parentOptionId != null

    override fun toString(): String =
        "Config(id=$id, name=$name, optionsRequired=$optionsRequired, isExpanded=$isExpanded, parentOptionId=$parentOptionId)"

}
