/*
 * Holds a tree of candy-bar choices. Each selection keeps a bounded set of child selections for
 * each config, and each child names its chosen option by optionId and carries its own sub-config
 * choices. isComplete, toInputModels, totalPrice and describe all walk this tree recursively,
 * taking configs in list order. toInputModels calls isComplete first and throws if the tree is
 * incomplete.
 */
package app.cinema.model

import app.models.BoundedLinkedHashSet
import com.teldarex.trinum.trinumdal.input.CandyBarConfigInputModel
import app.text.SpannableUtils

class CandyBarSelection(
    val optionId: String?, // Option selected in the parent
    val configs: ArrayList<CandyBarConfig>,
) {
    /**
     * The set capacity is the config's max when positive, and otherwise the option count, so max 0
     * with 4 options gives capacity 4. Keys follow the order of configs, and a repeated config id
     * keeps the set built from the later config.
     */
    val selectionsByConfig: LinkedHashMap<String, BoundedLinkedHashSet<CandyBarSelection>> =
        configs.associateByTo(
            linkedMapOf(),
            { it.id },
            { BoundedLinkedHashSet(it.max.takeIf { max -> max > 0 } ?: it.options.size) }
        )

    /**
     * Two selections are equal when their optionId matches and, for every config key, both sets
     * have the same size and each element of one has an equal element in the other. Insertion
     * order is ignored.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is CandyBarSelection -> false
        optionId != other.optionId -> false
        other.selectionsByConfig.size != selectionsByConfig.size -> false
        selectionsByConfig.isEmpty() -> true
        else -> selectionsByConfig.all { (k, v) ->
            val otherEntry = other.selectionsByConfig[k]
            when {
                otherEntry == null -> false
                v.size != otherEntry.size -> false
                else -> v.all { e -> otherEntry.any { it == e } }
            }
        }
    }

    override fun hashCode(): Int = optionId.hashCode()
        .times(31).plus(17)
        .plus(selectionsByConfig.hashCode())

    /**
     * A selection is complete when every config has at least min selections and every selected
     * child is complete, checked recursively. A config with min 0 and nothing selected passes.
     */
    fun isComplete(): Boolean {
        configs.forEach { config ->
            val selections = selectionsByConfig[config.id]
            if (selections == null || selections.size < config.min) return false
            selections.forEach { sel ->
                if (!sel.isComplete()) return false
            }
        }
        return true
    }

    fun toInputModels(): ArrayList<CandyBarConfigInputModel> {
        if (!isComplete()) {
            throw IllegalArgumentException(
                "Incomplete candy bar configuration. Please ensure all required options are selected.")
        }

        // Each config with selections yields its chosen option ids, followed by the
        // flattened input models of the selected options' own sub configs.
        val input = configs.flatMap { config ->
            val selectedOptions = selectionsByConfig[config.id].orEmpty()
            // A config with nothing selected adds no models.
            if (selectedOptions.isEmpty()) {
                emptyList()
            } else {
                val models = ArrayList<CandyBarConfigInputModel>()
                val choices = selectedOptions.mapNotNull { it.optionId } // filter nullable elements
                if (choices.isNotEmpty()) {
                    models.add(CandyBarConfigInputModel(config.id, choices))
                }
                // Child models come right after their parent config's entry, so the output is in
                // depth-first order.
                models.addAll(selectedOptions.flatMap { selectedOption -> selectedOption.toInputModels() })
                models.toList()
            }
        }

        return ArrayList(input)
    }

    /**
     * For each config, adds the priceCents of each option whose id matches a selected child, then
     * adds each child's own totalPrice recursively. The result is in the same unit as priceCents.
     */
    fun totalPrice(): Double = configs.sumOf { config ->
        val selections = selectionsByConfig[config.id].orEmpty()
        val priceOfSelectedOptions =
            config.options.filter { option -> selections.any { it.optionId == option.id } }.sumOf { it.priceCents }
        priceOfSelectedOptions + selections.sumOf { it.totalPrice() }
    }

    /**
     * Returns the labels of the selected options in the config's option order, joined by " / ".
     * Returns null when the config id is unknown or nothing is selected for it.
     */
    fun describe(configId: String): String? {
        fun getLabel(option: CandyBarOption): String {
            var label = option.name
            val subConfigs = option.subConfigs
            if (option.getPrice() > 0.0) {
                label += " $" + SpannableUtils.formatPrice(option.getPrice())
            }
            if (subConfigs.isNotEmpty()) {
                // Finds the child selection for this option in the outer config, whose sub-config
                // descriptions build the " > " suffix. Blank descriptions are dropped.
                val selections = getSelections(configId).firstOrNull { it.optionId == option.id }
                if (selections != null) {
                    val subConfigDescriptions =
                        subConfigs.mapNotNull { selections.describe(it.id)?.ifBlank { null } }
                    if (subConfigDescriptions.isNotEmpty()) {
                        label += " > " + subConfigDescriptions.joinToString(", ")
                    }
                }
            }
            return label
        }

        return getSelections(configId)
            .map { it.optionId }
            .let { selectedOptionIds ->
                configs.firstOrNull { it.id == configId }?.options.orEmpty()
                    .filter { it.id in selectedOptionIds }
                    .takeIf { it.isNotEmpty() }
                    ?.joinToString(" / ", transform = ::getLabel)
            }
    }

    fun getSelections(configId: String): Set<CandyBarSelection> =
        selectionsByConfig[configId]?.toSet().orEmpty()

    fun isSelected(configId: String, optionId: String): Boolean =
        getSelections(configId).any { it.optionId == optionId }
}
