package model

/** A group of filter options, known by its id. */
class OptionGroup(@JvmField val id: String)
