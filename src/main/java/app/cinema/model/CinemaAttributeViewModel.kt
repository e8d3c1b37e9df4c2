/*
 * Holds one cinema attribute with an id, a display name and a checked flag that starts true.
 * copy() goes through the copy constructor, so a copy can be toggled without changing the
 * original.
 */
package app.cinema.model

import base.BaseViewModel
import items.Selectable

class CinemaAttributeViewModel : BaseViewModel, Selectable
{
    var displayName: String? = null
    @JvmField var checked: Boolean = true

    constructor(
            cinemaAttributeViewModel: CinemaAttributeViewModel
    ) : this()
    {
        this.id = cinemaAttributeViewModel.id
        this.displayName = cinemaAttributeViewModel.displayName
        this.checked = cinemaAttributeViewModel.checked
    }

    constructor()
    {
    }

    override fun copy(): Selectable {
        return CinemaAttributeViewModel(this)
    }

    override fun setChecked(selected: Boolean)
    {
        this.checked = selected
    }

    override fun isChecked(): Boolean
    {
        return this.checked
    }

    override fun getId(): String?
    {
        return this.id
    }

    override fun getName(): String
    {
        return this.displayName ?: ""
    }


    // Only displayName is hashed. This stays consistent with equals, because equal instances share
    // displayName; a null name hashes to 0.
    override fun hashCode(): Int {
        return displayName?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        return other is CinemaAttributeViewModel && other.id == this.id
                && other.displayName == this.displayName
    }
}
