package base

/**
 * Base of the cinema screens' item and screen models. id is the item's key, set from the API
 * model; the number that subclasses pass is the item's view type.
 */
open class BaseViewModel(@JvmField val viewType: Int = 0) {
    @JvmField
    var id: String? = null

    /** Sets [id] (app.cinema.ui.FilterFactory's form). */
    fun setId(id: String?) {
        this.id = id
    }
}
