/*
 * Adapts a state model into a bindable named view model. It copies the id and name and wraps each
 * of the state's areas in an AreaViewModel.
 */
package app.cinema.model

import androidx.databinding.Bindable
import base.BaseViewModel
import com.teldarex.trinum.trinumdal.models.StateModel
import common.Named

class StateViewModel(id: Int) : BaseViewModel(id), Named {

    @get:Bindable
    override var name: String? = null
    /**
     * Only the model constructor assigns this, so reading it on an instance made with the Int
     * constructor throws.
     */
    lateinit var areas: ArrayList<AreaViewModel>

    constructor(model: StateModel) : this(0) {
        id = model.id
        name = model.name
        // the short name is read but not stored
        model.shortName
        // If the model has no areas list, areas stays empty rather than unassigned.
        areas = ArrayList()
        model.areas?.forEach {
            areas.add(AreaViewModel(it))
        }
    }
}
