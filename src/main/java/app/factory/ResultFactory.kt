package app.factory

import app.cinema.model.CandyCartItem
import app.cinema.model.CandySubConfigsExpandedState
import app.screens.CandyBarDetailFragment

/**
 * A tap on a config header of the candy bar detail: opens or closes that config. A top config
 * (no parent option) flips its flag in the detail's expanded map; a sub config flips its state
 * under the parent option in the set of expanded sub configs.
 */
class ResultFactory(private val fragment: CandyBarDetailFragment) : (String, String?) -> Unit {

    override fun invoke(configId: String, parentOptionId: String?) {
        val viewModel = fragment.candyBarViewModel
        if (parentOptionId == null) {
            @Suppress("UNCHECKED_CAST")
            val expanded = viewModel.paymentA.value as Map<String, Boolean>? ?: emptyMap()
            viewModel.paymentA.value = expanded + (configId to (expanded[configId] != true))
        } else {
            @Suppress("UNCHECKED_CAST")
            val states = viewModel.paymentB.value as Set<CandySubConfigsExpandedState>? ?: emptySet()
            val current = states.firstOrNull { it.optionId == parentOptionId && it.subConfigId == configId }
            val others = if (current != null) states - current else states
            viewModel.paymentB.value = others + CandySubConfigsExpandedState(parentOptionId, configId, current?.isExpanded != true)
        }
    }
}
