/*
 * Wraps a movie attribute as a Selectable filter item. It is built from a MovieAttributeModel,
 * then duplicated through copy() so a list can change selection on copies without touching the
 * originals. Equality and hash use only id and display name, so selection never affects them.
 */
package app.cinema.model

import base.BaseViewModel
import app.filters.Selectable
import com.teldarex.trinum.trinumdal.models.MovieAttributeModel

/**
 * Movie attribute view model.
 */
class MovieAttributeViewModel() : BaseViewModel(), Selectable {
    var displayName: String? = null
    var version: Boolean? = null
    var filter: Boolean? = null
    var iconUrl: String? = null
    var priority: Int? = null
    /**
     * Starts true, and the model constructor leaves it unset, so every attribute built from a
     * model begins selected.
     */
    private var selected = true
    
    constructor(movieAttributeModel: MovieAttributeModel) : this() {
        id = movieAttributeModel.id
        displayName = movieAttributeModel.displayName
        version = movieAttributeModel.version
        filter = movieAttributeModel.filter
        iconUrl = movieAttributeModel.iconUrl
        priority = movieAttributeModel.priority
    }
    
    constructor(movieAttributeViewModel: MovieAttributeViewModel) : this() {
        id = movieAttributeViewModel.id
        displayName = movieAttributeViewModel.displayName
        version = movieAttributeViewModel.version
        filter = movieAttributeViewModel.filter
        iconUrl = movieAttributeViewModel.iconUrl
        priority = movieAttributeViewModel.priority
        // Only this copy constructor carries selection over from the source.
        selected = movieAttributeViewModel.selected
    }
    
    /**
     * Returns a new instance through the copy constructor, so setSelected on the result leaves
     * this object unchanged.
     */
    override fun copy(): Selectable = MovieAttributeViewModel(this)
    
    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }
    
    override fun isSelected(): Boolean = selected
    
    /**
     * A null display name or id comes back as an empty string here and below, never as null.
     */
    override fun getName(): String = displayName.orEmpty()
    
    override fun getId(): String = id.orEmpty()
    
    /**
     * Case-insensitive prefix test on the id, so "LANG_x" and "lang_x" both match; a null id
     * counts as empty and gives false.
     */
    fun isLanguageAttribute(): Boolean = id.orEmpty().startsWith("lang_", ignoreCase = true)
    
    override fun equals(other: Any?): Boolean {
        return other is MovieAttributeViewModel && id == other.id && displayName == other.displayName
    }
    
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (displayName?.hashCode() ?: 0)
        return result
    }
}
