/*
 * Records whether one option's sub-config is expanded, keyed by both ids.
 */
package app.cinema.model

data class CandySubConfigsExpandedState(val optionId: String,
                                        val subConfigId: String,
                                        val isExpanded: Boolean)
