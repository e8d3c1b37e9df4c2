package model

/** A filter option with its id and the values it stands for. */
class FilterOption(@JvmField val id: String, @JvmField val values: List<*>)
