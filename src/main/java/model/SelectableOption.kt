package model

/** A filter option that can be selected, matched by its key. */
interface SelectableOption {
    val key: Any?
    var isSelected: Boolean
}
